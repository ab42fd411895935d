/*
 * Connects PackersRepairActivity to the views of its layout for ButterKnife. Its constructor finds
 * each required view by id, stores it in the matching field of the activity, and attaches one
 * click listener to three of those views. Each of those listeners routes the click to the
 * activity's `onViewClicked`. `unbind` reverses all of this and may be called only once.
 */
package com.zalnetro.cf.activity.packers;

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

public class PackersRepairActivity_ViewBinding implements Unbinder {
  /**
   * This reference is set to null by `unbind`, and the null value is what lets a second unbind
   * call be detected.
   */
  private PackersRepairActivity target;

  /**
   * The clickable views are kept here so that `unbind` can remove their listeners later, including
   * the search button, which has no field on the activity.
   */
  private View view2131296415;

  private View view2131297491;

  private View view2131298381;

  @UiThread
  public PackersRepairActivity_ViewBinding(PackersRepairActivity target) {
    // With no root view given, the whole window decor view is searched, which covers everything
    // set by `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackersRepairActivity_ViewBinding(final PackersRepairActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails if the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // A ButterKnife debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap calls `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.machine_type, "field 'machine_type' and method 'onViewClicked'");
    target.machine_type = Utils.castView(view, R.id.machine_type, "field 'machine_type'", TextView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchDetailView = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mSearchDetailView'", ContainsEmojiEditText.class);
    // The search button gets a click listener only, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    view2131298381 = view;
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
    PackersRepairActivity target = this.target;
    // A second call fails here because `target` was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so that it holds no views after unbinding.
    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleShen = null;
    target.mToolbarTab = null;
    target.mViewPager = null;
    target.machine_type = null;
    target.mSearchDetailView = null;

    // The listeners are removed so that the views no longer keep the activity reachable through
    // `target`.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131298381.setOnClickListener(null);
    view2131298381 = null;
  }
}
