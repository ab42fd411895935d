/*
 * Shows a distributor's machines with status 6 as a paged list and supports pull-to-refresh,
 * load-more on scroll, search by a code received over EventBus, and opening a machine's details.
 * getGuanli builds the query URL and calls doHttpRequestThreeServices. Its callback stores the
 * JSON in mResult and messages mHandler, whose success case runs setAdapter on the handler's
 * thread to parse the JSON and either replace or append rows. The fields page, refresh, isLoading
 * and mFactoryNum are shared by every trigger and decide which page is fetched and how its rows
 * are merged. The fragment registers with EventBus in onCreateView and unregisters in
 * unregisterEvent.
 */
package com.zalnetro.cf.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.adapter.DistributorMachineListViewAdapter;
import com.zalnetro.cf.eventmodel.RefreshDisKuncunModel;
import com.zalnetro.cf.model.DistributorMachineListModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

@SuppressLint("ValidFragment")
public class DistributorMachineStateYCSFragment extends LazyLoadBaseFragment {
    /**
     * Rows the adapter displays; the adapter is built on this same list, so clearing or appending
     * here changes what it shows after a notify.
     */
    private List<DistributorMachineListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    private String distributorsID;
    private String mResult;
    private boolean isLoading = false;
    /**
     * page is the 1-based page last requested; refresh picks how setAdapter merges the next
     * result: 0 or 1 replace the list, 3 appends to it.
     */
    private int page = 1, refresh = 0;
    /**
     * Search code of the current query, kept so that load-more pages reuse the same filter; only a
     * page-1 request changes it.
     */
    private String mFactoryNum = "";
    /**
     * Updated in onScrolled and compared with the item count when scrolling stops.
     */
    private int lastVisibleItemPosition;//列表里最后一个项的位置
    private DistributorMachineListViewAdapter mDistributorMachineListViewAdapter;
    private DistributorMachineListModel mDistributorMachineListModel;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.vpSwipeRefreshLayout)
    SwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.statpic)
    ImageView statpic;
    private static final int GET_MACHINE_INFO_OK = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;
    private int type;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINE_INFO_OK:
                    noData.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    mVpSwipeRefreshLayout.setEnabled(true);
                    mVpSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.VISIBLE);
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                // This message is only sent when page 1 fails; swipe is disabled, so the refresh
                // button is then the way to retry.
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    isLoading = false;
                    listview.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);

                    mVpSwipeRefreshLayout.setRefreshing(false);
                    mVpSwipeRefreshLayout.setEnabled(false);
                    break;
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.distributor_machine_state_fragment_layout, container, false);
        ButterKnife.bind(this, view);

        // Guarded because EventBus throws if the same subscriber registers twice, which can happen
        // when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mVpSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_green_color));
        mDataBeans = new ArrayList<>();

        Bundle bundle = getArguments();
        // Arguments must carry distributorsID; every query sends it as dealerNum.
        distributorsID = (String) bundle.get("distributorsID");

        // A one-column grid acts as a vertical list; the reference is kept for
        // findLastVisibleItemPosition below.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        listview.setLayoutManager(layoutManager);
        listview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, getActivity().getResources().getDimensionPixelOffset(R.dimen.y2), getActivity().getResources().getColor(R.color.bgColor_dark)));

        mVpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any search code by requesting page 1 with an empty filter,
                // and refresh 1 makes setAdapter replace the list.
                refresh = 1;
                page = 1;
                isLoading = true;
                getGuanli(1, "");
            }
        });

        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load more only when scrolling stops, the last row is visible and at least 6 rows
                // exist, one full page of pageSize 6. Example: 6 rows and last visible position 5
                // gives 5 + 1 == 6, so page 2 is requested.
                if (mDistributorMachineListViewAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition + 1 == mDistributorMachineListViewAdapter.getItemCount()) && mDataBeans.size() >= 6) {
                    //判断是否刷新和是否是向下滑动


                    boolean isRefresh = mVpSwipeRefreshLayout.isRefreshing();
                    // While a pull-to-refresh is running no next page is fetched.
                    if (isRefresh) {
                        mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
                    } else if (!isLoading) {
                        // isLoading is set before the request so later scroll stops cannot start a
                        // duplicate fetch; setAdapter or the error paths clear it.
                        isLoading = true;
                        refresh = 3;
                        page++;
                        getGuanli(page, mFactoryNum);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        return view;
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because the layout is inflated directly in onCreateView.
        return 0;
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        noData.setVisibility(View.GONE);
        // Both callback paths reach the view only through mHandler, since the callback may not run
        // on the main thread.
        OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/cf_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                mResult = result;
                mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(String errStr) {
                // A failure on page 1 shows the empty state; on a later page it is treated as the
                // end of the data.
                if (page == 1) {
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                } else {
                    // The check skips UI work when the callback arrives after the activity is
                    // gone.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        //调用父类方法在主线程中进行提示
                        onUiThreadToast("没有更多数据");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Undoing the page++ from the scroll listener means the next
                                // load-more asks for the same page again.
                                page--;
                                isLoading = false;
                                //隐藏加载框
                                mDialogUtils.dialogDismiss();
                                //关闭刷新
                                mVpSwipeRefreshLayout.setRefreshing(false);
                                mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());

                            }
                        });
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // A token error clears the activity stack and hands the message to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(getActivity(), tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(final String url, FormBody formBody) {
        noData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(getActivity(), "http://203.0.113.14:8085/api/v1/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                LogUtils.d(result);
                // Only getCarList reaches the handler, as the same success message the list
                // request uses; a sweepCodeStorage result is only logged.
                if (url.contains("machinery/getCarList?")) {
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
                } else if (url.contains("machinery/sweepCodeStorage?")) {
                    //扫码入库
                }
            }

            @Override
            public void onError(String errStr) {
            }

            @Override
            public void onTokenOut(String tokenError) {
                //调用父类方法在主线程中进行提示
                onUiThreadToast(tokenError);
                removeALLActivity();
                // The stored login rows are deleted before the login screen opens, so the user
                // must sign in again.
                LitePal.deleteAll(LoginModel.class);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                // refresh 0 makes setAdapter rebuild the list from page 1 with no search code.
                refresh = 0;
                page = 1;
                getGuanli(1, "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RefreshDisKuncunModel event) {
        // Only events whose page value is 2 are handled; any other value is ignored.
        if (event.getPage() == 2) {
            refresh = 1;
            page = 1;
            //获取code
            String code = event.getFactoryNum();
            // The event's code becomes the search filter through getGuanli, which stores it in
            // mFactoryNum for later pages.
            getGuanli(1, code);
        }
    }

    @Override
    protected void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // Only the first resume loads data; later resumes keep the list that is already shown.
        if (first) {
            listview.setVisibility(View.GONE);
            refresh = 0;
            page = 1;
            getGuanli(1, "");
        }
    }

    /**
     * 请求接口，展示状态为6的车辆列表
     **/
    private void getGuanli(int pageNum, String replaceBlank) {
        // Only page 1 replaces the filter, so load-more pages keep the code the first page was
        // queried with.
        if (pageNum == 1) mFactoryNum = replaceBlank;

        boolean connected = RegularExpressionUtils.isNetworkConnected(getActivity());
        //判断网络是否连接
        if (connected) {
            // Empty code lists all stock; a code of 18 characters after removing spaces is sent as
            // barCode; any other length is sent as factoryNum. Example: "AB 1234" has 6 characters
            // without spaces, so it goes as factoryNum, still encoded with its space.
            if (replaceBlank.equals("")) {
                /**
                 * 查询经销商名下指定状态的车辆
                 * status 状态
                 * dealerNum 经销商编号
                 * pageNum 第几页
                 * pageSize 一页展示多少条
                 */
                type = 0;
                // pageSize 6 matches the six-row threshold in the scroll listener.
                doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=6&dealerNum=" + distributorsID + "&pageNum=" + pageNum + "&pageSize=6", null);
            } else if (!replaceBlank.equals("") && replaceBlank.replaceAll(" ", "").length() == 18) {
                //18位 --> barCode
                type = 1;
                doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=6&barCode=" + Uri.encode(replaceBlank) + "&dealerNum=" + distributorsID + "&pageNum=" + pageNum + "&pageSize=6", null);
            } else if (!replaceBlank.equals("") && replaceBlank.replaceAll(" ", "").length() != 18) {
                //非18位 --> factoryNum
                type = 1;
                doHttpRequestThreeServices("machineFlow/queryStockByDealerAndStatus.do?status=6&factoryNum=" + Uri.encode(replaceBlank) + "&dealerNum=" + distributorsID + "&pageNum=" + pageNum + "&pageSize=6", null);
            }
        } else {
            //没有网络
            isLoading = false;
            mVpSwipeRefreshLayout.setRefreshing(false);
            noData.setVisibility(View.VISIBLE);
            statpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * 请求结果显示列表
     */
    private void setAdapter() {
        ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);

        // With no stored result no rows are merged, but the adapter is still created or refreshed
        // below.
        if (mResult != null) {
            // refresh 0 or 1 replaces the rows with the parsed page; refresh 3 appends them at the
            // end.
            if (refresh == 1 || refresh == 0) {
                mDataBeans.clear();
                mDistributorMachineListModel = gson.fromJson(mResult, DistributorMachineListModel.class);
                mDataBeans.addAll(mDistributorMachineListModel.getBody().getResult().getData());

            } else if (refresh == 3) {
                mDistributorMachineListModel = gson.fromJson(mResult, DistributorMachineListModel.class);
                mDataBeans.addAll(mDataBeans.size(), mDistributorMachineListModel.getBody().getResult().getData());
            }
        }
        // The first result creates the adapter over mDataBeans and attaches it to the list.
        if (mDistributorMachineListViewAdapter == null) {
            //创建适配器并赋值listView
            ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);
            mDistributorMachineListViewAdapter = new DistributorMachineListViewAdapter(getActivity(), mDataBeans);
            listview.setAdapter(mDistributorMachineListViewAdapter);
        } else {
            ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);
            if (refresh == 0 || refresh == 1) {
                // On a refresh the adapter is rebuilt and reattached; on load-more the existing
                // one is notified of the appended rows.
                mDistributorMachineListViewAdapter = new DistributorMachineListViewAdapter(getActivity(), mDataBeans);
                listview.setAdapter(mDistributorMachineListViewAdapter);
            } else {
                mDistributorMachineListViewAdapter.notifyDataSetChanged();
            }
        }
        //改变加载显示的状态
        isLoading = false;
        mDistributorMachineListViewAdapter.notifyItemRemoved(mDistributorMachineListViewAdapter.getItemCount());
        // The click listener is set again each time because the adapter may have just been
        // replaced.
        mDistributorMachineListViewAdapter.buttonSetOnclick(new DistributorMachineListViewAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                Intent intent = new Intent(getActivity(), VehicleDetailsActivity.class);
                // position indexes mDataBeans, the same list the adapter displays, and the row's
                // barCode is passed to the details screen.
                intent.putExtra("barCode", mDataBeans.get(position).getBarCode());
                startActivity(intent);
            }
        });
    }
}
