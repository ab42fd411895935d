/*
 * Connects a RegisterActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also attaches debounced click listeners
 * that call the activity's getValideCode, valideRegister, toAgreeMentActivity and onBackPressed.
 * The four clicked views are also kept in this object's own fields so unbind can detach their
 * listeners later. unbind must follow construction and may run only once; it clears every field
 * the constructor set.
 */
package com.zalnetro.cf.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Once it is null, the binding counts as released, and a second unbind call
   * throws.
   */
  private RegisterActivity target;

  /**
   * Each view-numbered field keeps one clicked view so unbind can remove its listener.
   * agreement_view and back_rl are held only in these fields, not in the activity.
   */
  private View view2131296932;

  private View view2131296900;

  private View view2131296363;

  private View view2131296412;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type, so no field is left null.
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", EditText.class);
    // get_code_view is both a field and a click target. It is found once as a plain View and then
    // cast, so the stored field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.get_code_view, "field 'get_code_view' and method 'getValideCode'");
    target.get_code_view = Utils.castView(view, R.id.get_code_view, "field 'get_code_view'", Button.class);
    view2131296932 = view;
    // The debounced listener collapses a burst of rapid taps into one getValideCode call. The
    // anonymous class captures target, which is why unbind removes it later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getValideCode();
      }
    });
    target.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", EditText.class);
    target.password_view = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'password_view'", EditText.class);
    target.repassword_view = Utils.findRequiredViewAsType(source, R.id.repassword_view, "field 'repassword_view'", EditText.class);
    target.agree_view = Utils.findRequiredViewAsType(source, R.id.agree_view, "field 'agree_view'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.finish_view, "field 'finish_view' and method 'valideRegister'");
    target.finish_view = Utils.castView(view, R.id.finish_view, "field 'finish_view'", Button.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valideRegister();
      }
    });
    target.dealer_layout = Utils.findRequiredViewAsType(source, R.id.dealer_layout, "field 'dealer_layout'", LinearLayout.class);
    target.sales_layout = Utils.findRequiredViewAsType(source, R.id.sales_layout, "field 'sales_layout'", LinearLayout.class);
    target.work_id_view = Utils.findRequiredViewAsType(source, R.id.work_id_view, "field 'work_id_view'", EditText.class);
    target.work_name_view = Utils.findRequiredViewAsType(source, R.id.work_name_view, "field 'work_name_view'", EditText.class);
    target.company_name_view = Utils.findRequiredViewAsType(source, R.id.company_name_view, "field 'company_name_view'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.pwd_show_view = Utils.findRequiredViewAsType(source, R.id.pwd_show_view, "field 'pwd_show_view'", CheckBox.class);
    // agreement_view gets a click handler but no activity field, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.agreement_view, "method 'toAgreeMentActivity'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgreeMentActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onBackPressed'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields are reset, so the guard above trips on any later call.
    this.target = null;

    target.phone_view = null;
    target.get_code_view = null;
    target.code_view = null;
    target.password_view = null;
    target.repassword_view = null;
    target.agree_view = null;
    target.finish_view = null;
    target.dealer_layout = null;
    target.sales_layout = null;
    target.work_id_view = null;
    target.work_name_view = null;
    target.company_name_view = null;
    target.mTitle = null;
    target.pwd_show_view = null;

    // Detaching each listener drops the captured activity reference from the view. The view field
    // is then nulled so this binding holds none of the views.
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
