package com.zalnetro.cf.activity.user.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View viewBack;

  private View viewAboutUsView;

  private View viewVersion;

  private View viewOutLoginView;

  private View viewErrorView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_us_view, "field 'mAboutUsView' and method 'onViewClicked'");
    target.mAboutUsView = Utils.castView(view, R.id.about_us_view, "field 'mAboutUsView'", TextView.class);
    viewAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "field 'mVersion' and method 'onViewClicked'");
    target.mVersion = Utils.castView(view, R.id.version, "field 'mVersion'", RelativeLayout.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_login_view, "field 'mOutLoginView' and method 'onViewClicked'");
    target.mOutLoginView = Utils.castView(view, R.id.out_login_view, "field 'mOutLoginView'", TextView.class);
    viewOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCurrentversion = Utils.findRequiredViewAsType(source, R.id.currentversion, "field 'mCurrentversion'", TextView.class);
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'mPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView' and method 'onViewClicked'");
    target.mErrorView = Utils.castView(view, R.id.error_view, "field 'mErrorView'", TextView.class);
    viewErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prompt_new = Utils.findRequiredViewAsType(source, R.id.prompt_new, "field 'prompt_new'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mAboutUsView = null;
    target.mVersion = null;
    target.mOutLoginView = null;
    target.mCurrentversion = null;
    target.mPrompt = null;
    target.mErrorView = null;
    target.prompt_new = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAboutUsView.setOnClickListener(null);
    viewAboutUsView = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewOutLoginView.setOnClickListener(null);
    viewOutLoginView = null;
    viewErrorView.setOnClickListener(null);
    viewErrorView = null;
  }
}
