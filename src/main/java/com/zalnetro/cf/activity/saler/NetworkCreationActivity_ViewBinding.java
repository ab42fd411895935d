/*
 * Binds NetworkCreationActivity's views to its eight fields and sends clicks from five views (back
 * button, address text, brand row, save button, location row) to its onViewClicked method. The
 * brand row, save button and location row have no field in the activity; they are held only here,
 * so unbind can detach their listeners. unbind clears all eight fields and all five listeners, and
 * it may run only once.
 */
package com.zalnetro.cf.activity.saler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class NetworkCreationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to refuse a second call.
   */
  private NetworkCreationActivity target;

  private View backViewView;
  private View locationTextViewView;
  private View brandRlView;
  private View saveButtonView;
  private View locationRlView;

  @UiThread
  public NetworkCreationActivity_ViewBinding(NetworkCreationActivity target) {
    // Searches from the window's decor view, so the layout must be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkCreationActivity_ViewBinding(final NetworkCreationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back_view is missing, with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backViewView = view;
    // The debouncing listener drops repeat clicks until its reset runs on the main thread, so
    // double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    // The view must really be a ContainsEmojiEditText; the cast fails with a message naming
    // mNameTextView otherwise.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mNameTextView'", ContainsEmojiEditText.class);
    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.brand_text_view, "field 'mBrandTextView'", TextView.class);
    target.mScopebusinessTextView = Utils.findRequiredViewAsType(source, R.id.scopebusiness_text_view, "field 'mScopebusinessTextView'", ContainsEmojiEditText.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'mRemarkView'", ContainsEmojiEditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_text_view, "field 'location_text_view' and method 'onViewClicked'");
    target.location_text_view = Utils.castView(view, R.id.location_text_view, "field 'location_text_view'", TextView.class);
    locationTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the handler is named in the error text because this row has no field in the activity.
    view = Utils.findRequiredView(source, R.id.brand_rl, "method 'onViewClicked'");
    brandRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onViewClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_rl, "method 'onViewClicked'");
    locationRlView = view;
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
    NetworkCreationActivity target = this.target;
    // Calling unbind twice throws rather than nulling things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mNameTextView = null;
    target.mBrandTextView = null;
    target.mScopebusinessTextView = null;
    target.mRemarkView = null;
    target.mWordcountdetectionView = null;
    target.location_text_view = null;

    // Removing each listener stops the views from keeping the activity alive through the anonymous
    // click handlers.
    backViewView.setOnClickListener(null);
    backViewView = null;
    locationTextViewView.setOnClickListener(null);
    locationTextViewView = null;
    brandRlView.setOnClickListener(null);
    brandRlView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    locationRlView.setOnClickListener(null);
    locationRlView = null;
  }
}
