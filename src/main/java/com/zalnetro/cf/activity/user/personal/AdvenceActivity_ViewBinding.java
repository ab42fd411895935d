/*
 * Connects AdvenceActivity's layout to its view fields and click handler. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the target. For seven of
 * these views it also installs a DebouncingOnClickListener that forwards the clicked view to
 * target.onViewClicked. Those seven views are kept in the numbered fields so that unbind can later
 * detach their listeners. The binding must be built after the activity's content view exists and
 * unbound at most once, after which the target's view fields are null again.
 */
package com.zalnetro.cf.activity.user.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class AdvenceActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private AdvenceActivity target;

  /**
   * Each numbered field holds one view that gets a click listener below; it is kept only so unbind
   * can remove that listener.
   */
  private View view2131296411;

  private View view2131298288;

  private View view2131297895;

  private View view2131298808;

  private View view2131298806;

  private View view2131296329;

  private View view2131298911;

  @UiThread
  public AdvenceActivity_ViewBinding(AdvenceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvenceActivity_ViewBinding(final AdvenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source, and the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before it
    // re-enables itself on the main thread, so a fast double tap reaches onViewClicked once. Each
    // listener passes the view itself, which lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one call, so a wrong view type in the
    // layout throws here instead of failing later at first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mYijianEdit = Utils.findRequiredViewAsType(source, R.id.yijian_edit, "field 'mYijianEdit'", ContainsEmojiEditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view2131298288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    target.mFeedbackRole = Utils.findRequiredViewAsType(source, R.id.feedback_role, "field 'mFeedbackRole'", TextView.class);
    target.mFeedbackName = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'mFeedbackName'", ContainsEmojiEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", ContainsEmojiEditText.class);
    target.mYourRegion = Utils.findRequiredViewAsType(source, R.id.your_region, "field 'mYourRegion'", TextView.class);
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.video_delet, "field 'mVideoDelet' and method 'onViewClicked'");
    target.mVideoDelet = Utils.castView(view, R.id.video_delet, "field 'mVideoDelet'", ImageButton.class);
    view2131298808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'mVideoBtn' and method 'onViewClicked'");
    target.mVideoBtn = Utils.castView(view, R.id.video_btn, "field 'mVideoBtn'", ImageView.class);
    view2131298806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'mAddPic' and method 'onViewClicked'");
    target.mAddPic = Utils.castView(view, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    // your_region_rl gets only a click listener and no field on the target, so unbind has nothing
    // to clear for it except this stored view.
    view = Utils.findRequiredView(source, R.id.your_region_rl, "method 'onViewClicked'");
    view2131298911 = view;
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
    AdvenceActivity target = this.target;
    // Guards against a second unbind, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any code that reads them
    // after unbind sees null.
    target.mBack = null;
    target.mTitle = null;
    target.mYijianEdit = null;
    target.mWordcountdetectionView = null;
    target.mSubmit = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyScrollView = null;
    target.mFeedbackRole = null;
    target.mFeedbackName = null;
    target.mPhone = null;
    target.mYourRegion = null;
    target.mVideoplayer = null;
    target.mVideoDelet = null;
    target.mVideoRl = null;
    target.mVideoBtn = null;
    target.mVideoLl = null;
    target.mAddPic = null;
    target.mAddPicLayout = null;
    target.mGridView = null;

    // Each stored listener is detached before its view reference is dropped, so a late click
    // cannot call onViewClicked on an unbound activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131298288.setOnClickListener(null);
    view2131298288 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131298808.setOnClickListener(null);
    view2131298808 = null;
    view2131298806.setOnClickListener(null);
    view2131298806 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131298911.setOnClickListener(null);
    view2131298911 = null;
  }
}
