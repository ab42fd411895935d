/*
 * Connects `PostFileActivity`'s view fields to views in its layout by id. Both clickable views,
 * the back button and `rl_tbsView`, send clicks to the one `onViewClicked(View)` method. That
 * method receives the clicked view, so it can tell the two apart by id. `unbind` nulls every
 * field, removes both listeners, and throws if called a second time.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class PostFileActivity_ViewBinding implements Unbinder {
  private PostFileActivity target;

  /**
   * Back button view, kept so that `unbind` can detach its listener.
   */
  private View view2131296415;

  /**
   * The `rl_tbsView` view, kept so that `unbind` can detach its listener.
   */
  private View view2131298001;

  @UiThread
  public PostFileActivity_ViewBinding(PostFileActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostFileActivity_ViewBinding(final PostFileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, letting the shared handler branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'tv_title'", TextView.class);
    // The local `view` is reused for the second clickable view, after the first has been stored in
    // its own field.
    view = Utils.findRequiredView(source, R.id.rl_tbsView, "field 'rl_tbsView' and method 'onViewClicked'");
    target.rl_tbsView = Utils.castView(view, R.id.rl_tbsView, "field 'rl_tbsView'", RelativeLayout.class);
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.progressBar_download = Utils.findRequiredViewAsType(source, R.id.progressBar_download, "field 'progressBar_download'", ProgressBar.class);
    target.mPostImage = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'mPostImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling `target` here makes any later `unbind` hit the check above.
    this.target = null;

    target.mBackView = null;
    target.tv_title = null;
    target.rl_tbsView = null;
    target.tv_download = null;
    target.progressBar_download = null;
    target.mPostImage = null;

    // Both listeners are removed so that neither view keeps calling into the activity after
    // unbinding.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
  }
}
