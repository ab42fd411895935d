/*
 * Binds the activity's layout views to its fields and routes clicks on seven of them to the
 * activity's single click handler. The constructor finds each view by resource id under a root
 * view, casts it to the widget type the field expects, and stores it in the matching field of the
 * target activity. The seven clickable views are also kept in this binding's own fields, so that
 * unbind can later detach their listeners. Call unbind only once: it clears the activity's fields
 * first, then detaches the listeners.
 */
package com.zalnetro.cf.activity.saler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class IntelligenceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private IntelligenceActivity target;

  /**
   * These seven fields hold only the views that were given click listeners, so unbind can remove
   * those listeners; views without a handler are not kept here.
   */
  private View backView;
  private View locationTextView;
  private View faultAddPic;
  private View dotTextView;
  private View saveButton;
  private View validityStartTextView;
  private View validityEndTextView;

  @UiThread
  public IntelligenceActivity_ViewBinding(IntelligenceActivity target) {
    // Uses the window's decor view as the search root, so this works only after the activity has
    // set its content view; otherwise the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligenceActivity_ViewBinding(final IntelligenceActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the uncast view is needed twice: once for
    // the field and once for the listener. The description names both the field and the method, so
    // a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backView = view;
    // Every clickable view forwards to the same onViewClicked and passes the clicked view, so the
    // activity must tell the callers apart by their view id. The debouncing listener drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // the cast in one call and keeps no extra reference here.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    // The name and brand inputs are bound as ContainsEmojiEditText, so the layout must declare
    // that exact widget class for the cast to succeed.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mNameTextView'", ContainsEmojiEditText.class);
    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.brand_text_view, "field 'mBrandTextView'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.location_text_view, "field 'mLocationTextView' and method 'onViewClicked'");
    target.mLocationTextView = Utils.castView(view, R.id.location_text_view, "field 'mLocationTextView'", TextView.class);
    locationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLocationRl = Utils.findRequiredViewAsType(source, R.id.location_rl, "field 'mLocationRl'", RelativeLayout.class);
    target.mSubmitPicTxt = Utils.findRequiredViewAsType(source, R.id.submit_pic_txt, "field 'mSubmitPicTxt'", TextView.class);
    target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fault_add_pic, "field 'mFaultAddPic' and method 'onViewClicked'");
    target.mFaultAddPic = Utils.castView(view, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
    faultAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultAddPicLayout = Utils.findRequiredViewAsType(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
    target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
    target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
    target.mFaultaddpicView = Utils.findRequiredViewAsType(source, R.id.faultaddpic_view, "field 'mFaultaddpicView'", LinearLayout.class);
    target.mPicRl = Utils.findRequiredViewAsType(source, R.id.pic_rl, "field 'mPicRl'", RelativeLayout.class);
    target.mDotTxt = Utils.findRequiredViewAsType(source, R.id.dot_txt, "field 'mDotTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dot_text_view, "field 'mDotTextView' and method 'onViewClicked'");
    target.mDotTextView = Utils.castView(view, R.id.dot_text_view, "field 'mDotTextView'", TextView.class);
    dotTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDotRl = Utils.findRequiredViewAsType(source, R.id.dot_rl, "field 'mDotRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onViewClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two validity fields keep their underscore names exactly as the activity declares them;
    // the description strings must match those names.
    view = Utils.findRequiredView(source, R.id.validity_start_text_view, "field 'validity_start_text_view' and method 'onViewClicked'");
    target.validity_start_text_view = Utils.castView(view, R.id.validity_start_text_view, "field 'validity_start_text_view'", TextView.class);
    validityStartTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.validity_end_text_view, "field 'validity_end_text_view' and method 'onViewClicked'");
    target.validity_end_text_view = Utils.castView(view, R.id.validity_end_text_view, "field 'validity_end_text_view'", TextView.class);
    validityEndTextView = view;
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
    IntelligenceActivity target = this.target;
    // A second unbind call lands here and throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown means a repeated call fails at the check
    // above and does not reach the listener fields, which are already null.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree. After this point,
    // any activity code that reads these fields gets null.
    target.mBackView = null;
    target.mTitleView = null;
    target.mNameTextView = null;
    target.mBrandTextView = null;
    target.mLocationTextView = null;
    target.mLocationRl = null;
    target.mSubmitPicTxt = null;
    target.mFaultPicIv = null;
    target.mFaultAddPic = null;
    target.mFaultAddPicLayout = null;
    target.mFaultGridView = null;
    target.mFaultPiccountdetectionView = null;
    target.mFaultaddpicView = null;
    target.mPicRl = null;
    target.mDotTxt = null;
    target.mDotTextView = null;
    target.mDotRl = null;
    target.mSaveButton = null;
    target.validity_start_text_view = null;
    target.validity_end_text_view = null;

    // Each listener captures target through its anonymous class. Removing the listener stops the
    // views from keeping the activity reachable, and nulling the field lets the view itself be
    // released.
    backView.setOnClickListener(null);
    backView = null;
    locationTextView.setOnClickListener(null);
    locationTextView = null;
    faultAddPic.setOnClickListener(null);
    faultAddPic = null;
    dotTextView.setOnClickListener(null);
    dotTextView = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    validityStartTextView.setOnClickListener(null);
    validityStartTextView = null;
    validityEndTextView.setOnClickListener(null);
    validityEndTextView = null;
  }
}
