/*
 * Shows a bottom dialog with PickerView columns for province, city and area, or only two columns
 * when no area model is given, and returns the chosen names to a ResultHandler. The constructor
 * builds the dialog and looks up its views. show fills the columns from the AreaListModel lists,
 * resets each to its first entry and attaches scroll listeners. A scroll updates the selected name
 * and reports the id of the model entry at that position through OnScollListener, so the caller
 * can load the next level and feed it back through cityChange or areaChange. The confirm button
 * joins the names with "-" and passes them with num to the handler.
 */
package com.zalnetro.cf.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.AreaListModel;
import com.zalnetro.cf.ui.timeselector.Utils.ScreenUtil;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.ui.timeselector.view.PickerView;
import com.zalnetro.cf.utils.DistanceDeal;
import com.zalnetro.cf.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaSelector {
    private int scrollUnits = YearTimeSelector.SCROLLTYPE.HOUR.value + YearTimeSelector.SCROLLTYPE.MINUTE.value;
    private int firstShow = -1;
    private PickerView year_pv;
    private PickerView month_pv;
    private PickerView day_pv;
    /**
     * Picker contents for province, city and area; their order must match the matching model's
     * result list, because listener positions index that model.
     */
    private ArrayList<String> year;
    private ArrayList<String> month;
    private ArrayList<String> day;
    private TextView tv_cancle, tv_select, tv_title;
    private Dialog seletorDialog;
    private Activity context;
    /**
     * Currently selected names, joined by the confirm button; prov and mcity drop the text from
     * the first 省 or 市 onward.
     */
    private String mcity, prov, marea;
    private ResultHandler handler;
    private AreaListModel cityModel;
    private AreaListModel provModel;
    private AreaListModel areaModel;
    /**
     * Passed along with every result to ResultHandler; this class never assigns it, so it holds
     * the int default 0.
     */
    private int num;
    private RelativeLayout year_pv_ll,day_pv_ll,month_pv_ll;
    private int areaPostion;

    /**
     * Each method receives the id, as a string, of the model entry at the picked position, so the
     * caller can fetch the child level.
     */
    public interface OnScollListener {
        void onProvScoll(String provId);
        void onCityScoll(String cityId);
        void onAreaScoll(String areaId);
    }

    /**
     * initDialog must run before initView, because initView finds its views inside seletorDialog.
     * areaModel may be null, which gives the two-column layout; provModel and cityModel are
     * dereferenced in show, so they must not be null.
     */
    public AreaSelector(Activity context, ResultHandler resultHandler, AreaListModel provModel,
                        AreaListModel cityModel, AreaListModel areaModel) {
        this.context = context;
        this.areaModel = areaModel;
        this.provModel = provModel;
        this.cityModel = cityModel;
        handler = resultHandler;
        initDialog();
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void show() {
            initTimer();
            addListener();
            if (!context.isDestroyed()) {
                seletorDialog.show();
            }
    }

    /**
     * 对话框
     */
    private void initDialog() {
        // The dialog is created only once; its window width is set to the screen width so it spans
        // the bottom edge.
        if (seletorDialog == null) {
            seletorDialog = new Dialog(context, R.style.time_dialog);
            seletorDialog.setCancelable(true);
            seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seletorDialog.setContentView(R.layout.dialog_selector);
            Window window = seletorDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtil.getInstance(context).getScreenWidth();
            window.setAttributes(lp);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void diaologshow(List<String> prove) {
        if (!seletorDialog.isShowing()){
            year.clear();
            year.addAll(prove);
            excuteScroll();
            year_pv.setData(prove);
            year_pv.setSelected(0);
            if (prove.get(0).contains("省")) {
                prov = prove.get(0).split("省")[0];
            } else {
                prov = prove.get(0);
            }
            if (!context.isDestroyed()) {
                seletorDialog.show();
            }
        }
        }

    /**
     * 初始化视图,需要在initTimer前执行
     */
    private void initView() {

        // Every lookup targets dialog_selector, which setContentView in initDialog must already
        // have loaded.
        year_pv = (PickerView) seletorDialog.findViewById(R.id.year_pv);
        day_pv = (PickerView) seletorDialog.findViewById(R.id.day_pv);
        month_pv = (PickerView) seletorDialog.findViewById(R.id.month_pv);
        year_pv_ll=(RelativeLayout) seletorDialog.findViewById(R.id.year_pv_ll);
        day_pv_ll=(RelativeLayout) seletorDialog.findViewById(R.id.day_pv_ll);
        month_pv_ll=(RelativeLayout) seletorDialog.findViewById(R.id.month_pv_ll);
        tv_cancle = (TextView) seletorDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) seletorDialog.findViewById(R.id.tv_select);
        tv_title = (TextView) seletorDialog.findViewById(R.id.tv_title);
        // Without an area model, the area column is hidden and the province and city columns share
        // one LayoutParams object set to half the screen width each.
        if(areaModel==null){
            day_pv_ll.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp=year_pv_ll.getLayoutParams();
            lp.width= DistanceDeal.width(context)/2;
            year_pv_ll.setLayoutParams(lp);
            month_pv_ll.setLayoutParams(lp);
        }

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletorDialog.dismiss();

            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins with "-": prov "A", mcity "B" and marea "C" give "A-B-C", or "A-B" when
                // there is no area model.
                if (areaModel!=null){
                    handler.handle(prov + "-" + mcity + "-" + marea, num);
                }else {
                    handler.handle(prov + "-" + mcity, num);
                }
                seletorDialog.dismiss();

            }
        });
    }

    /**
     * 初始滚动条
     */
    private void initTimer() {
        // Runs after initView, since it drives the pickers. The province and city lists, and the
        // area list when that model exists, must each have at least one entry, because get(0) is
        // read for the initial names.
        initArrayList();
        if (provModel.getBody().getResultList().size()!=0){
            for (int i = 0; i <provModel.getBody().getResultList().size() ; i++) {
                year.add(provModel.getBody().getResultList().get(i).getName());
            }
        }
        if (cityModel.getBody().getResultList().size()!=0){
            for (int i = 0; i <cityModel.getBody().getResultList().size() ; i++) {
                month.add(cityModel.getBody().getResultList().get(i).getName());
            }
        }
        if (areaModel!=null){
            if (areaModel.getBody().getResultList().size()!=0){
                for (int i = 0; i <areaModel.getBody().getResultList().size() ; i++) {
                    day.add(areaModel.getBody().getResultList().get(i).getName());
                }
            }
            day_pv.setSelected(0);
            marea=areaModel.getBody().getResultList().get(0).getName();
        }
        year_pv.setSelected(0);
        month_pv.setSelected(0);
        // Keeps the text before the first 省: "X省" becomes "X"; a name without 省 is kept whole.
        if (provModel.getBody().getResultList().get(0).getName().contains("省")) {
            prov = provModel.getBody().getResultList().get(0).getName().split("省")[0];
        } else {
            prov = provModel.getBody().getResultList().get(0).getName();
        }

        if (cityModel.getBody().getResultList().get(0).getName().contains("市")) {
            mcity = cityModel.getBody().getResultList().get(0).getName().split("市")[0];
        } else {
            mcity = cityModel.getBody().getResultList().get(0).getName();
        }
        loadComponent();
    }


    /**
     * 初始化LIST控件
     */
    private void initArrayList() {
        // Lists are allocated on first use and cleared on every call, so repeated show calls do
        // not duplicate entries.
        if (year == null) year = new ArrayList<>();
        if (month == null) month = new ArrayList<>();
        if (day == null) day = new ArrayList<>();
        year.clear();
        month.clear();
        day.clear();
    }

    private OnScollListener listener;

    public void setOnScollListener(OnScollListener listener) {
        this.listener = listener;
    }

    /**
     * 添加滚动监听
     */
    private void addListener() {
        month_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text, int postion) {
                LogUtils.d("位置="+postion);
                // Same stripping as for provinces, but on 市: "Y市" becomes "Y".
                if (text.contains("市")) {
                    mcity = text.split("市")[0];
                } else {
                    mcity = text;
                }
                if (listener!=null){
                    // postion indexes cityModel; cityChange swaps that model in when it replaces
                    // the list, which keeps ids aligned with what is shown.
                    listener.onCityScoll(String.valueOf(cityModel.getBody().getResultList().get(postion).getId()));
                }
            }
        });


        year_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text, int postion) {
                if (text.contains("省")) {
                    prov = text.split("省")[0];
                } else {
                    prov = text;
                }
                if (listener!=null){
                    listener.onProvScoll(String.valueOf(provModel.getBody().getResultList().get(postion).getId()));
                }
            }
        });

        day_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text, int postion) {
                    // Area names are stored as picked, with no suffix removed.
                    marea = text;
                if (listener!=null){
                    listener.onAreaScoll(String.valueOf(areaModel.getBody().getResultList().get(postion).getId()));
                }
            }
        });
    }


