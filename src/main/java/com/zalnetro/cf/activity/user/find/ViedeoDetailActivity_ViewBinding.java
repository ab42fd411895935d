/*
 * Binds ViedeoDetailActivity's JzvdStd player, title text and back container, and sends back
 * clicks to the activity's no-argument onViewClicked. unbind clears the three fields and the
 * single listener, and can run only once.
 */
package com.zalnetro.cf.activity.user.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;
import com.zalnetro.cf.R;

public class ViedeoDetailActivity_ViewBinding implements Unbinder {
  private ViedeoDetailActivity target;

  private View viewBack;

  @UiThread
  public ViedeoDetailActivity_ViewBinding(ViedeoDetailActivity target) {
    // The decor view is the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViedeoDetailActivity_ViewBinding(final ViedeoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The player is only stored; this binding sets no listener or state on it.
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped. Because back is the only
        // view bound for clicks, this call always comes from back.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViedeoDetailActivity target = this.target;
    // Nulling target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoplayer = null;
    target.mTitle = null;
    target.mBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
