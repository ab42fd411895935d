/*
 * Wires NowActivity's layout to it through ButterKnife. The constructor fills eleven fields: back
 * and other rows, a SpEditText, two titles, a GridView, a video_rl container, a JzvdStd player,
 * mDelect, start_ctrl and select_address. It also attaches debounced listeners to nine views, all
 * of which call onViewClicked. Four of those views (select_topic, start_register, start_login and
 * cancle_btn) have no activity field, so the binding keeps its own reference to every clicked view
 * for unbind. unbind runs once and clears the fields before the listeners.
 */
package com.zalnetro.cf.activity.user.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;
import com.sunhapper.spedittool.view.SpEditText;
import com.zalnetro.cf.R;

public class NowActivity_ViewBinding implements Unbinder {
  private NowActivity target;

  private View viewBack;

  private View viewOther;

  private View viewVideoRl;

  private View viewDelect;

  private View viewSelectAddress;

  private View viewSelectTopic;

  private View viewStartRegister;

  private View viewStartLogin;

  private View viewCancleBtn;

  @UiThread
  public NowActivity_ViewBinding(NowActivity target) {
    // The decor view is the root, so setContentView must precede this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowActivity_ViewBinding(final NowActivity target, View source) {
    this.target = target;

    View view;
    // castView checks that back is a RelativeLayout and throws IllegalStateException naming mBack
    // if it is not.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    viewBack = view;
    // Every listener calls the same onViewClicked, so a clickable id added here also needs
    // onViewClicked to recognise that id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is SpEditText from the com.sunhapper library, so a plain EditText in the layout
    // fails this typed lookup.
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'mShareView'", SpEditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    // video_rl is the clickable container. The videoplayer below is bound as a field only, and
    // this binding gives it no listener.
    view = Utils.findRequiredView(source, R.id.video_rl, "field 'mVideoRl' and method 'onViewClicked'");
    target.mVideoRl = Utils.castView(view, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
    viewVideoRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
    // The description string is used only in the exception message when the lookup or cast fails,
    // so it should name the field it describes.
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", ImageView.class);
    viewDelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // start_ctrl has a field but no listener, while start_register and start_login have listeners
    // but no fields.
    target.mStartCtrl = Utils.findRequiredViewAsType(source, R.id.start_ctrl, "field 'mStartCtrl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_address, "field 'select_address' and method 'onViewClicked'");
    target.select_address = Utils.castView(view, R.id.select_address, "field 'select_address'", TextView.class);
    viewSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_topic, "method 'onViewClicked'");
    viewSelectTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_register, "method 'onViewClicked'");
    viewStartRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_login, "method 'onViewClicked'");
    viewStartLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancle_btn is bound for clicks only, so onViewClicked is the only place the activity sees
    // it.
    view = Utils.findRequiredView(source, R.id.cancle_btn, "method 'onViewClicked'");
    viewCancleBtn = view;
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
    NowActivity target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mOther = null;
    target.mShareView = null;
    target.mTitle = null;
    target.mTitleShen = null;
    target.mGridView = null;
    target.mVideoRl = null;
    target.mVideoplayer = null;
    target.mDelect = null;
    target.mStartCtrl = null;
    target.select_address = null;

    // Each clicked view drops its listener. That listener captures target, so leaving it in place
    // would keep the finished activity reachable from the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewVideoRl.setOnClickListener(null);
    viewVideoRl = null;
    viewDelect.setOnClickListener(null);
    viewDelect = null;
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
    viewSelectTopic.setOnClickListener(null);
    viewSelectTopic = null;
    viewStartRegister.setOnClickListener(null);
    viewStartRegister = null;
    viewStartLogin.setOnClickListener(null);
    viewStartLogin = null;
    viewCancleBtn.setOnClickListener(null);
    viewCancleBtn = null;
  }
}