//市
    private void monthChange(List<String> city) {
        // Replaces the city column and selects its first entry; city must be non-empty because of
        // the get(0) read.
        month.clear();
        month.addAll(city);
        excuteScroll();
        month_pv.setData(city);
        month_pv.setSelected(0);
        if (city.get(0).contains("市")) {
            mcity = city.get(0).split("市")[0];
        } else {
            mcity = city.get(0);
        }
    }

  //县
    private void dayChange(List<String> area) {
        // Replaces the area column and selects its first entry; area must be non-empty for the
        // get(0) read.
        day.clear();
        day.addAll(area);
        excuteScroll();
        day_pv.setData(area);
        day_pv.setSelected(0);
        marea= area.get(0);
    }

    /**
     * Pushes all three lists into the pickers, resets each to index 0 and then updates
     * scrollability from the new sizes.
     */
    private void loadComponent() {
        year_pv.setData(year);
        month_pv.setData(month);
        day_pv.setData(day);
        year_pv.setSelected(0);
        month_pv.setSelected(0);
        day_pv.setSelected(0);
        excuteScroll();
    }

    /**
     * 设置是否循环滚动
     */
    private void excuteScroll() {
        // A column can scroll only with more than one entry; with one entry or none it stays
        // fixed.
        year_pv.setCanScroll(year.size() > 1);
        month_pv.setCanScroll( month.size() > 1);
        day_pv.setCanScroll( day.size() > 1);
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title) {
        // tv_title exists as soon as the constructor returns, because the constructor calls
        // initView.
        tv_title.setText(title);
    }

    /**
     * 市变化
     * @param city
     */
    public void cityChange(List<String> city,AreaListModel cityListModel) {
        // The shown names come from city, while ids for later scrolls come from cityListModel, so
        // both must list the same entries in the same order.
        monthChange(city);
        cityModel=cityListModel;
    }

    /**
     * 地址变化
     * @param area
     */
    public void areaChange(List<String> area,AreaListModel areaListModel) {
        // The model is assigned before dayChange, so area scrolls after this call index the new
        // model.
        areaModel=areaListModel;
        dayChange(area);
    }

    /**
     * All three indices must be in range, and areaModel must be non-null. The names are copied
     * whole from the models, without the 省/市 stripping the scroll handlers apply.
     */
    public void changeSelect(int proPostion,int cityPostion,int areaPostion){
        year_pv.setSelected(proPostion);
        month_pv.setSelected(cityPostion);
        day_pv.setSelected(areaPostion);
        prov = provModel.getBody().getResultList().get(proPostion).getName();
        mcity = cityModel.getBody().getResultList().get(cityPostion).getName();
        marea = areaModel.getBody().getResultList().get(areaPostion).getName();
        this.areaPostion=areaPostion;
    }

    public interface ResultHandler {
        /**
         * time carries the joined address string, not a time value.
         */
        void handle(String time, int num);
    }
}
