/*
 * Turns status and type codes into Chinese display labels, either writing them into a TextView or
 * returning them as strings. It also builds Glide RequestOptions with placeholder and error
 * drawables, and opens PlusImageActivity to show a list of images full size. Every member is
 * static and there are no fields, so calls need no setup and no particular order. Each switch
 * handles only the codes it lists: for any other code, a TextView keeps its previous text and a
 * String method returns its default, which is null or "".
 */
package com.zalnetro.cf.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.selectphotos.PlusImageActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class InitMachineStatusUtils {
    /**
     * Writes the receiving party's label and name into head_farmer. jieShouUser picks the role
     * ("6" dealer, "7" unit, "9" social service station), and orderStatus picks the wording: "3"
     * gives the accepted form and any other status gives the awaiting form. For example,
     * jieShouUser "7", orderStatus "3" and userName "A" give "接单单位：A". An empty or unlisted
     * jieShouUser leaves the text unchanged. jieShouUser must be non-null, and orderStatus must be
     * non-null for codes "6", "7" and "9", because equals is called on them.
     */
    public static void receivepeople(TextView head_farmer, String jieShouUser, String userName,String orderStatus) {
        if (!jieShouUser.equals("")) {
            switch (jieShouUser) {
                case "6":
                    if(orderStatus.equals("3")) {
                        head_farmer.setText("接单经销商：" + userName);
                    }else{
                        head_farmer.setText("待接单经销商：" + userName);
                    }
                    break;
                case "7":
                    //单位
                    if(orderStatus.equals("3")) {
                        head_farmer.setText("接单单位：" + userName);
                    }else{
                        head_farmer.setText("待接单单位：" + userName);
                    }
                    break;
                case "9":
                    //社会化服务站
                    if(orderStatus.equals("3")) {
                        head_farmer.setText("接单社会化服务站：" + userName);
                    }else{
                        head_farmer.setText("待接单社会化服务站：" + userName);
                    }
                    break;
            }
        }
    }

    /**
     * Maps a repair order status code to its label. Codes 2 and 7 both show awaiting acceptance,
     * and 3 and 8 both show accepted. Code 15, every code above 17 except 31 and 32, and negative
     * codes leave the text unchanged.
     */
    public static void initMachineView(TextView machine_view, int i, String examineUserName) {
        switch (i) {
            case 0:
                machine_view.setText("已关闭");

                break;
            case 1:
                machine_view.setText("已提交");

                break;
            case 2:
                machine_view.setText("待接单");

                break;
            case 3:

                machine_view.setText("已接单");
                break;
            case 4:
                machine_view.setText("维修中");
                break;
            case 5:
                machine_view.setText("待评价");
                break;
            case 6:
                machine_view.setText("已完成");
                break;
            case 7:
                machine_view.setText("待接单");

                break;
            case 8:
                machine_view.setText("已接单");
                break;
            case 9:
                machine_view.setText("出发");

                break;
            case 10:
                machine_view.setText("到达");

                break;
            case 11:
                machine_view.setText("上传故障图片");

                break;
            case 12:
                machine_view.setText("上传人机合影");

                break;
            case 13:
                machine_view.setText("填写维修单");
                break;
            case 14:
                machine_view.setText("待终审");

                break;
            case 16:
                machine_view.setText("终审驳回");
                break;
            case 17:
                machine_view.setText("用户评价");
                break;
            // Code 31 shows the pending first-review label whether or not examineUserName is set,
            // so examineUserName never changes the output.
            case 31:
                if (examineUserName != null && !examineUserName.equals("")) {
                    machine_view.setText("待初审");
                } else {
                    machine_view.setText("待初审");
                }
                break;
            case 32:
                machine_view.setText("初审驳回");

                break;
        }
    }

    //机手订单状态
    public static void initMachineViewDisc(TextView machine_view, int i) {

        // Gives the step prompt for an operator's order at the photo or form stages: 11 asks for
        // fault photos, 12 for a photo with the machine, 13 for repair details, and 16 asks for
        // the repair form to be filled in again. Codes 11, 12, 13 and 16 match the step labels in
        // initMachineView.
        switch (i) {
            case 11:
                machine_view.setText("农机故障照片");

                break;
            case 12:
                machine_view.setText("与农机的合影");

                break;
            case 13:
                machine_view.setText("填写农机维修情况");
                break;
            case 16:
                machine_view.setText("请重新填写维修单");
                break;

        }
    }

    public static void initSaleOrder(TextView machine_view, int i) {
        // Sale order review uses negative codes for rejections: -1 is first-review rejected and -2
        // is final-review rejected. Codes 0, 1 and 2 give awaiting first review, awaiting final
        // review and final approval.
        switch (i) {
            case -1:
                machine_view.setText("初审驳回");

                break;
            case -2:
                machine_view.setText("终审驳回");

                break;
            case 0:
                machine_view.setText("待初审");
                break;
            case 1:
                machine_view.setText("待终审");

                break;
            case 2:
                machine_view.setText("终审通过");


                break;
        }
    }

    //结算单状态
    public static void initJiesuanDanStatus(TextView textView, int status) {
        // Settlement statuses 0, 1, 3 and 4 have labels. Code 2 has no case, so it leaves whatever
        // text the view already had.
        switch (status) {
            case 0:

                textView.setText("结算单已生成");
                break;
            case 1:

                textView.setText("结算单已通过");
                break;
            case 3:

                textView.setText("付款单已生成");
                break;
            case 4:

                textView.setText("已付款");
                break;
        }

    }

    public static void distributorType(TextView textView, int type) {
        // Distribution type 0 means none, 1 whole machine and 2 power. Other values leave the text
        // as it was.
        switch (type) {
            case 0:
                textView.setText("经销类型：无");
                break;
            case 1:
                textView.setText("经销类型：整机");
                break;
            case 2:
                textView.setText("经销类型：动力");
                break;
        }


    }

    /**
     * Activity.isDestroyed() only exists from API 17, and this annotation tells lint that. The
     * colour is read from resources only while the activity is alive, but setText runs either way.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void logStatus(Activity mActivity, TextView tv_distributor_item_status, int status) {
        switch (status) {
            case 0:
                if (!mActivity.isDestroyed()) {
                    tv_distributor_item_status.setTextColor(mActivity.getResources().getColor(R.color.font_color_dark));
                }
                tv_distributor_item_status.setText("已关闭");
                break;
            case 1:
                if (!mActivity.isDestroyed()) {
                    // Only the bidding state (1) is red. Closed (0) and ended (2) use the dark
                    // font colour.
                    tv_distributor_item_status.setTextColor(mActivity.getResources().getColor(R.color.base_red));
                }
                tv_distributor_item_status.setText("竞标中");
                break;
            case 2:
                if (!mActivity.isDestroyed()) {
                    tv_distributor_item_status.setTextColor(mActivity.getResources().getColor(R.color.font_color_dark));
                }
                tv_distributor_item_status.setText("已结束");
                break;
        }
    }

    /**
     * Writes the prompt or confirmation text for an action code into mBtnStart. Codes 1 to 7 match
     * the actions named by distributorMachineApply. Some codes share a message: 10 and 11, 14 and
     * 48, and 32 and 47. Codes 26 to 31, 43, 44, 49 and any code not listed leave the text
     * unchanged.
     */
    public static void distributorMachineType(TextView mBtnStart, int type) {
        switch (type) {

            case 1:
                mBtnStart.setText("确定退货");
                break;
            case 2:
                mBtnStart.setText("确定返厂");
                break;
            case 3:
                mBtnStart.setText("确定调拨");

                break;
            case 4:
                mBtnStart.setText("确定出售");

                break;
            case 5:
                mBtnStart.setText("确定锁车");

                break;
            case 6:
                mBtnStart.setText("确定解锁");

                break;
            case 7:
                mBtnStart.setText("确定外出");

                break;
            case 8:
                mBtnStart.setText("确定出发");

                break;
            case 9:
                mBtnStart.setText("确定到达");
                break;
            case 10:
                // Codes 10 and 11 both refuse submission until pictures are uploaded.
                mBtnStart.setText("请先上传图片,再提交");
                break;
            case 11:
                mBtnStart.setText("请先上传图片,再提交");
                break;
            case 12:
                mBtnStart.setText("维修单未填写完成，请检查必填项\n是否填写完成");
                break;
            case 13:
                mBtnStart.setText("确定提交维修单");
                break;
            case 14:
                mBtnStart.setText("确定通过");
                break;
            case 15:
                mBtnStart.setText("请填写完故障说明或扫描零配件条码在添加模块");
                break;
            case 16:
                mBtnStart.setText("确定提交关闭派工单申请");
                break;
            case 17:
                mBtnStart.setText("农机报修信息提交成功!等待后台审核");
                break;
            case 18:
                mBtnStart.setText("确定删除更换件");
                break;
            case 19:
                mBtnStart.setText("是否退出登陆?");
                break;
            case 20:
                mBtnStart.setText("确定停用人员账号");
                break;

            case 21:
                mBtnStart.setText("确定添加人员账号");
                break;

            case 22:
                mBtnStart.setText("确定启用人员账号");
                break;

            case 23:
                mBtnStart.setText("确定取消");
                break;

            case 24:
                mBtnStart.setText("确定入库农机");
                break;
            case 25:
                mBtnStart.setText("确定删除祸首件");
                break;
            case 32:
                mBtnStart.setText("确定驳回");
                break;
            case 33:
                mBtnStart.setText("确定关闭");
                break;
            case 34:
                mBtnStart.setText("确定放弃编辑");
                break;
            case 35:
                mBtnStart.setText("请填写完整仓库信息再添加");
                break;
            case 36:
                mBtnStart.setText("确定要放弃此次添加");
                break;
            case 37:
                mBtnStart.setText("确定添加经销商仓库");
                break;
            case 38:
                mBtnStart.setText("确定删除该仓库");
                break;
            case 39:
                mBtnStart.setText("确定删除");
                break;
            case 40:
                mBtnStart.setText("确定下单");
                break;

            case 41:
                mBtnStart.setText("确定兑换");
                break;
            case 42:
                mBtnStart.setText("确定取消订单");
                break;
            case 45:
                mBtnStart.setText("确定提交计划");
                break;
            case 46:
                mBtnStart.setText("确定提交订单");
                break;
            case 47:
                mBtnStart.setText("确定驳回");
                break;
            case 48:
                mBtnStart.setText("确定通过");
                break;
            case 50:
                mBtnStart.setText("此账号已有密码,是否用旧密码");
                break;
            case 67:
                mBtnStart.setText("确定提交");
                break;
            case 69:
                mBtnStart.setText("确定切换");
                break;

        }
    }

    /**
     * Returns the action name for codes 1 to 3 (return, back to factory, transfer), or null for
     * any other code. The int overload of distributorMachineType also covers 4.
     */
    public static String distributorMachine(int type) {
        String out = null;
        switch (type) {
            case 1:
                out = "退货";
                break;
            case 2:
                out = "返厂";
                break;
            case 3:
                out = "调拨";
                break;
        }
        return out;
    }

    /**
     * Returns "" rather than null for unknown warehouse types, so callers always get a non-null
     * string. For example, 3 gives "二级商" and 9 gives "".
     */
    public static String wareTYpe(int type) {
        String out = "";
        switch (type) {
            case 0:
                out = "无";
                break;
            case 1:
                out = "一级商";
                break;
            case 2:
                out = "服务站";
                break;
            case 3:
                out = "二级商";
                break;
            case 4:
                out = "仓库";
                break;
            case 5:
                out = "直营店";
                break;
        }
        return out;
    }

    /**
     * Same mapping as distributorMachine plus code 4 (sale). It returns null for codes outside 1
     * to 4, and it has the same name as the TextView overload, which takes prompt codes instead.
     */
    public static String distributorMachineType(int type) {
        String out = null;
        switch (type) {
            case 1:
                out = "退货";
                break;
            case 2:
                out = "返厂";
                break;
            case 3:
                out = "调拨";
                break;
            case 4:
                out = "出售";
                break;
        }
        return out;
    }

    /**
     * Returns the prompt for choosing one of thirteen machine component groups, coded 1 to 13. Any
     * other code gives null.
     */
    public static String conType(int type) {
        String out = null;
        switch (type) {
            case 1:
                out = "选择发动机";
                break;
            case 2:
                out = "选择车身及电器";
                break;
            case 3:
                out = "选择提升器";
                break;
            case 4:
                out = "选择牵引拖挂";
                break;
            case 5:
                out = "选择油泵管路";
                break;
            case 6:
                out = "选择前驱动桥";
                break;
            case 7:
                out = "选择前驱动轮";
                break;
            case 8:
                out = "选择后驱动轮";
                break;
            case 9:
                out = "选择变速箱";
                break;
            case 10:
                out = "选择后桥";
                break;
            case 11:
                out = "选择动力输出";
                break;
            case 12:
                out = "选择前配重";
                break;
            case 13:
                out = "选择后配重";
                break;

        }
        return out;
    }

    /**
     * Shows the chosen condition text, or falls back to name when text is empty. The value "清除条件"
     * empties the view instead of being shown. For example, name "N" with text "" shows "N", text
     * "T" shows "T", and text "清除条件" shows "". text must not be null.
     */
    public static void conName(TextView textView, String name, String text) {
        if (!text.equals("清除条件")) {

            if (text.equals("")) {
                textView.setText(name);
            } else {
                textView.setText(text);
            }
        } else {
            textView.setText("");
        }
    }

    /**
     * Returns application titles for action codes 1 to 7, which match the confirmation prompts of
     * the same codes in the TextView overload of distributorMachineType. Any other code gives
     * null.
     */
    public static String distributorMachineApply(int type) {
        String out = null;
        switch (type) {
            case 1:
                out = "退货申请";
                break;
            case 2:
                out = "返厂申请";
                break;
            case 3:
                out = "调拨申请";
                break;
            case 4:
                out = "出售申请";
                break;
            case 5:
                out = "锁车申请";
                break;
            case 6:
                out = "解锁申请";
                break;
            case 7:
                out = "外出申请";
                break;
        }
        return out;
    }

    /**
     * Converts an action code to another numeric code: 3 stays 3, 4 becomes 1, 5 becomes 2 and 6
     * becomes 4. Codes 1 and 2 and any unlisted code give 0.
     */
    public static int distributorMachineApp(int type) {
        // 0 is the result for any code without a case.
        int out = 0;
        switch (type) {
            //出售
            case 4:
                out = 1;
                break;
            //锁车申请
            case 5:
                out = 2;
                break;
            case 6:
                out = 4;
                break;
            case 3:
                out = 3;
                break;
        }
        return out;
    }

    //查看大图
    public static void viewPluImg(int index, Activity context, List<String> mPic, String picType) {

        Intent intent = new Intent(context, PlusImageActivity.class);
        // mPic must really be an ArrayList. The cast throws ClassCastException for any other List
        // implementation.
        intent.putStringArrayListExtra("img_list", (ArrayList<String>) mPic);
        // position is the index in img_list that the viewer opens on, and picType is passed
        // through unchanged.
        intent.putExtra("position", index);
        intent.putExtra("picType", picType);
        // Request code 10 comes back to the calling activity's onActivityResult. The caller must
        // be an Activity rather than a plain Context so that startActivityForResult is available.
        context.startActivityForResult(intent, 10);

    }

    //故障提醒界面初审驳回提醒
    public static void faultRemind(TextView faultRemind, int status) {
        // Rejection codes 17 to 22 each give a first-review rejection reason that asks for the
        // named material to be uploaded again. Any other code leaves the text unchanged.
        switch (status) {
            case 17:
                faultRemind.setText("故障图片与实际情况不符，请重新上传真实故障图片。");

                break;
            case 18:
                faultRemind.setText("人机合影图片与实际情况不符，请重新上传真实人机合影图片。");
                break;
            case 19:
                faultRemind.setText("车辆用途说明不准确，请重新上传准确车辆用途说明。");
                break;
            case 20:
                faultRemind.setText("车辆故障说明不准确，请重新上传准确车辆故障说明。");
                break;
            case 21:
                faultRemind.setText("客户意见不符合实际情况，请重新上传客户意见。");
                break;
            case 22:
                faultRemind.setText("处理意见不符合实际情况，请重新上传处理意见。");
                break;
        }
    }

    /**
     * The same drawable is shown while the image loads and when loading fails, so a failed load
     * looks the same as one still in progress.
     */
    @SuppressLint("CheckResult")
    public static RequestOptions getOptions() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.changfa_error)
                .error(R.drawable.changfa_error);
        return options;
    }

    /**
     * Works like getOptions, but with the business-specific drawable for both placeholder and
     * error.
     */
    @SuppressLint("CheckResult")
    public static RequestOptions getYeWuOptions() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.jingxiaoshang_repair)
                .error(R.drawable.jingxiaoshang_repair);
        return options;
    }

    /**
     * Sets no placeholder, so the view keeps its current image until the load finishes.
     * default_head appears only on failure.
     */
    @SuppressLint("CheckResult")
    public static RequestOptions getHeadurlOptions() {
        RequestOptions options = new RequestOptions()
               .error(R.drawable.default_head);
        return options;
    }
    /**
     * Builds the same options as getHeadurlOptions.
     */
    @SuppressLint("CheckResult")
    public static RequestOptions getUserHeadurlOptions() {
        RequestOptions options = new RequestOptions()
               .error(R.drawable.default_head);
        return options;
    }
    /**
     * Falls back to the emoji icon only when loading fails.
     */
    @SuppressLint("CheckResult")
    public static RequestOptions getEmjioOptions() {
        RequestOptions options = new RequestOptions()
               .error(R.drawable.icon_emoji);
        return options;
    }
    @SuppressLint("CheckResult")
    public static RequestOptions getOptionsSubmit() {
        RequestOptions options = new RequestOptions()
               .error(R.drawable.default_head);
        // RequestOptions methods change options in place and return it, so these settings apply
        // even though the return value is dropped. The memory cache stays enabled, but nothing is
        // written to or read from the disk cache.
        options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE);
        return options;
    }
}
