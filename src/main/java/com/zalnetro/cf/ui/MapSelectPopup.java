/*
 * Builds an option popup whose rows are reused across many screens. The int page passed to a
 * constructor selects, inside initView, which rows stay visible and what text they show. Clicks on
 * the rows are forwarded to a MapSelectPopClickListener. All views are configured once, at
 * construction, from page, map and status. Callbacks identify a row by its view id, not its label,
 * so the same callback carries a different meaning on each page. A click never dismisses the popup
 * by itself.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

public class MapSelectPopup extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView mTencentmap_view;
    /**
     * Receiver for row clicks. It stays null until setOnMapPopupWindowClickListener is called, and
     * while it is null every click is dropped.
     */
    private MapSelectPopClickListener listener;
    /**
     * Entries tested with RegularExpressionUtils.isAvilible when page is 1. Indexes 2 and 0 are
     * both read on that page, so it needs an array of at least three elements.
     */
    private String[] map;
    /**
     * Layout selector for the values 1 to 26 handled in initView; any other value leaves the
     * inflated layout as it is.
     */
    private int page;
    /**
     * Only page 4 reads this. The constructors that do not take it leave it at 0, which keeps the
     * baidumap_view row visible on that page.
     */
    private int status;
    /**
     * The only constructor that sets map, so it is the one to use for page 1.
     */
    public MapSelectPopup(Context context, String[] map, int page) {
        mContext = context;
        this.map = map;
        this.page = page;
        initView();
    }
    /**
     * Intended for page 4, where status decides whether the baidumap_view row is shown.
     */
    public MapSelectPopup(Context context, int page, int status) {
        mContext = context;
        this.page = page;
        this.status = status;
        initView();
    }
    /**
     * For pages that depend on neither map nor status.
     */
    public MapSelectPopup(Context context, int page) {
        mContext = context;
        this.page = page;
        initView();
    }
    /**
     * 根据 page 初始化选项的显示和文字
     */
    private void initView() {
        // Inflated without a parent; the popup's width and height are set separately below.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.map_pop_layout, null);
        setContentView(view);
        TextView showrouteView = (TextView) view
                .findViewById(R.id.showroute_view);
        TextView baidumapView = (TextView) view
                .findViewById(R.id.baidumap_view);
        TextView goldermapView = (TextView) view
                .findViewById(R.id.goldermap_view);
        TextView mGooglermap_view = (TextView) view
                .findViewById(R.id.googlermap_view);
        TextView cancelView = (TextView) view
                .findViewById(R.id.cancel_view);
        TextView zhiying_view = (TextView) view
                .findViewById(R.id.zhiying_view);
        TextView songjian_view = (TextView) view
                .findViewById(R.id.songjian_view);
        // The click listener goes on this container rather than on songjian_view, so onClick
        // receives R.id.songjian_rl for that row.
        RelativeLayout songjian_rl = (RelativeLayout) view
                .findViewById(R.id.songjian_rl);
        View pop_view = view
                .findViewById(R.id.pop_view);
        view.findViewById(R.id.baidu_view);
        View pop_little_view = view
                .findViewById(R.id.pop_little_view);
        View pop_zhiying_view = view
                .findViewById(R.id.pop_zhiying_view);
        // 设置可以获取焦点
        setFocusable(true);
        // All rows and the cancel view share this one listener, and onClick tells them apart by
        // view id.
        showrouteView.setOnClickListener(this);
        baidumapView.setOnClickListener(this);
        goldermapView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        mGooglermap_view.setOnClickListener(this);
        zhiying_view.setOnClickListener(this);
        songjian_rl.setOnClickListener(this);
        // The popup is as wide as its parent and only as tall as its visible rows, so hiding rows
        // on a page shrinks it.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.take_photo_anim);
        // Each case hides or relabels rows. Any row a case does not touch keeps its visibility and
        // text from map_pop_layout.
        switch (page) {
            case 1:
                mGooglermap_view.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                // Worked case: if map[0] is not available but map[2] is, only baidumap_view is
                // hidden and goldermap_view stays. If neither is available, both rows are hidden
                // and the toast is shown.
                if (!RegularExpressionUtils.isAvilible(mContext, map[0])) {
                    baidumapView.setVisibility(View.GONE);
                }
                // The empty if branch means nothing changes as long as at least one of the two
                // entries is available.
                if (RegularExpressionUtils.isAvilible(mContext, map[2])
                        || RegularExpressionUtils.isAvilible(mContext, map[0])) {
                } else {
                    goldermapView.setVisibility(View.GONE);
                    baidumapView.setVisibility(View.GONE);
                    ToastUtils.showLongToast(mContext, "暂未安装地图应用");
                }
                break;
            case 2:
                pop_little_view.setVisibility(View.GONE);
                mGooglermap_view.setVisibility(View.GONE);
                showrouteView.setVisibility(View.GONE);
                pop_view.setVisibility(View.GONE);
                baidumapView.setText("普通维修");
                goldermapView.setText("外出维修");
                break;
            case 3:
                pop_little_view.setVisibility(View.GONE);
                mGooglermap_view.setVisibility(View.GONE);
                showrouteView.setText("保养");
                baidumapView.setText("调整维修");
                goldermapView.setText("换件维修");
                break;
            case 4:
                pop_little_view.setVisibility(View.GONE);
                mGooglermap_view.setVisibility(View.GONE);
                showrouteView.setVisibility(View.GONE);
                pop_view.setVisibility(View.GONE);
                // Status 8 or higher hides the 转单 row. With status 7 both rows show; with status 8
                // only goldermap_view of the two remains.
                if (status >= 8) {
                    baidumapView.setVisibility(View.GONE);
                }
                mGooglermap_view.setVisibility(View.GONE);
                baidumapView.setText("转单");
                goldermapView.setText("关闭派工单");
                break;
            case 5:
                pop_little_view.setVisibility(View.GONE);
                mGooglermap_view.setVisibility(View.GONE);
                showrouteView.setVisibility(View.GONE);
                pop_view.setVisibility(View.GONE);
                baidumapView.setText("查看转单二维码");
                goldermapView.setText("取消转单申请");
                break;
            case 6:
                pop_little_view.setVisibility(View.GONE);
                mGooglermap_view.setVisibility(View.GONE);
                showrouteView.setVisibility(View.GONE);
                pop_view.setVisibility(View.GONE);
                baidumapView.setText("查看");
                goldermapView.setText("重新上传");
                break;
            case 7:
                showrouteView.setText("外出(本地用户)");
                baidumapView.setText("到店(本地用户)");
                mGooglermap_view.setText("库存车维修");
                goldermapView.setText("外出(跨区用户)");
                // Pages 7, 9 and 10 are the ones that make zhiying_view visible, and only page 7
                // makes songjian_rl visible.
                pop_zhiying_view.setVisibility(View.VISIBLE);
                zhiying_view.setVisibility(View.VISIBLE);
                songjian_rl.setVisibility(View.VISIBLE);
                songjian_view.setText("寄件维修");
                zhiying_view.setText("到店(跨区用户)");
                break;
            case 8:
                mGooglermap_view.setVisibility(View.GONE);
                showrouteView.setVisibility(View.GONE);
                pop_view.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                baidumapView.setText("到店维修");
                goldermapView.setText("上门维修");
                break;
            // All four main rows are relabelled, but onClick still reports them by id, so the
            // listener must know the page to interpret the choice.
            case 9:
                showrouteView.setText("一级商");
                baidumapView.setText("服务站");
                mGooglermap_view.setText("二级商");
                goldermapView.setText("仓库");
                pop_zhiying_view.setVisibility(View.VISIBLE);
                zhiying_view.setVisibility(View.VISIBLE);
                zhiying_view.setText("直营店");
                break;
            case 10:
                showrouteView.setText("销售及服务主管");
                baidumapView.setText("服务主管");
                mGooglermap_view.setText("销售员");
                goldermapView.setText("三包员");
                pop_zhiying_view.setVisibility(View.VISIBLE);
                zhiying_view.setVisibility(View.VISIBLE);
                zhiying_view.setText("二级商");
                break;
            // Of the four main rows only googlermap_view remains, so the single action arrives
            // through onMapPopupWindowClickStreet.
            case 11:
                showrouteView.setVisibility(View.GONE);
                baidumapView.setVisibility(View.GONE);
                mGooglermap_view.setText("加好友");
                goldermapView.setVisibility(View.GONE);
                break;
            // Pages 12, 13, 15, 16 and 23 to 26 share this two-row form. Their rows are
            // showroute_view and baidumap_view, reported through onMapPopupWindowClickRoute and
            // onMapPopupWindowClickBaidumap(0).
            case 12:
                mGooglermap_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                showrouteView.setText("普通");
                baidumapView.setText("紧急");
                break;
            case 13:
                mGooglermap_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                showrouteView.setText("送货");
                baidumapView.setText("自提");
                break;
            case 14:
                // Like page 19, this page only changes labels and keeps the rows the layout shows
                // by default.
                mGooglermap_view.setText("已关闭");
                goldermapView.setText("全部");
                showrouteView.setText("竞标中");
                baidumapView.setText("已结束");
                break;
            case 15:
                mGooglermap_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                showrouteView.setText("月度");
                baidumapView.setText("年度");
                break;
            case 16:
                mGooglermap_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                showrouteView.setText("出厂编号");
                baidumapView.setText("时间");
                break;
            case 17:
                pop_little_view.setVisibility(View.GONE);
                mGooglermap_view.setVisibility(View.GONE);
                showrouteView.setText("当天");
                baidumapView.setText("当月");
                goldermapView.setText("全部");
                break;
            case 18:
                pop_little_view.setVisibility(View.GONE);
                mGooglermap_view.setVisibility(View.GONE);
                showrouteView.setText("已销售");
                baidumapView.setText("未销售");
                goldermapView.setText("外出");
                break;
            case 19:
                showrouteView.setText("农机");
                baidumapView.setText("服务站");
                mGooglermap_view.setText("经销商");
                goldermapView.setText("三包员");
                break;
            // Pages 20 to 22 hide zhiying_view explicitly, so they do not depend on its default in
            // the layout.
            case 20:
                showrouteView.setText("外出维修");
                baidumapView.setText("到店维修");
                mGooglermap_view.setText("库存维修");
                goldermapView.setVisibility(View.GONE);
                pop_zhiying_view.setVisibility(View.GONE);
                zhiying_view.setVisibility(View.GONE);
                zhiying_view.setVisibility(View.GONE);
                break;
            case 21:
                showrouteView.setText("文本描述");
                baidumapView.setText("语音描述");
                mGooglermap_view.setText("视频描述");
                goldermapView.setVisibility(View.GONE);
                pop_zhiying_view.setVisibility(View.GONE);
                zhiying_view.setVisibility(View.GONE);
                zhiying_view.setVisibility(View.GONE);
                break;
            case 22:
                showrouteView.setText("整机");
                baidumapView.setText("动力");
                mGooglermap_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                pop_zhiying_view.setVisibility(View.GONE);
                zhiying_view.setVisibility(View.GONE);
                zhiying_view.setVisibility(View.GONE);
                break;
            case 23:
                mGooglermap_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                showrouteView.setText("编号");
                baidumapView.setText("名称");
                break;
            case 24:
                mGooglermap_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                showrouteView.setText("单缸机");
                baidumapView.setText("多缸机");
                break;
            case 25:
                mGooglermap_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                showrouteView.setText("手动添加");
                baidumapView.setText("自动添加");
                break;
            case 26:
                mGooglermap_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                showrouteView.setText("列表展示");
                baidumapView.setText("地图展示");
                break;
            // An unknown page value falls through here with the layout unchanged.
            default:
                break;
        }
    }
    /**
     * 设置选项点击监听
     * @param listener
     */
    public void setOnMapPopupWindowClickListener(
            MapSelectPopClickListener listener) {
        // The listener is read at click time, so it can be set any time after construction.
        this.listener = listener;
    }
    /**
     * 点击事件监听
     *
     */
    public interface MapSelectPopClickListener {
        /**
         * Fired by the googlermap_view row.
         */
        void onMapPopupWindowClickStreet();
        void onMapPopupWindowClickRoute();
        /**
         * Fired by baidumap_view, with item always 0.
         */
        void onMapPopupWindowClickBaidumap(int item);
        /**
         * Fired by goldermap_view, with item always 1.
         */
        void onMapPopupWindowCliGoldermap(int item);
        void onMapPopupWindowCliCancle();
        /**
         * Fired by zhiying_view.
         */
        void onMapPopupWindowCliZhiying();
        /**
         * Fired by the songjian_rl container, not by songjian_view.
         */
        void onMapPopupWindowSongjian();
    }
    @Override
    public void onClick(View v) {
        // Dispatch is by view id. The popup is not dismissed here, so a listener that wants it
        // closed must call dismiss itself.
        switch (v.getId()) {
            case R.id.showroute_view:
                if (listener != null) {
                    listener.onMapPopupWindowClickRoute();
                }
                break;
            case R.id.baidumap_view:
                if (listener != null) {
                    listener.onMapPopupWindowClickBaidumap(0);
                }
                break;
            case R.id.goldermap_view:
                if (listener != null) {
                    listener.onMapPopupWindowCliGoldermap(1);
                }
                break;
            case R.id.googlermap_view:
                if (listener != null) {
                    listener.onMapPopupWindowClickStreet();
                }
                break;
            case R.id.zhiying_view:
                if (listener != null) {
                    listener.onMapPopupWindowCliZhiying();
                }
                break;
            case R.id.songjian_rl:
                if (listener != null) {
                    listener.onMapPopupWindowSongjian();
                }
                break;
            case R.id.cancel_view://取消
                if (listener != null) {
                    listener.onMapPopupWindowCliCancle();
                }
                break;
            default:
                break;
        }
    }
}
