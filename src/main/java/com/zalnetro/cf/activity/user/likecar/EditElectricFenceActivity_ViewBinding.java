/*
 * Connects the activity's annotated fields to views found by id under a root view, and hooks four
 * clickable views to the activity's onViewClicked through debouncing listeners. unbind clears
 * every field and listener. The binding then keeps no target, so a second unbind throws.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class EditElectricFenceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null target is how a repeated unbind is
   * detected.
   */
  private EditElectricFenceActivity target;

  /**
   * This field and the three after it keep the four clickable views so that unbind can remove
   * their listeners after the activity's fields are cleared.
   */
  private View view2131296411;

  private View view2131297682;

  private View view2131298113;

  private View view2131296670;

  @UiThread
  public EditElectricFenceActivity_ViewBinding(EditElectricFenceActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditElectricFenceActivity_ViewBinding(final EditElectricFenceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mAddressAreaView = Utils.findRequiredViewAsType(source, R.id.address_area_view, "field 'mAddressAreaView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address, "field 'mSelectAddress' and method 'onViewClicked'");
    target.mSelectAddress = Utils.castView(view, R.id.select_address, "field 'mSelectAddress'", RelativeLayout.class);
    view2131298113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadiusView = Utils.findRequiredViewAsType(source, R.id.radius_view, "field 'mRadiusView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delet_view, "field 'mDeletView' and method 'onViewClicked'");
    target.mDeletView = Utils.castView(view, R.id.delet_view, "field 'mDeletView'", Button.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mElectricFenceNameView = Utils.findRequiredViewAsType(source, R.id.electric_fence_name_view, "field 'mElectricFenceNameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditElectricFenceActivity target = this.target;
    // Clearing target right away makes any later call fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mAddressAreaView = null;
    target.mSelectAddress = null;
    target.mRadiusView = null;
    target.mDeletView = null;
    target.mElectricFenceNameView = null;

    // Removing the listeners drops their reference to the activity held in the final target
    // parameter.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131298113.setOnClickListener(null);
    view2131298113 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
