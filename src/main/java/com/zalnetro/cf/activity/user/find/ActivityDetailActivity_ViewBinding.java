/*
 * Looks up the views of an activity detail screen inside a source view and assigns them to fields
 * of ActivityDetailActivity. Four of those views (back, bao_ming, refresh, wenjuan_view) get click
 * listeners that all call the activity's single onViewClicked method. The two-argument constructor
 * does every lookup. The one-argument form searches the window's decor view instead. Later, unbind
 * nulls the target's fields and removes the listeners through views this class saved for that
 * purpose. Binding happens once, at construction, and unbind may succeed only once.
 */
package com.zalnetro.cf.activity.user.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value here is how a second
   * unbind call is detected.
   */
  private ActivityDetailActivity target;

  /**
   * Holds one of the four clickable views. Unbind needs it to remove the listener, because by then
   * the matching target field has already been nulled.
   */
  private View view2131296411;

  private View view2131296426;

  private View view2131297895;

  private View view2131298855;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // Searches from the decor view, so the activity's content layout must already be set when this
    // runs; otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if source has no
    // view with the id. A layout missing a bound id therefore fails during binding rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // castView checks the type as a separate step, so a back view that is not a RelativeLayout
    // also fails, with the field name in the message.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the re-enable it posts
    // has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views route here with themselves as the argument, so onViewClicked
        // has to tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mActivityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'mActivityTime'", TextView.class);
    target.mActivityAddress = Utils.findRequiredViewAsType(source, R.id.activity_address, "field 'mActivityAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bao_ming, "field 'mBaoMing' and method 'onViewClicked'");
    target.mBaoMing = Utils.castView(view, R.id.bao_ming, "field 'mBaoMing'", Button.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in source order; the first missing or mistyped view throws, and fields after it
    // stay unassigned.
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", NestedScrollView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    target.mActivityStartTime = Utils.findRequiredViewAsType(source, R.id.activity_start_time, "field 'mActivityStartTime'", TextView.class);
    target.mActivityContent = Utils.findRequiredViewAsType(source, R.id.activity_content, "field 'mActivityContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wenjuan_view, "field 'mWenjuanView' and method 'onViewClicked'");
    target.mWenjuanView = Utils.castView(view, R.id.wenjuan_view, "field 'mWenjuanView'", TextView.class);
    view2131298855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBaomingStartTime = Utils.findRequiredViewAsType(source, R.id.baoming_start_time, "field 'mBaomingStartTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second call throws rather than doing nothing, because the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity even though the target's
    // fields are cleared afterwards.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mRl = null;
    target.mMyRecyclerView = null;
    target.mActivityTime = null;
    target.mActivityAddress = null;
    target.mBaoMing = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyScrollView = null;
    target.mActivityTitle = null;
    target.mActivityStartTime = null;
    target.mActivityContent = null;
    target.mWenjuanView = null;
    target.mBaomingStartTime = null;

    // Listeners are detached through the saved views, since target.mBack and the rest are already
    // null. Left attached, each listener would keep a reference to the activity through its
    // captured target.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131298855.setOnClickListener(null);
    view2131298855 = null;
  }
}
