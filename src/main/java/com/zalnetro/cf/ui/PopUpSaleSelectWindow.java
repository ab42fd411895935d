/*
 * Shows a popup that lets the user pick an entry from up to three side-by-side lists of strings
 * or, in mode 4, from a list of machine entries. The constructors store their arguments and call
 * initView, which inflates the layout and attaches adapters over the three backing lists. It then
 * sizes or hides the lists according to titleBig and wires the click handlers. A row click passes
 * its position to the registered OnPopupWindowClickListener and then highlights that row in the
 * matching adapter. Cancel and OK only notify the listener, and the caller fills the lists
 * afterwards through the changeData methods.
 */
package com.zalnetro.cf.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.adapter.SaleSelectAreaAdapter;
import com.zalnetro.cf.adapter.SaleSelectCityAdapter;
import com.zalnetro.cf.adapter.SaleSelectMachineAdapter;
import com.zalnetro.cf.adapter.SaleSelectProvAdapter;
import com.zalnetro.cf.model.UserBindMachineListModel;
import com.zalnetro.cf.utils.DistanceDeal;

import java.util.ArrayList;
import java.util.List;


public class PopUpSaleSelectWindow extends PopupWindow {

    private ListView listview_province;
    private ListView liseview_city;
    private ListView listview_area;
    private TextView popview_cancel, popview_title;
    private TextView popview_ok;
    private Activity context;
    private String title;
    private OnPopupWindowClickListener listener;
    private View view;
    /**
     * The adapters are built over these exact list instances, so the lists must be changed in
     * place: assigning a new list to the field would leave the adapter showing the old one.
     */
    private List<String> dataProv = new ArrayList<>();
    private List<String> dataCity = new ArrayList<>();
    private List<String> dataArea = new ArrayList<>();
    //1 两列，各占一半宽
    //2 只显示一列
    //4 一列，显示机器列表
    private Integer titleBig = null;
    private SaleSelectProvAdapter saleSelectProvAdapter;
    private SaleSelectCityAdapter saleSelectCityAdapter;
    private SaleSelectAreaAdapter saleSelectAreaAdapter;

    /**
     * Only the four-argument constructor sets this field; with the three-argument constructor the
     * machine adapter receives null.
     */
    private List<UserBindMachineListModel.BodyBean.ResultBean.MachineInfoBean> userBindMachineListModel;
    private SaleSelectMachineAdapter saleSelectMachineAdapter;

    /**
     * initView runs inside the constructor, before any listener can be set. The click handlers
     * check for a null listener, so taps do nothing until setOnPopupWindowClickListener is called.
     */
    public PopUpSaleSelectWindow(Activity context, String title, Integer titleBig) {
        super(context);
        this.context = context;
        this.title = title;
        this.titleBig = titleBig;
        initView();
    }

