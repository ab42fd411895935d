/*
 * Connects a WareMainActivity to its layout. The constructor finds five views by id and stores
 * them in the activity's fields. Clicks on the back and search views go to the activity's
 * onViewClicked. Those two clickable views are also kept here so that unbind can detach their
 * listeners, and unbind may be called only once.
 */
package com.zalnetro.cf.activity.addware;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class WareMainActivity_ViewBinding implements Unbinder {
  private WareMainActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131624089;

  private View view2131624119;

  @UiThread
  public WareMainActivity_ViewBinding(WareMainActivity target) {
    // Looks views up from the decor view, so setContentView must run first;
    // WareMainActivity.initView does this before calling bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareMainActivity_ViewBinding(final WareMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131624089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    // The cast fails unless the layout's view with this id is a ContainsEmojiEditText.
    target.mWriterDistributor = Utils.findRequiredViewAsType(source, R.id.writer_distributor, "field 'mWriterDistributor'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView' and method 'onViewClicked'");
    target.mSearchView = Utils.castView(view, R.id.search_view, "field 'mSearchView'", Button.class);
    view2131624119 = view;
    // Debounced, so a rapid second tap on search does not start a second request through the same
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareMainActivity target = this.target;
    // Calling unbind a second time throws here, because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mWriterDistributor = null;
    target.mSearchView = null;
    target.mMyRecyclerView = null;

    // Detaching the listeners ends their references to the activity once the fields are cleared.
    view2131624089.setOnClickListener(null);
    view2131624089 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
  }
}
