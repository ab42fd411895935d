/*
 * Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib, not served by any registry).
 * attachToActivity takes the activity's content into this view, and setMenu puts the menu layout
 * behind it on the left, leaving behindOffset of the content in view when open. showMenu slides the
 * content aside and shows the menu; showContent (also on a tap on the content while open) brings it
 * back and hides the menu.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private View menu;
    private View content;
    private int behindOffset;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    /**
     * This setter and the three after it do nothing in this stub. The menu always sits on the
     * left, only a tap on the open content is handled, and no shadow or fade is drawn. The
     * library's SlidingMenu uses these settings for menu side, swipe area, shadow width and fade.
     */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        if (menu != null) {
            ((LayoutParams) menu.getLayoutParams()).rightMargin = behindOffset;
            menu.requestLayout();
        }
        requestLayout();
    }

    /**
     * slideStyle is ignored, so the activity's content view is always the one moved, as with
     * SLIDING_CONTENT.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        contentParent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int res) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(res, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.rightMargin = behindOffset;
        menu.setVisibility(menuShowing ? VISIBLE : GONE);
        addView(menu, 0, lp);
    }

    public View getMenu() {
        return menu;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        menuShowing = true;
        if (menu != null) {
            menu.setVisibility(VISIBLE);
        }
        place();
    }

    public void showContent() {
        menuShowing = false;
        if (menu != null) {
            menu.setVisibility(GONE);
        }
        place();
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    private void place() {
        if (content != null) {
            content.setTranslationX(menuShowing ? Math.max(0, getWidth() - behindOffset) : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return menuShowing && content != null && ev.getX() >= content.getTranslationX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (menuShowing && event.getActionMasked() == MotionEvent.ACTION_UP) {
            showContent();
        }
        return menuShowing || super.onTouchEvent(event);
    }
}
