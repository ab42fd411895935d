/*
 * Looks up fourteen views of TopicMainActivity under the given root and stores them in its fields.
 * They include a CoordinatorLayout, an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a
 * SlidingTabLayout, a ViewPager, and several image and text views. Only the iv_back and iv_edit
 * containers get debounced click listeners, and both call onViewClicked. The binding keeps those
 * two views so unbind can detach their listeners after clearing all fourteen fields.
 */
package com.zalnetro.cf.activity.user.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalnetro.cf.R;

public class TopicMainActivity_ViewBinding implements Unbinder {
  private TopicMainActivity target;

  private View viewIvBack;

  private View viewIvEdit;

  @UiThread
  public TopicMainActivity_ViewBinding(TopicMainActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicMainActivity_ViewBinding(final TopicMainActivity target, View source) {
    this.target = target;

    View view;
    // iv_back_image and iv_back are separate ids. The image gets a field only, while the iv_back
    // RelativeLayout gets both a field and the listener, so clicks are wired to the container and
    // not to the image view.
    target.iv_back_image = Utils.findRequiredViewAsType(source, R.id.iv_back_image, "field 'iv_back_image'", ImageView.class);
    target.iv_edit_image = Utils.findRequiredViewAsType(source, R.id.iv_edit_image, "field 'iv_edit_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", RelativeLayout.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_edit follows the same pattern as iv_back: the container is clickable, and iv_edit_image
    // is only stored.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onViewClicked'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", RelativeLayout.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvVideoPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_preview, "field 'mIvVideoPreview'", ImageView.class);
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
    target.topic_total_people = Utils.findRequiredViewAsType(source, R.id.topic_total_people, "field 'topic_total_people'", TextView.class);
    target.mTopicComment = Utils.findRequiredViewAsType(source, R.id.topic_comment, "field 'mTopicComment'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each support-design view here must be the named class or a subclass. findRequiredViewAsType
    // casts with that class and throws IllegalStateException naming the field on a mismatch.
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    // SlidingTabLayout comes from the com.flyco.tablayout library. This binding only stores it and
    // does not pair it with mViewPager.
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMainActivity target = this.target;
    // A repeated unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back_image = null;
    target.iv_edit_image = null;
    target.mIvBack = null;
    target.mIvEdit = null;
    target.mIvVideoPreview = null;
    target.mTopicTitle = null;
    target.topic_total_people = null;
    target.mTopicComment = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mSlidingTabs = null;
    target.mViewPager = null;
    target.mMainContent = null;
    target.mAppBar = null;

    // The two listeners are cleared so the views no longer reference the captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
  }
}
