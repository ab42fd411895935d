/*
 * Shows a two-tab list of repair orders, pending first review and reviewed, with each page a
 * fragment that receives the dealer id and a machine type. initView builds the fragments, hands
 * them to the pager, builds the tabs from the pager, and then seeds the type from the login model.
 * When the type changes or the search bar is tapped, the activity does not touch the fragments
 * directly. Instead it posts a RefreshDispatchManModel on the default EventBus carrying the
 * current page index, keyword and type. The machine-type label opens a bottom popup that switches
 * between type 1 and type 2 while the window behind it is dimmed.
 */
package com.zalnetro.cf.activity.packers;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MyPagerAdapter;
import com.zalnetro.cf.eventmodel.RefreshDispatchManModel;
import com.zalnetro.cf.fragment.ReviewedFragment;
import com.zalnetro.cf.fragment.WaitReviewFragment;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class RepairedRecordActivity extends BaseActivity {

	@BindView(R.id.back_view)
	ImageButton mBackView;
	@BindView(R.id.title_view)
	TextView mTitleView;
	@BindView(R.id.toolbar_tab)
	TabLayout mToolbarTab;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	@BindView(R.id.machine_type)
	TextView mMachineType;
	@BindView(R.id.search_detail_view)
	ContainsEmojiEditText mSearchDetailView;
	@BindView(R.id.title_search)
	RelativeLayout mTitleSearch;

	private MapSelectPopup mMapSelectPopup;

	public static final int MOVABLE_COUNT = 2;//tab数量不超过此值时tab固定，否则可滑动
	private String dealerId;
	private List<String> tabs;
	/**
	 * Controls both how many titles are taken and the tab mode; it must not exceed the two titles
	 * in initDatas, or subList throws.
	 */
	private int tabCount = MOVABLE_COUNT;
	private int type = 1;//1代表是非动力的维修单   2代表是动力的维修单  设置默认参数  非动力的任务单

	private List<Fragment> fragments;


	@Override
	protected void initStatusBar() {
		StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
		StatusBarUtil.setLightMode(this);
	}

	@Override
	protected void initIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Stays null when there is no intent or no extra, and that null is put into both
			// fragments' arguments as is.
			dealerId = intent.getStringExtra("dealerId");
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_repaired_record);
		ButterKnife.bind(this);

		mTitleView.setText("维修单列表");
		mSearchDetailView.setVisibility(View.GONE);
		mTitleSearch.setVisibility(View.GONE);

		// Order matters: the fragments must exist before the pager adapter is built, and the pager
		// needs its adapter before setupWithViewPager creates one tab per page, which
		// initTabLayout then looks up by index.
		initDatas();
		initViewPager();
		initTabLayout();
		// The fragments already received the default type 1 in their arguments, so a stored report
		// type reaches them only through the event posted here. When nothing is stored, nothing is
		// posted. A stored 2 gives the 动力 label and type 2; any other value gives 整机 and type 1.
		if (mLoginModel.getReportType() != null) {
			type = mLoginModel.getReportType();
			if (mLoginModel.getReportType() == 2) {
				mMachineType.setText("动力");
				type = 2;
				EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), "", type));
			} else {
				mMachineType.setText("整机");
				type = 1;
				EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), "", type));
			}
		}
	}

	@Override
	protected void doHttpRequestThreeServices(String method, FormBody body) {
	}

	@Override
	protected void doHttpRequestLockcar(String method, FormBody body) {
	}

	@OnClick({R.id.back_view, R.id.machine_type, R.id.title_search})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_view:
				onBackPressed();
				break;
			case R.id.machine_type:
				showpopupwindow();
				break;
			case R.id.title_search:
				// Posts the box's text as the keyword with the current page index and type, the
				// same event shape the popup choices send.
				EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), mSearchDetailView.getText().toString(), type));
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	private void initTabLayout() {
		// With tabCount 2 and MOVABLE_COUNT 2 the check gives MODE_FIXED; a count of 3 would
		// switch to MODE_SCROLLABLE.
		mToolbarTab.setTabMode(tabCount <= MOVABLE_COUNT ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE); //tab数量大于2可滑动
		mToolbarTab.setupWithViewPager(mViewPager);

		for (int i = 0; i < tabs.size(); i++) {
			// getTabAt returns the tab that setupWithViewPager created for page i, and each tab
			// gets a custom text view with its title from tabs.
			TabLayout.Tab tab = mToolbarTab.getTabAt(i);
			TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tabview_main, mToolbarTab, false);
			tv.setText(tabs.get(i));
			tab.setCustomView(tv);
		}
		RegularExpressionUtils.reflex(this, mToolbarTab, tabCount);
	}

	private void initDatas() {
		tabs = new ArrayList<>();
		String[] mTitles = {"待初审", "已初审"};
		tabs.addAll(Arrays.asList(mTitles).subList(0, tabCount));

		fragments = new ArrayList<>();
		// One bundle is shared by both fragments, and it captures type at this moment, before
		// initView reads the login model.
		Bundle bundle = new Bundle();
		bundle.putString("dealerId", dealerId);
		bundle.putInt("type", type);
		WaitReviewFragment waitReviewFragment = new WaitReviewFragment();
		ReviewedFragment reviewedFragment = new ReviewedFragment();
		waitReviewFragment.setArguments(bundle);
		reviewedFragment.setArguments(bundle);
		fragments.add(waitReviewFragment);
		fragments.add(reviewedFragment);
	}

	private void initViewPager() {
		mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
		// With only two pages, a limit of 2 keeps both fragments' pages retained when switching
		// tabs.
		mViewPager.setOffscreenPageLimit(MOVABLE_COUNT);
	}

//====================================点击弹出popwindow=====================================================

	private void showpopupwindow() {
		// The dismiss listener captures this same attributes object and restores alpha 1 on it, so
		// dimming and undimming act on one instance.
		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		// A new popup is created on each tap; the field holds only the latest one, so the
		// callbacks can dismiss it.
		mMapSelectPopup = new MapSelectPopup(this, 22);

		//弹窗显示在窗口底部
		mMapSelectPopup.showAtLocation((View) findViewById(R.id.search_detail_view), Gravity.BOTTOM, 0, 0);


		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		// Only the cancel, 整机 and 动力 callbacks act. Each choice sets the label and type, posts a
		// refresh event with the current page, search text and new type, and then dismisses, which
		// runs the dismiss listener below.
		mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
			@Override
			public void onMapPopupWindowCliCancle() {//取消
				mMapSelectPopup.dismiss();
			}

			@Override
			public void onMapPopupWindowClickRoute() {//整机
				mMachineType.setText("整机");
				type = 1;
				EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), mSearchDetailView.getText().toString(), type));
				mMapSelectPopup.dismiss();
			}

			@Override
			public void onMapPopupWindowClickBaidumap(int mSelectMapMode) {//动力
				mMachineType.setText("动力");
				type = 2;
				EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), mSearchDetailView.getText().toString(), type));
				mMapSelectPopup.dismiss();
				mMapSelectPopup.dismiss();
			}

			@Override
			public void onMapPopupWindowClickStreet() {
			}

			@Override
			public void onMapPopupWindowCliZhiying() {

			}

			@Override
			public void onMapPopupWindowCliGoldermap(int mSelectMapMode) {
			}

			@Override
			public void onMapPopupWindowSongjian() {
			}


		});

		//添加pop窗口关闭事件
		mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
	}
}
