/*
 * Wires NewAddressActivity's annotated fields and click handler to the views of its layout, and
 * undoes that wiring in unbind. The constructor looks up each view by id, casts it to the field's
 * type, and for back, other, ck_rem_man and address_select_rl attaches a listener that forwards to
 * onViewClicked. Those four views are also kept in fields so unbind can detach their listeners.
 * Once unbind has run, a second call throws.
 */
package com.zalnetro.cf.activity.user.superised;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private NewAddressActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view2131296411;

  private View view2131297682;

  private View view2131296528;

  private View view2131296350;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method needing this view, for the failure report if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // which tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mShouhuoren = Utils.findRequiredViewAsType(source, R.id.shouhuoren, "field 'mShouhuoren'", TextView.class);
    target.mPropleEdit = Utils.findRequiredViewAsType(source, R.id.prople_edit, "field 'mPropleEdit'", ContainsEmojiEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.phone_num_edit, "field 'mPhoneNumEdit'", ContainsEmojiEditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'mAddressEdit'", TextView.class);
    target.mAddressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", TextView.class);
    target.mAddressDetailEdit = Utils.findRequiredViewAsType(source, R.id.address_detail_edit, "field 'mAddressDetailEdit'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.ck_rem_man, "field 'mCkRemMan' and method 'onViewClicked'");
    target.mCkRemMan = Utils.castView(view, R.id.ck_rem_man, "field 'mCkRemMan'", CheckBox.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // address_select_rl has no field in the activity, so it is looked up only to attach the click
    // listener and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.address_select_rl, "method 'onViewClicked'");
    view2131296350 = view;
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
    // Reading and nulling target first makes a second unbind throw instead of clearing twice.
    NewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.mBack = null;
    target.mTitle = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mShouhuoren = null;
    target.mPropleEdit = null;
    target.mPhone = null;
    target.mPhoneNumEdit = null;
    target.mAddress = null;
    target.mAddressEdit = null;
    target.mAddressDetail = null;
    target.mAddressDetailEdit = null;
    target.mCkRemMan = null;

    // Listeners are removed before the held views are released, so a late click no longer calls
    // into the activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
