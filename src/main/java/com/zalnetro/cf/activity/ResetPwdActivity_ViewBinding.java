/*
 * Binds a ResetPwdActivity's views to its fields and routes three button taps to its methods. The
 * constructor looks up each view by id under a root view, checks its type and stores it in the
 * activity's field. The back, get-code and finish views also get click listeners that call back(),
 * getValideCode() and valideReset(). Those three views are kept here so unbind() can detach their
 * listeners. unbind() may run only once, after construction.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  private ResetPwdActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener after the activity's own field has
   * been nulled.
   */
  private View backView;

  private View getCodeView;

  private View finishView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; otherwise
    // the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, using the description string in
    // its message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'back'");
    // castView checks that the found view really is an ImageButton and throws on a mismatch
    // instead of failing later with a ClassCastException.
    target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", ImageButton.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back does not call
    // back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no click handler are found and cast in one step, since no listener needs the raw
    // View.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TextView.class);
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", EditText.class);
    target.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", EditText.class);
    target.password_view = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'password_view'", EditText.class);
    target.repassword_view = Utils.findRequiredViewAsType(source, R.id.repassword_view, "field 'repassword_view'", EditText.class);
    // The get-code button is handled like back: it is looked up, cast to Button, kept for unbind()
    // and wired to getValideCode().
    view = Utils.findRequiredView(source, R.id.get_code_view, "field 'get_code_view' and method 'getValideCode'");
    target.get_code_view = Utils.castView(view, R.id.get_code_view, "field 'get_code_view'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getValideCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_view, "field 'finish_view' and method 'valideReset'");
    target.finish_view = Utils.castView(view, R.id.finish_view, "field 'finish_view'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valideReset();
      }
    });
    target.pwd_show_view = Utils.findRequiredViewAsType(source, R.id.pwd_show_view, "field 'pwd_show_view'", CheckBox.class);
    // The layout id sure_pwd_show_view is bound to a field with a different name,
    // mSurePwdShowView.
    target.mSurePwdShowView = Utils.findRequiredViewAsType(source, R.id.sure_pwd_show_view, "field 'mSurePwdShowView'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind() fails here rather than hitting null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any repeated call is caught by the
    // guard.
    this.target = null;

    target.back_view = null;
    target.title_view = null;
    target.phone_view = null;
    target.code_view = null;
    target.password_view = null;
    target.repassword_view = null;
    target.get_code_view = null;
    target.finish_view = null;
    target.pwd_show_view = null;
    target.mSurePwdShowView = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it alive.
    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
