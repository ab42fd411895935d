/*
 * Connects a ConSalesOrderDetailMainActivity's fields to its layout views and later disconnects
 * them. The constructor resolves each id under the source view, casts it to the field's type and
 * assigns it. Ten views also get debounced click listeners that all call the activity's single
 * onViewClicked; one of them, next_view, gets a listener but no field. Views with listeners are
 * also kept in private fields so unbind can detach them after nulling every assigned field and its
 * own target reference. A second unbind throws, so the expected order is one construction followed
 * by at most one unbind.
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

public class ConSalesOrderDetailMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, and a null value marks the bindings as already
   * released.
   */
  private ConSalesOrderDetailMainActivity target;

  /**
   * Each of these ten fields keeps one clicked view so that unbind can remove its listener. Each
   * is assigned right where its listener is set in the constructor.
   */
  private View view2131296415;

  private View view2131297895;

  private View view2131297681;

  private View view2131296872;

  private View view2131298355;

  private View view2131298309;

  private View view2131296457;

  private View view2131296456;

  private View view2131296452;

  /**
   * Holds next_view, the only listened view with no activity field, so this is its sole reference
   * for unbind.
   */
  private View view2131297639;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be in place before
   * this runs, or the required lookups throw.
   */
  @UiThread
  public ConSalesOrderDetailMainActivity_ViewBinding(ConSalesOrderDetailMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view that cannot be cast to the field's class,
   * throws immediately with the quoted description in the message. A layout edit that drops or
   * retypes any id used here breaks binding for the entire screen, not just that field.
   */
  @UiThread
  public ConSalesOrderDetailMainActivity_ViewBinding(final ConSalesOrderDetailMainActivity target,
      View source) {
    this.target = target;

    // Scratch holder for each view that needs both a field and a listener, reassigned before every
    // use.
    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // The listener captures target, hence the final parameter. Debouncing ignores further clicks
    // until the main thread runs its posted re-enable, so a rapid double tap on a button reaches
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners pass the clicked view through unchanged. onViewClicked must therefore
        // branch on that view, for example on id order_type_rl versus btn_pass, to tell the
        // actions apart.
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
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
    target.mSearchDis = Utils.findRequiredViewAsType(source, R.id.search_dis, "field 'mSearchDis'", TextView.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", TextView.class);
    // The order type, delivery type and pickup time rows are clickable containers; the TextViews
    // just before them are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.order_type_rl, "field 'mOrderTypeRl' and method 'onViewClicked'");
    target.mOrderTypeRl = Utils.castView(view, R.id.order_type_rl, "field 'mOrderTypeRl'", RelativeLayout.class);
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFayunType = Utils.findRequiredViewAsType(source, R.id.fayun_type, "field 'mFayunType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fayun_type_rl, "field 'mFayunTypeRl' and method 'onViewClicked'");
    target.mFayunTypeRl = Utils.castView(view, R.id.fayun_type_rl, "field 'mFayunTypeRl'", RelativeLayout.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTihuoTime = Utils.findRequiredViewAsType(source, R.id.tihuo_time, "field 'mTihuoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tihuo_time_rl, "field 'mTihuoTimeRl' and method 'onViewClicked'");
    target.mTihuoTimeRl = Utils.castView(view, R.id.tihuo_time_rl, "field 'mTihuoTimeRl'", RelativeLayout.class);
    view2131298355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs at contact_people_prople, contact_prople, address, remark and not_remark are
    // bound as ContainsEmojiEditText. The layout must use that class or a subclass at these ids,
    // or castView throws.
    target.mContactPeopleProple = Utils.findRequiredViewAsType(source, R.id.contact_people_prople, "field 'mContactPeopleProple'", ContainsEmojiEditText.class);
    target.mContactPeopleRl = Utils.findRequiredViewAsType(source, R.id.contact_people_rl, "field 'mContactPeopleRl'", RelativeLayout.class);
    // Field names such as contact_rl and audit_ll are assigned exactly as the activity declares
    // them; the quoted text only feeds error messages.
    target.contact_rl = Utils.findRequiredViewAsType(source, R.id.contact_rl, "field 'contact_rl'", RelativeLayout.class);
    target.address_rl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'address_rl'", RelativeLayout.class);
    target.remark_rl = Utils.findRequiredViewAsType(source, R.id.remark_rl, "field 'remark_rl'", RelativeLayout.class);
    target.mContactProple = Utils.findRequiredViewAsType(source, R.id.contact_prople, "field 'mContactProple'", ContainsEmojiEditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", ContainsEmojiEditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", ContainsEmojiEditText.class);
    // Bound as MaxRecyclerView, so a plain RecyclerView at myRecyclerView would fail the cast.
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ScrollView.class);
    target.audit_ll = Utils.findRequiredViewAsType(source, R.id.audit_ll, "field 'audit_ll'", LinearLayout.class);
    target.bottom_rl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottom_rl'", RelativeLayout.class);
    target.mNotRemark = Utils.findRequiredViewAsType(source, R.id.not_remark, "field 'mNotRemark'", ContainsEmojiEditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    // sure_view follows the same field, private-reference and listener pattern as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'mSureView' and method 'onViewClicked'");
    target.mSureView = Utils.castView(view, R.id.sure_view, "field 'mSureView'", TextView.class);
    view2131298309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linenum = Utils.findRequiredViewAsType(source, R.id.linenum, "field 'linenum'", TextView.class);
    // The pass, not-pass and edit buttons each get their own listener, yet all reach the same
    // handler, which distinguishes them only by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'mBtnPass' and method 'onViewClicked'");
    target.mBtnPass = Utils.castView(view, R.id.btn_pass, "field 'mBtnPass'", TextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notpass, "field 'mBtnNotpass' and method 'onViewClicked'");
    target.mBtnNotpass = Utils.castView(view, R.id.btn_notpass, "field 'mBtnNotpass'", TextView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShopCarNumView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_view, "field 'mShopCarNumView'", TextView.class);
    target.mShopCarNumTextView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_text_view, "field 'mShopCarNumTextView'", TextView.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", RelativeLayout.class);
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'mCreatTime'", TextView.class);
    target.mSupplyTime = Utils.findRequiredViewAsType(source, R.id.supply_time, "field 'mSupplyTime'", TextView.class);
    target.mSupplyTimeRl = Utils.findRequiredViewAsType(source, R.id.supply_time_rl, "field 'mSupplyTimeRl'", RelativeLayout.class);
    // next_view is looked up only for its click, so the description names just the method. It is
    // stored solely in a private field, and unbind later only detaches its listener.
    view = Utils.findRequiredView(source, R.id.next_view, "method 'onViewClicked'");
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once: the first call nulls target, and any later call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConSalesOrderDetailMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the guard instead of clearing again.
    this.target = null;

    // After this, any activity code that still reads these fields gets null.
    target.mBackView = null;
    target.mTitleView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mSearchDis = null;
    target.mOrderType = null;
    target.mOrderTypeRl = null;
    target.mFayunType = null;
    target.mFayunTypeRl = null;
    target.mTihuoTime = null;
    target.mTihuoTimeRl = null;
    target.mContactPeopleProple = null;
    target.mContactPeopleRl = null;
    target.contact_rl = null;
    target.address_rl = null;
    target.remark_rl = null;
    target.mContactProple = null;
    target.mAddress = null;
    target.mRemark = null;
    target.mMyRecyclerView = null;
    target.myScrollView = null;
    target.audit_ll = null;
    target.bottom_rl = null;
    target.mNotRemark = null;
    target.mWordcountdetectionView = null;
    target.mSureView = null;
    target.linenum = null;
    target.mBtnPass = null;
    target.mBtnNotpass = null;
    target.mBtnEdit = null;
    target.mShopCarNumView = null;
    target.mShopCarNumTextView = null;
    target.mShoppingCarView = null;
    target.mAuditnotpassDetailView = null;
    target.mAuditnotpass = null;
    target.mCreatTime = null;
    target.mSupplyTime = null;
    target.mSupplyTimeRl = null;

    // Detaching all ten listeners keeps later clicks from reaching onViewClicked on an activity
    // whose fields have been nulled. next_view is included even though it never had a field.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131298355.setOnClickListener(null);
    view2131298355 = null;
    view2131298309.setOnClickListener(null);
    view2131298309 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
  }
}
