/*
 * Expands or collapses a view by animating its layout height and relabels a toggle TextView to
 * match. Visibility is the state: toggle reads it to pick a direction, expansion makes the view
 * visible before growing it from 0, and collapse hides it only when the shrink ends. Each
 * animation ends by restoring WRAP_CONTENT, so later content changes resize the view normally.
 */
package com.zalnetro.cf.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 展开、收起一块布局的高度动画，并把开关文字改为"收起"或"更多"
 */
public class HiddenAnimUtils {

    private static final long DURATION = 300;

    private View hideView;
    private TextView toggleText;
    private int height;

    /**
     * @param hideView   要展开、收起的布局
     * @param toggleText 开关上的文字
     * @param height     展开后的高度(px)，如 WordDetectionUtils.height(hideView)
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, TextView toggleText, int height) {
        // height is the target of every expansion and is never re-measured, so content that grows
        // afterwards still animates only up to this value before WRAP_CONTENT takes over.
        return new HiddenAnimUtils(hideView, toggleText, height);
    }

    private HiddenAnimUtils(View hideView, TextView toggleText, int height) {
        this.hideView = hideView;
        this.toggleText = toggleText;
        this.height = height;
    }

    /**
     * 当前可见则收起，否则展开
     */
    public void toggle() {
        // A tap during a running collapse still sees VISIBLE, so it starts another collapse from
        // the current height.
        if (hideView.getVisibility() == View.VISIBLE) {
            toggleText.setText("更多");
            // Starts from the current laid-out height, not the stored one, so the collapse begins
            // where the view actually is.
            animate(hideView.getHeight(), 0, true);
        } else {
            toggleText.setText("收起");
            // Made visible before animating so the growing height is drawn; the first frame sets
            // the height to 0.
            hideView.setVisibility(View.VISIBLE);
            animate(0, height, false);
        }
    }

    private void animate(int start, int end, final boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = hideView.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                hideView.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams params = hideView.getLayoutParams();
                if (hideAtEnd) {
                    hideView.setVisibility(View.GONE);
                }
                // Back to WRAP_CONTENT: after expanding the view keeps sizing to its content, and
                // after collapsing it is GONE, so the value takes no space.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                hideView.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
