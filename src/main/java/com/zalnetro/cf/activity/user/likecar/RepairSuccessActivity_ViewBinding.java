/*
 * Wires a RepairSuccessActivity to the views of its layout. The constructor looks up each required
 * view by resource id, casts it to the expected widget type and stores it in the activity's
 * fields. It also routes clicks on three containers to the activity's single onViewClicked
 * handler. unbind reverses this by nulling every field and detaching the three click listeners,
 * and it may run only once per binding.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class RepairSuccessActivity_ViewBinding implements Unbinder {
  private RepairSuccessActivity target;

  /**
   * These three keep their own references to the clickable views so that unbind can still reach
   * them after it has nulled the matching activity fields.
   */
  private View backView;
  private View otherView;
  private View machineInfoLayoutView;

  @UiThread
  public RepairSuccessActivity_ViewBinding(RepairSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairSuccessActivity_ViewBinding(final RepairSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the plain View so that the same object can be both cast into the
    // field and given a listener; the description string is what the error names if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after another, so a
    // quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back, other and machineInfoLayout all call this same handler with the clicked view, so
        // onViewClicked must tell them apart itself, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.title_shen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'title_shen'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", RelativeLayout.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.machineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'machineImgView'", CircleImageView.class);
    target.machineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'machineNameView'", TextView.class);
    target.machineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'machineNoView'", TextView.class);
    target.machineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'machineNoJia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_info_layout, "field 'machineInfoLayout' and method 'onViewClicked'");
    target.machineInfoLayout = Utils.castView(view, R.id.machine_info_layout, "field 'machineInfoLayout'", RelativeLayout.class);
    machineInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_more = Utils.findRequiredViewAsType(source, R.id.detail_more, "field 'detail_more'", ImageView.class);
    target.jingcheng = Utils.findRequiredViewAsType(source, R.id.jingcheng, "field 'jingcheng'", TextView.class);
    target.stataus_rel = Utils.findRequiredViewAsType(source, R.id.stataus_rel, "field 'stataus_rel'", RelativeLayout.class);
    target.machine_info_linlayout = Utils.findRequiredViewAsType(source, R.id.machine_info_linlayout, "field 'machine_info_linlayout'", LinearLayout.class);
    target.machine_infocomment_layout = Utils.findRequiredViewAsType(source, R.id.machine_infocomment_layout, "field 'machine_infocomment_layout'", RelativeLayout.class);
    target.machine_imgcomment_view = Utils.findRequiredViewAsType(source, R.id.machine_imgcomment_view, "field 'machine_imgcomment_view'", CircleImageView.class);
    target.machine_namecomment_view = Utils.findRequiredViewAsType(source, R.id.machine_namecomment_view, "field 'machine_namecomment_view'", TextView.class);
    target.machine_nocomment_view = Utils.findRequiredViewAsType(source, R.id.machine_nocomment_view, "field 'machine_nocomment_view'", TextView.class);
    // commentV is stored as a plain View, so no cast or type check is done for it; the same holds
    // for mPlaceholderView below.
    target.commentV = Utils.findRequiredView(source, R.id.commentV, "field 'commentV'");
    target.machine_code_view = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'machine_code_view'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mProcessRl = Utils.findRequiredViewAsType(source, R.id.process_rl, "field 'mProcessRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairSuccessActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure partway through still leaves the binding
    // marked as unbound.
    this.target = null;

    target.back = null;
    target.title_shen = null;
    target.title = null;
    target.other = null;
    target.machineImgView = null;
    target.machineNameView = null;
    target.machineNoView = null;
    target.machineNoJia = null;
    target.machineInfoLayout = null;
    target.detail_more = null;
    target.jingcheng = null;
    target.stataus_rel = null;
    target.machine_info_linlayout = null;
    target.machine_infocomment_layout = null;
    target.machine_imgcomment_view = null;
    target.machine_namecomment_view = null;
    target.machine_nocomment_view = null;
    target.commentV = null;
    target.machine_code_view = null;
    target.noData = null;
    target.statpic = null;
    target.mPlaceholderView = null;
    target.mMyRecyclerView = null;
    target.mProcessRl = null;

    // The listeners are removed through the stored views because the activity fields were already
    // nulled above. Dropping the views' references to the anonymous listeners also drops their
    // hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    machineInfoLayoutView.setOnClickListener(null);
    machineInfoLayoutView = null;
  }
}
