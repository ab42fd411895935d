/*
 * Binds SelectMachineActivity's views from a root view into the activity's fields, and sends
 * debounced clicks on the back button and the title area to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind releases everything the
 * constructor attached and may run only once.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class SelectMachineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SelectMachineActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on this view.
   */
  private View backViewView;

  private View titleShenView;

  @UiThread
  public SelectMachineActivity_ViewBinding(SelectMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMachineActivity_ViewBinding(final SelectMachineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root view, and the quoted description
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backViewView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchDetailView = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mSearchDetailView'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.title_shen, "field 'mTitleShen' and method 'onViewClicked'");
    target.mTitleShen = Utils.castView(view, R.id.title_shen, "field 'mTitleShen'", RelativeLayout.class);
    titleShenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMachineActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mSearchDetailView = null;
    target.mTitleShen = null;
    target.mTitle = null;
    target.mMyRecyclerView = null;

    // Listeners are removed so the views no longer point back to the activity through them.
    backViewView.setOnClickListener(null);
    backViewView = null;
    titleShenView.setOnClickListener(null);
    titleShenView = null;
  }
}
