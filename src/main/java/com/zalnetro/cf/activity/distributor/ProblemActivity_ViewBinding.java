/*
 * Links ProblemActivity's annotated fields to views looked up by id, and sends clicks on the back,
 * add-picture and submit views to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the activity window's decor view. unbind nulls every field, removes the
 * three listeners and throws if bindings were already cleared.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ProblemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to detect a second
   * call.
   */
  private ProblemActivity target;

  /**
   * Each of the three clickable views is kept so unbind can remove its listener.
   */
  private View view2131296329;

  private View view2131296415;

  private View view2131298293;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // released, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mMoreView'", ImageView.class);
    target.mCloseDispatchView = Utils.findRequiredViewAsType(source, R.id.close_dispatch_view, "field 'mCloseDispatchView'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mRemarkrView = Utils.findRequiredViewAsType(source, R.id.remarkr_view, "field 'mRemarkrView'", EditText.class);
    target.mShuangchuan = Utils.findRequiredViewAsType(source, R.id.shuangchuan, "field 'mShuangchuan'", TextView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'mAddPic' and method 'onViewClicked'");
    target.mAddPic = Utils.castView(view, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_view, "field 'mSubmitView' and method 'onViewClicked'");
    target.mSubmitView = Utils.castView(view, R.id.submit_view, "field 'mSubmitView'", Button.class);
    view2131298293 = view;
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
    ProblemActivity target = this.target;
    // Fails fast on a second unbind instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleShen = null;
    target.mMoreView = null;
    target.mCloseDispatchView = null;
    target.mTitle = null;
    target.mRemarkrView = null;
    target.mShuangchuan = null;
    target.mPicIv = null;
    target.mAddPic = null;
    target.mAddPicLayout = null;
    target.mGridView = null;
    target.mWordcountdetectionView = null;
    target.mSubmitView = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
  }
}
