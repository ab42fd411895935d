/*
 * Binds the views of a DistributorDispatchDetailActivity layout to the activity's fields by
 * resource id. Views are looked up under a source view, and each one is cast to the field's widget
 * type. A set of views gets click listeners that all forward the clicked view to the activity's
 * onViewClicked method. The binding keeps its own reference to each of those clickable views so
 * that unbind can detach their listeners. unbind then clears every assigned field. The binding
 * works once: after unbind, target is null and a second unbind throws.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.zalnetro.cf.ui.CircleImageView;

public class DistributorDispatchDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind checks it to reject a second call.
     */
    private DistributorDispatchDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity's own fields are separate.
     */
    private View backView;
    private View receiveView;
    private View dialView;
    private View unfoldView;
    private View machinemapView;
    private View audioRlView;
    private View dispatchDialView;

    @UiThread
    public DistributorDispatchDetailActivity_ViewBinding(DistributorDispatchDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistributorDispatchDetailActivity_ViewBinding(final DistributorDispatchDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageButton, naming the field in the
        // message.
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        backView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, which lets one onViewClicked method serve all
                // the clickable views.
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field use findRequiredViewAsType, which combines the lookup and
        // the cast in one step.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.receive_view, "field 'mReceiveView' and method 'onViewClicked'");
        target.mReceiveView = Utils.castView(view, R.id.receive_view, "field 'mReceiveView'", Button.class);
        receiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDispatchNumView = Utils.findRequiredViewAsType(source, R.id.dispatch_num_view, "field 'mDispatchNumView'", TextView.class);
        target.mRepairpersonNameView = Utils.findRequiredViewAsType(source, R.id.repairperson_name_view, "field 'mRepairpersonNameView'", TextView.class);
        target.mRepairpersonPhoneView = Utils.findRequiredViewAsType(source, R.id.repairperson_phone_view, "field 'mRepairpersonPhoneView'", TextView.class);
        // Unlike the other clickable views, this one is stored only in dialView; no activity field
        // is assigned, so unbind has nothing of the activity's to clear for it.
        view = Utils.findRequiredView(source, R.id.dial_view, "field 'mDialView' and method 'onViewClicked'");
        dialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unfold_view, "field 'mUnfoldView' and method 'onViewClicked'");
        // Typed as RelativeLayout, so the layout's unfold_view must be that class or castView
        // throws.
        target.mUnfoldView = Utils.castView(view, R.id.unfold_view, "field 'mUnfoldView'", RelativeLayout.class);
        unfoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
        target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
        target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
        target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", LinearLayout.class);
        target.mBuytimeView = Utils.findRequiredViewAsType(source, R.id.buytime_view, "field 'mBuytimeView'", TextView.class);
        target.mMachineLocationView = Utils.findRequiredViewAsType(source, R.id.machine_location_view, "field 'mMachineLocationView'", TextView.class);
        // A required lookup, so a layout without machinemap_view fails here when the binding is
        // built.
        view = Utils.findRequiredView(source, R.id.machinemap_view, "field 'mMachinemapView' and method 'onViewClicked'");
        target.mMachinemapView = Utils.castView(view, R.id.machinemap_view, "field 'mMachinemapView'", RelativeLayout.class);
        machinemapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDescriptionTitleView = Utils.findRequiredViewAsType(source, R.id.description_title_view, "field 'mDescriptionTitleView'", TextView.class);
        target.mUnfold = Utils.findRequiredViewAsType(source, R.id.unfold, "field 'mUnfold'", TextView.class);
        target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
        target.mRepairpersonInformationView = Utils.findRequiredViewAsType(source, R.id.repairperson_information_view, "field 'mRepairpersonInformationView'", TextView.class);
        target.mPersonView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'mPersonView'", RelativeLayout.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        target.mDescribereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'mDescribereason'", EditText.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", ImageView.class);
        // A plain View with no cast, so any widget type in the layout is accepted for v9.
        target.mV9 = Utils.findRequiredView(source, R.id.v9, "field 'mV9'");
        target.mThreePackerView = Utils.findRequiredViewAsType(source, R.id.three_packer_view, "field 'mThreePackerView'", RelativeLayout.class);
        target.mDispatchHeadView = Utils.findRequiredViewAsType(source, R.id.dispatch_head_view, "field 'mDispatchHeadView'", CircleImageView.class);
        target.mDispatchNameView = Utils.findRequiredViewAsType(source, R.id.dispatch_name_view, "field 'mDispatchNameView'", TextView.class);
        target.mDispatchTellView = Utils.findRequiredViewAsType(source, R.id.dispatch_tell_view, "field 'mDispatchTellView'", TextView.class);
        target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
        target.mRepairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'mRepairtype'", TextView.class);
        target.mWriteTimeDetail = Utils.findRequiredViewAsType(source, R.id.write_time_detail, "field 'mWriteTimeDetail'", TextView.class);
        target.mWriteTimeLl = Utils.findRequiredViewAsType(source, R.id.write_time_ll, "field 'mWriteTimeLl'", LinearLayout.class);
        target.machine_tiaoma = Utils.findRequiredViewAsType(source, R.id.machine_tiaoma, "field 'machine_tiaoma'", TextView.class);
        target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
        target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
        target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
        // The gridView id is bound as a HorizontalScrollView, and castView would reject any other
        // class.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
        target.mAudioChangdu = Utils.findRequiredViewAsType(source, R.id.audio_changdu, "field 'mAudioChangdu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.audio_rl, "field 'mAudioRl' and method 'onViewClicked'");
        // The audio row is both a field and a click target, so it is assigned to the activity and
        // kept in audioRlView for unbind.
        target.mAudioRl = Utils.castView(view, R.id.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
        audioRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAudioLl = Utils.findRequiredViewAsType(source, R.id.audio_ll, "field 'mAudioLl'", LinearLayout.class);
        // Requires the player class from the cn.jzvd library to be the actual view in the layout.
        target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
        target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
        target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
        // Only a click target with no activity field. The description therefore mentions just the
        // method.
        view = Utils.findRequiredView(source, R.id.dispatch_dial_view, "method 'onViewClicked'");
        dispatchDialView = view;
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
        // Read into a local before the field is cleared, so the nulling below still reaches the
        // activity.
        DistributorDispatchDetailActivity target = this.target;
        // A second unbind, or one after a failed construction left target null, fails here instead
        // of touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call is rejected by the check above.
        this.target = null;

        // Drops the activity's view references so views are no longer reached through it after
        // unbind.
        target.mBackView = null;
        target.mTitleView = null;
        target.mReceiveView = null;
        target.mDispatchNumView = null;
        target.mRepairpersonNameView = null;
        target.mRepairpersonPhoneView = null;
        target.mUnfoldView = null;
        target.mMachineImgView = null;
        target.mMachineNameView = null;
        target.mMachineNoView = null;
        target.mMachineInfoLayout = null;
        target.mBuytimeView = null;
        target.mMachineLocationView = null;
        target.mMachinemapView = null;
        target.mDescriptionTitleView = null;
        target.mUnfold = null;
        target.mMyScrollView = null;
        target.mRepairpersonInformationView = null;
        target.mPersonView = null;
        target.mTitleShen = null;
        target.mDescribereason = null;
        target.mMapView = null;
        target.mV9 = null;
        target.mThreePackerView = null;
        target.mDispatchHeadView = null;
        target.mDispatchNameView = null;
        target.mDispatchTellView = null;
        target.mMachineCodeView = null;
        target.mRepairtype = null;
        target.mWriteTimeDetail = null;
        target.mWriteTimeLl = null;
        target.machine_tiaoma = null;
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

        // Removes each stored listener before dropping the reference; without this the views would
        // keep routing clicks to the activity.
        backView.setOnClickListener(null);
        backView = null;
        receiveView.setOnClickListener(null);
        receiveView = null;
        dialView.setOnClickListener(null);
        dialView = null;
        unfoldView.setOnClickListener(null);
        unfoldView = null;
        machinemapView.setOnClickListener(null);
        machinemapView = null;
        audioRlView.setOnClickListener(null);
        audioRlView = null;
        // dispatchDialView is the last listener removed. After this the binding holds no views and
        // no target.
        dispatchDialView.setOnClickListener(null);
        dispatchDialView = null;
    }
}
