/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not served by any registry): one
 * tab per page title of a support ViewPager; a click on a tab shows its page, a page change selects its
 * tab (bold title and an underline), and each tab has a message badge (showMsg, getMsgView). Built in code.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED = 0xFF333333;
    private static final int UNSELECTED = 0xFF999999;
    private static final int INDICATOR = 0xFF4CAF50;

    private final LinearLayout tabs;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs are passed only to the scroll view. The library's SlidingTabLayout reads its tl_
     * attributes from the layout, such as indicator colour and text sizes, but this stub takes no
     * styling from them.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        viewPager = vp;
        tabs.removeAllViews();
        int count = vp.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            tabs.addView(newTab(i, vp.getAdapter().getPageTitle(i)),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Only onPageSelected is handled, so the underline jumps to the new tab once the page
        // settles. The library's SlidingTabLayout also follows onPageScrolled and slides its
        // indicator along with the swipe.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    private View newTab(final int position, CharSequence title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        tab.setPadding(dp(20), 0, dp(20), 0);
        TextView text = new TextView(getContext());
        text.setId(View.generateViewId());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(text, tlp);
        View underline = new View(getContext());
        underline.setBackgroundColor(INDICATOR);
        RelativeLayout.LayoutParams ulp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(2));
        ulp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tab.addView(underline, ulp);
        MsgView msg = new MsgView(getContext());
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        msg.setVisibility(GONE);
        RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mlp.addRule(RelativeLayout.RIGHT_OF, text.getId());
        mlp.addRule(RelativeLayout.ALIGN_TOP, text.getId());
        tab.addView(msg, mlp);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sets the current page, even on the tab already shown. The library
                // instead reports a tap on the current tab to its OnTabSelectListener as a
                // reselect.
                viewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RelativeLayout tab = (RelativeLayout) tabs.getChildAt(i);
            TextView text = (TextView) tab.getChildAt(0);
            text.setTextColor(i == position ? SELECTED : UNSELECTED);
            text.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tab.getChildAt(1).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
        if (position >= 0 && position < tabs.getChildCount()) {
            View tab = tabs.getChildAt(position);
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    public MsgView getMsgView(int position) {
        if (position >= tabs.getChildCount()) {
            position = tabs.getChildCount() - 1;
        }
        return (MsgView) ((RelativeLayout) tabs.getChildAt(position)).getChildAt(2);
    }

    /** num > 0 shows the number (99+ above 99); otherwise a small dot. */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        if (num <= 0) {
            msg.setText("");
            msg.setPadding(0, 0, 0, 0);
            lp.width = dp(5);
            lp.height = dp(5);
        } else {
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            msg.setPadding(dp(4), 0, dp(4), 0);
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = dp(18);
        }
        msg.setLayoutParams(lp);
        msg.setVisibility(VISIBLE);
    }

    /** The badge's distance (dp) to the right of the title, and how far (dp) it stands above the title's top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        lp.leftMargin = dp(leftPadding);
        msg.setLayoutParams(lp);
        msg.setTranslationY(-dp(bottomPadding));
    }
}
