/*
 * Connects a ChargeDetailActivity's fields to the views in its layout, and later disconnects them.
 * The constructor looks up each view by resource id under a source view, casts it to the field's
 * widget type and assigns it to the target. The back and refresh views also get debounced click
 * listeners that call the activity's onViewClicked. unbind reverses this: it clears its own target
 * reference, nulls every field it assigned and detaches both listeners. Because the first unbind
 * clears the target, a second call throws.
 */
package com.zalnetro.cf.activity.saler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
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

public class ChargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set by the constructor and nulled by unbind, and
   * unbind treats null as the sign that the bindings are already gone.
   */
  private ChargeDetailActivity target;

  /**
   * Holds the back_view instance only so that unbind can remove the click listener attached to it.
   */
  private View view2131296415;

  /**
   * Holds the refresh instance only so that unbind can remove its click listener.
   */
  private View view2131297895;

  /**
   * Binds against the window's decor view, so the activity's content must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public ChargeDetailActivity_ViewBinding(ChargeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains every listed id. Each lookup is required: a
   * missing id, or a view of an incompatible class, throws at once, and the message uses the
   * quoted field text. Removing or retyping any of these ids in the layout therefore breaks
   * binding for the whole screen.
   */
  @UiThread
  public ChargeDetailActivity_ViewBinding(final ChargeDetailActivity target, View source) {
    this.target = target;

    // Scratch holder, reused for each view that needs both a field and a listener.
    View view;
    // Fetched untyped first because the same instance is cast for the field and also kept for the
    // listener. The description names both uses so an error message covers either.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // The anonymous listener captures target, which is why the parameter is final. Debouncing
    // drops further clicks until the main thread runs the re-enable it posts, so a fast double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back and refresh views both call this one handler, passing the clicked view
        // unchanged. onViewClicked must therefore branch on that view, for example on id back_view
        // versus refresh.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one call. No lookup here depends on another,
    // so the order carries no meaning.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mNameTextView'", TextView.class);
    target.mNameRl = Utils.findRequiredViewAsType(source, R.id.name_rl, "field 'mNameRl'", LinearLayout.class);
    target.mBrandTxt = Utils.findRequiredViewAsType(source, R.id.brand_txt, "field 'mBrandTxt'", TextView.class);
    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.brand_text_view, "field 'mBrandTextView'", TextView.class);
    target.mBrandRl = Utils.findRequiredViewAsType(source, R.id.brand_rl, "field 'mBrandRl'", RelativeLayout.class);
    target.mScopebusinessTextView = Utils.findRequiredViewAsType(source, R.id.scopebusiness_text_view, "field 'mScopebusinessTextView'", TextView.class);
    target.mScopebusinessLl = Utils.findRequiredViewAsType(source, R.id.scopebusiness_ll, "field 'mScopebusinessLl'", LinearLayout.class);
    target.mLocationTxt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'mLocationTxt'", TextView.class);
    target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.location_text_view, "field 'mLocationTextView'", TextView.class);
    target.mLocationRl = Utils.findRequiredViewAsType(source, R.id.location_rl, "field 'mLocationRl'", RelativeLayout.class);
    target.mRemarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'mRemarkTxt'", TextView.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'mRemarkView'", TextView.class);
    target.mChargeRl = Utils.findRequiredViewAsType(source, R.id.charge_rl, "field 'mChargeRl'", RelativeLayout.class);
    target.mChargeNameTextView = Utils.findRequiredViewAsType(source, R.id.charge_name_text_view, "field 'mChargeNameTextView'", TextView.class);
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
    target.mChargeBrandTxt = Utils.findRequiredViewAsType(source, R.id.charge_brand_txt, "field 'mChargeBrandTxt'", TextView.class);
    target.mChargeBrandTextView = Utils.findRequiredViewAsType(source, R.id.charge_brand_text_view, "field 'mChargeBrandTextView'", TextView.class);
    target.mChargeBrandRl = Utils.findRequiredViewAsType(source, R.id.charge_brand_rl, "field 'mChargeBrandRl'", RelativeLayout.class);
    target.mValidityTxt = Utils.findRequiredViewAsType(source, R.id.validity_txt, "field 'mValidityTxt'", TextView.class);
    target.mValidityStartTextView = Utils.findRequiredViewAsType(source, R.id.validity_start_text_view, "field 'mValidityStartTextView'", TextView.class);
    target.mValidityTextView = Utils.findRequiredViewAsType(source, R.id.validity_text_view, "field 'mValidityTextView'", TextView.class);
    target.mValidityEndTextView = Utils.findRequiredViewAsType(source, R.id.validity_end_text_view, "field 'mValidityEndTextView'", TextView.class);
    target.mLvalidityRl = Utils.findRequiredViewAsType(source, R.id.lvalidity_rl, "field 'mLvalidityRl'", RelativeLayout.class);
    target.mChargeLocationTxt = Utils.findRequiredViewAsType(source, R.id.charge_location_txt, "field 'mChargeLocationTxt'", TextView.class);
    target.mChargeLocationTextView = Utils.findRequiredViewAsType(source, R.id.charge_location_text_view, "field 'mChargeLocationTextView'", TextView.class);
    target.mLoaction = Utils.findRequiredViewAsType(source, R.id.loaction, "field 'mLoaction'", ImageView.class);
    target.mChargeLocationRl = Utils.findRequiredViewAsType(source, R.id.charge_location_rl, "field 'mChargeLocationRl'", RelativeLayout.class);
    target.mSubmitPicTxt = Utils.findRequiredViewAsType(source, R.id.submit_pic_txt, "field 'mSubmitPicTxt'", TextView.class);
    target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
    target.mFaultAddPic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
    target.mFaultAddPicLayout = Utils.findRequiredViewAsType(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
    // The field type is HorizontalScrollView despite the id's wording. The layout must declare
    // that class or a subclass at fault_gridView, or the cast throws.
    target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
    target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
    target.mFaultaddpicView = Utils.findRequiredViewAsType(source, R.id.faultaddpic_view, "field 'mFaultaddpicView'", LinearLayout.class);
    target.mPicRl = Utils.findRequiredViewAsType(source, R.id.pic_rl, "field 'mPicRl'", RelativeLayout.class);
    target.mDotPic = Utils.findRequiredViewAsType(source, R.id.dot_pic, "field 'mDotPic'", ImageView.class);
    target.mIntelligenceRl = Utils.findRequiredViewAsType(source, R.id.intelligence_rl, "field 'mIntelligenceRl'", RelativeLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // Same pattern as back_view: one instance serves as the mRefresh field, is kept in a private
    // field and gets a listener.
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
  }

  /**
   * Must run at most once per binding. The second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChargeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above instead of repeating the
    // work.
    this.target = null;

    // After this, activity code that touches these fields sees null and must not assume the views
    // are still bound.
    target.mBackView = null;
    target.mTitleView = null;
    target.mNameTextView = null;
    target.mNameRl = null;
    target.mBrandTxt = null;
    target.mBrandTextView = null;
    target.mBrandRl = null;
    target.mScopebusinessTextView = null;
    target.mScopebusinessLl = null;
    target.mLocationTxt = null;
    target.mLocationTextView = null;
    target.mLocationRl = null;
    target.mRemarkTxt = null;
    target.mRemarkView = null;
    target.mChargeRl = null;
    target.mChargeNameTextView = null;
    target.mNameLl = null;
    target.mChargeBrandTxt = null;
    target.mChargeBrandTextView = null;
    target.mChargeBrandRl = null;
    target.mValidityTxt = null;
    target.mValidityStartTextView = null;
    target.mValidityTextView = null;
    target.mValidityEndTextView = null;
    target.mLvalidityRl = null;
    target.mChargeLocationTxt = null;
    target.mChargeLocationTextView = null;
    target.mLoaction = null;
    target.mChargeLocationRl = null;
    target.mSubmitPicTxt = null;
    target.mFaultPicIv = null;
    target.mFaultAddPic = null;
    target.mFaultAddPicLayout = null;
    target.mFaultGridView = null;
    target.mFaultPiccountdetectionView = null;
    target.mFaultaddpicView = null;
    target.mPicRl = null;
    target.mDotPic = null;
    target.mIntelligenceRl = null;
    target.mMyScrollView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;

    // Detaching the listeners stops later clicks from reaching onViewClicked on an activity whose
    // view fields are now null.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}
