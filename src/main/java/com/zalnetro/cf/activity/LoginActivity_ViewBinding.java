/*
 * Connects LoginActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each required view by id, casts it into the matching field and installs
 * debouncing listeners that call valideLogin or onViewClicked. unbind reverses all of this.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginViewSource;

  private View registerViewSource;

  private View forgetViewSource;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set;
    // initView calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so every id bound
    // here must exist in login_layout.
    target.username_view = Utils.findRequiredViewAsType(source, R.id.username_view, "field 'username_view'", EditText.class);
    target.password_view = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'password_view'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_view, "field 'login_view' and method 'valideLogin'");
    target.login_view = Utils.castView(view, R.id.login_view, "field 'login_view'", Button.class);
    // Kept so unbind can remove the listener later.
    loginViewSource = view;
    // Drops further clicks until the current one has been handled, so a quick double tap calls
    // valideLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valideLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_view, "field 'register_view' and method 'onViewClicked'");
    target.register_view = Utils.castView(view, R.id.register_view, "field 'register_view'", TextView.class);
    registerViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // register_view and forget_view share onViewClicked, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_view, "field 'forget_view' and method 'onViewClicked'");
    target.forget_view = Utils.castView(view, R.id.forget_view, "field 'forget_view'", TextView.class);
    forgetViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwd_show_view = Utils.findRequiredViewAsType(source, R.id.pwd_show_view, "field 'pwd_show_view'", CheckBox.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username_view = null;
    target.password_view = null;
    target.login_view = null;
    target.register_view = null;
    target.forget_view = null;
    target.pwd_show_view = null;
    target.myRecyclerView = null;

    // Clearing the listeners stops the views from holding the activity through the click handlers.
    loginViewSource.setOnClickListener(null);
    loginViewSource = null;
    registerViewSource.setOnClickListener(null);
    registerViewSource = null;
    forgetViewSource.setOnClickListener(null);
    forgetViewSource = null;
  }
}
