/*
 * Builds a full-width menu popup with three options and a cancel button, whose labels depend on
 * the status it is created with. Status 1 labels the options as filter fields and status 2 as
 * pick-up states; any other value keeps the layout's own texts. Every tap is forwarded to the
 * listener together with that same status, so one listener can serve both menus and tell them
 * apart.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetro.cf.R;

public class FayundanSelectPopup extends PopupWindow implements View.OnClickListener {
    private MapSelectPopClickListener listener;

    private Context mContext;
    /**
     * Chooses the labels in initView and is passed unchanged to every callback.
     */
    private int status;

    /**
     * status must be set before initView, which reads it to pick the labels.
     */
    public FayundanSelectPopup(Context context, int status) {
        this.status = status;
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fayundanpop_layout, null);
        setContentView(view);
        TextView showrouteView = view.findViewById(R.id.showroute_view);
        TextView baidumapView = view.findViewById(R.id.baidumap_view);
        TextView mGooglermap_view = view.findViewById(R.id.googlermap_view);
        TextView cancelView = view.findViewById(R.id.cancel_view);
        setFocusable(true);
        showrouteView.setOnClickListener(this);
        baidumapView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        mGooglermap_view.setOnClickListener(this);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.take_photo_anim);
        // Only 1 and 2 have cases; the same three views are relabelled in both, and the cancel
        // view keeps its layout text.
        switch (status) {
            case 1:
                showrouteView.setText("全部");
                baidumapView.setText("发运单号");
                mGooglermap_view.setText("发运单状态");
                break;

            case 2:
                showrouteView.setText("已接车");
                baidumapView.setText("待接车");
                mGooglermap_view.setText("部分接车");
                break;
        }
    }

    public void setOnMapPopupWindowClickListener(MapSelectPopClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // The popup does not dismiss itself here; a tap with no listener registered does nothing.
        switch (v.getId()) {
            case R.id.showroute_view:
                if (listener != null) {
                    listener.onMapPopupWindowClickRoute(status);
                }
                break;
            case R.id.googlermap_view:
                if (listener != null) {
                    listener.onMapPopupWindowClickStreet(status);
                }
                break;
            case R.id.baidumap_view:
                if (listener != null) {
                    listener.onMapPopupWindowClickBaidumap(status);
                }
                break;

            case R.id.cancel_view:
                if (listener != null) {
                    listener.onMapPopupWindowCliCancle(status);
                }
                break;
        }
    }

    /**
     * Each callback receives the status the popup was built with, not a value tied to the tapped
     * option.
     */
    public interface MapSelectPopClickListener {
        void onMapPopupWindowClickRoute(int status);

        void onMapPopupWindowClickStreet(int status);

        void onMapPopupWindowClickBaidumap(int status);

        void onMapPopupWindowCliCancle(int status);


    }
}
