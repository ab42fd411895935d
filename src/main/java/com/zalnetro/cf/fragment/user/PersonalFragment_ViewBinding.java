/*
 * Connects a PersonalFragment to its layout. The constructor fills twenty-two view fields by id,
 * ten of which are also clickable, and gives fifteen views a debouncing listener that forwards to
 * the fragment's one onViewClicked. That method must therefore tell clicks apart by view id. Each
 * clickable view is also kept in its own view field, which unbind needs in order to detach the
 * listener. unbind then nulls every field it set and refuses a second call.
 */
package com.zalnetro.cf.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; its null state is what rejects a second
   * unbind.
   */
  private PersonalFragment target;

  /**
   * One field for each listener set below, fifteen in all, each kept only so unbind can remove
   * that listener.
   */
  private View viewPersonImgView;

  private View viewPersonalNameView;

  private View viewPersonalNoteView;

  private View viewKnowMore;

  private View viewTongzhiRl;

  private View viewPersonalInstall;

  private View viewQrcodeView;

  private View viewPersonalVehicle;

  private View viewPersonalActivity;

  private View viewKefu;

  private View viewPublishLl;

  private View viewAttentionLl;

  private View viewFansLl;

  private View viewJifen;

  private View viewSaoyisaoView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the description names both uses, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.person_img_view, "field 'personImgView' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView; a layout declaring another class
    // fails binding here.
    target.personImgView = Utils.castView(view, R.id.person_img_view, "field 'personImgView'", CircleImageView.class);
    viewPersonImgView = view;
    // Each listener is its own anonymous instance over the final target and passes on the clicked
    // view, so onViewClicked sees the id of person_img_view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text is bound the same way, as a field plus click forwarding with id
    // personal_name_view.
    view = Utils.findRequiredView(source, R.id.personal_name_view, "field 'personalNameView' and method 'onViewClicked'");
    target.personalNameView = Utils.castView(view, R.id.personal_name_view, "field 'personalNameView'", TextView.class);
    viewPersonalNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note text follows the same pattern; personal_note_view reaches onViewClicked as its id.
    view = Utils.findRequiredView(source, R.id.personal_note_view, "field 'personalNoteView' and method 'onViewClicked'");
    target.personalNoteView = Utils.castView(view, R.id.personal_note_view, "field 'personalNoteView'", TextView.class);
    viewPersonalNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three count texts are display only and get no listener, so unbind just nulls them;
    // publish_ll, attention_ll and fans_ll are bound further down as click-only views.
    target.mPublishNum = Utils.findRequiredViewAsType(source, R.id.publish_num, "field 'mPublishNum'", TextView.class);
    target.mAttentionNum = Utils.findRequiredViewAsType(source, R.id.attention_num, "field 'mAttentionNum'", TextView.class);
    target.mFansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'mFansNum'", TextView.class);
    // know_more must be a Button in the layout, since castView checks the class.
    view = Utils.findRequiredView(source, R.id.know_more, "field 'mKnowMore' and method 'onViewClicked'");
    target.mKnowMore = Utils.castView(view, R.id.know_more, "field 'mKnowMore'", Button.class);
    viewKnowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTongzhi is display only, while the tongzhi_rl binding below takes both a field and a
    // listener.
    target.mTongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'mTongzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tongzhi_rl, "field 'mTongzhiRl' and method 'onViewClicked'");
    target.mTongzhiRl = Utils.castView(view, R.id.tongzhi_rl, "field 'mTongzhiRl'", RelativeLayout.class);
    viewTongzhiRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text with no listener to detach in unbind.
    target.mZhengceTishi = Utils.findRequiredViewAsType(source, R.id.zhengce_tishi, "field 'mZhengceTishi'", TextView.class);
    // personal_install binds as a TextView that is also clickable.
    view = Utils.findRequiredView(source, R.id.personal_install, "field 'mPersonalInstall' and method 'onViewClicked'");
    target.mPersonalInstall = Utils.castView(view, R.id.personal_install, "field 'mPersonalInstall'", TextView.class);
    viewPersonalInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode_view, "field 'qrcode_view' and method 'onViewClicked'");
    target.qrcode_view = Utils.castView(view, R.id.qrcode_view, "field 'qrcode_view'", TextView.class);
    viewQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The level image and the integral text are display only.
    target.mLevelView = Utils.findRequiredViewAsType(source, R.id.level_view, "field 'mLevelView'", ImageView.class);
    target.mIntegralView = Utils.findRequiredViewAsType(source, R.id.integral_view, "field 'mIntegralView'", TextView.class);
    // personal_vehicle and personal_activity below each bind a clickable TextView.
    view = Utils.findRequiredView(source, R.id.personal_vehicle, "field 'mPersonalVehicle' and method 'onViewClicked'");
    target.mPersonalVehicle = Utils.castView(view, R.id.personal_vehicle, "field 'mPersonalVehicle'", TextView.class);
    viewPersonalVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_activity, "field 'mPersonalActivity' and method 'onViewClicked'");
    target.mPersonalActivity = Utils.castView(view, R.id.personal_activity, "field 'mPersonalActivity'", TextView.class);
    viewPersonalActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // qiandao_jifen is a display field, separate from the click-only jifen binding near the end.
    target.mQiandaoJifen = Utils.findRequiredViewAsType(source, R.id.qiandao_jifen, "field 'mQiandaoJifen'", TextView.class);
    // kefu is both a TextView field and a click target.
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", TextView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four layout containers held as plain fields with no listener.
    target.personal_vehicle_ll = Utils.findRequiredViewAsType(source, R.id.personal_vehicle_ll, "field 'personal_vehicle_ll'", LinearLayout.class);
    target.personal_activity_ll = Utils.findRequiredViewAsType(source, R.id.personal_activity_ll, "field 'personal_activity_ll'", LinearLayout.class);
    target.saoyisao_view_ll = Utils.findRequiredViewAsType(source, R.id.saoyisao_view_ll, "field 'saoyisao_view_ll'", LinearLayout.class);
    target.perinfor_rl = Utils.findRequiredViewAsType(source, R.id.perinfor_rl, "field 'perinfor_rl'", RelativeLayout.class);
    // From here on the views are click-only and have no fragment field, so the view reference is
    // the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.publish_ll, "method 'onViewClicked'");
    viewPublishLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // attention_ll forwards its clicks like the rest; onViewClicked tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.attention_ll, "method 'onViewClicked'");
    viewAttentionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fans_ll is bound the same way as attention_ll.
    view = Utils.findRequiredView(source, R.id.fans_ll, "method 'onViewClicked'");
    viewFansLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jifen is click-only, unlike the qiandao_jifen text field above.
    view = Utils.findRequiredView(source, R.id.jifen, "method 'onViewClicked'");
    viewJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // saoyisao_view is the last click binding; saoyisao_view_ll was bound earlier as a display
    // field.
    view = Utils.findRequiredView(source, R.id.saoyisao_view, "method 'onViewClicked'");
    viewSaoyisaoView = view;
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
    PersonalFragment target = this.target;
    // A second unbind fails here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent from this point on.
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from the destroyed layout.
    target.personImgView = null;
    target.personalNameView = null;
    target.personalNoteView = null;
    target.mPublishNum = null;
    target.mAttentionNum = null;
    target.mFansNum = null;
    target.mKnowMore = null;
    target.mTongzhi = null;
    target.mTongzhiRl = null;
    target.mZhengceTishi = null;
    target.mPersonalInstall = null;
    target.qrcode_view = null;
    target.mLevelView = null;
    target.mIntegralView = null;
    target.mPersonalVehicle = null;
    target.mPersonalActivity = null;
    target.mQiandaoJifen = null;
    target.kefu = null;
    target.personal_vehicle_ll = null;
    target.personal_activity_ll = null;
    target.saoyisao_view_ll = null;
    target.perinfor_rl = null;

    // Each listener is removed before its reference is dropped, which also releases the anonymous
    // listener's hold on the fragment.
    viewPersonImgView.setOnClickListener(null);
    viewPersonImgView = null;
    viewPersonalNameView.setOnClickListener(null);
    viewPersonalNameView = null;
    viewPersonalNoteView.setOnClickListener(null);
    viewPersonalNoteView = null;
    viewKnowMore.setOnClickListener(null);
    viewKnowMore = null;
    viewTongzhiRl.setOnClickListener(null);
    viewTongzhiRl = null;
    viewPersonalInstall.setOnClickListener(null);
    viewPersonalInstall = null;
    viewQrcodeView.setOnClickListener(null);
    viewQrcodeView = null;
    viewPersonalVehicle.setOnClickListener(null);
    viewPersonalVehicle = null;
    viewPersonalActivity.setOnClickListener(null);
    viewPersonalActivity = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewPublishLl.setOnClickListener(null);
    viewPublishLl = null;
    viewAttentionLl.setOnClickListener(null);
    viewAttentionLl = null;
    viewFansLl.setOnClickListener(null);
    viewFansLl = null;
    viewJifen.setOnClickListener(null);
    viewJifen = null;
    viewSaoyisaoView.setOnClickListener(null);
    viewSaoyisaoView = null;
  }
}
