/*
 * Connects a DispatchSinOrderDetailActivity to its inflated layout. The main constructor looks up
 * each required view by resource id, casts it to the widget type the activity's field declares,
 * and stores it in that field. For ten of those views it also installs a click listener that
 * forwards to the activity's single onViewClicked method, and it keeps a reference to each of them
 * so unbind can detach the listeners later. The expected sequence is one binding followed by one
 * unbind; a second unbind throws. A missing id or a view of the wrong widget type makes the
 * constructor throw, so the layout and the activity's field types must agree.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

/**
 * Implements Unbinder, so whoever holds this object can release every field reference and click
 * listener with a single unbind call.
 */
public class DispatchSinOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private DispatchSinOrderDetailActivity target;

    /**
     * Each ...Click field holds the same View object that received a listener in the constructor.
     * It exists only so unbind can clear that listener and then drop the reference.
     */
    private View backViewClick;
    private View receiveViewClick;
    private View dialViewClick;
    private View unfoldViewClick;
    private View machinemapViewClick;
    private View writeTimeDetailClick;
    private View submitLocationClick;
    private View dispatchDialViewClick;
    private View audioRlClick;
    private View allprocessViewClick;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the whole window. It
     * can succeed only after the activity's content view is set; before that, the first required
     * lookup throws.
     */
    @UiThread
    public DispatchSinOrderDetailActivity_ViewBinding(DispatchSinOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id below is searched. Binding runs straight through in
     * one pass, and the first missing or mistyped view aborts it with an exception, leaving the
     * earlier fields already assigned.
     */
    @UiThread
    public DispatchSinOrderDetailActivity_ViewBinding(final DispatchSinOrderDetailActivity target, View source) {
        // Stored first so unbind has the activity to clear. The anonymous listeners below capture
        // the final parameter, not this field, so nulling the field later does not change what
        // they call.
        this.target = target;

        // Scratch variable reused for each clickable view. It holds the uncast View between its
        // lookup, its cast, its click field and its listener.
        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when no view
        // with the id exists under source. Clickable views use this separate lookup rather than
        // findRequiredViewAsType because the plain View is still needed for the click field and
        // setOnClickListener.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageButton. The id and the description are
        // passed so the exception can say which field failed.
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        backViewClick = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click's
        // re-enable is still pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All ten listeners call this one method with the view that was clicked, so
                // onViewClicked has to tell the sources apart itself, for example by the view's
                // id.
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call for views that need no
        // listener. A mismatch fails here at bind time rather than later as a ClassCastException
        // where the field is used.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        // Bound as a Button. Its clicks go through the same shared handler as the back view.
        view = Utils.findRequiredView(source, R.id.receive_view, "field 'mReceiveView' and method 'onViewClicked'");
        target.mReceiveView = Utils.castView(view, R.id.receive_view, "field 'mReceiveView'", Button.class);
        receiveViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mDispatchNumView = Utils.findRequiredViewAsType(source, R.id.dispatch_num_view, "field 'mDispatchNumView'", TextView.class);
        target.mRepairpersonNameView = Utils.findRequiredViewAsType(source, R.id.repairperson_name_view, "field 'mRepairpersonNameView'", TextView.class);
        target.mRepairpersonPhoneView = Utils.findRequiredViewAsType(source, R.id.repairperson_phone_view, "field 'mRepairpersonPhoneView'", TextView.class);
        // Declared as an ImageView, so the tap target is the image itself, not a container around
        // it.
        view = Utils.findRequiredView(source, R.id.dial_view, "field 'mDialView' and method 'onViewClicked'");
        target.mDialView = Utils.castView(view, R.id.dial_view, "field 'mDialView'", ImageView.class);
        dialViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A RelativeLayout container is made clickable here, so taps anywhere inside it, including
        // on children that do not consume clicks, reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.unfold_view, "field 'mUnfoldView' and method 'onViewClicked'");
        target.mUnfoldView = Utils.castView(view, R.id.unfold_view, "field 'mUnfoldView'", RelativeLayout.class);
        unfoldViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
        target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
        target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
        target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", LinearLayout.class);
        target.mBuytimeView = Utils.findRequiredViewAsType(source, R.id.buytime_view, "field 'mBuytimeView'", TextView.class);
        target.mMachineLocationView = Utils.findRequiredViewAsType(source, R.id.machine_location_view, "field 'mMachineLocationView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.machinemap_view, "field 'mMachinemapView' and method 'onViewClicked'");
        target.mMachinemapView = Utils.castView(view, R.id.machinemap_view, "field 'mMachinemapView'", RelativeLayout.class);
        machinemapViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", TextView.class);
        // Bound as a ListView. Filling it with rows is left to the activity; here only the
        // reference is stored.
        target.mDispatchProcessView = Utils.findRequiredViewAsType(source, R.id.dispatchProcess_view, "field 'mDispatchProcessView'", ListView.class);
        target.mDescriptionTitleView = Utils.findRequiredViewAsType(source, R.id.description_title_view, "field 'mDescriptionTitleView'", TextView.class);
        target.mDescriptionDetailView = Utils.findRequiredViewAsType(source, R.id.description_detail_view, "field 'mDescriptionDetailView'", RelativeLayout.class);
        target.mDispatchStatusView = Utils.findRequiredViewAsType(source, R.id.dispatch_status_view, "field 'mDispatchStatusView'", RelativeLayout.class);
        target.mUnfold = Utils.findRequiredViewAsType(source, R.id.unfold, "field 'mUnfold'", TextView.class);
        target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
        target.mRepairpersonInformationView = Utils.findRequiredViewAsType(source, R.id.repairperson_information_view, "field 'mRepairpersonInformationView'", TextView.class);
        target.mPersonView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'mPersonView'", RelativeLayout.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", ImageView.class);
        // Field names are used exactly as the activity declares them, including ones without the m
        // prefix. The description strings must match only for the error messages to be accurate.
        target.repairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'repairtype'", TextView.class);
        target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
        // A TextView is made clickable here, so this text acts as a button that routes to the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.write_time_detail, "field 'mWriteTimeDetail' and method 'onViewClicked'");
        target.mWriteTimeDetail = Utils.castView(view, R.id.write_time_detail, "field 'mWriteTimeDetail'", TextView.class);
        writeTimeDetailClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mWriteTimeLl = Utils.findRequiredViewAsType(source, R.id.write_time_ll, "field 'mWriteTimeLl'", LinearLayout.class);
        // The description names the field submit_location because that is how the activity
        // declares it. A rename in the activity must be mirrored in both the assignment and this
        // text.
        view = Utils.findRequiredView(source, R.id.submit_location, "field 'submit_location' and method 'onViewClicked'");
        target.submit_location = Utils.castView(view, R.id.submit_location, "field 'submit_location'", Button.class);
        submitLocationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mDispatchHeadView = Utils.findRequiredViewAsType(source, R.id.dispatch_head_view, "field 'mDispatchHeadView'", CircleImageView.class);
        target.mDispatchNameView = Utils.findRequiredViewAsType(source, R.id.dispatch_name_view, "field 'mDispatchNameView'", TextView.class);
        // The only EditText bound in this class. Text typed into it stays in the view; nothing
        // here reads it.
        target.mDescribereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'mDescribereason'", EditText.class);
        target.mDispatchTellView = Utils.findRequiredViewAsType(source, R.id.dispatch_tell_view, "field 'mDispatchTellView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dispatch_dial_view, "field 'mDispatchDialView' and method 'onViewClicked'");
        target.mDispatchDialView = Utils.castView(view, R.id.dispatch_dial_view, "field 'mDispatchDialView'", ImageView.class);
        dispatchDialViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mThreePackerView = Utils.findRequiredViewAsType(source, R.id.three_packer_view, "field 'mThreePackerView'", RelativeLayout.class);
        target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
        target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
        target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
        // Bound as a HorizontalScrollView whatever its name suggests. If the layout used a
        // different widget class under this id, castView would throw.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
        target.mAudioChangdu = Utils.findRequiredViewAsType(source, R.id.audio_changdu, "field 'mAudioChangdu'", TextView.class);
        // The audio row's RelativeLayout is the click target, not an inner view, so a tap anywhere
        // in the row is forwarded.
        view = Utils.findRequiredView(source, R.id.audio_rl, "field 'mAudioRl' and method 'onViewClicked'");
        target.mAudioRl = Utils.castView(view, R.id.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
        audioRlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mAudioLl = Utils.findRequiredViewAsType(source, R.id.audio_ll, "field 'mAudioLl'", LinearLayout.class);
        // JzvdStd is the video player widget from the jzvd library. It is looked up and cast like
        // any other view, with no listener added here.
        target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
        target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
        target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
        target.mSelectAgriculturalMachineryUseView = Utils.findRequiredViewAsType(source, R.id.select_agricultural_machinery_use_view, "field 'mSelectAgriculturalMachineryUseView'", TextView.class);
        target.mSelectMatchingTypeView = Utils.findRequiredViewAsType(source, R.id.select_matching_type_view, "field 'mSelectMatchingTypeView'", TextView.class);
        target.mSelectSupportingBrandTxtView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brand_txt_view, "field 'mSelectSupportingBrandTxtView'", TextView.class);
        target.mSelectSupportingBrandrlView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brandrl_view, "field 'mSelectSupportingBrandrlView'", LinearLayout.class);
        target.sale_matching_type_view = Utils.findRequiredViewAsType(source, R.id.sale_matching_type_view, "field 'sale_matching_type_view'", TextView.class);
        target.mDescRl = Utils.findRequiredViewAsType(source, R.id.desc_rl, "field 'mDescRl'", RelativeLayout.class);
        // The last of the ten clickable views. Every lookup before it must have succeeded for this
        // listener to be installed.
        view = Utils.findRequiredView(source, R.id.allprocess_view, "field 'mAllprocessView' and method 'onViewClicked'");
        target.mAllprocessView = Utils.castView(view, R.id.allprocess_view, "field 'mAllprocessView'", RelativeLayout.class);
        allprocessViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and then nulled before any other work. A second call
        // therefore hits the check and throws, instead of calling setOnClickListener on click
        // fields that are already null.
        DispatchSinOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field in the activity is null, so activity code that runs
        // after unbind and touches these views gets a NullPointerException.
        target.mBackView = null;
        target.mTitleView = null;
        target.mReceiveView = null;
        target.mDispatchNumView = null;
        target.mRepairpersonNameView = null;
        target.mRepairpersonPhoneView = null;
        target.mDialView = null;
        target.mUnfoldView = null;
        target.mMachineImgView = null;
        target.mMachineNameView = null;
        target.mMachineNoView = null;
        target.mMachineInfoLayout = null;
        target.mBuytimeView = null;
        target.mMachineLocationView = null;
        target.mMachinemapView = null;
        target.mHead = null;
        target.mDispatchProcessView = null;
        target.mDescriptionTitleView = null;
        target.mDescriptionDetailView = null;
        target.mDispatchStatusView = null;
        target.mUnfold = null;
        target.mMyScrollView = null;
        target.mRepairpersonInformationView = null;
        target.mPersonView = null;
        target.mTitleShen = null;
        target.mMapView = null;
        target.repairtype = null;
        target.mMachineCodeView = null;
        target.mWriteTimeDetail = null;
        target.mWriteTimeLl = null;
        target.submit_location = null;
        target.mDispatchHeadView = null;
        target.mDispatchNameView = null;
        target.mDescribereason = null;
        target.mDispatchTellView = null;
        target.mDispatchDialView = null;
        target.mThreePackerView = null;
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
        target.mSelectAgriculturalMachineryUseView = null;
        target.mSelectMatchingTypeView = null;
        target.mSelectSupportingBrandTxtView = null;
        target.mSelectSupportingBrandrlView = null;
        target.sale_matching_type_view = null;
        target.mDescRl = null;
        target.mAllprocessView = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // back into the activity and this object no longer holds the view. The ten pairs match the
        // ten listeners installed in the constructor one for one.
        backViewClick.setOnClickListener(null);
        backViewClick = null;
        receiveViewClick.setOnClickListener(null);
        receiveViewClick = null;
        dialViewClick.setOnClickListener(null);
        dialViewClick = null;
        unfoldViewClick.setOnClickListener(null);
        unfoldViewClick = null;
        machinemapViewClick.setOnClickListener(null);
        machinemapViewClick = null;
        writeTimeDetailClick.setOnClickListener(null);
        writeTimeDetailClick = null;
        submitLocationClick.setOnClickListener(null);
        submitLocationClick = null;
        dispatchDialViewClick.setOnClickListener(null);
        dispatchDialViewClick = null;
        audioRlClick.setOnClickListener(null);
        audioRlClick = null;
        allprocessViewClick.setOnClickListener(null);
        allprocessViewClick = null;
    }
}
