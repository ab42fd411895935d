/*
 * Connects each view field of the repair-detail activity to its view in a given view hierarchy,
 * and routes clicks on the back button, the dial icon and the audio row to the activity's
 * onViewClicked. The activity-only constructor looks views up from the window's decor view, so the
 * activity's layout must already be set. The constructor fills the fields and keeps the three
 * clickable views. unbind is the only teardown: it nulls every bound field, detaches the three
 * listeners, and may be called only once.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

/**
 * Holds the activity only between construction and unbind; the null state of target is what tells
 * a second unbind apart from the first.
 */
public class SingleCylinderMachineRepairDetailActivity_ViewBinding implements Unbinder {
  private SingleCylinderMachineRepairDetailActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove the listeners it
   * attached.
   */
  private View backClickView;

  private View dialClickView;

  private View audioRlClickView;

  @UiThread
  public SingleCylinderMachineRepairDetailActivity_ViewBinding(
      SingleCylinderMachineRepairDetailActivity target) {
    // Uses the decor view as the search root, so every id below must be present anywhere in the
    // window's content; a missing id makes the lookup throw instead of leaving a field null.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public SingleCylinderMachineRepairDetailActivity_ViewBinding(
      final SingleCylinderMachineRepairDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if R.id.back_view is absent, so
    // it names both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView checks the found view against ImageButton and throws if the layout declares another
    // type, so the field type and the layout must agree.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backClickView = view;
    // The debouncing listener ignores a second click that arrives before its re-enable post has
    // run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same activity method with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType performs the lookup and the cast in one step and throws on a missing
    // id or a wrong type, as with the back button.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    target.mBuytimeView = Utils.findRequiredViewAsType(source, R.id.buytime_view, "field 'mBuytimeView'", TextView.class);
    target.mMachineInfoLinlayout = Utils.findRequiredViewAsType(source, R.id.machine_info_linlayout, "field 'mMachineInfoLinlayout'", LinearLayout.class);
    target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", RelativeLayout.class);
    target.mSelectAgriculturalMachineryUseView = Utils.findRequiredViewAsType(source, R.id.select_agricultural_machinery_use_view, "field 'mSelectAgriculturalMachineryUseView'", TextView.class);
    target.mSelectMatchingTypeView = Utils.findRequiredViewAsType(source, R.id.select_matching_type_view, "field 'mSelectMatchingTypeView'", TextView.class);
    target.mSelectSupportingBrandTxtView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brand_txt_view, "field 'mSelectSupportingBrandTxtView'", TextView.class);
    target.mSelectSupportingBrandrlView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brandrl_view, "field 'mSelectSupportingBrandrlView'", LinearLayout.class);
    // The cast types here come from the layout and not from the names: mRepairLl is a TextView,
    // and mRepairtype and mRepairType differ only in letter case but bind different ids with
    // different types.
    target.mRepairLl = Utils.findRequiredViewAsType(source, R.id.repair_ll, "field 'mRepairLl'", TextView.class);
    target.mRepairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'mRepairtype'", TextView.class);
    target.mRepairType = Utils.findRequiredViewAsType(source, R.id.repair_type, "field 'mRepairType'", RelativeLayout.class);
    target.mExpectedMileageLl = Utils.findRequiredViewAsType(source, R.id.expectedMileage_ll, "field 'mExpectedMileageLl'", TextView.class);
    target.mExpectedMileagetype = Utils.findRequiredViewAsType(source, R.id.expectedMileagetype, "field 'mExpectedMileagetype'", TextView.class);
    target.mExpectedMileage = Utils.findRequiredViewAsType(source, R.id.expectedMileage, "field 'mExpectedMileage'", RelativeLayout.class);
    // mPeopleImgView is bound as a TextView, not an ImageView, so code that uses it as an image
    // will not compile against this field.
    target.mPeopleImgView = Utils.findRequiredViewAsType(source, R.id.people_img_view, "field 'mPeopleImgView'", TextView.class);
    target.mPeopleNameView = Utils.findRequiredViewAsType(source, R.id.people_name_view, "field 'mPeopleNameView'", TextView.class);
    target.mPeopleNoView = Utils.findRequiredViewAsType(source, R.id.people_no_view, "field 'mPeopleNoView'", TextView.class);
    target.mPeopleInfoLinlayout = Utils.findRequiredViewAsType(source, R.id.people_info_linlayout, "field 'mPeopleInfoLinlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dial_view, "field 'mDialView' and method 'onViewClicked'");
    target.mDialView = Utils.castView(view, R.id.dial_view, "field 'mDialView'", ImageView.class);
    dialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPeopleInfoLayout = Utils.findRequiredViewAsType(source, R.id.people_info_layout, "field 'mPeopleInfoLayout'", RelativeLayout.class);
    target.mLocationView = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'mLocationView'", TextView.class);
    target.mLocationDetailView = Utils.findRequiredViewAsType(source, R.id.location_detail_view, "field 'mLocationDetailView'", TextView.class);
    target.mDescribereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'mDescribereason'", EditText.class);
    target.mCreattimeView = Utils.findRequiredViewAsType(source, R.id.creattime_view, "field 'mCreattimeView'", TextView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
    // mGridView is bound as a HorizontalScrollView, so the layout's gridView element must be that
    // type or a subclass.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    target.mAudioChangdu = Utils.findRequiredViewAsType(source, R.id.audio_changdu, "field 'mAudioChangdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_rl, "field 'mAudioRl' and method 'onViewClicked'");
    target.mAudioRl = Utils.castView(view, R.id.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
    audioRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAudioLl = Utils.findRequiredViewAsType(source, R.id.audio_ll, "field 'mAudioLl'", LinearLayout.class);
    // The video player field is typed as the JzvdStd widget, so the layout must declare that class
    // for the cast to succeed.
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
    target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
    target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
    target.sale_matching_type_view = Utils.findRequiredViewAsType(source, R.id.sale_matching_type_view, "field 'sale_matching_type_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the field can be cleared before the activity's fields are
    // reset.
    SingleCylinderMachineRepairDetailActivity target = this.target;
    // A second call throws, which makes a double unbind visible right away instead of being
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the old view tree, so any use of a
    // view after unbind fails with a NullPointerException.
    target.mBackView = null;
    target.mTitleView = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineCodeView = null;
    target.mBuytimeView = null;
    target.mMachineInfoLinlayout = null;
    target.mMachineInfoLayout = null;
    target.mSelectAgriculturalMachineryUseView = null;
    target.mSelectMatchingTypeView = null;
    target.mSelectSupportingBrandTxtView = null;
    target.mSelectSupportingBrandrlView = null;
    target.mRepairLl = null;
    target.mRepairtype = null;
    target.mRepairType = null;
    target.mExpectedMileageLl = null;
    target.mExpectedMileagetype = null;
    target.mExpectedMileage = null;
    target.mPeopleImgView = null;
    target.mPeopleNameView = null;
    target.mPeopleNoView = null;
    target.mPeopleInfoLinlayout = null;
    target.mDialView = null;
    target.mPeopleInfoLayout = null;
    target.mLocationView = null;
    target.mLocationDetailView = null;
    target.mDescribereason = null;
    target.mCreattimeView = null;
    target.mPicIv = null;
    target.mAddPic = null;
    target.mAddPicLayout = null;
    target.mGridView = null;
    target.mAudioChangdu = null;
    target.mAudioRl = null;
    target.mAudioLl = null;
    target.mVideoplayer = null;
    target.mVideoRl = null;
    target.mVideoLl = null;
    target.sale_matching_type_view = null;

    // The anonymous listeners capture the activity, so removing them lets the views release it;
    // these references are never null here because the constructor sets all three or throws.
    backClickView.setOnClickListener(null);
    backClickView = null;
    dialClickView.setOnClickListener(null);
    dialClickView = null;
    audioRlClickView.setOnClickListener(null);
    audioRlClickView = null;
  }
}
