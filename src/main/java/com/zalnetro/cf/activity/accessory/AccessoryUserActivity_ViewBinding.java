/*
 * Binds the accessory user form: three ContainsEmojiEditText inputs, a title and a time text
 * (field mCreatTime, id tv_accessory_user_time_content). Three click views, back, the
 * iv_accessory_user_time2 icon and submit, all call onViewClicked(View). The click views are
 * stored so that unbind, allowed only once, can detach their listeners.
 */
package com.zalnetro.cf.activity.accessory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class AccessoryUserActivity_ViewBinding implements Unbinder {
  private AccessoryUserActivity target;

  private View viewBackView;

  /**
   * Held so unbind can detach this icon's listener; the icon is a different view from mCreatTime.
   */
  private View viewIvAccessoryUserTime2;

  private View viewTvAccessoryUserSubmit;

  @UiThread
  public AccessoryUserActivity_ViewBinding(AccessoryUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessoryUserActivity_ViewBinding(final AccessoryUserActivity target, View source) {
    this.target = target;

    View view;
    // The three inputs must be ContainsEmojiEditText in the layout; a plain EditText with these
    // ids would fail the type check and throw here.
    target.ceetAccessoryUserName = Utils.findRequiredViewAsType(source, R.id.ceet_accessory_user_name, "field 'ceetAccessoryUserName'", ContainsEmojiEditText.class);
    target.ceetAccessoryUserTel = Utils.findRequiredViewAsType(source, R.id.ceet_accessory_user_tel, "field 'ceetAccessoryUserTel'", ContainsEmojiEditText.class);
    target.ceetAccessoryUserAddress = Utils.findRequiredViewAsType(source, R.id.ceet_accessory_user_address, "field 'ceetAccessoryUserAddress'", ContainsEmojiEditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    // Field name and id differ: mCreatTime is filled from R.id.tv_accessory_user_time_content, so
    // renaming either side must keep this pairing.
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_accessory_user_time_content, "field 'mCreatTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accessory_user_time2, "method 'onViewClicked'");
    viewIvAccessoryUserTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accessory_user_submit, "method 'onViewClicked'");
    viewTvAccessoryUserSubmit = view;
    // Debounced, so a quick double tap on submit reaches onViewClicked once, not twice.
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
    AccessoryUserActivity target = this.target;
    // Throws if unbind was already called; this.target is cleared before anything else, so the
    // check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ceetAccessoryUserName = null;
    target.ceetAccessoryUserTel = null;
    target.ceetAccessoryUserAddress = null;
    target.titleView = null;
    target.mCreatTime = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewIvAccessoryUserTime2.setOnClickListener(null);
    viewIvAccessoryUserTime2 = null;
    viewTvAccessoryUserSubmit.setOnClickListener(null);
    viewTvAccessoryUserSubmit = null;
  }
}
