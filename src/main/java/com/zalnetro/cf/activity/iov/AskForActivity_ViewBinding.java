/*
 * Looks up the views of AskForActivity's layout by resource id, stores 21 of them in the
 * activity's fields, and sends taps on nine views to the activity's single onViewClicked(View).
 * The constructor does every lookup and wires every listener in one pass, so the layout must
 * already exist when it runs. unbind() reverses this: it nulls the 21 fields, then detaches the
 * nine listeners through references this binding keeps itself. Construct once and unbind at most
 * once; a second unbind throws.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class AskForActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and set to null by unbind(), which is how a
   * repeated unbind is detected.
   */
  private AskForActivity target;

  /**
   * Private copies of each click source. back_view and the tapped containers have no activity
   * field at all, and addPic's field is nulled before listeners are removed, so unbind can only
   * reach them through these.
   */
  private View addPicView;

  private View backView;

  private View rlAskForLockView;

  private View rlAskForUnlockView;

  private View rlAskForOutView;

  private View rlAskForLocationView;

  private View llAskForStartTimeView;

  private View llAskForEndTimeView;

  private View tvAskForSaveView;

  @UiThread
  public AskForActivity_ViewBinding(AskForActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForActivity_ViewBinding(final AskForActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent under source or the
    // view is not of the given class, and the quoted text names the field in that message, so no
    // field is ever left silently null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tvAskForLock = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_lock, "field 'tvAskForLock'", TextView.class);
    target.ivAskForLock = Utils.findRequiredViewAsType(source, R.id.iv_ask_for_lock, "field 'ivAskForLock'", ImageView.class);
    target.tvAskForUnlock = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_unlock, "field 'tvAskForUnlock'", TextView.class);
    target.ivAskForUnlock = Utils.findRequiredViewAsType(source, R.id.iv_ask_for_unlock, "field 'ivAskForUnlock'", ImageView.class);
    target.tvAskForOut = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_out, "field 'tvAskForOut'", TextView.class);
    target.ivAskForOut = Utils.findRequiredViewAsType(source, R.id.iv_ask_for_out, "field 'ivAskForOut'", ImageView.class);
    target.ivAskForTractor = Utils.findRequiredViewAsType(source, R.id.iv_ask_for_tractor, "field 'ivAskForTractor'", CircleImageView.class);
    target.tvAskForSeries = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_series, "field 'tvAskForSeries'", TextView.class);
    target.tvAskForModel = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_model, "field 'tvAskForModel'", TextView.class);
    target.tvAskForBarcode = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_barcode, "field 'tvAskForBarcode'", TextView.class);
    target.tvAskForNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_num, "field 'tvAskForNum'", TextView.class);
    target.tvAskForStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_start_time, "field 'tvAskForStartTime'", TextView.class);
    target.tvAskForEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_end_time, "field 'tvAskForEndTime'", TextView.class);
    target.llAskForTime = Utils.findRequiredViewAsType(source, R.id.ll_ask_for_time, "field 'llAskForTime'", LinearLayout.class);
    // Field names and ids differ here (ask_for_reason, wordcountdetection_view); a failure message
    // names the field, so search the layout by the id shown.
    target.etAskForReason = Utils.findRequiredViewAsType(source, R.id.ask_for_reason, "field 'etAskForReason'", ContainsEmojiEditText.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'tvWordCount'", TextView.class);
    target.tvAskForLocation = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_location, "field 'tvAskForLocation'", TextView.class);
    target.llAskForFiles = Utils.findRequiredViewAsType(source, R.id.ll_ask_for_files, "field 'llAskForFiles'", LinearLayout.class);
    // add_pic is both a field and a click source: it is fetched once as a plain View, cast for the
    // field, and the same instance is kept in addPicView for unbind.
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
    target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", LinearLayout.class);
    addPicView = view;
    // Every listener forwards the tapped view to one shared onViewClicked, so the activity must
    // tell sources apart by view id. The debouncing listener drops taps that arrive before it
    // re-enables itself on the main thread. The anonymous class holds target, which is why unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'addPicLayout'", LinearLayout.class);
    // back_view and the containers after it are click-only: nothing is written to the activity, so
    // the private field is the sole reference.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask_for_lock, "method 'onViewClicked'");
    rlAskForLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask_for_unlock, "method 'onViewClicked'");
    rlAskForUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask_for_out, "method 'onViewClicked'");
    rlAskForOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask_for_location, "method 'onViewClicked'");
    rlAskForLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask_for_start_time, "method 'onViewClicked'");
    llAskForStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask_for_end_time, "method 'onViewClicked'");
    llAskForEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_for_save, "method 'onViewClicked'");
    tvAskForSaveView = view;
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
    AskForActivity target = this.target;
    // The first call nulled target, so a repeated unbind fails fast here instead of touching the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 21 fields the constructor assigned, so the activity no longer holds the bound
    // views.
    target.titleView = null;
    target.tvAskForLock = null;
    target.ivAskForLock = null;
    target.tvAskForUnlock = null;
    target.ivAskForUnlock = null;
    target.tvAskForOut = null;
    target.ivAskForOut = null;
    target.ivAskForTractor = null;
    target.tvAskForSeries = null;
    target.tvAskForModel = null;
    target.tvAskForBarcode = null;
    target.tvAskForNum = null;
    target.tvAskForStartTime = null;
    target.tvAskForEndTime = null;
    target.llAskForTime = null;
    target.etAskForReason = null;
    target.tvWordCount = null;
    target.tvAskForLocation = null;
    target.llAskForFiles = null;
    target.addPic = null;
    target.addPicLayout = null;

    // Listeners are detached through the private copies, since target.addPic was already nulled
    // above and the other sources never had activity fields; clearing each listener drops its hold
    // on the activity.
    addPicView.setOnClickListener(null);
    addPicView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlAskForLockView.setOnClickListener(null);
    rlAskForLockView = null;
    rlAskForUnlockView.setOnClickListener(null);
    rlAskForUnlockView = null;
    rlAskForOutView.setOnClickListener(null);
    rlAskForOutView = null;
    rlAskForLocationView.setOnClickListener(null);
    rlAskForLocationView = null;
    llAskForStartTimeView.setOnClickListener(null);
    llAskForStartTimeView = null;
    llAskForEndTimeView.setOnClickListener(null);
    llAskForEndTimeView = null;
    tvAskForSaveView.setOnClickListener(null);
    tvAskForSaveView = null;
  }
}
