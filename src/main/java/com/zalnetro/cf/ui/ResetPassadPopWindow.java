/*
 * Shows a popup that lists role entries in a single-column RecyclerView and reports the position
 * of a tapped row to a registered listener. The constructor inflates the layout, wires the adapter
 * and dims the host activity's window. The dismiss listener restores the window's brightness.
 * showPopupWindow toggles the popup open or closed against an anchor view.
 */
package com.zalnetro.cf.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalnetro.cf.R;
import com.zalnetro.cf.adapter.RoleAdapter;
import com.zalnetro.cf.model.RoleListModel;

import java.util.List;

/**
 * 角色选择弹出框，弹出时背景变暗
 */
public class ResetPassadPopWindow extends Pop  {


    private List<RoleListModel.BodyBean.ResultListBean> mResultListBeans;
    private Activity mContext ;
    private RoleAdapter mRoleAdapter;
    private final RecyclerView myRecyclerView;
    @SuppressLint("InflateParams")
    public  ResetPassadPopWindow(Activity context, List<RoleListModel.BodyBean.ResultListBean> mResultListBeans){

        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popupwindow_reset_password, null);
        // The same attributes object is captured as final so that the dismiss listener restores
        // brightness on exactly the instance that was dimmed.
        final WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        myRecyclerView = (RecyclerView) contentView.findViewById(R.id.myRecyclerView);
        // 添加下划线
        myRecyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.VERTICAL,contentView.getResources().getDimensionPixelOffset(R.dimen.y30), contentView.getResources().getColor(R.color.bgColor_white)));
        //排布样式
        // 初始化管理器 列数
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        // A grid with one column lays the rows out as a plain vertical list, and the divider added
        // above separates them.
        myRecyclerView.setLayoutManager(layoutManager);
        // 设置视图
        this.setContentView(contentView);
        //设置弹出窗体宽高
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setEditDismiss(false);
        // The window is dimmed to 40% opacity here in the constructor, not in showPopupWindow, so
        // the host goes dark as soon as this object is built.
        lp.alpha = 0.4f;
        mContext.getWindow().setAttributes(lp);
        this.update();

        // 设置背景透明
        ColorDrawable dw = new ColorDrawable(0x0);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.AnimationPreview);
        mRoleAdapter = new RoleAdapter(context, mResultListBeans);
        myRecyclerView.setAdapter(mRoleAdapter);
        mRoleAdapter.buttonSetOnclick(new RoleAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                // A row tapped before setOnMapPopupWindowClickListener is called is ignored, and
                // the popup stays open either way.
                if (listener != null) {
                    listener.onMapPopupWindowClickRoute(position);
                }
            }
        });
        //窗口关闭监听回调，恢复背景亮度
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });

    }
    private MapSelectPopClickListener listener;
    public void setOnMapPopupWindowClickListener(MapSelectPopClickListener listener) {
        this.listener = listener;
    }
    /**
     * When the popup is hidden it opens under the anchor, shifted 0 px horizontally and 100 px
     * down. When it is already showing, the same call closes it instead.
     */
    public void showPopupWindow(View view) {
        //设置显示的位置
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, 100);
        } else {
            this.close();
        }
    }
    public interface MapSelectPopClickListener {
        void onMapPopupWindowClickRoute(int position);

    }



}
