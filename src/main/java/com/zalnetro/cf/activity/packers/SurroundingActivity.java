/*
 * Lists points of interest around a location handed in by the caller and returns the one the user
 * taps. initIntentData reads the latitude, longitude and city from the launching intent. initView
 * sets up the list and starts a first refresh search through doSearchQuery. The shared
 * onPoiSearchLintener receives the asynchronous result, fills mList and binds or refreshes the
 * AddressAdapter. Tapping an item returns that PoiItem with RESULT_OK and finishes. Paging state
 * in searchNowPageNum and searchAllPageNum is shared between doSearchQuery and the listener.
 */
package com.zalnetro.cf.activity.packers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.AddressAdapter;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SurroundingActivity extends BaseActivity{
    private double taskLocationlat;
    private double taskLocationlng;
    private String city;
    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    /**
     * Holds the page count of the last successful result. It starts at 0, so the first refresh,
     * which asks for page 0, still passes the check in doSearchQuery.
     */
    private int searchAllPageNum;
    private int searchNowPageNum;
    /**
     * The same list instance is handed to AddressAdapter, so clearing it or appending to it
     * changes what the adapter shows.
     */
    private List<PoiItem> mList;
    private AddressAdapter mAddressAdapter;
    /**
     * A single listener instance is reused for every search, and its refresh flag is set before
     * each query.
     */
    private onPoiSearchLintener mOnPoiSearchListener;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;

    @BindView(R.id.myRecyclerview)
    RecyclerView mMyRecyclerview;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }
    @Override
    protected void initIntentData() {
        Intent intent=getIntent();
        if(intent!=null){
            // If an extra is missing, the coordinate stays 0 and the city stays null.
            taskLocationlat=intent.getDoubleExtra("taskLocationlat",0);
            taskLocationlng=intent.getDoubleExtra("taskLocationlng",0);
            city=intent.getStringExtra("city");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_surrounding);
        ButterKnife.bind(this);
        mList=new ArrayList<>();
        mTitleView.setText("周边");
        mMyRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        // A grid with one column lays the items out as a plain vertical list.
        GridLayoutManager simpleGrid=new GridLayoutManager(this,1);

        mMyRecyclerview.setLayoutManager(simpleGrid);
        // This must be created before doSearchQuery below, because that method calls into the
        // listener.
        mOnPoiSearchListener=new SurroundingActivity.onPoiSearchLintener();

        // Starts a refresh search with an empty keyword, bounded by the point taken from the
        // intent.
        doSearchQuery(true, "",city, new LatLonPoint(taskLocationlat, taskLocationlng));
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }
    @OnClick(R.id.back_view)
    public void onViewClicked(){
        onBackPressed();
    }

    /**
     * Builds a new query on each call. Refresh restarts at page 0, and otherwise the next page is
     * requested. Example: after a result reporting 3 pages, further calls without refresh ask for
     * pages 1, 2 and 3; the next call reaches 4, which is above 3, so no search is sent.
     */
    protected void doSearchQuery(boolean IsReflsh, String seacrch_key,String city, LatLonPoint lpTemp) {
        // The second argument is the POI type and is left empty.
        mQuery = new PoiSearch.Query(seacrch_key, "", city);

        mQuery.setPageSize(30);
        if (IsReflsh) {
            searchNowPageNum = 0;
        } else {
            searchNowPageNum = searchNowPageNum + 1;
        }
        if (searchNowPageNum <= searchAllPageNum) {//加载更多

            mQuery.setPageNum(searchNowPageNum);
            mPoiSearch = new PoiSearch(this, mQuery);
                    // Sets the flag on the shared listener before the search starts, so the result
                    // handler knows whether to clear the list. A later call overwrites the flag
                    // for whichever result arrives next.
                    mOnPoiSearchListener.IsReflsh(IsReflsh);
            mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
            if (lpTemp != null) {
                // Limits the search to a 5000-metre circle around lpTemp, with results sorted by
                // distance.
                mPoiSearch.setBound(new PoiSearch.SearchBound(lpTemp, 5000, true));
            }

            // Does not block; the result arrives later in onPoiSearched.
            mPoiSearch.searchPOIAsyn();

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Receives search results for this activity and stores the refresh flag of the latest query.
     */
    class onPoiSearchLintener implements PoiSearch.OnPoiSearchListener {

        private boolean IsReflsh;

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }

        public void IsReflsh(boolean IsReflsh) {
            this.IsReflsh = IsReflsh;
        }

        public void onPoiSearched(PoiResult result, int rCode) {

            // 1000 is the search service's success code. Any other code leaves the list and the
            // page count unchanged.
            if (rCode == 1000) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    // Stored before the query match is checked, so a result from an older query
                    // also updates the page limit.
                    searchAllPageNum = result.getPageCount(); // 总共页数
                    // mQuery is replaced on every doSearchQuery call, so results belonging to an
                    // earlier query are ignored.
                    if (result.getQuery().equals(mQuery)) { // 是否是同一条
                        if (IsReflsh) {
                            if (mList != null) {
                                mList.clear();

                            }
                        }
                        mList.addAll(result.getPois());
                        // The first accepted result creates the adapter over mList and attaches
                        // it. Later results only notify, because the adapter already holds the
                        // same list.
                        if(mAddressAdapter==null) {
                            mAddressAdapter = new AddressAdapter(SurroundingActivity.this, mList);
                            mMyRecyclerview.setAdapter(mAddressAdapter);
                        }else {
                            mAddressAdapter.notifyDataSetChanged();
                        }
                        // The tap handler is set again on every accepted result. It reads mList
                        // when the tap happens, so it indexes the current contents.
                        mAddressAdapter.buttonSetOnclick(new AddressAdapter.ButtonInterface(){
                            @Override
                            public void onItemclick(View view, int position) {
                                PoiItem poiItem=mList.get(position);
                                if(poiItem!=null){
                                    Intent intent=new Intent();
                                    // The caller reads the chosen PoiItem back from the result
                                    // intent under "searchInfo".
                                    intent.putExtra("searchInfo",poiItem);
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }

                            }

                            @Override
                            public void onDetailclick(int position) {

                            }
                        });

                    }
                }
            }
        }


    }

}
