/*
 * Connects the annotated view fields and the onViewClicked handler of
 * SalePackerInformationActivity to the views of an inflated layout, and undoes that on unbind.
 * Each view is found by resource id and checked against its field's type. Five views (back button,
 * dial icon, dispatching row, dispatched row, finished row) get a listener that forwards clicks to
 * target.onViewClicked and are kept here so unbind can detach them. finished_rlt_view is bound
 * only for its click and has no activity field. unbind works once; a second call throws.
 */
package com.zalnetro.cf.activity.saler;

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

public class SalePackerInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is cleared by unbind and serves as the already-unbound
   * marker.
   */
  private SalePackerInformationActivity target;

  /**
   * This field and the next four each keep one view that has a click listener, only so unbind can
   * set that listener back to null.
   */
  private View view2131296415;

  private View view2131296716;

  private View view2131296737;

  private View view2131296735;

  private View view2131296901;

  @UiThread
  public SalePackerInformationActivity_ViewBinding(SalePackerInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalePackerInformationActivity_ViewBinding(final SalePackerInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView, then
    // cast separately, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views are looked up and type-checked in one call, and no reference to them is
    // kept here.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mDispatchHeadView = Utils.findRequiredViewAsType(source, R.id.dispatch_head_view, "field 'mDispatchHeadView'", CircleImageView.class);
    target.mDispatchNameView = Utils.findRequiredViewAsType(source, R.id.dispatch_name_view, "field 'mDispatchNameView'", TextView.class);
    target.mDispatchTellView = Utils.findRequiredViewAsType(source, R.id.dispatch_tell_view, "field 'mDispatchTellView'", TextView.class);
    // The dial icon is bound like the back button. The activity's handler dials only after its
    // model has loaded.
    view = Utils.findRequiredView(source, R.id.dispatch_dial_view, "field 'mDispatchDialView' and method 'onViewClicked'");
    target.mDispatchDialView = Utils.castView(view, R.id.dispatch_dial_view, "field 'mDispatchDialView'", ImageView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDispatchingnumView = Utils.findRequiredViewAsType(source, R.id.dispatchingnum_view, "field 'mDispatchingnumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dispatchingnum_rlt_view, "field 'mDispatchingnumRltView' and method 'onViewClicked'");
    target.mDispatchingnumRltView = Utils.castView(view, R.id.dispatchingnum_rlt_view, "field 'mDispatchingnumRltView'", RelativeLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDispatchednumView = Utils.findRequiredViewAsType(source, R.id.dispatchednum_view, "field 'mDispatchednumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dispatchednum_rlt_view, "field 'mDispatchednumRltView' and method 'onViewClicked'");
    target.mDispatchednumRltView = Utils.castView(view, R.id.dispatchednum_rlt_view, "field 'mDispatchednumRltView'", RelativeLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPackerTellView = Utils.findRequiredViewAsType(source, R.id.packer_tell_view, "field 'mPackerTellView'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    // select_area and location are bound as fields only. They receive no click listener.
    target.mSelectArea = Utils.findRequiredViewAsType(source, R.id.select_area, "field 'mSelectArea'", LinearLayout.class);
    target.mPackerNumView = Utils.findRequiredViewAsType(source, R.id.packer_num_view, "field 'mPackerNumView'", TextView.class);
    target.mFinishednumView = Utils.findRequiredViewAsType(source, R.id.finishednum_view, "field 'mFinishednumView'", TextView.class);
    // finished_rlt_view is found only for its click handler, so the view is kept in this class and
    // never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.finished_rlt_view, "method 'onViewClicked'");
    view2131296901 = view;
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
    // Reads target and clears it first, so a second unbind hits the null check and throws before
    // touching any field.
    SalePackerInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views of the layout being torn
    // down.
    target.mBackView = null;
    target.mTitleView = null;
    target.mDispatchHeadView = null;
    target.mDispatchNameView = null;
    target.mDispatchTellView = null;
    target.mDispatchDialView = null;
    target.mDispatchingnumView = null;
    target.mDispatchingnumRltView = null;
    target.mDispatchednumView = null;
    target.mDispatchednumRltView = null;
    target.mPackerTellView = null;
    target.mLocation = null;
    target.mSelectArea = null;
    target.mPackerNumView = null;
    target.mFinishednumView = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable after unbind.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
