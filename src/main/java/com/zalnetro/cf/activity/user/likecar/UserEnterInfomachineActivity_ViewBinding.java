/*
 * Connects the fields and click handling of UserEnterInfomachineActivity to views in an inflated
 * layout, then disconnects them on unbind. The constructor looks up each view by resource id and
 * stores it in the activity's field. For four views it also installs a debounced click listener
 * that forwards the clicked view to the activity's single onViewClicked. Those four views are also
 * kept in this object, so unbind can detach their listeners after clearing every activity field.
 * Construction must follow inflation of the layout, and unbind can succeed only once.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.DashboardView;

public class UserEnterInfomachineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private UserEnterInfomachineActivity target;

  /**
   * Clickable views are remembered here only so unbind can remove their listeners; the back view
   * bound last has no activity field, so this is the only reference kept to it.
   */
  private View view2131297426;

  private View view2131297215;

  private View view2131297682;

  private View view2131296411;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups below fail.
   */
  @UiThread
  public UserEnterInfomachineActivity_ViewBinding(UserEnterInfomachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEnterInfomachineActivity_ViewBinding(final UserEnterInfomachineActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view has a different class, so a layout change shows up here
    // at bind time.
    target.mScanningOpenView = Utils.findRequiredViewAsType(source, R.id.scanning_open_view, "field 'mScanningOpenView'", ImageView.class);
    target.mUnfold = Utils.findRequiredViewAsType(source, R.id.unfold, "field 'mUnfold'", TextView.class);
    // Found untyped first because the same view object is both cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.machine_informachine, "field 'mMachineInformachine' and method 'onViewClicked'");
    target.mMachineInformachine = Utils.castView(view, R.id.machine_informachine, "field 'mMachineInformachine'", RelativeLayout.class);
    view2131297426 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once; every listener passes the view so
    // the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUnfoldview = Utils.findRequiredView(source, R.id.unfoldview, "field 'mUnfoldview'");
    target.mHui = Utils.findRequiredViewAsType(source, R.id.hui, "field 'mHui'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.know_more, "field 'mKnowMore' and method 'onViewClicked'");
    target.mKnowMore = Utils.castView(view, R.id.know_more, "field 'mKnowMore'", Button.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMytellDetailView = Utils.findRequiredViewAsType(source, R.id.mytell_detail_view, "field 'mMytellDetailView'", EditText.class);
    target.mMynote = Utils.findRequiredViewAsType(source, R.id.mynote, "field 'mMynote'", TextView.class);
    target.mMynoteDetailView = Utils.findRequiredViewAsType(source, R.id.mynote_detail_view, "field 'mMynoteDetailView'", EditText.class);
    target.mMachinebindNameView = Utils.findRequiredViewAsType(source, R.id.machinebind_name_view, "field 'mMachinebindNameView'", TextView.class);
    target.mMachinebindNoView = Utils.findRequiredViewAsType(source, R.id.machinebind_no_view, "field 'mMachinebindNoView'", TextView.class);
    target.mMachinebindNoJia = Utils.findRequiredViewAsType(source, R.id.machinebind_no_jia, "field 'mMachinebindNoJia'", TextView.class);
    target.mDashboardView = Utils.findRequiredViewAsType(source, R.id.dashboard_view, "field 'mDashboardView'", DashboardView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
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
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", ImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", LinearLayout.class);
    // The back view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296411 = view;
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
    UserEnterInfomachineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means any later call fails the check above instead
    // of running again.
    this.target = null;

    target.mScanningOpenView = null;
    target.mUnfold = null;
    target.mMachineInformachine = null;
    target.mUnfoldview = null;
    target.mHui = null;
    target.mKnowMore = null;
    target.mMytellDetailView = null;
    target.mMynote = null;
    target.mMynoteDetailView = null;
    target.mMachinebindNameView = null;
    target.mMachinebindNoView = null;
    target.mMachinebindNoJia = null;
    target.mDashboardView = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineInfoLayout = null;

    // Each anonymous listener captured the activity, so removing them stops a view that outlives
    // the activity from keeping it reachable.
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
