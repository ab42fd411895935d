/*
 * Wires CostSettlementActivity's annotated fields and click handler to the views of its layout,
 * and undoes that wiring on unbind. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the activity. The back, month, product-line and refresh views also
 * get a click listener that forwards to onViewClicked. Those four views are kept in fields so
 * unbind can detach their listeners after it nulls the activity's view fields.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.chart.HollowPieNewChart;

public class CostSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private CostSettlementActivity target;

  /**
   * Kept only so unbind can remove the listener it set; the same holds for the next three fields.
   */
  private View backViewClick;
  private View thismothClick;
  private View thismodelClick;
  private View refreshClick;

  @UiThread
  public CostSettlementActivity_ViewBinding(CostSettlementActivity target) {
    // The activity's decor view is the search root, so every id must exist in the content view set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostSettlementActivity_ViewBinding(final CostSettlementActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id throws at bind time with this description, which names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backViewClick = view;
    // Each listener passes the clicked view to onViewClicked, which switches on its id; the
    // debouncing base class guards against rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", HollowPieNewChart.class);
    view = Utils.findRequiredView(source, R.id.thismoth, "field 'mThismoth' and method 'onViewClicked'");
    target.mThismoth = Utils.castView(view, R.id.thismoth, "field 'mThismoth'", TextView.class);
    thismothClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thismodel, "field 'mThismodel' and method 'onViewClicked'");
    target.mThismodel = Utils.castView(view, R.id.thismodel, "field 'mThismodel'", TextView.class);
    thismodelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mDaijieCost = Utils.findRequiredViewAsType(source, R.id.daijie_cost, "field 'mDaijieCost'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mYijieCost = Utils.findRequiredViewAsType(source, R.id.yijie_cost, "field 'mYijieCost'", TextView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    // Bound as a plain View, with no cast.
    target.mView = Utils.findRequiredView(source, R.id.v, "field 'mView'");
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    // Refresh has no field in the activity; its view is held here only for its click listener.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshClick = view;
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
    CostSettlementActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mChart = null;
    target.mThismoth = null;
    target.mThismodel = null;
    target.mStatpic = null;
    target.mNoData = null;
    target.mDaijieCost = null;
    target.mStatusView = null;
    target.mStatus = null;
    target.mYijieCost = null;
    target.mMyRecyclerView = null;
    target.mView = null;
    target.mMyScrollView = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners capture.
    backViewClick.setOnClickListener(null);
    backViewClick = null;
    thismothClick.setOnClickListener(null);
    thismothClick = null;
    thismodelClick.setOnClickListener(null);
    thismodelClick = null;
    refreshClick.setOnClickListener(null);
    refreshClick = null;
  }
}
