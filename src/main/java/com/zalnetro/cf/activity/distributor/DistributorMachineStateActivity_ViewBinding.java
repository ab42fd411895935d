/*
 * Binds the views of a DistributorMachineStateActivity layout to that activity's fields, routes
 * clicks on the back button and the title search view to its onViewClicked, and undoes all of it
 * in unbind. The constructor looks up each required view under a root view and casts it to the
 * field's type. It keeps the two clicked views in fields so unbind can detach their listeners.
 * unbind may run once only; a second call throws because target has already been cleared.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.selectphotos.ViewPagerFixed;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class DistributorMachineStateActivity_ViewBinding implements Unbinder {
  private DistributorMachineStateActivity target;

  private View view2131296415;

  private View view2131298381;

  @UiThread
  public DistributorMachineStateActivity_ViewBinding(DistributorMachineStateActivity target) {
    // Uses the activity window's decor view as the root, so every lookup searches the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorMachineStateActivity_ViewBinding(final DistributorMachineStateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent, so a
    // layout without back_view cannot bind silently.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'onViewClicked'");
    target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", ImageButton.class);
    // Kept only so unbind can clear this listener later.
    view2131296415 = view;
    // The debouncing listener drops repeat taps that arrive before the current click has been
    // handled, so one burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", TabLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", ViewPagerFixed.class);
    target.mSearchDetailView = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mSearchDetailView'", ContainsEmojiEditText.class);
    // title_search only has a click handler and no field, so view2131298381 is its only reference.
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
    DistributorMachineStateActivity target = this.target;
    // A null target means unbind already ran, so a double release fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_view = null;
    target.title_view = null;
    target.title = null;
    target.mToolbarTab = null;
    target.mFragmentContainer = null;
    target.mSearchDetailView = null;

    // Listeners are removed as well as field references, because each anonymous listener captures
    // target.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131298381.setOnClickListener(null);
    view2131298381 = null;
  }
}
