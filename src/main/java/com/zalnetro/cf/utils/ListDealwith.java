/*
 * Turns server response models into plain lists of display strings and shows a dial-confirmation
 * dialog, alongside a table of shared integer codes and text constants. Each list method walks its
 * input in index order and adds exactly one string per entry. The output therefore has the same
 * size and order as the source, and an empty source gives an empty list, so a position picked in
 * the strings points to the same index in the model. The dialog method inflates a layout, sizes
 * it, and sends the phone number to the system dialer when the confirm view is tapped. No state is
 * kept: every member is static.
 */
package com.zalnetro.cf.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.AdvBiaoQianModel;
import com.zalnetro.cf.model.AreaListModel;
import com.zalnetro.cf.model.BrandModel;
import com.zalnetro.cf.model.ChanLineModel;
import com.zalnetro.cf.model.ConModel;
import com.zalnetro.cf.model.DayModel;
import com.zalnetro.cf.model.FailureModel;
import com.zalnetro.cf.model.FailureSystemModel;
import com.zalnetro.cf.model.MachineTypeModel;
import com.zalnetro.cf.model.MachineTypeNewModel;
import com.zalnetro.cf.model.SingleCylinderMachineModel;
import com.zalnetro.cf.model.SingleMachinemodel;

import java.util.ArrayList;
import java.util.List;

public class ListDealwith {

    public static final String GEREN_PAGE = "geren";
    public static final String ATTENTION_PAGE = "guanzhuren";


