/*
 * Binds the order-detail activity's layout views to its fields and sends clicks on five of them to
 * the activity's onViewClicked methods. The constructor finds each view under a root view, casts
 * it to the field's declared type and assigns it. For each clickable view it also keeps its own
 * reference so the listener can be removed later. unbind() reverses both steps and may run only
 * once per binding; the activity's view fields are null afterwards.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.chart.HollowPieNewChart;

public class SinCompletedDispatchOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind(), and that null is how a second unbind() is
   * detected.
   */
  private SinCompletedDispatchOrderDetailActivity target;

  /**
   * Each of these five fields holds one clickable view, kept only so unbind() can remove its
   * listener.
   */
  private View view2131296415;

  private View view2131296740;

  private View view2131297928;

  private View view2131298752;

  private View view2131296716;

  @UiThread
  public SinCompletedDispatchOrderDetailActivity_ViewBinding(
      SinCompletedDispatchOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise each required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinCompletedDispatchOrderDetailActivity_ViewBinding(
      final SinCompletedDispatchOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent from the source tree, and the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view calls the no-argument onViewClicked(), while the other four clickable
        // views call the overload that receives the clicked view.
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast in one step; a view whose type does
    // not match the field's type also throws.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", HollowPieNewChart.class);
    target.mDispatchNumView = Utils.findRequiredViewAsType(source, R.id.dispatch_num_view, "field 'mDispatchNumView'", TextView.class);
    target.mRepairordernumView = Utils.findRequiredViewAsType(source, R.id.repairordernum_view, "field 'mRepairordernumView'", TextView.class);
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", RelativeLayout.class);
    // The same field-plus-listener pattern as the back view, but the handler gets the view, so the
    // activity must tell the three detail rows and the dial button apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.dispatchorder_detail_view, "field 'mDispatchorderDetailView' and method 'onViewClicked'");
    target.mDispatchorderDetailView = Utils.castView(view, R.id.dispatchorder_detail_view, "field 'mDispatchorderDetailView'", RelativeLayout.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repairorder_detail_view, "field 'mRepairorderDetailView' and method 'onViewClicked'");
    target.mRepairorderDetailView = Utils.castView(view, R.id.repairorder_detail_view, "field 'mRepairorderDetailView'", RelativeLayout.class);
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_comment_view, "field 'mUserCommentView' and method 'onViewClicked'");
    target.mUserCommentView = Utils.castView(view, R.id.user_comment_view, "field 'mUserCommentView'", RelativeLayout.class);
    view2131298752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFinishTimeView = Utils.findRequiredViewAsType(source, R.id.finish_time_view, "field 'mFinishTimeView'", TextView.class);
    target.mCreatTimeView = Utils.findRequiredViewAsType(source, R.id.creat_time_view, "field 'mCreatTimeView'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", LinearLayout.class);
    target.mDispatchHeadView = Utils.findRequiredViewAsType(source, R.id.dispatch_head_view, "field 'mDispatchHeadView'", CircleImageView.class);
    target.mDispatchNameView = Utils.findRequiredViewAsType(source, R.id.dispatch_name_view, "field 'mDispatchNameView'", TextView.class);
    target.mDispatchTellView = Utils.findRequiredViewAsType(source, R.id.dispatch_tell_view, "field 'mDispatchTellView'", TextView.class);
    // The dial button is an ImageView; it takes a click listener like the layout rows above.
    view = Utils.findRequiredView(source, R.id.dispatch_dial_view, "field 'mDispatchDialView' and method 'onViewClicked'");
    target.mDispatchDialView = Utils.castView(view, R.id.dispatch_dial_view, "field 'mDispatchDialView'", ImageView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mThreePackerView = Utils.findRequiredViewAsType(source, R.id.three_packer_view, "field 'mThreePackerView'", RelativeLayout.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    target.mRepairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'mRepairtype'", TextView.class);
    target.mBuyPropleView = Utils.findRequiredViewAsType(source, R.id.buy_prople_view, "field 'mBuyPropleView'", TextView.class);
    target.mBuyPhoneView = Utils.findRequiredViewAsType(source, R.id.buy_phone_view, "field 'mBuyPhoneView'", TextView.class);
    target.mBuyBrandView = Utils.findRequiredViewAsType(source, R.id.buy_brand_view, "field 'mBuyBrandView'", TextView.class);
    // The last field is assigned here; any field left out of this list stays null after
    // construction.
    target.all_cost = Utils.findRequiredViewAsType(source, R.id.all_cost, "field 'all_cost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the fields below can still be
    // nulled.
    SinCompletedDispatchOrderDetailActivity target = this.target;
    // Guards against a double unbind; without it, the second call would fail later on a null view
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding on to views that belong to a
    // destroyed layout.
    target.mBackView = null;
    target.mTitleView = null;
    target.mChart = null;
    target.mDispatchNumView = null;
    target.mRepairordernumView = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineInfoLayout = null;
    target.mDispatchorderDetailView = null;
    target.mRepairorderDetailView = null;
    target.mUserCommentView = null;
    target.mFinishTimeView = null;
    target.mCreatTimeView = null;
    target.mChartView = null;
    target.mDispatchHeadView = null;
    target.mDispatchNameView = null;
    target.mDispatchTellView = null;
    target.mDispatchDialView = null;
    target.mThreePackerView = null;
    target.mMachineCodeView = null;
    target.mRepairtype = null;
    target.mBuyPropleView = null;
    target.mBuyPhoneView = null;
    target.mBuyBrandView = null;
    target.all_cost = null;

    // Each anonymous listener captures the activity, so clearing the listener drops the view's
    // path back to it; the held reference is then released too.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131298752.setOnClickListener(null);
    view2131298752 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
