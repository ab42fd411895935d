/*
 * Presents a bottom-anchored, full-width dialog holding one PickerView whose text list is built
 * from whichever data source a constructor received, chosen by the integer type. Each constructor
 * stores one model or list plus the type and prepares the dialog; show() then rebuilds the list
 * through initTimer, attaches the picker listener and displays the dialog. The picker listener
 * keeps the chosen text and index in name and num. The select button either hands name to an
 * OnSelectClickListener and leaves the dialog open, when its label is "下一步", or passes name, num
 * and type to the ResultHandler and closes. The change* methods swap in new data, type and
 * sometimes the button label while the dialog exists, through monthChange or conChange.
 */
package com.zalnetro.cf.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.zalnetro.cf.model.MachineModel;
import com.zalnetro.cf.model.MachineSeriesModel;
import com.zalnetro.cf.model.MachineTypeModel;
import com.zalnetro.cf.model.MachineTypeNewModel;
import com.zalnetro.cf.model.SingleCylinderMachineModel;
import com.zalnetro.cf.model.SingleMachinemodel;
import com.zalnetro.cf.ui.timeselector.Utils.ScreenUtil;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.ui.timeselector.view.PickerView;
import com.zalnetro.cf.utils.ListDealwith;

import java.util.ArrayList;
import java.util.List;

public class MachineTypeSelector{

