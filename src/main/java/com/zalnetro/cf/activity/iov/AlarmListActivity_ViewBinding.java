/*
 * Binds AlarmListActivity's views from its layout and sends clicks from seven views to the
 * target's single onViewClicked handler, which has to tell them apart by view id. Twelve views are
 * assigned to target fields. back_view and ll_alarm_list_search_type are wired for clicks only and
 * are referenced just from this object. The constructor keeps each clickable view in its own
 * field, so unbind can remove exactly those listeners after clearing the target's fields. unbind
 * may run only once per binding.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class AlarmListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AlarmListActivity target;

  /**
   * Clickable views are stored here, one field per listener, so unbind can reach them even where
   * the target has no field for the view.
   */
  private View viewTvAlarmSignWait;

  private View viewTvAlarmSignAlready;

  private View viewTvAlarmListSearchTime;

  private View viewIvAlarmListSearch;

  private View viewRefresh;

  private View viewBackView;

  private View viewLlAlarmListSearchType;

  @UiThread
  public AlarmListActivity_ViewBinding(AlarmListActivity target) {
    // Defaults the search root to the decor view so every id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmListActivity_ViewBinding(final AlarmListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, failing with the given description if the id is
    // missing or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    // Clickable fields take two steps: the view is found once and then cast for the field, so the
    // same View object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_alarm_sign_wait, "field 'tvAlarmSignWait' and method 'onViewClicked'");
    target.tvAlarmSignWait = Utils.castView(view, R.id.tv_alarm_sign_wait, "field 'tvAlarmSignWait'", TextView.class);
    viewTvAlarmSignWait = view;
    // Each listener passes the clicked view itself, so onViewClicked must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_sign_already, "field 'tvAlarmSignAlready' and method 'onViewClicked'");
    target.tvAlarmSignAlready = Utils.castView(view, R.id.tv_alarm_sign_already, "field 'tvAlarmSignAlready'", TextView.class);
    viewTvAlarmSignAlready = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlarmListSearchType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_list_search_type, "field 'tvAlarmListSearchType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alarm_list_search_time, "field 'tvAlarmListSearchTime' and method 'onViewClicked'");
    target.tvAlarmListSearchTime = Utils.castView(view, R.id.tv_alarm_list_search_time, "field 'tvAlarmListSearchTime'", TextView.class);
    viewTvAlarmListSearchTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAlarmListSearch = Utils.findRequiredViewAsType(source, R.id.et_alarm_list_search, "field 'etAlarmListSearch'", ContainsEmojiEditText.class);
    target.rvAlarmList = Utils.findRequiredViewAsType(source, R.id.rv_alarm_list, "field 'rvAlarmList'", RecyclerView.class);
    target.srlAlarmList = Utils.findRequiredViewAsType(source, R.id.srl_alarm_list, "field 'srlAlarmList'", SwipeRefreshLayout.class);
    // The field mNoData is bound to the include_alarm_list_nodata id, so the layout must keep that
    // id and a LinearLayout type.
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.include_alarm_list_nodata, "field 'mNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_alarm_list_search, "field 'ivAlarmListSearch' and method 'onViewClicked'");
    target.ivAlarmListSearch = Utils.castView(view, R.id.iv_alarm_list_search, "field 'ivAlarmListSearch'", ImageView.class);
    viewIvAlarmListSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_view and the search-type row have no target field; their only reference is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alarm_list_search_type, "method 'onViewClicked'");
    viewLlAlarmListSearchType = view;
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
    AlarmListActivity target = this.target;
    // target is read into a local first so the check can fail before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvAlarmSignWait = null;
    target.tvAlarmSignAlready = null;
    target.tvAlarmListSearchType = null;
    target.tvAlarmListSearchTime = null;
    target.etAlarmListSearch = null;
    target.rvAlarmList = null;
    target.srlAlarmList = null;
    target.mNoData = null;
    target.ivAlarmListSearch = null;
    target.mStatpic = null;
    target.mRefresh = null;

    // Listeners are removed through the stored views because the target's fields were already
    // nulled above.
    viewTvAlarmSignWait.setOnClickListener(null);
    viewTvAlarmSignWait = null;
    viewTvAlarmSignAlready.setOnClickListener(null);
    viewTvAlarmSignAlready = null;
    viewTvAlarmListSearchTime.setOnClickListener(null);
    viewTvAlarmListSearchTime = null;
    viewIvAlarmListSearch.setOnClickListener(null);
    viewIvAlarmListSearch = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewLlAlarmListSearchType.setOnClickListener(null);
    viewLlAlarmListSearchType = null;
  }
}
