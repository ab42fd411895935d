/*
 * Connects a sales order form activity to its layout: the constructor fills twenty-six view fields
 * on the activity and attaches a debouncing click listener to ten views. Each listener sends the
 * tapped view to the activity's onViewClicked, which must branch on it to open the order type,
 * shipping type, address and pickup time choices or go on with the next button. One of the ten,
 * select_address_rl, gets only a listener and no activity field. The binding keeps its own
 * references to the ten clickable views, and unbind uses them to remove each listener after
 * nulling every activity field. unbind throws if the bindings were already cleared.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class SalesOrderWriterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind swaps it to null first so a repeat call is detected at the top of
   * that method.
   */
  private SalesOrderWriterActivity target;

  /**
   * Click-bound views held by the binding itself; ten in all, each released in unbind after its
   * listener is removed.
   */
  private View view2131296359;

  private View view2131296575;

  private View view2131296593;

  private View view2131296366;

  private View view2131296368;

  private View view2131296919;

  private View view2131298007;

  private View view2131298006;

  private View view2131298008;

  /**
   * Holds select_address_rl, which has no matching activity field, so this is the only reference
   * the binding keeps to clear its listener.
   */
  private View view2131297241;

  @UiThread
  public SalesOrderWriterActivity_ViewBinding(SalesOrderWriterActivity target) {
    // Requires setContentView to have run, since every view below is looked up under the decor
    // view and each lookup is mandatory.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesOrderWriterActivity_ViewBinding(final SalesOrderWriterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when back_view is missing or
    // not an ImageButton.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296359 = view;
    // Clicks are debounced: one arriving before the prior accepted click has re-enabled clicks on
    // the main thread is ignored rather than queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mOrderTxt = Utils.findRequiredViewAsType(source, R.id.order_txt, "field 'mOrderTxt'", TextView.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", TextView.class);
    // The row layout, not its inner text views, is what takes the click for the order type choice.
    view = Utils.findRequiredView(source, R.id.order_type_rl, "field 'mOrderTypeRl' and method 'onViewClicked'");
    target.mOrderTypeRl = Utils.castView(view, R.id.order_type_rl, "field 'mOrderTypeRl'", RelativeLayout.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFayunTypeTxt = Utils.findRequiredViewAsType(source, R.id.fayun_type_txt, "field 'mFayunTypeTxt'", TextView.class);
    target.mFayunType = Utils.findRequiredViewAsType(source, R.id.fayun_type, "field 'mFayunType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fayun_type_rl, "field 'mFayunTypeRl' and method 'onViewClicked'");
    target.mFayunTypeRl = Utils.castView(view, R.id.fayun_type_rl, "field 'mFayunTypeRl'", RelativeLayout.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'mAddressTxt'", TextView.class);
    // mAddress is an editable field, yet it also forwards taps to onViewClicked; a tap there
    // reaches the activity as well as focusing the field.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", ContainsEmojiEditText.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the address field and its row are clickable, so onViewClicked may be reached from
    // either view for the address area.
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'mAddressRl' and method 'onViewClicked'");
    target.mAddressRl = Utils.castView(view, R.id.address_rl, "field 'mAddressRl'", RelativeLayout.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContactTxt = Utils.findRequiredViewAsType(source, R.id.contact_txt, "field 'mContactTxt'", TextView.class);
    // Several inputs use ContainsEmojiEditText; castView fails if the layout declares a plain
    // EditText under these ids.
    target.mContactProple = Utils.findRequiredViewAsType(source, R.id.contact_prople, "field 'mContactProple'", ContainsEmojiEditText.class);
    target.mContactRl = Utils.findRequiredViewAsType(source, R.id.contact_rl, "field 'mContactRl'", RelativeLayout.class);
    target.mRemarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'mRemarkTxt'", TextView.class);
    target.mRemarkContent = Utils.findRequiredViewAsType(source, R.id.remark_content, "field 'mRemarkContent'", ContainsEmojiEditText.class);
    target.mRemarkRl = Utils.findRequiredViewAsType(source, R.id.remark_rl, "field 'mRemarkRl'", RelativeLayout.class);
    // mNext is the only Button bound here; the others are text views or layouts made clickable.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchDis = Utils.findRequiredViewAsType(source, R.id.search_dis, "field 'mSearchDis'", TextView.class);
    target.mSearchDisRl = Utils.findRequiredViewAsType(source, R.id.search_dis_rl, "field 'mSearchDisRl'", LinearLayout.class);
    target.mContactPeopleProple = Utils.findRequiredViewAsType(source, R.id.contact_people_prople, "field 'mContactPeopleProple'", ContainsEmojiEditText.class);
    // The pickup time has three clickable views (label, value and row), all routed to the one
    // handler, so the activity must accept any of the three ids for the same action.
    view = Utils.findRequiredView(source, R.id.tihuo_time_txt, "field 'mTihuoTimeTxt' and method 'onViewClicked'");
    target.mTihuoTimeTxt = Utils.castView(view, R.id.tihuo_time_txt, "field 'mTihuoTimeTxt'", TextView.class);
    view2131298007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tihuo_time, "field 'mTihuoTime' and method 'onViewClicked'");
    target.mTihuoTime = Utils.castView(view, R.id.tihuo_time, "field 'mTihuoTime'", TextView.class);
    view2131298006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tihuo_time_rl, "field 'mTihuoTimeRl' and method 'onViewClicked'");
    target.mTihuoTimeRl = Utils.castView(view, R.id.tihuo_time_rl, "field 'mTihuoTimeRl'", RelativeLayout.class);
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
    // Bound for clicks only: the description names just the method, and no activity field receives
    // the view.
    view = Utils.findRequiredView(source, R.id.select_address_rl, "method 'onViewClicked'");
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like every listener here, this one holds the activity until unbind replaces it with
        // null.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesOrderWriterActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six activity fields are nulled, so the activity must not touch these views after
    // unbind.
    target.mBackView = null;
    target.mTitleView = null;
    target.mOrderTxt = null;
    target.mOrderType = null;
    target.mOrderTypeRl = null;
    target.mFayunTypeTxt = null;
    target.mFayunType = null;
    target.mFayunTypeRl = null;
    target.mAddressTxt = null;
    target.mAddress = null;
    target.mAddressRl = null;
    target.mContactTxt = null;
    target.mContactProple = null;
    target.mContactRl = null;
    target.mRemarkTxt = null;
    target.mRemarkContent = null;
    target.mRemarkRl = null;
    target.mNext = null;
    target.mSearchDis = null;
    target.mSearchDisRl = null;
    target.mContactPeopleProple = null;
    target.mTihuoTimeTxt = null;
    target.mTihuoTime = null;
    target.mTihuoTimeRl = null;
    target.mAuditnotpassDetailView = null;
    target.mAuditnotpass = null;

    // Listeners are cleared through the binding's own references, which is why select_address_rl,
    // absent from the activity, is still released.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131298007.setOnClickListener(null);
    view2131298007 = null;
    view2131298006.setOnClickListener(null);
    view2131298006 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    // The last click-bound view is cleared like the others; afterwards this binding holds no views
    // and no activity.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
  }
}
