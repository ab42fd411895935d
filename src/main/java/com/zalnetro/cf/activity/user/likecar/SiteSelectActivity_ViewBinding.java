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

public class SiteSelectActivity_ViewBinding implements Unbinder {
  private SiteSelectActivity target;

  private View viewBack;

  private View viewRefresh;

  @UiThread
  public SiteSelectActivity_ViewBinding(SiteSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteSelectActivity_ViewBinding(final SiteSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", RelativeLayout.class);
    target.siteListview = Utils.findRequiredViewAsType(source, R.id.siteListview, "field 'siteListview'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.other = null;
    target.siteListview = null;
    target.noData = null;
    target.title = null;
    target.statpic = null;
    target.mPlaceholderView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