    /**
     * Receives the final choice: name is the picked text, num its index in the picker list
     * (counting a leading "全部" where one is added) and type the mode current at the time of the
     * click.
     */
    public interface ResultHandler{
        public void handle(String name,int num,int type);
        public void handleFaulire(String name,int num);
    }
    /**
     * Called instead of ResultHandler when the select button's label is "下一步", with only the
     * picked text; the dialog is not dismissed in that case.
     */
    public interface OnSelectClickListener {
        void onSelct(String name);
    }
    /**
     * Texts shown in the picker; num is used as an index into this list, so it must hold the same
     * items, in the same order, as the picker's data.
     */
    private ArrayList<String> month;
    private ResultHandler handler;
    private PickerView month_pv;
    /**
     * name is reset to the first item on every reload and num to 0 by monthChange and conChange;
     * afterwards the picker listener overwrites both.
     */
    private String name ;
    private int num;
    private int scrollUnits = YearTimeSelector.SCROLLTYPE.HOUR.value + YearTimeSelector.SCROLLTYPE.MINUTE.value;
    private Activity context;
    private List<MachineTypeModel.BodyBean.ResultListBean> machineLineList;
    private List<ChanLineModel.BodyBean.ResultBean.LineListBean> mLineListBeans;
    private List<FailureModel.BodyBean.ResultListBean> failureList;
    private List<SingleMachinemodel.BodyBean.ResultListBean> mSinList;
    private List<SingleCylinderMachineModel.BodyBean.ResultListBean> mSinUserList;
    private List<MachineTypeNewModel.BodyBean.ResultListBean> mResultListBeans;
    private List<FailureSystemModel.BodyBean.ResultListBean> failureSystemList;
    private List<ConModel.BodyBean.ResultListBean> model;
    private AreaListModel mAreaModel;
    private MachineModel mMachineModel;
    private BrandModel mBrandModel;
    private MachineSeriesModel mMachineSeriesModel;
    private MachineTypeModel mMachineTypeModel;
    private MachineTypeNewModel mMachineTypeNewModel;
    private SingleMachinemodel mSingleMachinemodel;
    private SingleCylinderMachineModel mSingleCylinderMachineModel;
    private List<String> mStringList;
    private DayModel mDayModel;
    private AdvBiaoQianModel mAdvenceModel;
    private Dialog seletorDialog;
    private TextView tv_cancle;
    private TextView tv_select;
    private OnSelectClickListener listener;
    private TextView tv_title;
    /**
     * Selects which stored source initTimer reads on show() and is passed back to
     * ResultHandler.handle; the change* methods overwrite it.
     */
    private int type;
    /**
     * Each constructor stores its one source and the type, then builds the dialog and finds its
     * views; nothing is shown until show(). The type must be one whose initTimer case reads the
     * field set here, e.g. 44 for this ConModel list.
     */
    public MachineTypeSelector(Activity context, ResultHandler resultHandler,List<ConModel.BodyBean.ResultListBean> model, int type, String tag) {
        this.context = context;
        this.model = model;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    /**
     * Read by initTimer for type 65.
     */
    public MachineTypeSelector(Activity context, ResultHandler resultHandler,DayModel dayModel, int type) {
        this.context = context;
        mDayModel = dayModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    public MachineTypeSelector(Activity context, ResultHandler resultHandler,AdvBiaoQianModel mAdvenceModel, int type) {
        this.context = context;
        this.mAdvenceModel = mAdvenceModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    /**
     * Read by initTimer for types 56, 57 and 58.
     */
    public MachineTypeSelector(Activity context, ResultHandler resultHandler, SingleMachinemodel areaModel, int type) {
        this.context = context;
        mSingleMachinemodel = areaModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    /**
     * Read by initTimer for types 59, 60, 61 and 64.
     */
    public MachineTypeSelector(Activity context, ResultHandler resultHandler, SingleCylinderMachineModel singleCylinderMachineModel, int type) {
        this.context = context;
        mSingleCylinderMachineModel = singleCylinderMachineModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    /**
     * Read by initTimer for types 53, 54 and 55.
     */
    public MachineTypeSelector(Activity context, ResultHandler resultHandler, MachineTypeNewModel mMachineTypeNewModel, int type) {
        this.context = context;
        this.mMachineTypeNewModel = mMachineTypeNewModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    public MachineTypeSelector(Activity context, ResultHandler resultHandler,BrandModel mBrandModel, int type) {
        this.context = context;
        this.mBrandModel = mBrandModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    /**
     * Read by initTimer for type 14, which puts "全部" before the line names.
     */
    public MachineTypeSelector(Activity context, ResultHandler resultHandler, List<ChanLineModel.BodyBean.ResultBean.LineListBean> mLineListBeans, int type, int lineType) {
        this.context = context;
        this.mLineListBeans = mLineListBeans;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    public MachineTypeSelector(Activity context, ResultHandler resultHandler,MachineModel mMachineModel, int type) {
        this.context = context;
        this.mMachineModel = mMachineModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    public MachineTypeSelector(Activity context, ResultHandler resultHandler, MachineSeriesModel mMachineSeriesModel, int type) {
        this.context = context;
        this.mMachineSeriesModel = mMachineSeriesModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    /**
     * Read by initTimer for type 5, and for type 13, which puts "全部" first.
     */
    public MachineTypeSelector(Activity context, ResultHandler resultHandler, MachineTypeModel machineTypeModel, int type) {
        this.context = context;
        mMachineTypeModel = machineTypeModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    public MachineTypeSelector(Activity context, ResultHandler resultHandler, AreaListModel areaModel, int type) {
        this.context = context;
        mAreaModel = areaModel;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    /**
     * Read by initTimer for types 9, 11, 12, 43 and 66, which copy the strings unchanged.
     */
    public MachineTypeSelector(Activity context, ResultHandler resultHandler, List<String> failureList, int type) {
        this.context = context;
        mStringList = failureList;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    /**
     * Type 8 reads failureSystemList and type 10 reads failureList; both show each entry's fault
     * name.
     */
    public MachineTypeSelector(Activity context, ResultHandler resultHandler, List<FailureModel.BodyBean.ResultListBean> failureList, List<FailureSystemModel.BodyBean.ResultListBean> failureSystemList, int type) {
        this.context = context;
        this.failureList = failureList;
        this.failureSystemList = failureSystemList;
        handler = resultHandler;
        this.type = type;
        initDialog();
        initView();
    }
    /**
     * Returns without showing anything if the activity is finishing or destroyed, so no window is
     * added for a dying activity; isDestroyed needs API 17, hence the TargetApi. Each call
     * rebuilds the list from the stored source for the current type before showing.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void show(){
        if(context.isFinishing()||context.isDestroyed()){
            return;
        }
        initTimer();
        addListener();
        seletorDialog.show();
    }

    /**
     * Builds the dialog once; the null check keeps a second call from replacing it. It has no
     * title, can be cancelled, is pinned to the bottom edge and is stretched to the screen width
     * reported by ScreenUtil.
     */
    private void initDialog() {
        if(seletorDialog == null){
            seletorDialog = new Dialog(context,R.style.time_dialog);
            seletorDialog.setCancelable(true);
            seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seletorDialog.setContentView(R.layout.machinetype_dialog_selector);
            Window window = seletorDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            int width = ScreenUtil.getInstance(context).getScreenWidth();
            lp.width = width;
            window.setAttributes(lp);
        }
    }
    public void setOnSelectClickListener(OnSelectClickListener listener) {
        this.listener = listener;
    }
    private void initView() {
        month_pv = (PickerView) seletorDialog.findViewById(R.id.month_pv);

        tv_cancle = (TextView)seletorDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView)seletorDialog.findViewById(R.id.tv_select);
        tv_title = (TextView)seletorDialog.findViewById(R.id.tv_title);
        // Cancel only dismisses; neither callback is invoked.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletorDialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label picks the mode: the change* methods that take a title set it, so one
                // dialog can step through several lists via OnSelectClickListener before a final
                // ResultHandler call that closes it.
                if (tv_select.getText().equals("下一步")) {
                    // With no listener set, a "下一步" click does nothing and the dialog stays open.
                    if (listener != null) {
                        listener.onSelct(name);
                    }
                } else {
                    handler.handle(name, num, type);
                    seletorDialog.dismiss();
                }
            }
        });


    }

    /**
     * Clears month, then fills it from the source the current type names; a type with no case
     * leaves it empty. loadComponent then reads month.get(0), so the list must not be empty at
     * that point, or an IndexOutOfBoundsException is thrown.
     */
    private void initTimer(){
        initArrayList();
        switch (type) {
            case 5:
                for (int i = 0; i < mMachineTypeModel.getBody().getResultList().size(); i++) {
                    month.add(mMachineTypeModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 6:
                for (int i = 0; i < mMachineSeriesModel.getBody().getResultList().size(); i++) {
                    month.add(mMachineSeriesModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 7:
                for (int i = 0; i < mMachineModel.getBody().getResultList().size(); i++) {
                    month.add(mMachineModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 8:
                for(int i=0;i<failureSystemList.size();i++)
                {
                    month.add(failureSystemList.get(i).getFaultName());
                }
               break;
            case 9:
                month.addAll(mStringList);
                break;
            case 10:
                for(int i=0;i<failureList.size();i++)
                {
                    month.add(failureList.get(i).getFaultName());
                }
                break;
            case 11:
                month.addAll(mStringList);
                break;
            case 12:
                month.addAll(mStringList);
                break;
            // Types 13 and 14 put "全部" first, so num is one higher than the index in the source
            // list: with lines [A, B], month is [全部, A, B] and picking B gives num 2, which is
            // index 1 in mLineListBeans.
            case 13:
                month.add("全部");
                for (int i = 0; i < mMachineTypeModel.getBody().getResultList().size(); i++) {
                    month.add(mMachineTypeModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 14:
                month.add("全部");
                for (int i = 0; i < mLineListBeans.size(); i++) {
                    month.add(mLineListBeans.get(i).getLineName());
                }
                break;
            case 43:
                month.addAll(mStringList);
                break;
            case 44:
                month.clear();
                for (int i = 0; i < model.size(); i++) {
                    // Each entry shows its nick name, falling back to its name when the nick name
                    // is the empty string; e.g. nickName "" with name "X" shows "X".
                    if(model.get(i).getNickName().equals("")){
                        month.add(model.get(i).getName());
                    } else {
                        month.add(model.get(i).getNickName());
                    }
                }
                break;
            case 51:
                for (int i = 0; i < mBrandModel.getBody().getResultList().size(); i++) {
                    month.add(mBrandModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 53:
                for (int i = 0; i < mMachineTypeNewModel.getBody().getResultList().size(); i++) {
                    month.add(mMachineTypeNewModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 54:
                for (int i = 0; i < mMachineTypeNewModel.getBody().getResultList().size(); i++) {
                    month.add(mMachineTypeNewModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 55:
                for (int i = 0; i < mMachineTypeNewModel.getBody().getResultList().size(); i++) {
                    month.add(mMachineTypeNewModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 56:
                for (int i = 0; i < mSingleMachinemodel.getBody().getResultList().size(); i++) {
                    month.add(mSingleMachinemodel.getBody().getResultList().get(i).getName());
                }
                break;
            case 57:
                for (int i = 0; i < mSingleMachinemodel.getBody().getResultList().size(); i++) {
                    month.add(mSingleMachinemodel.getBody().getResultList().get(i).getName());
                }
                break;
            case 58:
                for (int i = 0; i < mSingleMachinemodel.getBody().getResultList().size(); i++) {
                    month.add(mSingleMachinemodel.getBody().getResultList().get(i).getName());
                }
                break;
            case 59:
                for (int i = 0; i < mSingleCylinderMachineModel.getBody().getResultList().size(); i++) {
                    month.add(mSingleCylinderMachineModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 60:
                for (int i = 0; i < mSingleCylinderMachineModel.getBody().getResultList().size(); i++) {
                    month.add(mSingleCylinderMachineModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 61:
                for (int i = 0; i < mSingleCylinderMachineModel.getBody().getResultList().size(); i++) {
                    month.add(mSingleCylinderMachineModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 64:
                for (int i = 0; i < mSingleCylinderMachineModel.getBody().getResultList().size(); i++) {
                    month.add(mSingleCylinderMachineModel.getBody().getResultList().get(i).getName());
                }
                break;
            case 65:
                // Day counts are turned into their decimal text for the picker, e.g. 30 becomes
                // "30".
                for (int i = 0; i < mDayModel.getBody().getResultList().size(); i++) {
                    month.add(String.valueOf(mDayModel.getBody().getResultList().get(i).getDays()));
                }
                break;
            case 66:
                month.clear();
                month.addAll(mStringList);
                break;
            case 68:
                for (int i = 0; i < mAdvenceModel.getBody().getResultList().size(); i++) {
                    month.add(String.valueOf(mAdvenceModel.getBody().getResultList().get(i).getName()));
                }
                break;
            default:
                break;
        }
        // loadComponent sets the picker data and selects index 0 again after it.
        month_pv.setSelected(0);
        loadComponent();
    }
    /**
     * Creates month on first use and empties it, so every reload starts from an empty list instead
     * of appending to the previous one.
     */
    private void initArrayList() {
        if (month == null) {
            month = new ArrayList<>();
        }
        month.clear();
    }
    /**
     * Each show() installs a new listener that copies the picked index and month's text at that
     * index into num and name; month must still match the picker's data for the index to map to
     * the same text.
     */
    private void addListener(){
        month_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text,int postion) {
                name = month.get(postion);
                num = postion;
            }
        });
    }

    /**
     * Starts the selection at the first item, so confirming without touching the picker reports
     * month.get(0) as name.
     */
    private void loadComponent() {
        month_pv.setData(month);
        month_pv.setSelected(0);
        name = month.get(0);
        excuteScroll();
    }
    /**
     * Replaces the picker contents and resets the selection to index 0. Types 13 and 14 put "全部"
     * at index 0 of month. city must not be empty for 13 and 14; with "全部" month has one item
     * more than city.
     */
    public void monthChange(List<String> city,int type) {
        this.type = type;
        month.clear();
        if(type ==13||type==14){
            month.add("全部");
        }
        month.addAll(city);
        excuteScroll();
        month_pv.setData(month);
        month_pv.setSelected(0);
        name = month.get(0);
        num = 0;
    }
    /**
     * Like monthChange but never adds "全部"; the picker gets the passed list while month keeps its
     * own copy of the same items, so picker indexes still map onto month.
     */
    public void conChange(List<String> con,int type) {
        this.type = type;
        month.clear();
        month.addAll(con);
        excuteScroll();
        month_pv.setData(con);
        month_pv.setSelected(0);
        name = month.get(0);
        num = 0;
    }
    /**
     * Scrolling is enabled only for two or more items; with one item or none the picker cannot
     * scroll.
     */
    private void excuteScroll() {
        month_pv.setCanScroll(month.size()>1);
    }
    public void setTitle(String title) {
        tv_title.setText(title);
    }
    /**
     * Sets the select label first, which decides whether the next confirm goes to
     * OnSelectClickListener ("下一步") or to ResultHandler, then stores the list and loads its
     * converted texts through monthChange.
     */
    public void changeData(List<FailureModel.BodyBean.ResultListBean> failureList,String title,int type) {
        tv_select.setText(title);
        this.type = type;
        this.failureList = failureList;
        monthChange(ListDealwith.listfailureData(failureList),type);
    }

    /**
     * The stored DayModel is what type 65 reads on the next show(); the picker is filled now from
     * its converted texts.
     */
    public void changeDayData(DayModel dayModel,String title,int type) {
        tv_select.setText(title);
        this.type = type;
        this.mDayModel = dayModel;
        monthChange(ListDealwith.dayData(dayModel),type);
    }
    /**
     * The stored list is what type 8 reads on the next show().
     */
    public void changefauileSystemData(List<FailureSystemModel.BodyBean.ResultListBean> failureSystemList,String title,int type) {
        tv_select.setText(title);
        this.type = type;
        this.failureSystemList = failureSystemList;
        monthChange(ListDealwith.listfailureSystemData(failureSystemList),type);
    }
    /**
     * Passing type 13 or 14 puts "全部" before the converted machine-line names.
     */
    public void changeMachineLineData(List<MachineTypeModel.BodyBean.ResultListBean> machineLineList,String title,int type) {
        tv_select.setText(title);
        this.type = type;
        this.machineLineList = machineLineList;
        monthChange(ListDealwith.listmachineModelData(machineLineList),type);
    }
    /**
     * The stored lines are what type 14 reads on the next show().
     */
    public void changeChanMachineLineData(List<ChanLineModel.BodyBean.ResultBean.LineListBean> machineLineList,String title,int type) {
        tv_select.setText(title);
        this.type = type;
        mLineListBeans = machineLineList;
        monthChange(ListDealwith.listChanLineModelData(machineLineList),type);
    }
    /**
     * monthChange runs first, then conChange clears month and reloads it from names, so the end
     * state has names alone, with no "全部" even for types 13 and 14.
     */
    public void changeWareData(List<String> names,int type) {
        this.type = type;
        mStringList = names;
        monthChange(names,type);
        conChange(mStringList,type);
    }
    /**
     * Unlike the title-taking change* methods, this and the following methods leave the select
     * label unchanged and go through conChange, so no "全部" is added whatever the type.
     */
    public void changeCon(List<ConModel.BodyBean.ResultListBean> model,int type) {
        this.type = type;
        this.model = model;
        conChange(ListDealwith.ConData(model),type);
    }
    public void changeConLine(List<MachineTypeModel.BodyBean.ResultListBean> model,int type) {
        this.type = type;
        this.machineLineList = model;
        conChange(ListDealwith.ConLimeData(model),type);
    }
    /**
     * The whole model is stored as well because types 53 to 55 rebuild the list on show() from it,
     * not from the list passed here.
     */
    public void changeConNewLine(List<MachineTypeNewModel.BodyBean.ResultListBean> model,int type,MachineTypeNewModel mMachineTypeNewModel) {
        this.type = type;
        mResultListBeans = model;
        this.mMachineTypeNewModel = mMachineTypeNewModel;
        conChange(ListDealwith.ConNewData(model),type);
    }
    /**
     * The model is stored for types 59, 60, 61 and 64, which rebuild from it on the next show().
     */
    public void changeConSinLine(List<SingleCylinderMachineModel.BodyBean.ResultListBean> model, int type, SingleCylinderMachineModel mMachineTypeNewModel) {
        this.type = type;
        mSinUserList = model;
        mSingleCylinderMachineModel = mMachineTypeNewModel;
        conChange(ListDealwith.ConNewSinData(model),type);
    }
    /**
     * Stores the model that type 68 reads on the next show() and fills the picker from its
     * converted texts.
     */
    public void changeConSinLine(int type, AdvBiaoQianModel mMachineTypeNewModel) {
        this.type = type;
        this.mAdvenceModel = mMachineTypeNewModel;
        conChange(ListDealwith.advSinData(mMachineTypeNewModel),type);
    }
    /**
     * The model is stored for types 56 to 58, which rebuild from it on the next show().
     */
    public void changeSinNewLine(List<SingleMachinemodel.BodyBean.ResultListBean> model, int type, SingleMachinemodel mMachineTypeNewModel) {
        this.type = type;
        mSinList = model;
        mSingleMachinemodel = mMachineTypeNewModel;
        conChange(ListDealwith.ConSinNewData(model),type);
    }
    /**
     * Stores the brand model that type 51 reads on the next show().
     */
    public void changeBrand(BrandModel model, int type) {
        this.type = type;
        this.mBrandModel = model;
        conChange(ListDealwith.BrandData(model),type);
    }

}
