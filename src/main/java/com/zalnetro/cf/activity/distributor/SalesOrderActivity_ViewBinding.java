/*
 * Binds the sales-order screen's widgets to fields of a SalesOrderActivity and routes their clicks
 * to its single onViewClicked handler. The constructor looks up each view by id under a root view,
 * checks its type, stores it in the activity and, for clickable ones, attaches a debouncing
 * listener. Each listener-bearing view is also kept in one of this binder's own view fields so
 * that unbind can later detach it. The constructor runs once with a built layout, and unbind may
 * run only once after that.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class SalesOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is cleared to null by unbind, which also marks this
   * binder as spent.
   */
  private SalesOrderActivity target;

  /**
   * Views that received a click listener are held here and in the fields below only so unbind can
   * remove those listeners; each is set in the constructor before unbind can read it.
   */
  private View view2131296415;

  private View view2131296541;

  private View view2131298105;

  private View view2131297675;

  private View view2131297895;

  private View view2131296532;

  private View view2131296533;

  private View view2131296531;

  private View view2131296803;

  private View view2131296799;

  private View view2131296804;

  private View view2131297434;

  private View view2131298110;

  private View view2131298282;

  private View view2131296620;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or every required lookup fails.
   */
  @UiThread
  public SalesOrderActivity_ViewBinding(SalesOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesOrderActivity_ViewBinding(final SalesOrderActivity target, View source) {
    // Kept so unbind can null the same activity's fields; the anonymous listeners capture the
    // final parameter instead of this field.
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView throws if the view is not an ImageButton, so a layout that changes a widget's class
    // fails here rather than at first use.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binder calls the same handler with the clicked view, so the
        // activity has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and type check; views bound this way get no
    // listener and no binder field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mMoreView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_dispatch_view, "field 'mCloseDispatchView' and method 'onViewClicked'");
    target.mCloseDispatchView = Utils.castView(view, R.id.close_dispatch_view, "field 'mCloseDispatchView'", RelativeLayout.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_more, "field 'mSearchMore' and method 'onViewClicked'");
    target.mSearchMore = Utils.castView(view, R.id.search_more, "field 'mSearchMore'", TextView.class);
    view2131298105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineLine = Utils.findRequiredViewAsType(source, R.id.machine_line, "field 'mMachineLine'", TextView.class);
    // Bound as EditText, so the layout must use an editable text widget here; a plain TextView
    // would make the cast throw.
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_status, "field 'mOrderStatus' and method 'onViewClicked'");
    target.mOrderStatus = Utils.castView(view, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.order_creat_time, "field 'mOrderCreatTime'", TextView.class);
    target.mYearEdit = Utils.findRequiredViewAsType(source, R.id.year_edit, "field 'mYearEdit'", EditText.class);
    target.mYearRl = Utils.findRequiredViewAsType(source, R.id.year_rl, "field 'mYearRl'", RelativeLayout.class);
    target.mMonthEdit = Utils.findRequiredViewAsType(source, R.id.month_edit, "field 'mMonthEdit'", EditText.class);
    target.mMonthRl = Utils.findRequiredViewAsType(source, R.id.month_rl, "field 'mMonthRl'", RelativeLayout.class);
    target.mDayEdit = Utils.findRequiredViewAsType(source, R.id.day_edit, "field 'mDayEdit'", EditText.class);
    target.mDayRl = Utils.findRequiredViewAsType(source, R.id.day_rl, "field 'mDayRl'", RelativeLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // The refresh text is both stored on the activity and clickable, the same pattern as the back
    // button above.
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
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", RelativeLayout.class);
    // The list and its SwipeRefreshLayout are only looked up here; any adapter or refresh listener
    // has to be set by the activity.
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.machine_line_more = Utils.findRequiredViewAsType(source, R.id.machine_line_more, "field 'machine_line_more'", ImageView.class);
    target.order_status_error = Utils.findRequiredViewAsType(source, R.id.order_status_error, "field 'order_status_error'", ImageView.class);
    // The clear buttons for the machine-line, order-status and creation-time filters all feed
    // onViewClicked, which has to branch on which id was tapped.
    view = Utils.findRequiredView(source, R.id.clear_machine_line, "field 'clear_machine_line' and method 'onViewClicked'");
    target.clear_machine_line = Utils.castView(view, R.id.clear_machine_line, "field 'clear_machine_line'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_order_status, "field 'clear_order_status' and method 'onViewClicked'");
    target.clear_order_status = Utils.castView(view, R.id.clear_order_status, "field 'clear_order_status'", ImageView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'mCreatTime'", TextView.class);
    target.mCreatTimeError = Utils.findRequiredViewAsType(source, R.id.creat_time_error, "field 'mCreatTimeError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear_creat_time_status, "field 'mClearCreatTimeStatus' and method 'onViewClicked'");
    target.mClearCreatTimeStatus = Utils.castView(view, R.id.clear_creat_time_status, "field 'mClearCreatTimeStatus'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    // This error icon is clickable as well as stored, unlike the creation-time error icon bound
    // just above, which only gets a field.
    view = Utils.findRequiredView(source, R.id.end_time_error, "field 'mEndTimeError' and method 'onViewClicked'");
    target.mEndTimeError = Utils.castView(view, R.id.end_time_error, "field 'mEndTimeError'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_creat_time_status, "field 'mEndCreatTimeStatus' and method 'onViewClicked'");
    target.mEndCreatTimeStatus = Utils.castView(view, R.id.end_creat_time_status, "field 'mEndCreatTimeStatus'", ImageView.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_rl, "field 'mEndTimeRl' and method 'onViewClicked'");
    target.mEndTimeRl = Utils.castView(view, R.id.end_time_rl, "field 'mEndTimeRl'", RelativeLayout.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the three after it are only click targets: no activity field is set, and the
    // binder field is their only reference for unbind.
    view = Utils.findRequiredView(source, R.id.machine_line_rl, "method 'onViewClicked'");
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tet, "method 'onViewClicked'");
    view2131298110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_rl, "method 'onViewClicked'");
    view2131298282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creat_time_rl, "method 'onViewClicked'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the listeners and activity fields
   * here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and nulls it before clearing, so a second call finds null and
    // throws IllegalStateException at the next check.
    SalesOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout; code that touches these fields after unbind sees null.
    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleShen = null;
    target.mMoreView = null;
    target.mCloseDispatchView = null;
    target.mTitle = null;
    target.mSearchMore = null;
    target.mMachineLine = null;
    target.mOrderNum = null;
    target.mOrderStatus = null;
    target.mOrderCreatTime = null;
    target.mYearEdit = null;
    target.mYearRl = null;
    target.mMonthEdit = null;
    target.mMonthRl = null;
    target.mDayEdit = null;
    target.mDayRl = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.search_ll = null;
    target.mMyRecyclerView = null;
    target.mVpSwipeRefreshLayout = null;
    target.machine_line_more = null;
    target.order_status_error = null;
    target.clear_machine_line = null;
    target.clear_order_status = null;
    target.mCreatTime = null;
    target.mCreatTimeError = null;
    target.mClearCreatTimeStatus = null;
    target.mEndTime = null;
    target.mEndTimeError = null;
    target.mEndCreatTimeStatus = null;
    target.mEndTimeRl = null;

    // Removing each listener breaks the view-to-listener-to-activity reference chain the
    // constructor created; the binder field is then nulled too.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131298105.setOnClickListener(null);
    view2131298105 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131298110.setOnClickListener(null);
    view2131298110 = null;
    view2131298282.setOnClickListener(null);
    view2131298282 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
