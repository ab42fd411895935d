/*
 * Looks up each view this screen needs in an inflated layout, stores it in the matching field of a
 * UserMainFragment, and attaches click handlers to two of those views. The constructor does all
 * the lookups in one pass, and each lookup fails at once if its id is missing or the view has the
 * wrong type. The two clickable views are also kept here, so that unbind can later detach their
 * listeners. After that, unbind nulls every field it filled, and it can run only once per binding.
 */
package com.zalnetro.cf.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.youth.banner.Banner;

public class UserMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays non-null until unbind, and null afterwards marks this
   * binding as already cleared.
   */
  private UserMainFragment target;

  /**
   * The same view object that goes into mWeatherRelaView, kept here so unbind can still reach it
   * after the fragment's field is nulled.
   */
  private View weatherRelaViewClickView;

  private View refreshClickView;

  /**
   * Needs an inflated source view that holds every id listed below; any lookup that fails stops
   * construction with an exception, leaving the earlier fields already filled.
   */
  @UiThread
  public UserMainFragment_ViewBinding(final UserMainFragment target, View source) {
    this.target = target;

    target.user_layout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", LinearLayout.class);
    target.mMybanner = Utils.findRequiredViewAsType(source, R.id.mybanner, "field 'mMybanner'", Banner.class);
    target.mAddmyMachine = Utils.findRequiredViewAsType(source, R.id.addmyMachine, "field 'mAddmyMachine'", RelativeLayout.class);
    target.mMyMachine = Utils.findRequiredViewAsType(source, R.id.my_machine, "field 'mMyMachine'", TextView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mNoMachine = Utils.findRequiredViewAsType(source, R.id.no_machine, "field 'mNoMachine'", ImageView.class);
    target.mAddMachine = Utils.findRequiredViewAsType(source, R.id.add_machine, "field 'mAddMachine'", TextView.class);
    target.mLunarcalendarView = Utils.findRequiredViewAsType(source, R.id.lunarcalendar_view, "field 'mLunarcalendarView'", TextView.class);
    target.mWeatherView = Utils.findRequiredViewAsType(source, R.id.weather_view, "field 'mWeatherView'", TextView.class);
    // The lookup and the cast are separate steps because this one view both fills a field and gets
    // a listener; the description names both, so an error says which binding failed.
    View view = Utils.findRequiredView(source, R.id.weather_rela_view, "field 'mWeatherRelaView' and method 'onViewClicked'");
    target.mWeatherRelaView = Utils.castView(view, R.id.weather_rela_view, "field 'mWeatherRelaView'", RelativeLayout.class);
    weatherRelaViewClickView = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, so the fragment has to tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // The local view is reused for the refresh control; its earlier value is already saved in
    // weatherRelaViewClickView.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called on the same binding at most once, typically when the fragment's view goes away;
   * subclasses overriding it have to call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the exception above and does
    // not run this again.
    this.target = null;

    target.user_layout = null;
    target.mMybanner = null;
    target.mAddmyMachine = null;
    target.mMyMachine = null;
    target.mConvenientBanner = null;
    target.mNoMachine = null;
    target.mAddMachine = null;
    target.mLunarcalendarView = null;
    target.mWeatherView = null;
    target.mWeatherRelaView = null;
    target.mLocation = null;
    target.mMyRecyclerView = null;
    target.mNoData = null;
    target.mStatpic = null;
    target.mRefresh = null;

    // The listeners capture target, so removing them drops the views' last link to the fragment
    // through this binding.
    weatherRelaViewClickView.setOnClickListener(null);
    weatherRelaViewClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}
