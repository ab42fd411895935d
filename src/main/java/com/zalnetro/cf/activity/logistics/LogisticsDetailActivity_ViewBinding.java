/*
 * Wires the logistics detail screen's views into the activity's fields and routes clicks to the
 * activity, using the butterknife Unbinder contract. The constructor looks up each view by
 * resource id under a root view, casts it, and stores it in the matching field on the activity.
 * The back button, the my-price button and the refresh view each get a click listener that
 * forwards to the activity's single click handler. unbind() reverses all of this once: it clears
 * the fields, detaches the listeners and drops its own references.
 */
package com.zalnetro.cf.activity.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.MaxRecyclerView;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private LogisticsDetailActivity target;

  /**
   * The three views that got click listeners are kept here so unbind() can detach those listeners
   * later.
   */
  private View backViewClickable;
  private View myPriceBtnClickable;
  private View refreshClickable;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageButton, so a layout type change fails here
    // at bind time.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backViewClickable = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one is
    // accepted, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, so the activity has to tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, with the same exceptions as
    // the two-step form above.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.liu_num_txt = Utils.findRequiredViewAsType(source, R.id.liu_num_txt, "field 'liu_num_txt'", TextView.class);
    target.mTimeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'mTimeTxt'", TextView.class);
    target.mArriveTimeTxt = Utils.findRequiredViewAsType(source, R.id.arrive_time_txt, "field 'mArriveTimeTxt'", TextView.class);
    target.mTotalNumTxt = Utils.findRequiredViewAsType(source, R.id.total_num_txt, "field 'mTotalNumTxt'", TextView.class);
    target.mDetailTxt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'mDetailTxt'", TextView.class);
    target.creat_time_txt = Utils.findRequiredViewAsType(source, R.id.creat_time_txt, "field 'creat_time_txt'", TextView.class);
    target.mMyPriceTxt = Utils.findRequiredViewAsType(source, R.id.my_price_txt, "field 'mMyPriceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_price_btn, "field 'mMyPriceBtn' and method 'onViewClicked'");
    target.mMyPriceBtn = Utils.castView(view, R.id.my_price_btn, "field 'mMyPriceBtn'", Button.class);
    myPriceBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.youxiao_time_txt = Utils.findRequiredViewAsType(source, R.id.youxiao_time_txt, "field 'youxiao_time_txt'", TextView.class);
    target.mKaipiaoTxt = Utils.findRequiredViewAsType(source, R.id.kaipiao_txt, "field 'mKaipiaoTxt'", TextView.class);
    target.mMyTimeTxt = Utils.findRequiredViewAsType(source, R.id.my_time_txt, "field 'mMyTimeTxt'", TextView.class);
    // The field is typed as the app's MaxRecyclerView, so the layout element with this id must be
    // that class or a subclass.
    target.mMyMaxRecyclerView = Utils.findRequiredViewAsType(source, R.id.myMaxRecyclerView, "field 'mMyMaxRecyclerView'", MaxRecyclerView.class);
    target.mLastPriceTxt = Utils.findRequiredViewAsType(source, R.id.last_price_txt, "field 'mLastPriceTxt'", TextView.class);
    target.mLastPrice = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'mLastPrice'", TextView.class);
    target.pay_txt = Utils.findRequiredViewAsType(source, R.id.pay_txt, "field 'pay_txt'", TextView.class);
    target.mFahuoCompanyTxt = Utils.findRequiredViewAsType(source, R.id.fahuo_company_txt, "field 'mFahuoCompanyTxt'", TextView.class);
    target.mCarTypeTxt = Utils.findRequiredViewAsType(source, R.id.car_type_txt, "field 'mCarTypeTxt'", TextView.class);
    target.mAuditPriceTxt = Utils.findRequiredViewAsType(source, R.id.audit_price_txt, "field 'mAuditPriceTxt'", TextView.class);
    target.mAuditLin = Utils.findRequiredViewAsType(source, R.id.audit_lin, "field 'mAuditLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // The check runs before anything is cleared, so a repeated unbind() throws without touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call hits the check above.
    this.target = null;

    // After this point the activity's view fields are null, so any later code that uses them would
    // throw NullPointerException.
    target.mBackView = null;
    target.mTitleView = null;
    target.address_txt = null;
    target.liu_num_txt = null;
    target.mTimeTxt = null;
    target.mArriveTimeTxt = null;
    target.mTotalNumTxt = null;
    target.mDetailTxt = null;
    target.creat_time_txt = null;
    target.mMyPriceTxt = null;
    target.mMyPriceBtn = null;
    target.mMyScrollView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.youxiao_time_txt = null;
    target.mKaipiaoTxt = null;
    target.mMyTimeTxt = null;
    target.mMyMaxRecyclerView = null;
    target.mLastPriceTxt = null;
    target.mLastPrice = null;
    target.pay_txt = null;
    target.mFahuoCompanyTxt = null;
    target.mCarTypeTxt = null;
    target.mAuditPriceTxt = null;
    target.mAuditLin = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // capture the activity and the view would otherwise keep it reachable.
    backViewClickable.setOnClickListener(null);
    backViewClickable = null;
    myPriceBtnClickable.setOnClickListener(null);
    myPriceBtnClickable = null;
    refreshClickable.setOnClickListener(null);
    refreshClickable = null;
  }
}
