/*
 * Binds four display views of the accessory info screen and sends clicks on the back and submit
 * views to the activity's one onViewClicked(View), which has to tell them apart by id. Each click
 * view is also kept in a field here so that unbind can detach its listener; unbind must follow the
 * constructor and may run only once.
 */
package com.zalnetro.cf.activity.accessory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AccessoryInfoActivity_ViewBinding implements Unbinder {
  private AccessoryInfoActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View viewBackView;

  private View viewTvAccessoryInfoSubmit;

  @UiThread
  public AccessoryInfoActivity_ViewBinding(AccessoryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessoryInfoActivity_ViewBinding(final AccessoryInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the quoted field, if the id is absent
    // or the view has another class, so the layout must contain all of these ids with these types.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.ivAccessoryInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_accessory_info_pic, "field 'ivAccessoryInfoPic'", ImageView.class);
    target.tvAccessoryInfoName = Utils.findRequiredViewAsType(source, R.id.tv_accessory_info_name, "field 'tvAccessoryInfoName'", TextView.class);
    target.tvAccessoryInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_accessory_info_number, "field 'tvAccessoryInfoNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accessory_info_submit, "method 'onViewClicked'");
    viewTvAccessoryInfoSubmit = view;
    // The debouncing listener ignores further taps until it re-enables itself on a later
    // main-thread pass, so a quick double tap on submit reaches onViewClicked once.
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
    AccessoryInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivAccessoryInfoPic = null;
    target.tvAccessoryInfoName = null;
    target.tvAccessoryInfoNumber = null;

    // The anonymous listener captures the activity, so removing it stops the retained view from
    // keeping the activity reachable.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewTvAccessoryInfoSubmit.setOnClickListener(null);
    viewTvAccessoryInfoSubmit = null;
  }
}
