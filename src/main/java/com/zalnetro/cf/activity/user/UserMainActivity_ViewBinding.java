/*
 * Connects a UserMainActivity to its layout by looking up eleven required views under a root view
 * and storing them in the activity's fields. Unlike the registration binding, it attaches no
 * listeners. unbind clears those fields and may be called only once after construction.
 */
package com.zalnetro.cf.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.selectphotos.ViewPagerFixed;

public class UserMainActivity_ViewBinding implements Unbinder {
  private UserMainActivity target;

  @UiThread
  public UserMainActivity_ViewBinding(UserMainActivity target) {
    // The decor view is the search root, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMainActivity_ViewBinding(UserMainActivity target, View source) {
    this.target = target;

    target.rd_group = Utils.findRequiredViewAsType(source, R.id.rd_group, "field 'rd_group'", RadioGroup.class);
    // The fragment_container id is bound to mFragmentContainer and must resolve to a
    // ViewPagerFixed, otherwise the lookup fails with the quoted description.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", ViewPagerFixed.class);
    target.mRdFriend = Utils.findRequiredViewAsType(source, R.id.rd_friend, "field 'mRdFriend'", RadioButton.class);
    target.mRdLovecar = Utils.findRequiredViewAsType(source, R.id.rd_lovecar, "field 'mRdLovecar'", RadioButton.class);
    target.mRdSurperise = Utils.findRequiredViewAsType(source, R.id.rd_surperise, "field 'mRdSurperise'", RadioButton.class);
    target.mRdPerson = Utils.findRequiredViewAsType(source, R.id.rd_person, "field 'mRdPerson'", RadioButton.class);
    target.mRdFind = Utils.findRequiredViewAsType(source, R.id.rd_find, "field 'mRdFind'", RadioButton.class);
    target.mSealNum = Utils.findRequiredViewAsType(source, R.id.seal_num, "field 'mSealNum'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtn'", LinearLayout.class);
    target.butn = Utils.findRequiredViewAsType(source, R.id.butn, "field 'butn'", Button.class);
    target.friend_rl = Utils.findRequiredViewAsType(source, R.id.friend_rl, "field 'friend_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are reset; with no listeners attached, nothing else needs
    // detaching.
    target.rd_group = null;
    target.mFragmentContainer = null;
    target.mRdFriend = null;
    target.mRdLovecar = null;
    target.mRdSurperise = null;
    target.mRdPerson = null;
    target.mRdFind = null;
    target.mSealNum = null;
    target.mBtn = null;
    target.butn = null;
    target.friend_rl = null;
  }
}
