/*
 * Builds a full-width bottom-style popup menu of status or map options and forwards each tapped
 * option to one registered listener. The constructor stores the page number and then inflates the
 * layout; initView wires every tappable view to this popup's own onClick, and for page 2 it hides
 * five views and relabels the remaining two status rows. onClick maps the tapped view's id to
 * exactly one listener method and does nothing when no listener has been set. The popup never
 * dismisses itself on a click, so closing it is left to the listener.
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

public class ConOederStatusSelectPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Single receiver of option taps, replaced on each setOnMapPopupWindowClickListener call; it
     * stays null until then, and every click handler checks for that.
     */
    private MapSelectPopClickListener listener;
    private Context mContext;
    private String[] map;
    private TextView mTencentmap_view;
    private int page;

    private int status;

    /**
     * Every constructor assigns page before calling initView, because the page switch in initView
     * reads it and would otherwise see the default 0.
     */
    public ConOederStatusSelectPopup(Context mContext, String[] map, int page) {
        this.mContext = mContext;
        this.map = map;
        this.page = page;
        initView();
    }

    public ConOederStatusSelectPopup(Context context, int page, int status) {
        this.mContext = context;
        this.page = page;
        this.status = status;
        initView();
    }

    public ConOederStatusSelectPopup(Context context, int page) {
        this.mContext = context;
        this.page = page;
        initView();
    }

    private void initView() {
        // Inflating with a null root drops the layout root's own size attributes, which is why the
        // width and height are set explicitly further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.con_status_pop_layout, null);
        setContentView(view);
        TextView showrouteView = view.findViewById(R.id.showroute_view);
        TextView showchushen_notpass_view = view.findViewById(R.id.showchushen_notpass_view);
        TextView showchushen_view = view.findViewById(R.id.showchushen_view);
        RelativeLayout showchushen_notpass_rl = view.findViewById(R.id.showchushen_notpass_rl);
        RelativeLayout showchushen_rl = view.findViewById(R.id.showchushen_rl);
        TextView baidumapView = view.findViewById(R.id.baidumap_view);
        TextView goldermapView = view.findViewById(R.id.goldermap_view);
        TextView mGooglermap_view = view.findViewById(R.id.googlermap_view);
        TextView cancelView = view.findViewById(R.id.cancel_view);
        TextView zhiying_view = view.findViewById(R.id.zhiying_view);
        View pop_view = view.findViewById(R.id.pop_view);
        View pop_little_view = view.findViewById(R.id.pop_little_view);
        // A focusable popup takes input focus from the window beneath it, so key events such as
        // back reach the popup first.
        setFocusable(true);
        showrouteView.setOnClickListener(this);
        baidumapView.setOnClickListener(this);
        goldermapView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        mGooglermap_view.setOnClickListener(this);
        zhiying_view.setOnClickListener(this);
        // The two status rows listen on their RelativeLayout containers rather than on the inner
        // TextViews, so a tap anywhere in the row counts.
        showchushen_notpass_rl.setOnClickListener(this);
        showchushen_rl.setOnClickListener(this);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.take_photo_anim);
        // Only page 2 changes the layout: with page 2 the route, Google-map, gold-map and both
        // divider views are hidden and the two status texts are replaced; any other page, 0
        // included, shows the layout as inflated.
        switch (this.page) {
            case 2:
                showrouteView.setVisibility(View.GONE);
                mGooglermap_view.setVisibility(View.GONE);
                pop_view.setVisibility(View.GONE);
                pop_little_view.setVisibility(View.GONE);
                goldermapView.setVisibility(View.GONE);
                showchushen_notpass_view.setText("待回复");
                showchushen_view.setText("已回复");
                break;
            default:
                break;
        }
    }

    public void setOnMapPopupWindowClickListener(MapSelectPopClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Each branch calls one listener method and then breaks; a view id not listed here, or a
        // tap made before a listener is registered, has no effect.
        switch (v.getId()) {
            case R.id.showroute_view:
                if (listener != null) {
                    listener.onMapPopupWindowClickRoute();
                }
                break;
            case R.id.googlermap_view:
                if (listener != null) {
                    listener.onMapPopupWindowClickStreet();
                }
                break;
            case R.id.baidumap_view:
                if (listener != null) {
                    // The argument is a fixed 0 here and a fixed 1 for the next option, whatever
                    // page or status the popup was built with.
                    listener.onMapPopupWindowClickBaidumap(0);
                }
                break;
            case R.id.goldermap_view:
                if (listener != null) {
                    listener.onMapPopupWindowCliGoldermap(1);
                }
                break;
            case R.id.cancel_view:
                if (listener != null) {
                    listener.onMapPopupWindowCliCancle();
                }
                break;
            case R.id.zhiying_view:
                if (listener != null) {
                    listener.onMapPopupWindowCliZhiying();
                }
                break;

            case R.id.showchushen_notpass_rl:
                if (listener != null) {
                    listener.onMapPopupWindowNotPass();
                }
                break;
            case R.id.showchushen_rl:
                if (listener != null) {
                    listener.onMapPopupWindowChu();
                }
                break;
        }
    }

    /**
     * Callbacks for the eight tappable views in the popup; with page 2 only the baidu-map, cancel,
     * zhiying and two status-row callbacks can still fire, since the other views are hidden.
     */
    public interface MapSelectPopClickListener {
        void onMapPopupWindowClickRoute();

        void onMapPopupWindowClickStreet();

        void onMapPopupWindowClickBaidumap(int status);

        void onMapPopupWindowCliGoldermap(int status);

        void onMapPopupWindowCliCancle();

        void onMapPopupWindowCliZhiying();

        void onMapPopupWindowNotPass();

        void onMapPopupWindowChu();

    }
}