    public PopUpSaleSelectWindow(Activity context, String title, Integer titleBig, List<UserBindMachineListModel.BodyBean.ResultBean.MachineInfoBean> userBindMachineListModel) {
        super(context);
        this.context = context;
        this.title = title;
        this.titleBig = titleBig;
        this.userBindMachineListModel = userBindMachineListModel;
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent, so the window size comes only from the setHeight
        // and setWidth calls below.
        view = LayoutInflater.from(context).inflate(R.layout.popsaleselect_layout, null);
        this.setContentView(view);

        listview_province = view.findViewById(R.id.listview_province);
        liseview_city = view.findViewById(R.id.liseview_city);
        listview_area = view.findViewById(R.id.listview_area);
        popview_cancel = view.findViewById(R.id.popview_cancel);
        popview_ok = view.findViewById(R.id.popview_ok);
        popview_title = view.findViewById(R.id.popview_title);

        saleSelectProvAdapter = new SaleSelectProvAdapter(context, dataProv);
        saleSelectCityAdapter = new SaleSelectCityAdapter(context, dataCity);
        saleSelectAreaAdapter = new SaleSelectAreaAdapter(context, dataArea);

        // The machine adapter is created in every mode but attached to a list only in mode 4.
        saleSelectMachineAdapter = new SaleSelectMachineAdapter(context, userBindMachineListModel);

        listview_province.setAdapter(saleSelectProvAdapter);
        liseview_city.setAdapter(saleSelectCityAdapter);
        listview_area.setAdapter(saleSelectAreaAdapter);

        popview_title.setText(title);
        this.setFocusable(true);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // This one LayoutParams object belongs to the province list. In mode 1 it is also given to
        // the city list, so both lists share it and each gets half the screen width, for example
        // 540 each on a screen 1080 wide.
        ViewGroup.LayoutParams lp = listview_province.getLayoutParams();
        switch (titleBig) {
            case 1:
                lp.width = DistanceDeal.width(context) / 2;
                liseview_city.setLayoutParams(lp);
                listview_province.setLayoutParams(lp);
                listview_area.setVisibility(View.GONE);
                break;
            case 2:
                lp.width = DistanceDeal.width(context);
                liseview_city.setVisibility(View.GONE);
                listview_area.setVisibility(View.GONE);
                listview_province.setLayoutParams(lp);
                break;
            case 4:
                lp.width = DistanceDeal.width(context);
                liseview_city.setVisibility(View.GONE);
                listview_area.setVisibility(View.GONE);
                listview_province.setLayoutParams(lp);
                // In mode 4 the province list shows machines instead of provinces, so data added
                // through changeData is no longer displayed.
                listview_province.setAdapter(saleSelectMachineAdapter);
                break;
        }

        this.setAnimationStyle(R.style.take_photo_anim);

        if (titleBig == 4) {
            listview_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (listener != null) {
                        listener.onPopupWindowClickpro(i);
                        // The highlight is updated only when a listener is set, so without one a
                        // tap leaves no visible selection. notifyDataSetInvalidated makes the list
                        // rebuild its rows so the new selection shows.
                        saleSelectMachineAdapter.setSelectItem(i);
                        saleSelectMachineAdapter.notifyDataSetInvalidated();
                    }
                }
            });
        } else {
            listview_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    listview_province.setSelected(true);
                    if (listener != null) {
                        listener.onPopupWindowClickpro(i);
                        saleSelectProvAdapter.setSelectItem(i);
                        saleSelectProvAdapter.notifyDataSetInvalidated();
                    }
                    // Tapping the last visible row scrolls two rows further, so the rows after it
                    // come into view; for example, with rows 0 to 7 visible, tapping row 7 scrolls
                    // toward row 9.
                    if (i == listview_province.getLastVisiblePosition()) {
                        listview_province.smoothScrollToPosition(i + 2);
                    }
                }
            });
        }
        // The city list follows the same pattern as the province list: notify the listener,
        // highlight the row, and scroll ahead when the last visible row is tapped.
        liseview_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    listener.onPopupWindowClickcity(i);
                    saleSelectCityAdapter.setSelectItem(i);
                    saleSelectCityAdapter.notifyDataSetInvalidated();
                }

                if (i == liseview_city.getLastVisiblePosition()) {
                    liseview_city.smoothScrollToPosition(i + 2);
                }
            }
        });

        // The area list behaves like the city list and reports its positions through
        // onPopupWindowClickarea.
        listview_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    listener.onPopupWindowClickarea(i);
                    saleSelectAreaAdapter.setSelectItem(i);
                    saleSelectAreaAdapter.notifyDataSetInvalidated();
                }

                if (i == listview_area.getLastVisiblePosition()) {
                    listview_area.smoothScrollToPosition(i + 2);
                }
            }
        });

        //点击事件
        popview_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onPopupWindowClicancle();
                }

            }
        });

        //确定
        popview_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPopupWindowCliok();
                }
            }
        });
    }

    /**
     * This must be called before any click has an effect; a later call replaces the earlier
     * listener.
     */
    public void setOnPopupWindowClickListener(OnPopupWindowClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each position is a row index in the list that was tapped; in mode 4, onPopupWindowClickpro
     * receives indexes into the machine list.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClickpro(int position);

        void onPopupWindowClickcity(int position);

        void onPopupWindowClickarea(int position);

        void onPopupWindowClicancle();

        void onPopupWindowCliok();
    }


    /**
     * 追加省数据
     *
     * @param mList 数据
     */
    public void changeData(List<String> mList) {
        // This appends rather than replaces, so repeated calls pile up entries: two calls with 30
        // items each leave 60 rows.
        dataProv.addAll(mList);
        saleSelectProvAdapter.notifyDataSetChanged();
    }

    /**
     * 替换市数据
     *
     * @param mList 数据
     */
    public void changeDataCity(List<String> mList) {
        // Clearing before adding makes each call replace the whole city list, which suits
        // reloading it after a different province is picked.
        dataCity.clear();
        dataCity.addAll(mList);
        saleSelectCityAdapter.notifyDataSetChanged();
    }

    /**
     * 替换区数据
     *
     * @param mList 数据
     */
    public void changeDataArea(List<String> mList) {
        dataArea.clear();
        dataArea.addAll(mList);
        saleSelectAreaAdapter.notifyDataSetChanged();
    }


}
