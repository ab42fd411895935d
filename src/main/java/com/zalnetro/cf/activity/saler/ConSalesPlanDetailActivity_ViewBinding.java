/*
 * Binds the detail screen's widgets to the activity's fields and routes its button clicks back to
 * the activity, using ButterKnife's helper calls. The constructor looks up each view by resource
 * id, casts it, stores it on the target, and attaches a debouncing click listener to seven of
 * them, each of which calls target.onViewClicked with the clicked view. unbind reverses this: it
 * nulls all 28 target fields and detaches the seven listeners, and it may run only once per
 * binding.
 */
package com.zalnetro.cf.activity.saler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MaxRecyclerView;

public class ConSalesPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to tell whether the bindings have
   * already been cleared.
   */
  private ConSalesPlanDetailActivity target;

  /**
   * These seven fields keep their own references to the clickable views, so unbind can still
   * detach their listeners after it has nulled the matching target fields.
   */
  private View mBackViewClick;
  private View mRefreshClick;
  private View mBtnPassClick;
  private View mBtnNotpassClick;
  private View mBtnEditClick;
  private View mNextViewClick;
  private View mSureViewClick;

  @UiThread
  public ConSalesPlanDetailActivity_ViewBinding(ConSalesPlanDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set;
    // otherwise the first required lookup (back_view) finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConSalesPlanDetailActivity_ViewBinding(final ConSalesPlanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView, because the untyped view is
    // needed for the listener and the click field; the quoted description names the field and
    // method in the exception thrown when the id is absent or the type is wrong.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    mBackViewClick = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. Every
    // one of the seven listeners forwards the clicked view itself, so onViewClicked must tell the
    // buttons apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener, so a single typed lookup does both the find and the
    // cast; a missing id or wrong type throws here and leaves the fields above already assigned.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    mRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mSearchDis = Utils.findRequiredViewAsType(source, R.id.search_dis, "field 'mSearchDis'", TextView.class);
    // Both emoji edit fields and the recycler are app widget types, so the layout must declare
    // exactly these classes or the cast check throws.
    target.mLinenum = Utils.findRequiredViewAsType(source, R.id.linenum, "field 'mLinenum'", ContainsEmojiEditText.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
    target.mNotRemark = Utils.findRequiredViewAsType(source, R.id.not_remark, "field 'mNotRemark'", ContainsEmojiEditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'mBtnPass' and method 'onViewClicked'");
    target.mBtnPass = Utils.castView(view, R.id.btn_pass, "field 'mBtnPass'", TextView.class);
    mBtnPassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notpass, "field 'mBtnNotpass' and method 'onViewClicked'");
    target.mBtnNotpass = Utils.castView(view, R.id.btn_notpass, "field 'mBtnNotpass'", TextView.class);
    mBtnNotpassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
    mBtnEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
    target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", TextView.class);
    mNextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'mSureView' and method 'onViewClicked'");
    target.mSureView = Utils.castView(view, R.id.sure_view, "field 'mSureView'", TextView.class);
    mSureViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are plain typed bindings with no click handling; their order does not
    // matter because each lookup is independent.
    target.mBottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'mBottomRl'", RelativeLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    target.audit_ll = Utils.findRequiredViewAsType(source, R.id.audit_ll, "field 'audit_ll'", LinearLayout.class);
    target.mMyYear = Utils.findRequiredViewAsType(source, R.id.my_year, "field 'mMyYear'", TextView.class);
    target.mShopCarNumView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_view, "field 'mShopCarNumView'", TextView.class);
    target.mShopCarNumTextView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_text_view, "field 'mShopCarNumTextView'", TextView.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", RelativeLayout.class);
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'mCreatTime'", TextView.class);
    target.mSupplyYear = Utils.findRequiredViewAsType(source, R.id.supply_year, "field 'mSupplyYear'", TextView.class);
    target.mMySupplyYear = Utils.findRequiredViewAsType(source, R.id.my_supply_year, "field 'mMySupplyYear'", TextView.class);
    target.mSupplyTimeRl = Utils.findRequiredViewAsType(source, R.id.supply_time_rl, "field 'mSupplyTimeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the binding can clear its own reference first and still
    // null the activity's fields through the local.
    ConSalesPlanDetailActivity target = this.target;
    // A second unbind finds target already null and throws, for example when unbind is called from
    // two teardown paths.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 28 view fields makes later use of a widget after unbind fail fast with a
    // NullPointerException rather than touch a detached view.
    target.mBackView = null;
    target.mTitleView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mSearchDis = null;
    target.mLinenum = null;
    target.mMyRecyclerView = null;
    target.mNotRemark = null;
    target.mWordcountdetectionView = null;
    target.mBtnPass = null;
    target.mBtnNotpass = null;
    target.mBtnEdit = null;
    target.mNextView = null;
    target.mSureView = null;
    target.mBottomRl = null;
    target.mMyScrollView = null;
    target.audit_ll = null;
    target.mMyYear = null;
    target.mShopCarNumView = null;
    target.mShopCarNumTextView = null;
    target.mShoppingCarView = null;
    target.mAuditnotpassDetailView = null;
    target.mAuditnotpass = null;
    target.mCreatTime = null;
    target.mSupplyYear = null;
    target.mMySupplyYear = null;
    target.mSupplyTimeRl = null;

    // The anonymous listeners capture the final target parameter, so each bound view holds a
    // reference to the activity until its listener is set to null here.
    mBackViewClick.setOnClickListener(null);
    mBackViewClick = null;
    mRefreshClick.setOnClickListener(null);
    mRefreshClick = null;
    mBtnPassClick.setOnClickListener(null);
    mBtnPassClick = null;
    mBtnNotpassClick.setOnClickListener(null);
    mBtnNotpassClick = null;
    mBtnEditClick.setOnClickListener(null);
    mBtnEditClick = null;
    mNextViewClick.setOnClickListener(null);
    mNextViewClick = null;
    mSureViewClick.setOnClickListener(null);
    mSureViewClick = null;
  }
}
