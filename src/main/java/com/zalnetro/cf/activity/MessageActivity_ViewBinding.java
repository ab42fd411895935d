/*
 * Connects MessageActivity's list screen to the activity. The constructor fills the list,
 * empty-state and title fields, and sends back and refresh clicks through debounced listeners to
 * onViewClicked. unbind clears those fields, removes both listeners and throws if it is called a
 * second time.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept so that unbind can remove the listeners. The refresh view has no field in the activity,
   * so viewRefresh is the only reference to it.
   */
  private View viewBackView;

  private View viewRefresh;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Looks up views under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException, naming the quoted
    // field.
    target.message_listview = Utils.findRequiredViewAsType(source, R.id.message_listview, "field 'message_listview'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'onViewClicked'");
    target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", ImageButton.class);
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TextView.class);
    // refresh is bound only for clicks, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    viewRefresh = view;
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_listview = null;
    target.noData = null;
    target.statpic = null;
    target.back_view = null;
    target.title_view = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
