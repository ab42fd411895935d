/*
 * Shows a three-tab list of dispatch orders, one fragment per tab in a pager, and lets the user
 * filter by machine type 1 or 2 and by search text. Filtering is not passed to the fragments
 * directly. Each change posts a RefreshPackersPatchModel on the default EventBus with the current
 * page index, the search text and the type. The type field keeps the latest choice, so later
 * searches reuse it.
 */
package com.zalnetro.cf.activity.packers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MyPagerAdapter;
import com.zalnetro.cf.eventmodel.RefreshPackersPatchModel;
import com.zalnetro.cf.fragment.DispatchOrderNoypassFragment;
import com.zalnetro.cf.fragment.DispatchOrderWaitFragment;
import com.zalnetro.cf.fragment.DispatchOrderingFragment;
import com.zalnetro.cf.selectphotos.ViewPagerFixed;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class DispatchOrderListActivity extends BaseActivity
{
	/**
	 * A tab count at or below this keeps tabs fixed; above it they scroll. With tabCount at 3,
	 * initTabLayout picks MODE_FIXED.
	 */
	public static final int MOVABLE_COUNT = 4;
	@BindView(R.id.back_view)
	ImageButton mBackView;
	@BindView(R.id.title_view)
	TextView mTitleView;


	@BindView(R.id.toolbar_tab)
	TabLayout mToolbarTab;
	@BindView(R.id.view_pager)
	ViewPagerFixed mViewPager;


	@BindView(R.id.title_shen)
	TextView mTitleShen;
	@BindView(R.id.search_detail_view)
	ContainsEmojiEditText mSearchDetailView;


	private List<Fragment> fragments;
	private List<String> tabs;

	/**
	 * Number of tab titles taken in initDatas; it cannot exceed the three titles defined there, or
	 * subList throws.
	 */
	private int tabCount = 3;

	@BindView(R.id.machine_type)
	TextView machine_type;
	private MapSelectPopup mMapSelectPopup;
	/**
	 * Machine type sent with every refresh event, 1 or 2; it starts at 1 until initView or the
	 * popup changes it.
	 */
	private  int type=1;
	@SuppressLint("HandlerLeak")
	@Override
	protected void initIntentData()
	{

	}
	@Override
	protected void initStatusBar() {
		StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
		StatusBarUtil.setLightMode(this);
	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_dispatch_list);
		ButterKnife.bind(this);

		mTitleView.setText("维修管理");

		// Replaced later by initViewPager's setOffscreenPageLimit(3), so all three pages stay
		// alive.
		mViewPager.setOffscreenPageLimit(0);
		// initDatas must run first, because initViewPager reads fragments and initTabLayout reads
		// tabs; the adapter is set before setupWithViewPager so there are pages to create tabs
		// from.
		initDatas();
		initViewPager();
		initTabLayout();

		// With no report type on the login model, type stays 1 and no event is posted here. Any
		// value other than 2 is shown and sent as type 1; for example, 3 becomes 1.
		if (mLoginModel.getReportType() != null) {
			type = mLoginModel.getReportType();
			if (mLoginModel.getReportType().intValue() == 2) {
				machine_type.setText("动力");
				type = 2;
				EventBus.getDefault().post(new RefreshPackersPatchModel(mViewPager.getCurrentItem(), "", type));
			} else {
				machine_type.setText("整机");
				type = 1;
				EventBus.getDefault().post(new RefreshPackersPatchModel(mViewPager.getCurrentItem(), "", type));
			}
		}
	}

	@Override
	protected void doHttpRequestThreeServices(String url, FormBody formBody) {

	}


	@Override
	protected void doHttpRequestLockcar(String url, FormBody formBody) {

	}

	@OnClick({R.id.back_view, R.id.title_shen, R.id.title_search, R.id.machine_type})
	public void onViewClicked(View view) {
		switch (view.getId()) {

			case R.id.back_view:
				onBackPressed();
				break;
			case R.id.machine_type:
				showpopupwindow();
				break;

			case R.id.title_search:
				// Resends the current page, the typed text and the last chosen type, so a search
				// keeps the type filter.
				EventBus.getDefault().post(new RefreshPackersPatchModel(mViewPager.getCurrentItem(),mSearchDetailView.getText().toString(),type));
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initTabLayout()
	{
		mToolbarTab.setTabMode(tabCount <= MOVABLE_COUNT ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
		mToolbarTab.setupWithViewPager(mViewPager);
		// getTabAt(i) returns a tab because setupWithViewPager just created one tab per page, and
		// tabs and pages have the same count.
		for (int i = 0; i < tabs.size(); i++)
		{
			TabLayout.Tab tab = mToolbarTab.getTabAt(i);
			TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tabview_main, mToolbarTab, false);
			tv.setText(tabs.get(i));
			tab.setCustomView(tv);
		}
		RegularExpressionUtils.reflex(this, mToolbarTab, tabCount);
	}


	private void initDatas()
	{

		tabs = new ArrayList<>();
		String[] title = new String[]{"待接单", "进行中", "未通过"};
		// Titles and fragments are added in the same order, so pager positions 0, 1 and 2 match
		// the three tab titles.
		tabs.addAll(Arrays.asList(title).subList(0, tabCount));
		fragments = new ArrayList<>();
		DispatchOrderWaitFragment dispatchOrderListFragment = DispatchOrderWaitFragment.newInstance(title[0]);
		DispatchOrderingFragment dispatchOrderingFragment = DispatchOrderingFragment.newInstance(title[1]);
		DispatchOrderNoypassFragment dispatchOrderNoypassFragment = DispatchOrderNoypassFragment.newInstance(title[2]);
		fragments.add(dispatchOrderListFragment);
		fragments.add(dispatchOrderingFragment);
		fragments.add(dispatchOrderNoypassFragment);
	}

	private void initViewPager()
	{
		mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
		mViewPager.setOffscreenPageLimit(3);
	}

	private void showpopupwindow(){
		// The window's attribute object, kept so the dismiss listener can restore the alpha dimmed
		// below.
		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		mMapSelectPopup = new MapSelectPopup(DispatchOrderListActivity.this, 22);
		mMapSelectPopup.showAtLocation((View) findViewById(R.id.search_detail_view), Gravity.BOTTOM, 0, 0);
		// Dims the activity to 40% opacity while the popup is shown.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
			@Override
			public void onMapPopupWindowClickRoute() { //整机
				machine_type.setText("整机");
				type=1;
				EventBus.getDefault().post(new RefreshPackersPatchModel(mViewPager.getCurrentItem(),mSearchDetailView.getText().toString(),type));
				mMapSelectPopup.dismiss();
			}

			@Override
			public void onMapPopupWindowClickStreet() {

			}

			@Override
			public void onMapPopupWindowClickBaidumap(int position) { //动力
				machine_type.setText("动力");
				type=2;
				EventBus.getDefault().post(new RefreshPackersPatchModel(mViewPager.getCurrentItem(),mSearchDetailView.getText().toString(),type));
				mMapSelectPopup.dismiss();
			}

			@Override
			public void onMapPopupWindowCliGoldermap(int position) {

			}

			@Override
			public void onMapPopupWindowSongjian() {

			}

			@Override
			public void onMapPopupWindowCliCancle() { //取消
				mMapSelectPopup.dismiss();
			}

			@Override
			public void onMapPopupWindowCliZhiying() {

			}
		});
		mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs on each dismissal, including the explicit dismiss calls in the callbacks
				// above, so the dimming is undone.
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
	}
}
