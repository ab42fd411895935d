/*
 * Connects an ErrorAlarmActivity to its layout. The constructor finds each required view under a
 * root view, stores it in the activity's fields, and routes taps on the back and refresh views to
 * the activity's onViewClicked(View). The binding keeps the two clickable views itself so that
 * unbind can detach their listeners after it clears the activity's fields; unbind may run only
 * once.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class ErrorAlarmActivity_ViewBinding implements Unbinder {
    private ErrorAlarmActivity target;

    private View viewBack;
    private View viewRefresh;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this constructor runs.
     */
    @UiThread
    public ErrorAlarmActivity_ViewBinding(ErrorAlarmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorAlarmActivity_ViewBinding(final ErrorAlarmActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what the lookup reports if the id is absent, so a layout
        // without a back view fails here and not at the first tap.
        view = Utils.findRequiredView(source, R.id.back, "field 'backView' and method 'onViewClicked'");
        target.backView = Utils.castView(view, R.id.back, "field 'backView'", RelativeLayout.class);
        viewBack = view;
        // A tap is forwarded with the tapped view so onViewClicked can switch on its id; the
        // debouncing base class drops repeat taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
        target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", ListView.class);
        target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorAlarmActivity target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.titleView = null;
        target.statpic = null;
        target.refresh = null;
        target.noData = null;
        target.myListView = null;
        target.mPlaceholderView = null;

        // The listeners are removed so the views stop holding the anonymous classes that capture
        // the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
    }
}