    /**
     * Reads getBody().getResultList() afresh on each pass and takes each entry's name. The model,
     * its body and its result list must all be non-null. A model whose list holds three areas
     * gives a three-element list of their names in the same order.
     */
    public static List<String> listprvData(AreaListModel areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.getBody().getResultList().size(); i++) {
            String prov = areaBeans.getBody().getResultList().get(i).getName();

            prvData.add(prov);
        }
        return prvData;
    }



    /**
     * Copies each entry's fault name in order. The argument must be non-null, and a null name is
     * added as it is.
     */
    public static List<String> listfailureData(List<FailureModel.BodyBean.ResultListBean> areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.size(); i++) {
            String prov = areaBeans.get(i).getFaultName();

            prvData.add(prov);
        }
        return prvData;
    }


    /**
     * Each entry's day value is turned into text with String.valueOf, so a value of 30 becomes
     * "30". The strings keep the server's order.
     */
    public static List<String> dayData(DayModel areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.getBody().getResultList().size(); i++) {
            String prov = String.valueOf(areaBeans.getBody().getResultList().get(i).getDays());

            prvData.add(prov);
        }
        return prvData;
    }


    /**
     * Builds one label per entry and prefers the nick name. The real name is used only when the
     * nick name is exactly the empty string.
     */
    public static List<String> ConData(List<ConModel.BodyBean.ResultListBean> areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.size(); i++) {
            String prov ;
            // Calling equals on the nick name means it must not be null. A whitespace-only nick
            // such as " " is not empty, so it is kept as the label. Worked example: nickName ""
            // with name "A" yields "A"; nickName "B" yields "B".
            if (areaBeans.get(i).getNickName().equals("")){
                prov = areaBeans.get(i).getName();
                prvData.add(prov);
            }else {
                prov = areaBeans.get(i).getNickName();
                prvData.add(prov);
            }


        }
        return prvData;
    }



    /**
     * Both branches add getName(), so the result is simply every entry's name in order, empty
     * names included. Because equals is called on the name first, a null name stops the loop with
     * a NullPointerException.
     */
    public static List<String> ConLimeData(List<MachineTypeModel.BodyBean.ResultListBean> areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.size(); i++) {
            String prov ;
            if (areaBeans.get(i).getName().equals("")){
                prov = areaBeans.get(i).getName();
                prvData.add(prov);
            }else {
                prov = areaBeans.get(i).getName();
                prvData.add(prov);
            }


        }
        return prvData;
    }


    /**
     * Same shape as ConLimeData, but for the newer machine type entries: every entry's name in
     * order, and each name must be non-null.
     */
    public static List<String> ConNewData(List<MachineTypeNewModel.BodyBean.ResultListBean> areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.size(); i++) {
            String prov ;
            if (areaBeans.get(i).getName().equals("")){
                prov = areaBeans.get(i).getName();
                prvData.add(prov);
            }else {
                prov = areaBeans.get(i).getName();
                prvData.add(prov);
            }


        }
        return prvData;
    }
    /**
     * Same shape again for single-cylinder machine entries. It returns the names in order, and
     * every name must be non-null.
     */
    public static List<String> ConNewSinData(List<SingleCylinderMachineModel.BodyBean.ResultListBean> areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.size(); i++) {
            String prov ;
            if (areaBeans.get(i).getName().equals("")){
                prov = areaBeans.get(i).getName();
                prvData.add(prov);
            }else {
                prov = areaBeans.get(i).getName();
                prvData.add(prov);
            }


        }
        return prvData;
    }


    /**
     * Takes the list from the model's body, as listprvData does, then adds each entry's name. Here
     * too every name must be non-null.
     */
    public static List<String> advSinData(AdvBiaoQianModel areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.getBody().getResultList().size(); i++) {
            String prov ;
            if (areaBeans.getBody().getResultList().get(i).getName().equals("")){
                prov = areaBeans.getBody().getResultList().get(i).getName();
                prvData.add(prov);
            }else {
                prov = areaBeans.getBody().getResultList().get(i).getName();
                prvData.add(prov);
            }


        }
        return prvData;
    }



    /**
     * Returns the name of every single-machine entry in order, with the same non-null requirement
     * on each name.
     */
    public static List<String> ConSinNewData(List<SingleMachinemodel.BodyBean.ResultListBean> areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.size(); i++) {
            String prov ;
            if (areaBeans.get(i).getName().equals("")){
                prov = areaBeans.get(i).getName();
                prvData.add(prov);
            }else {
                prov = areaBeans.get(i).getName();
                prvData.add(prov);
            }


        }
        return prvData;
    }


    /**
     * Reads the brand list from the model's body and collects each brand name in order.
     */
    public static List<String> BrandData(BrandModel areaBeans) {
        List<String> prvData = new ArrayList<>();
        for (int i = 0; i < areaBeans.getBody().getResultList().size(); i++) {
            String prov = areaBeans.getBody().getResultList().get(i).getName();

            prvData.add(prov);
        }
        return prvData;
    }

    /**
     * Collects each fault system's fault name. Unlike the equals-checking methods, it passes a
     * null name through into the result.
     */
    public static List<String> listfailureSystemData(List<FailureSystemModel.BodyBean.ResultListBean> failSystemDatas) {
        List<String> failureSystembean = new ArrayList<>();
        for (int i = 0; i < failSystemDatas.size(); i++) {
            String prov = failSystemDatas.get(i).getFaultName();
            failureSystembean.add(prov);
        }
        return failureSystembean;
    }

    /**
     * Gives the same strings as ConLimeData for the same input, but it does not dereference the
     * name, so a null name is added rather than thrown on.
     */
    public static List<String> listmachineModelData(List<MachineTypeModel.BodyBean.ResultListBean> machineModelDatas) {
        List<String> machineModeldatas = new ArrayList<>();
        for (int i = 0; i < machineModelDatas.size(); i++) {
            String prov = machineModelDatas.get(i).getName();
            machineModeldatas.add(prov);
        }
        return machineModeldatas;
    }

    /**
     * Reads the line name of each entry in a line model's line list.
     */
    public static List<String> listChanLineModelData(List<ChanLineModel.BodyBean.ResultBean.LineListBean> machineLineDatas) {
        List<String> machineModeldatas = new ArrayList<>();
        for (int i = 0; i < machineLineDatas.size(); i++) {
            String prov = machineLineDatas.get(i).getLineName();
            machineModeldatas.add(prov);
        }
        return machineModeldatas;
    }

    /**
     * Shows a small dialog whose text is a dial label followed by the number. The confirm view
     * opens the system dialer with the number already filled in, and the cancel view only closes
     * the dialog. The context must be an Activity because its layout inflater builds the dialog
     * view.
     */
    public static void diAl(String tel, Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View enentView = context.getLayoutInflater().inflate(R.layout.edit_dialog_layout, null);
        builder.setView(enentView);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its window is sized, so that setLayout works on the window of
        // a dialog that is already displayed.
        dialog.show();
        Window dialogWindow = dialog.getWindow();

        // getDimensionPixelOffset truncates the scaled dimension to whole pixels, while
        // getDimensionPixelSize rounds it, so the width and the height can differ by a pixel of
        // rounding.
        int dialogWidth = context.getResources().getDimensionPixelOffset(R.dimen.x580);
        int dialogHeight = context.getResources().getDimensionPixelSize(R.dimen.y380);

        dialogWindow.setLayout(dialogWidth, dialogHeight);
        LinearLayout.LayoutParams content_viewParams;
        TextView content_view = enentView.findViewById(R.id.content_view);
        TextView title_view = enentView.findViewById(R.id.title_view);
        View v1 = enentView.findViewById(R.id.v1);
        TextView ok_view = enentView.findViewById(R.id.ok_view);
        TextView cancel_view = enentView.findViewById(R.id.cancel_view);

        // The cast requires content_view's parent in edit_dialog_layout to be a LinearLayout; any
        // other parent makes it throw ClassCastException.
        content_viewParams = (LinearLayout.LayoutParams) content_view
                .getLayoutParams();
        content_viewParams.height = context.getResources().getDimensionPixelOffset(
                R.dimen.y225);
        content_view.setLayoutParams(content_viewParams);

        // The label and the number sit on two separate lines. The number is shown exactly as
        // passed in, with no formatting.
        content_view.setText("拨号\n"+tel);
        content_view.clearFocus();
        content_view.setFocusable(false);
        // Hiding the title and v1 leaves only the content text and the two buttons visible.
        title_view.setVisibility(View.GONE);
        v1.setVisibility(View.GONE);
        ok_view.setTextColor(Color.parseColor("#E9253D"));
        cancel_view.setTextColor(Color.parseColor("#6b6b6b"));
        ok_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer and does not start the call, so no call
                // permission is needed. The number is added to the "tel:" URI without encoding.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                // The new-task flag lets startActivity launch the dialer even outside the current
                // activity's own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // The dialog closes only after the dialer has been asked to start.
                dialog.dismiss();

            }
        });
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Integer codes shared across screens. Values repeat between groups (PAGE_NOTPASS,
     * SEARCH_PARTS, SELECTDEALER and FACTORY are all 2), so a code only means something together
     * with the caller that sends or checks it.
     */
    public static final int PAGE_NOTPASS = 2;
    public static final int PAGE_WRITER = 1;
    public static final int SELECTAREA = 1;
    public static final int SELECTREASON = 3;
    public static final int SEARCH_PARTS = 2;

    public static final int SELECTDEALER = 2;
    public static final int OUT = 7;
    public static final int SETOFF = 8;
    public static final int SUBMITPIC = 10;
    public static final int SUBMITPICPER = 11;
    public static final int UNDONE = 12;
    public static final int SURESUBMIT = 13;
    public static final int SURE_RUKU = 24;
    public static final int REVIEW_PASS = 14;
    public static final int GIVE_UP = 36;
    /**
     * MONTH and YEAR have the same values as SUBMITPICPER and UNDONE, so a switch that handles
     * both pairs cannot tell them apart by value alone.
     */
    public static final int MONTH = 11;
    public static final int YEAR = 12;
    public static final int SURE = 37;
    public static final int DELETE_PART = 63;
    public static final int DELET_PART = 18;
    public static final int CHAN_SELECTMACTION_TYPE = 14;
    public static final int SALE_SELECTMACTION_TYPE = 13;
    public static final int PERFECT = 35;
    public static final int PARTFAILURE = 15;
    public static final int SELECTMACTION = 4;//机型
    public static final int SELECT_MACTION_MODEL = 10;

    public static final int SELECTMACTION_TYPE = 5;
    public static final int SELECTMACTION_SERIES = 6;
    public static final int SELECTMACTION_MODEL = 7;
    public static final int SELECT_MACTION_SYSTEM = 8;
    public static final int OTHER = 9;
    public static final int REVIEW_NOTPASS = 32;
    public static final int REVIEW_CLOSE = 33;
    /**
     * ARRIVAL has the same value as OTHER.
     */
    public static final int ARRIVAL = 9;
    public static final int SUREGIVEUP = 34;
    public static final int BUY = 41;        //购买配件
    public static final int CREAT_ORDER = 40;        //生成订单
    public static final int SUREINSTRUCTIONS = 22;
    public static final int SURECANCLE = 23;
    public static final int FACTORY = 2;
    public static final int ACCESSORY_SALE = 3;
    public static final int SALE = 4;
    public static final int LOCK = 5;
    public static final int UNLOCK = 6;
    public static final int PACKERS_MANAGEMENT = 2;        //打包员管理
    public static final int ADD_PACKERS = 21;        //添加打包员
    public static final int DISABLE_PACKERS = 20;        //禁用打包员
    public static final int ABLE_PACKERS = 22;        //启用打包员
    public static final int DISPATCHED = 1;      //已发出
    public static final int SIN_DISPATCHED = 62;      //发票已发出
    public static final int RETURN = 1;
    public static final int TRANSFER = 3;
    public static final int USER_REPAIR = 3;
    public static final int THREEPACKER_REPAIR = 4;

    /**
     * Status values for distributor packing records run 1 to 3. The repair approval statuses below
     * reuse the same 1 to 3 range.
     */
    public static final int DISTRIBUTOR_PACKER_FINISH = 1;        //完成
    public static final int DISTRIBUTOR_PACKER_PROCESSING = 2;        //处理中
    public static final int DISTRIBUTOR_PACKER_WAIT = 3;        //置为待确认


    public static final int THREEPACKER_REPAIR_SUCCESS = 1;        //已同意
    public static final int THREEPACKER_REPAIR_WAIT = 2;        //待确认

    public static final int SUBMIT_CON = 45;
    public static final int CON = 44;
    public static final int THREEPACKER_REPAIR_NOT_PASS = 3;        //不同意


    public static final int DELETDIS_PART = 25;        //打包申请
    public static final int PACKER_TRANFER_ORDER = 1;        //打包申请

    public static final int CLOSE_ORDER = 16;        //截停订单
    public static final int MAINTENANCE_STAGE = 66;        //维保期


    public static final int DELET = 38; //删除地址
    public static final int CANCLE_ORDER = 42; //取消订单
    public static final int DELET_SHOPPINGCAR = 39; //删除购物车

    public static final int LOGIN_OUT = 19;

    public static final int SUBMIT_SUCCESS = 17;        //提交成功
    public static final int SUBMIT_ORDER = 46;        //提交订单
    public static final int SUBMIT_NOT_PASS = 47;        //不同意
    public static final int SUBMIT_PASS = 48;        //同意
    public static final int CHOOSE_PASSWORD = 50;
    public static final int SELECT_BRAND = 51;
    public static final int SELECT_WARE2 = 52;
    public static final int SELECT_WARE = 43;
    public static final int SELECT_LINE_NEW = 53;
    public static final int SELECT_SERIERS_NEW = 54;
    public static final int SELECT_MODEL_NEW = 55;
    public static final int SELECT_SIN_LINE_NEW = 56;
    public static final int SELECT_SIN_SERIERS_NEW = 57;
    public static final int SELECT_SIN_MODEL_NEW = 58;
    public static final int SELECT_SIN_USE = 59;
    public static final int SELECT_SIN_TYPE = 60;
    public static final int SELECT_SIN_BRAND = 61;
    public static final int SELECT_SALE_TYPE = 64;
    public static final int SELECT_DAY = 65;
    public static final int SURESUBMIT_ADVENCE = 67;
    public static final int ADVENCE_SELECT = 68;
    public static final int SURESUBMIT_ROLE = 69;
    /**
     * Download status texts. Receivers have to compare them by string content, not by reference.
     */
    public static final String ACTION_DOWNLOAD_SUCCESS="下载成功";
    public static final String ACTION_DOWNLOAD_FAIL="下载失败";
    public static final String ACTION_DOWNLOAD_PROGRESS="下载中...";


}
