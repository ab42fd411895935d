/*
 * Binds a PersonalInformationActivity to its layout: the constructor finds each view by resource
 * id, casts it and stores it in the activity's fields. For seven clickable views it also installs
 * a debouncing listener that forwards the click to the activity's onViewClicked handlers. Those
 * seven views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run only once; it nulls every view field it set on the activity, then
 * clears the listeners.
 */
package com.zalnetro.cf.activity.user.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind nulls it, so a null value marks
     * bindings that are already cleared.
     */
    private PersonalInformationActivity target;
    /**
     * This and the six fields below hold the views that get click listeners, kept only so unbind
     * can remove those listeners after the activity's own fields are nulled.
     */
    private View ckRemManView;
    private View ckAutoWomanView;
    private View backView;
    private View otherView;
    private View personImgView;
    private View locationView;
    private View selectAreaView;

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // hierarchy; the ids are only found once the layout has been set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException, naming the quoted description, when
        // the id is absent, so a missing view fails binding at once instead of leaving a null
        // field.
        target.mMainplaceholderView = Utils.findRequiredView(source, R.id.mainplaceholder_view, "field 'mMainplaceholderView'");
        // The description string only feeds error messages; it mentions the handler because this
        // view also gets a click listener below.
        View view = Utils.findRequiredView(source, R.id.ck_rem_man, "field 'mCkRemMan' and method 'onViewClicked'");
        // castView checks the found view's type and throws with the description if it is not a
        // RadioButton, so the field never holds a wrongly typed view.
        target.mCkRemMan = Utils.castView(view, R.id.ck_rem_man, "field 'mCkRemMan'", RadioButton.class);
        ckRemManView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the shared handler can tell which id fired;
                // every clickable view here routes to the same method.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_auto_woman, "field 'mCkAutoWoman' and method 'onViewClicked'");
        target.mCkAutoWoman = Utils.castView(view, R.id.ck_auto_woman, "field 'mCkAutoWoman'", RadioButton.class);
        ckAutoWomanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The group itself gets no listener; sex selection clicks arrive only through the two
        // radio buttons bound above.
        target.mRadipGroupSex = Utils.findRequiredViewAsType(source, R.id.radipGroup_sex, "field 'mRadipGroupSex'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack', method 'onViewClicked', and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Back runs both handler overloads, the view-taking one first and then the
                // no-argument one; changing this order changes which runs first.
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call and keeps no extra reference here.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
        target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for the activity's use; no listener and no retained reference, so unbind just
        // nulls the field.
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.person_img_view, "field 'mPersonImgView' and method 'onViewClicked'");
        // CircleImageView is the expected type; any other view class under this id makes binding
        // throw.
        target.mPersonImgView = Utils.castView(view, R.id.person_img_view, "field 'mPersonImgView'", CircleImageView.class);
        personImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so taps on this button are not forwarded by this binding; only
        // the image view above is clickable.
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", ImageButton.class);
        target.mSuozaidi = Utils.findRequiredViewAsType(source, R.id.suozaidi, "field 'mSuozaidi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'onViewClicked'");
        target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", TextView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last view given a listener; the remaining fields below are plain lookups.
        view = Utils.findRequiredView(source, R.id.select_area, "field 'mSelectArea' and method 'onViewClicked'");
        target.mSelectArea = Utils.castView(view, R.id.select_area, "field 'mSelectArea'", RelativeLayout.class);
        selectAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", EditText.class);
        target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'mIntroduction'", EditText.class);
        target.mComName = Utils.findRequiredViewAsType(source, R.id.com_name, "field 'mComName'", TextView.class);
        target.mMyRoleCanpamy = Utils.findRequiredViewAsType(source, R.id.my_role_canpamy, "field 'mMyRoleCanpamy'", TextView.class);
        target.mRoleCanpamy = Utils.findRequiredViewAsType(source, R.id.role_canpamy, "field 'mRoleCanpamy'", RelativeLayout.class);
        target.mComNumber = Utils.findRequiredViewAsType(source, R.id.com_number, "field 'mComNumber'", TextView.class);
        target.mMyRoleCanpamyNumber = Utils.findRequiredViewAsType(source, R.id.my_role_canpamy_number, "field 'mMyRoleCanpamyNumber'", TextView.class);
        target.mRoleCanpamyNumber = Utils.findRequiredViewAsType(source, R.id.role_canpamy_number, "field 'mRoleCanpamyNumber'", RelativeLayout.class);
        target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", TextView.class);
        // Expected to be a ContainsEmojiEditText, not a plain EditText, so the layout must use
        // that class for this id.
        target.mRealNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'mRealNameEdit'", ContainsEmojiEditText.class);
        target.mMyId = Utils.findRequiredViewAsType(source, R.id.my_id, "field 'mMyId'", TextView.class);
        target.mMyRole = Utils.findRequiredViewAsType(source, R.id.my_role, "field 'mMyRole'", TextView.class);
        target.mSelectRole = Utils.findRequiredViewAsType(source, R.id.select_role, "field 'mSelectRole'", RelativeLayout.class);
        target.mUserPhonre = Utils.findRequiredViewAsType(source, R.id.user_phonre, "field 'mUserPhonre'", TextView.class);
        target.mSelectPhone = Utils.findRequiredViewAsType(source, R.id.select_phone, "field 'mSelectPhone'", RelativeLayout.class);
        target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", TextView.class);
        target.mLocationDetail = Utils.findRequiredViewAsType(source, R.id.location_detail, "field 'mLocationDetail'", EditText.class);
        target.mSelectAreaDetail = Utils.findRequiredViewAsType(source, R.id.select_area_detail, "field 'mSelectAreaDetail'", RelativeLayout.class);
        // Field name differs in style from the others but is bound the same way; the description
        // string must match it for error messages.
        target.more_area = Utils.findRequiredViewAsType(source, R.id.more_area, "field 'more_area'", ImageView.class);
        target.mMyExperience = Utils.findRequiredViewAsType(source, R.id.my_experience, "field 'mMyExperience'", TextView.class);
        target.mShengji = Utils.findRequiredViewAsType(source, R.id.shengji, "field 'mShengji'", TextView.class);
        target.mLevelImage = Utils.findRequiredViewAsType(source, R.id.level_image, "field 'mLevelImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity can still be reached after the field is nulled just
        // below.
        PersonalInformationActivity target = this.target;
        // A second unbind finds the field already null and throws instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that even if a later step throws, a repeat call is still
        // rejected.
        this.target = null;

        // Nulls every view field the constructor set, in the same order, so the activity keeps no
        // references into the bound hierarchy.
        target.mMainplaceholderView = null;
        target.mCkRemMan = null;
        target.mCkAutoWoman = null;
        target.mRadipGroupSex = null;
        target.mBack = null;
        target.mTitle = null;
        target.mTitleShen = null;
        target.mOther = null;
        target.mRl = null;
        target.mPersonImgView = null;
        target.mCameraView = null;
        target.mSuozaidi = null;
        target.mLocation = null;
        target.mSelectArea = null;
        target.mNickName = null;
        target.mIntroduction = null;
        target.mComName = null;
        target.mMyRoleCanpamy = null;
        target.mRoleCanpamy = null;
        target.mComNumber = null;
        target.mMyRoleCanpamyNumber = null;
        target.mRoleCanpamyNumber = null;
        target.mRealName = null;
        target.mRealNameEdit = null;
        target.mMyId = null;
        target.mMyRole = null;
        target.mSelectRole = null;
        target.mUserPhonre = null;
        target.mSelectPhone = null;
        target.mDetail = null;
        target.mLocationDetail = null;
        target.mSelectAreaDetail = null;
        target.more_area = null;
        target.mMyExperience = null;
        target.mShengji = null;
        target.mLevelImage = null;

        // Each listener captures the final target from the constructor, so removing them ends the
        // views' reference to the activity; the retained field is then dropped too.
        ckRemManView.setOnClickListener(null);
        ckRemManView = null;
        ckAutoWomanView.setOnClickListener(null);
        ckAutoWomanView = null;
        backView.setOnClickListener(null);
        backView = null;
        otherView.setOnClickListener(null);
        otherView = null;
        personImgView.setOnClickListener(null);
        personImgView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        selectAreaView.setOnClickListener(null);
        // After this the object holds no references at all; it cannot be rebound and must be
        // replaced by a new instance.
        selectAreaView = null;
    }
}
