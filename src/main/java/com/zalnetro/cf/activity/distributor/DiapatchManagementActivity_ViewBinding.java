/*
 * Binds the dispatch management screen: a search input, a title, and a TabLayout and
 * ViewPagerFixed for its pages. It also binds three click views, back, machine_type and
 * title_search, each passed to the activity's onViewClicked(View). Back and machine_type are also
 * typed fields, and every click view is stored so that unbind, allowed only once, can remove its
 * listener.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.selectphotos.ViewPagerFixed;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class DiapatchManagementActivity_ViewBinding implements Unbinder {
  private DiapatchManagementActivity target;

  private View viewBackView;

  /**
   * Holds the same view as target.machine_type; unbind nulls both references.
   */
  private View viewMachineType;

  private View viewTitleSearch;

  @UiThread
  public DiapatchManagementActivity_ViewBinding(DiapatchManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiapatchManagementActivity_ViewBinding(final DiapatchManagementActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View, then castView requires an ImageButton; the same
    // instance gets the listener, so the field and the click target are always one object.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchDetailView = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mSearchDetailView'", ContainsEmojiEditText.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", TabLayout.class);
    // mViewPager must be a ViewPagerFixed in the layout; a stock ViewPager with this id fails the
    // type check.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.machine_type, "field 'machine_type' and method 'onViewClicked'");
    target.machine_type = Utils.castView(view, R.id.machine_type, "field 'machine_type'", TextView.class);
    viewMachineType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_search has no field; the activity sees it only through the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    viewTitleSearch = view;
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
    DiapatchManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching the listeners a
    // second time.
    this.target = null;

    target.mBackView = null;
    target.mSearchDetailView = null;
    target.mTitleView = null;
    target.mToolbarTab = null;
    target.mViewPager = null;
    target.machine_type = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable from these views.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewMachineType.setOnClickListener(null);
    viewMachineType = null;
    viewTitleSearch.setOnClickListener(null);
    viewTitleSearch = null;
  }
}
