package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class UserVersionDetectionActivity_ViewBinding implements Unbinder {
  private UserVersionDetectionActivity target;

  private View viewBack;

  private View viewVersion;

  @UiThread
  public UserVersionDetectionActivity_ViewBinding(UserVersionDetectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVersionDetectionActivity_ViewBinding(final UserVersionDetectionActivity target, View source) {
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.currentversion = Utils.findRequiredViewAsType(source, R.id.currentversion, "field 'currentversion'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onViewClicked'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", RelativeLayout.class);
    viewVersion = view;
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
    UserVersionDetectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.currentversion = null;
    target.prompt = null;
    target.version = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
  }
}
