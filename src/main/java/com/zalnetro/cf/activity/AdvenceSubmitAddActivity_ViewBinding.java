/*
 * Connects AdvenceSubmitAddActivity's form layout to the activity: the product line, number and
 * series rows, the factory_number input, the picture and video areas, the remark box and the
 * submit button. The constructor fills the activity's fields and sends clicks from eight of these
 * views to target.onViewClicked through debounced listeners. unbind clears the fields and removes
 * those listeners. Build the binding after the content view is set, and unbind it only once.
 */
package com.zalnetro.cf.activity;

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

import cn.jzvd.JzvdStd;
import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class AdvenceSubmitAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private AdvenceSubmitAddActivity target;

  /**
   * Each view* field keeps a clicked view for unbind. All eight views also have a field in the
   * activity, but unbind nulls the activity's fields first, so these copies are what let it reach
   * the views afterwards.
   */
  private View viewBackView;

  private View viewProductLineRl;

  private View viewProductNumberRl;

  private View viewProductSeriesRl;

  private View viewAddPic;

  private View viewSubmit;

  private View viewVideoBtn;

  private View viewVideoDelet;

  @UiThread
  public AdvenceSubmitAddActivity_ViewBinding(AdvenceSubmitAddActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvenceSubmitAddActivity_ViewBinding(final AdvenceSubmitAddActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException, with the quoted field and
    // method names in the message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    viewBackView = view;
    // The debounced listener ignores extra clicks posted in the same frame. Every click goes to
    // onViewClicked, which must branch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mProductLine = Utils.findRequiredViewAsType(source, R.id.product_line, "field 'mProductLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_line_rl, "field 'mProductLineRl' and method 'onViewClicked'");
    target.mProductLineRl = Utils.castView(view, R.id.product_line_rl, "field 'mProductLineRl'", RelativeLayout.class);
    viewProductLineRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProductNumber = Utils.findRequiredViewAsType(source, R.id.product_number, "field 'mProductNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_number_rl, "field 'mProductNumberRl' and method 'onViewClicked'");
    target.mProductNumberRl = Utils.castView(view, R.id.product_number_rl, "field 'mProductNumberRl'", RelativeLayout.class);
    viewProductNumberRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProductSeries = Utils.findRequiredViewAsType(source, R.id.product_series, "field 'mProductSeries'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_series_rl, "field 'mProductSeriesRl' and method 'onViewClicked'");
    target.mProductSeriesRl = Utils.castView(view, R.id.product_series_rl, "field 'mProductSeriesRl'", RelativeLayout.class);
    viewProductSeriesRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup checks the view's class, so the factory_number view in the layout must be a
    // ContainsEmojiEditText; any other type fails the bind with an exception.
    target.factory_number = Utils.findRequiredViewAsType(source, R.id.factory_number, "field 'factory_number'", ContainsEmojiEditText.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'mAddPic' and method 'onViewClicked'");
    target.mAddPic = Utils.castView(view, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
    viewAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'mVideoBtn' and method 'onViewClicked'");
    target.mVideoBtn = Utils.castView(view, R.id.video_btn, "field 'mVideoBtn'", ImageView.class);
    viewVideoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
    // The video player is looked up as JzvdStd, and the same type check applies to it.
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.video_delet, "field 'mVideoDelet' and method 'onViewClicked'");
    target.mVideoDelet = Utils.castView(view, R.id.video_delet, "field 'mVideoDelet'", ImageButton.class);
    viewVideoDelet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvenceSubmitAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any further unbind throws IllegalStateException.
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mProductLine = null;
    target.mProductLineRl = null;
    target.mProductNumber = null;
    target.mProductNumberRl = null;
    target.mProductSeries = null;
    target.mProductSeriesRl = null;
    target.factory_number = null;
    target.mPicIv = null;
    target.mAddPicLayout = null;
    target.mAddPic = null;
    target.mGridView = null;
    target.mRemark = null;
    target.submit = null;
    target.mVideoBtn = null;
    target.mVideoLl = null;
    target.mVideoplayer = null;
    target.mVideoDelet = null;
    target.mVideoRl = null;

    // The view* fields are used without checks. They are non-null because the constructor sets all
    // of them or throws.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewProductLineRl.setOnClickListener(null);
    viewProductLineRl = null;
    viewProductNumberRl.setOnClickListener(null);
    viewProductNumberRl = null;
    viewProductSeriesRl.setOnClickListener(null);
    viewProductSeriesRl = null;
    viewAddPic.setOnClickListener(null);
    viewAddPic = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewVideoBtn.setOnClickListener(null);
    viewVideoBtn = null;
    viewVideoDelet.setOnClickListener(null);
    viewVideoDelet = null;
  }
}
