/*
 * Lets the user type a place name, searches AMap points of interest on each edit or on a refresh
 * tap, and returns the tapped result to the caller. onCreate starts a location request whose
 * result supplies the city code and coordinates that narrow later searches; until it arrives,
 * searches run without a city or location. Each search builds a new query stored in mQuery, and
 * the shared result listener shows a result only if its query is that latest one. Tapping a row
 * ends the activity with RESULT_OK and the chosen PoiItem under "searchInfo".
 */
package com.zalnetro.cf.activity.packers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.SearchAddressAdapter;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.AMapLocUtils;
import com.zalnetro.cf.utils.OnItemClickLisenter;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SearchActivity extends BaseActivity {
	@BindView(R.id.back_view)
	ImageButton mBackView;
	@BindView(R.id.search_detail_view)
	ContainsEmojiEditText mEtSearch;
	@BindView(R.id.refresh)
	TextView mRefresh;
	@BindView(R.id.title)
	RelativeLayout mTitle;
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerView;
	@BindView(R.id.statpic)
	ImageView mStatpic;
	@BindView(R.id.noData)
	LinearLayout mNoData;

	public AMapLocation location;

	private Gson gson;
	private List<PoiItem> mList;
	private SearchAddressAdapter mSearchAddressAdapter;
	private OnItemClickLisenter mOnItemClickLisenter;

	private PoiSearch.OnPoiSearchListener mOnPoiSearchListener;
	private PoiSearch mPoiSearch;//poi 查询实例

	/**
	 * These stay 0 until a successful location callback fills them, and they are used only while
	 * cityCode is non-empty.
	 */
	private double mLatitude;//纬度
	private double mLongitude;//经度
	private String cityCode;//城市代码


	@Override
	protected void initStatusBar() {
		StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
		StatusBarUtil.setLightMode(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ButterKnife.bind(this);

		// The callback may arrive after the user has started typing, so early searches fall back
		// to the branch with no city and no location.
		new AMapLocUtils().getLonLat(this, new AMapLocUtils.LonLatListener() {
			@Override
			public void getLonLat(AMapLocation aMapLocation) {
				// An error code of 0 means success; any other code shows a toast with that code
				// and leaves the city and coordinates unchanged.
				if (aMapLocation.getErrorCode() == 0) {
					mLongitude = aMapLocation.getLongitude();
					mLatitude = aMapLocation.getLatitude();
					cityCode = aMapLocation.getCityCode();
				} else {
					ToastUtils.showLongToast(SearchActivity.this, "定位失败" + aMapLocation.getErrorCode());
				}
			}
		});


		// initDatas must run before initListener, because the listeners use mList and the adapter
		// that initDatas creates.
		initDatas();
		initListener();
	}

	@Override
	protected void initIntentData() {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {

	}

	@Override
	protected void doHttpRequestThreeServices(String method, FormBody body) {

	}

	@Override
	protected void doHttpRequestLockcar(String method, FormBody body) {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mPoiSearch != null) {
			mPoiSearch = null;
		}
	}

	private void initDatas() {
		mList = new ArrayList<>();
		// The adapter gets the same list instance that searches clear and refill, so setList is
		// called after each change to refresh the rows.
		mSearchAddressAdapter = new SearchAddressAdapter(this, mList);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mSearchAddressAdapter);
		gson = new Gson();
	}

	private void initListener() {

		//条件输入框输入监听事件
		mEtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Every edit starts a new search with spaces removed from the keyword; for
				// example, typing 'a b' searches for 'ab'.
				if (editable != null) {
					if (editable.length() == 0) {//搜索框没内容 重置list数组及recycler视图
						mList.clear();
						mSearchAddressAdapter.setList(mList, "");
						return;
					} else {
						//有cityCode 则以此为参数实例化poi Query实例，没有的话 则以全局进行查询
						if (cityCode != null && !TextUtils.isEmpty(cityCode)) {
							doSearchQuery(editable.toString().replaceAll(" ", ""), cityCode, new LatLonPoint(mLatitude, mLongitude));
						} else {
							doSearchQuery(editable.toString().replaceAll(" ", ""), "", null);
						}
					}
				}
			}
		});


		//item点击事件监听
		mOnItemClickLisenter = new OnItemClickLisenter() {
			@Override
			public void onItemClick(int position) {
				// Reads from the same list the adapter shows, so the position maps directly to the
				// tapped PoiItem.
				PoiItem poiItem = mList.get(position);
				if (poiItem != null) {
					Intent intent = new Intent();
					intent.putExtra("searchInfo", poiItem);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		};
		mSearchAddressAdapter.setOnItemClickLisenter(mOnItemClickLisenter);

		//poi搜索结果回调
		mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
			@Override
			public void onPoiSearched(final PoiResult result, int rCode) {
				if (rCode == AMapException.CODE_AMAP_SUCCESS) {//返回码相应
					if (result == null || result.getQuery() == null) {//搜索不到。。。
						mRecyclerView.setVisibility(View.GONE);
						mNoData.setVisibility(View.VISIBLE);

						mStatpic.setBackgroundResource(R.drawable.oval);
					} else if (result != null && result.getQuery() != null) {//获取到数据
						// Drops out-of-date replies: typing 'a' then 'ab' starts two searches, and
						// if the reply for 'a' arrives last, its query no longer equals mQuery, so
						// it is ignored.
						if (result.getQuery().equals(mQuery)) {//判断当前Query实例是否为本实例
							mNoData.setVisibility(View.GONE);
							mRecyclerView.setVisibility(View.VISIBLE);
							if (mList != null) {//置空list数组数据，添加数据至list数组
								mList.clear();
							}
							// Results replace the list rather than add to it; with zero POIs, the
							// branch below shows the no-data view instead of the list.
							mList.addAll(result.getPois());

							if (mSearchAddressAdapter != null && mList.size() > 0) {//设置新数据至recycler，并滚动至list第一个数据
								mNoData.setVisibility(View.GONE);
								mRecyclerView.setVisibility(View.VISIBLE);
								// The trimmed box text is passed along with the list, so it
								// reflects what the box holds when the reply arrives, not when the
								// search started.
								mSearchAddressAdapter.setList(mList, mEtSearch.getText().toString().trim());
								mRecyclerView.smoothScrollToPosition(0);
							} else if (mList.size() <= 0) {
								mRecyclerView.setVisibility(View.GONE);
								mNoData.setVisibility(View.VISIBLE);
							}
						}
					}
				} else {//返回结果异常
					mRecyclerView.setVisibility(View.GONE);
					mNoData.setVisibility(View.VISIBLE);

					mStatpic.setBackgroundResource(R.drawable.oval);
				}
			}

			@Override
			public void onPoiItemSearched(PoiItem poiItem, int i) {

			}
		};
	}

	private PoiSearch.Query mQuery;//查询条件

	/**
	 * 开始进行poi搜索
	 *
	 */
	protected void doSearchQuery(String keyWord, String locationCity, LatLonPoint lp) {
		mQuery = new PoiSearch.Query(keyWord, "", locationCity);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
		mQuery.setPageSize(30);// 设置每页最多返回多少条poiitem
		mQuery.setPageNum(0);//设置查询页码
		if (lp != null) {
			mQuery.setLocation(lp);
		}

		// Each call creates a new PoiSearch that replaces the previous one in the field; earlier
		// searches can still reply, which is what the query check in the listener handles.
		mPoiSearch = new PoiSearch(this, mQuery);
		mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
		mPoiSearch.searchPOIAsyn();//异步搜索
	}

	@OnClick({R.id.back_view, R.id.refresh})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_view:
				onBackPressed();
				break;
			case R.id.refresh:
				// The empty check uses the raw text, so a box holding only spaces goes on to
				// search with an empty keyword once the spaces are stripped.
				if (mEtSearch.getText().toString().length() == 0) {//搜索框没内容 重置list数组及recycler视图
					mList.clear();
					mSearchAddressAdapter.setList(mList, "");
					return;
				}

				if (cityCode != null && !TextUtils.isEmpty(cityCode)) {
					doSearchQuery(mEtSearch.getText().toString().replaceAll(" ", ""), cityCode, new LatLonPoint(mLatitude, mLongitude));
				} else {
					doSearchQuery(mEtSearch.getText().toString().replaceAll(" ", ""), "", null);
				}
				break;
		}
	}
}
