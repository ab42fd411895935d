/*
 * Connects SinRepairDetailActivity to its layout. The constructor looks up each bound view by id
 * under a root view, stores it in the matching activity field, and attaches debouncing click
 * listeners to the back, site and audio views, all of which forward to onViewClicked. Those three
 * clickable views are also kept here so that unbind can detach their listeners after clearing
 * every field and the target reference. unbind may run only once, because a second call finds the
 * target already null and throws.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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

public class SinRepairDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings have been
     * released.
     */
    private SinRepairDetailActivity target;

    /**
     * Views that carry the three click listeners, kept so that unbind can remove those listeners.
     */
    private View backClickView;
    private View siteRecommendedClickView;
    private View audioRlClickView;

    @UiThread
    public SinRepairDetailActivity_ViewBinding(SinRepairDetailActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SinRepairDetailActivity_ViewBinding(final SinRepairDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming this field and method when the id is
        // missing from the layout, and castView then checks that the view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backClickView = view;
        // The debouncing listener passes the clicked view to onViewClicked, which switches on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups find and type-check in one call, so a missing id or a wrong view
        // class fails during binding rather than later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userTell = Utils.findRequiredViewAsType(source, R.id.user_tell, "field 'userTell'", TextView.class);
        target.machineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'machineImgView'", CircleImageView.class);
        target.machineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'machineNameView'", TextView.class);
        target.machineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'machineNoView'", TextView.class);
        target.machineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'machineNoJia'", TextView.class);
        target.machineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'machineInfoLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.siteRecommended, "field 'siteRecommended' and method 'onViewClicked'");
        target.siteRecommended = Utils.castView(view, R.id.siteRecommended, "field 'siteRecommended'", RelativeLayout.class);
        siteRecommendedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.site = Utils.findRequiredViewAsType(source, R.id.site, "field 'site'", TextView.class);
        target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
        target.mRepairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'mRepairtype'", TextView.class);
        // Bound as a plain View, so no type check is applied.
        target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
        target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddress'", TextView.class);
        target.mDescribereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'mDescribereason'", EditText.class);
        target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
        target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
        target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
        target.mAudioChangdu = Utils.findRequiredViewAsType(source, R.id.audio_changdu, "field 'mAudioChangdu'", TextView.class);
        // Same pattern as back: the audio row is both a bound field and a click source.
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
        target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
        target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
        target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
        target.mBuyUsertypeView = Utils.findRequiredViewAsType(source, R.id.buy_usertype_view, "field 'mBuyUsertypeView'", TextView.class);
        target.mBuyMatchView = Utils.findRequiredViewAsType(source, R.id.buy_match_view, "field 'mBuyMatchView'", TextView.class);
        target.sale_match_view = Utils.findRequiredViewAsType(source, R.id.sale_match_view, "field 'sale_match_view'", TextView.class);
        target.mBuyBrandView = Utils.findRequiredViewAsType(source, R.id.buy_brand_view, "field 'mBuyBrandView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SinRepairDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the activity no longer refers to its views.
        target.back = null;
        target.title = null;
        target.userName = null;
        target.userTell = null;
        target.machineImgView = null;
        target.machineNameView = null;
        target.machineNoView = null;
        target.machineNoJia = null;
        target.machineInfoLayout = null;
        target.siteRecommended = null;
        target.site = null;
        target.mMachineCodeView = null;
        target.mRepairtype = null;
        target.mPlaceholderView = null;
        target.mUserAddress = null;
        target.mDescribereason = null;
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
        target.mBuyUsertypeView = null;
        target.mBuyMatchView = null;
        target.sale_match_view = null;
        target.mBuyBrandView = null;

        // Listeners are removed and the clickable views dropped last, after the fields are
        // cleared.
        backClickView.setOnClickListener(null);
        backClickView = null;
        siteRecommendedClickView.setOnClickListener(null);
        siteRecommendedClickView = null;
        audioRlClickView.setOnClickListener(null);
        audioRlClickView = null;
    }
}
