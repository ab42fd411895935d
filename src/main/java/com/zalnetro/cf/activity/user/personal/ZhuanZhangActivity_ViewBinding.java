/*
 * Wires the views of a ZhuanZhangActivity layout into the activity's fields and sends clicks on
 * the back and zhuan_zhang views to target.onViewClicked, and unbind undoes all of it. The
 * constructor looks each view up by id under source. It keeps the two clickable views in its own
 * fields, so that unbind can still detach their listeners after it has cleared the activity's
 * references.
 */
package com.zalnetro.cf.activity.user.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class ZhuanZhangActivity_ViewBinding implements Unbinder {
  private ZhuanZhangActivity target;

  private View view2131296411;

  private View view2131298921;

  @UiThread
  public ZhuanZhangActivity_ViewBinding(ZhuanZhangActivity target) {
    // Using the window's decor view as the root lets every id lookup search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanZhangActivity_ViewBinding(final ZhuanZhangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent, so a
    // layout missing this view breaks binding at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // The debouncing listener drops repeat taps that arrive before the first click has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPersonImgView = Utils.findRequiredViewAsType(source, R.id.person_img_view, "field 'mPersonImgView'", CircleImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", TextView.class);
    target.mJifenTitle = Utils.findRequiredViewAsType(source, R.id.jifen_title, "field 'mJifenTitle'", TextView.class);
    target.mJifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'mJifen'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.zhuan_zhang, "field 'zhuan_zhang' and method 'onViewClicked'");
    target.zhuan_zhang = Utils.castView(view, R.id.zhuan_zhang, "field 'zhuan_zhang'", Button.class);
    view2131298921 = view;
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
    ZhuanZhangActivity target = this.target;
    // Clearing target makes a second unbind throw, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPersonImgView = null;
    target.mNickName = null;
    target.mRealName = null;
    target.mJifenTitle = null;
    target.mJifen = null;
    target.zhuan_zhang = null;

    // The saved view references are used here because the activity's own fields were nulled just
    // above.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131298921.setOnClickListener(null);
    view2131298921 = null;
  }
}
