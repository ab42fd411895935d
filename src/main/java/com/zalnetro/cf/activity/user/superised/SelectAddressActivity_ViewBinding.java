/*
 * Wires SelectAddressActivity's views to its fields by resource id. Clicks on the back, other,
 * refresh and add-address views all go to the activity's onViewClicked. The constructor must run
 * after the activity's content view is set, because every lookup is required and fails if the id
 * is missing from source. The four clickable views are also kept in this object so that unbind can
 * detach their listeners later. unbind then nulls the activity's fields and can succeed only once.
 */
package com.zalnetro.cf.activity.user.superised;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private SelectAddressActivity target;

  /**
   * Held only so unbind can remove the back view's click listener. The other three view fields do
   * the same job for their own views.
   */
  private View viewBack;

  private View viewOther;

  private View viewRefresh;

  private View viewAddAddress;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if R.id.back is missing from source,
    // naming both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    viewBack = view;
    // After a click, the debouncing listener ignores further clicks until the main thread runs the
    // reset it posted. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets share onViewClicked, so that method must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'mAddAddress' and method 'onViewClicked'");
    target.mAddAddress = Utils.castView(view, R.id.add_address, "field 'mAddAddress'", Button.class);
    viewAddAddress = view;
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
    SelectAddressActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyRecyclerView = null;
    target.mAddAddress = null;

    // Removing each listener drops the anonymous class's reference to the activity, so views that
    // outlive the activity do not keep it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
