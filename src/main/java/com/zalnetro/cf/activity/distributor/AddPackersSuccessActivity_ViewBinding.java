/*
 * Binds the success screen's back button, title, account text, password text and confirm button to
 * fields, and sends clicks on the two buttons to onViewClicked. unbind undoes all of this and may
 * be called only once.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AddPackersSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, any further unbind throws.
   */
  private AddPackersSuccessActivity target;
  
  /**
   * The two clickable views, kept so their listeners can be removed on unbind.
   */
  private View view2131296415;
  private View view2131298309;
  
  @UiThread
  public AddPackersSuccessActivity_ViewBinding(AddPackersSuccessActivity target) {
    // Lookups start from the decor view, so setContentView must have run before binding, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public AddPackersSuccessActivity_ViewBinding(final AddPackersSuccessActivity target, View source) {
    this.target = target;
    
    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // Repeated taps are debounced before the view is passed to onViewClicked, which closes the
    // screen for either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mAccount_view = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'mAccount_view'", TextView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'mPasswordView'", TextView.class);
    // Unlike the confirm view in the add screen, this one is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'mSureView' and method 'onViewClicked'");
    target.mSureView = Utils.castView(view, R.id.sure_view, "field 'mSureView'", Button.class);
    view2131298309 = view;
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
    AddPackersSuccessActivity target = this.target;
    // Throws on a second call, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mBackView = null;
    target.mTitleView = null;
    target.mAccount_view = null;
    target.mPasswordView = null;
    target.mSureView = null;
    
    // Removing the listeners keeps the two buttons from calling into the activity after unbinding.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131298309.setOnClickListener(null);
    view2131298309 = null;
  }
}
