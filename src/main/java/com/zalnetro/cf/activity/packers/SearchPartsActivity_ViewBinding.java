/*
 * Binds SearchPartsActivity's view fields and click handling to views found under a source view,
 * and undoes both in unbind. The constructor looks up each required id, casts it to the field's
 * declared type and stores it in the activity. Four views (back_view, search_detail_view,
 * title_shen and saomiao_view) also get a debouncing click listener that forwards to the
 * activity's onViewClicked. Those four are also kept in this object's own fields so that unbind
 * can detach their listeners after it nulls the activity's fields. Construction runs on the UI
 * thread once the layout is in place, and unbind may run only once.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.FlowLayout;

public class SearchPartsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It stays non-null from construction until unbind, and a null value is
   * how unbind detects a second call.
   */
  private SearchPartsActivity target;

  /**
   * The views that carry click listeners are held here, apart from the activity's fields, because
   * saomiao_view has no activity field but its listener must still be removed in unbind.
   */
  private View view2131296415;

  private View view2131298068;

  private View view2131298098;

  private View view2131298383;

  @UiThread
  public SearchPartsActivity_ViewBinding(SearchPartsActivity target) {
    // Uses the window's decor view as the search root, so every id must already exist in the
    // activity's content; call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPartsActivity_ViewBinding(final SearchPartsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is absent, and castView throws if the view is not an ImageButton. A layout change that drops
    // or retypes a view therefore fails here at bind time, not later on first use.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once. All four listeners pass the tapped view, and
    // the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_detail_view, "field 'mSearchDetailView' and method 'onViewClicked'");
    target.mSearchDetailView = Utils.castView(view, R.id.search_detail_view, "field 'mSearchDetailView'", EditText.class);
    view2131298098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_shen, "field 'mTitleShen' and method 'onViewClicked'");
    target.mTitleShen = Utils.castView(view, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    view2131298383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call and get no field in this
    // object, since unbind only has to null the activity's references to them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mFlowLayoutView = Utils.findRequiredViewAsType(source, R.id.flowLayout_view, "field 'mFlowLayoutView'", FlowLayout.class);
    target.mTishiView = Utils.findRequiredViewAsType(source, R.id.tishi_view, "field 'mTishiView'", TextView.class);
    target.mHistorySeaView = Utils.findRequiredViewAsType(source, R.id.history_sea_view, "field 'mHistorySeaView'", LinearLayout.class);
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'mMyListView'", RecyclerView.class);
    target.mSearchNodataView = Utils.findRequiredViewAsType(source, R.id.search_nodata_view, "field 'mSearchNodataView'", LinearLayout.class);
    target.mHistory = Utils.findRequiredViewAsType(source, R.id.history, "field 'mHistory'", TextView.class);
    target.mCkRemMan = Utils.findRequiredViewAsType(source, R.id.ck_rem_man, "field 'mCkRemMan'", RadioButton.class);
    target.mCkAutoWoman = Utils.findRequiredViewAsType(source, R.id.ck_auto_woman, "field 'mCkAutoWoman'", RadioButton.class);
    target.radipGroup_sex = Utils.findRequiredViewAsType(source, R.id.radipGroup_sex, "field 'radipGroup_sex'", RadioGroup.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mySwipeRefreshLayout'", SwipeRefreshLayout.class);
    // saomiao_view is looked up only to attach the click listener, so this object's field is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.saomiao_view, "method 'onViewClicked'");
    view2131298068 = view;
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
    SearchPartsActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the work on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mSearchDetailView = null;
    target.mTitleShen = null;
    target.mTitle = null;
    target.mFlowLayoutView = null;
    target.mTishiView = null;
    target.mHistorySeaView = null;
    target.mMyListView = null;
    target.mSearchNodataView = null;
    target.mHistory = null;
    target.mCkRemMan = null;
    target.mCkAutoWoman = null;
    target.radipGroup_sex = null;
    target.mySwipeRefreshLayout = null;

    // Removing the listeners stops the stored views from referencing the anonymous listeners,
    // which capture the activity. Each stored field is then nulled.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131298098.setOnClickListener(null);
    view2131298098 = null;
    view2131298383.setOnClickListener(null);
    view2131298383 = null;
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
  }
}
