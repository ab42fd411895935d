package com.zalnetro.cf.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that can be made to stay up: after setEditDismiss(false), dismiss() (back key,
 * touch outside, or a caller) does nothing and only close() takes it down, as the forced update
 * prompt needs.
 */
public class Pop extends PopupWindow {
    private boolean editDismiss = true;

    public Pop() {
        super();
    }

    public Pop(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * false：返回键和点外面都关不掉，只能 close()
     */
    public void setEditDismiss(boolean editDismiss) {
        this.editDismiss = editDismiss;
    }

    @Override
    public void dismiss() {
        if (editDismiss) {
            super.dismiss();
        }
    }

    /**
     * 关闭弹窗，不受 setEditDismiss 限制
     */
    public void close() {
        super.dismiss();
    }
}
