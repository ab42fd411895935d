/*
 * Connects MainActivity's show_left_menu_button_rela view to showLeftMenu through a debouncing
 * click listener, and unbind detaches it again. The target must already have its content view set,
 * and unbind may run only once.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View showLeftMenuButtonRela;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so setContentView
    // has to run first; the string names the bound method in that failure message.
    view = Utils.findRequiredView(source, R.id.show_left_menu_button_rela, "method 'showLeftMenu'");
    showLeftMenuButtonRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLeftMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    showLeftMenuButtonRela.setOnClickListener(null);
    showLeftMenuButtonRela = null;
  }
}
