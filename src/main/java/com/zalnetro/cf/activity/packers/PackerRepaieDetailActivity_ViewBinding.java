/*
 * Connects PackerRepaieDetailActivity's view fields to views found under a given root. It routes
 * clicks from five of those views to the activity's one onViewClicked handler. Every lookup is
 * required, so the layout must already be in place and must hold each id with the expected widget
 * type. Five private fields keep the clickable views so that unbind can later detach their
 * listeners. unbind clears every bound field and listener, and may run only once per binding.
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

public class PackerRepaieDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind resets it to null,
     * where null marks the binding as already cleared.
     */
    private PackerRepaieDetailActivity target;

    /**
     * Holds the back view so unbind can remove its click listener. The next four fields do the
     * same for the dial, title_shen, auditnotpass_error and audio_rl views.
     */
    private View view2131296415;
    private View view2131296694;
    private View view2131298383;
    private View view2131296408;
    private View view2131296399;

    @UiThread
    public PackerRepaieDetailActivity_ViewBinding(PackerRepaieDetailActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's window content; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackerRepaieDetailActivity_ViewBinding(final PackerRepaieDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when no view with this id exists under source. The description
        // string names the field and method in that error, so a broken layout is easy to trace.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        // castView fails unless the found view is an ImageButton. Changing the widget type in the
        // layout therefore means changing the field type too.
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        view2131296415 = view;
        // The debouncing listener drops a click that comes right after another debounced click, so
        // a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler serves all five clickable views, so onViewClicked must branch
                // on the clicked view's id. Each listener keeps a reference to the final target
                // parameter.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and type check of the two-step form above. It
        // is used for views that need no listener.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
        target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
        target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
        target.mMachineInfoLinlayout = Utils.findRequiredViewAsType(source, R.id.machine_info_linlayout, "field 'mMachineInfoLinlayout'", LinearLayout.class);
        target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", RelativeLayout.class);
        // This field is bound as a TextView whatever its name says, so the layout element with
        // this id must be a TextView or binding fails.
        target.mPeopleImgView = Utils.findRequiredViewAsType(source, R.id.people_img_view, "field 'mPeopleImgView'", TextView.class);
        target.mPeopleNameView = Utils.findRequiredViewAsType(source, R.id.people_name_view, "field 'mPeopleNameView'", TextView.class);
        target.mPeopleNoView = Utils.findRequiredViewAsType(source, R.id.people_no_view, "field 'mPeopleNoView'", TextView.class);
        target.mPeopleInfoLinlayout = Utils.findRequiredViewAsType(source, R.id.people_info_linlayout, "field 'mPeopleInfoLinlayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dial_view, "field 'mDialView' and method 'onViewClicked'");
        target.mDialView = Utils.castView(view, R.id.dial_view, "field 'mDialView'", ImageView.class);
        view2131296694 = view;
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
        view = Utils.findRequiredView(source, R.id.title_shen, "field 'mTitleShen' and method 'onViewClicked'");
        target.mTitleShen = Utils.castView(view, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        view2131298383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.repairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'repairtype'", TextView.class);
        target.mBuytimeView = Utils.findRequiredViewAsType(source, R.id.buytime_view, "field 'mBuytimeView'", TextView.class);
        target.mCreattimeView = Utils.findRequiredViewAsType(source, R.id.creattime_view, "field 'mCreattimeView'", TextView.class);
        target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
        // Here the clickable view is a RelativeLayout, so the whole row takes the click, not only
        // a child widget.
        view = Utils.findRequiredView(source, R.id.auditnotpass_error_view, "field 'mAuditnotpassErrorView' and method 'onViewClicked'");
        target.mAuditnotpassErrorView = Utils.castView(view, R.id.auditnotpass_error_view, "field 'mAuditnotpassErrorView'", RelativeLayout.class);
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
        target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
        target.mRepairLl = Utils.findRequiredViewAsType(source, R.id.repair_ll, "field 'mRepairLl'", TextView.class);
        target.mExpectedMileagetype = Utils.findRequiredViewAsType(source, R.id.expectedMileagetype, "field 'mExpectedMileagetype'", TextView.class);
        target.mExpectedMileage = Utils.findRequiredViewAsType(source, R.id.expectedMileage, "field 'mExpectedMileage'", RelativeLayout.class);
        target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
        target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
        target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
        // The gridView id is bound as a HorizontalScrollView, and the layout must declare that
        // type for it.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
        target.mAudioChangdu = Utils.findRequiredViewAsType(source, R.id.audio_changdu, "field 'mAudioChangdu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.audio_rl, "field 'mAudioRl' and method 'onViewClicked'");
        target.mAudioRl = Utils.castView(view, R.id.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
        view2131296399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAudioLl = Utils.findRequiredViewAsType(source, R.id.audio_ll, "field 'mAudioLl'", LinearLayout.class);
        // JzvdStd is the video player view from the cn.jzvd library, so the layout must use that
        // class for this id.
        target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
        target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
        target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackerRepaieDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, so any later unbind hits the check above while this call
        // goes on with the local copy.
        this.target = null;

        // Nulling each field lets the views be collected once nothing else holds them. Any use of
        // a field after unbind then throws a NullPointerException instead of touching stale views.
        target.mBackView = null;
        target.mTitleView = null;
        target.mMachineImgView = null;
        target.mMachineNameView = null;
        target.mMachineNoView = null;
        target.mMachineInfoLinlayout = null;
        target.mMachineInfoLayout = null;
        target.mPeopleImgView = null;
        target.mPeopleNameView = null;
        target.mPeopleNoView = null;
        target.mPeopleInfoLinlayout = null;
        target.mDialView = null;
        target.mPeopleInfoLayout = null;
        target.mLocationView = null;
        target.mLocationDetailView = null;
        target.mDescribereason = null;
        target.mTitleShen = null;
        target.repairtype = null;
        target.mBuytimeView = null;
        target.mCreattimeView = null;
        target.mAuditnotpassDetailView = null;
        target.mAuditnotpassErrorView = null;
        target.mAuditnotpass = null;
        target.mMachineCodeView = null;
        target.mRepairLl = null;
        target.mExpectedMileagetype = null;
        target.mExpectedMileage = null;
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

        // Removing each listener drops the anonymous listener, which holds the activity, from the
        // view. The stored view reference is then released too.
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
        view2131298383.setOnClickListener(null);
        view2131298383 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
    }
}
