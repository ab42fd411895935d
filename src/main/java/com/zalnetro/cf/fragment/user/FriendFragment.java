/*
 * Shows the friends screen: a title bar with the back button hidden, a search row that opens
 * FriendActivity and a more button that opens a popup. With no login or no IM token, the pager is
 * hidden and a placeholder is shown instead. The pager is kept in a static field; onDestroyView
 * clears it only if it still belongs to this view, and initMainViewPager fills it from mFragment.
 * The request callback parses a FriendModel into mResultListBeans and then signals the handler.
 */
package com.zalnetro.cf.fragment.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.friend.FriendActivity;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.model.FriendModel;
import com.zalnetro.cf.ui.MorePopWindow;
import com.zalnetro.cf.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class FriendFragment extends LazyLoadBaseFragment {
  @BindView(R.id.back)
  RelativeLayout mBack;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.other)
  RelativeLayout mOther;
  @BindView(R.id.friend_search)
  TextView mFriendSearch;
  @BindView(R.id.friend_rl)
  RelativeLayout mFriendRl;

  private List<Fragment> mFragment = new ArrayList<>();
  /**
   * Public and static, so it holds the pager of whichever instance created its view last.
   */
  public static ViewPager mViewPager;
  private View view;
  private boolean firstResum;
  @BindView(R.id.title_shen)
  TextView mTitleShen;
  @BindView(R.id.machineLine_name)
  LinearLayout mMachineLineName;
  private FriendModel mFriendModel;
  private List<FriendModel.BodyBean.ResultListBean> mResultListBeans;


  /**
   * Sent after the friend list has been parsed.
   */
  private static final int GET_USER_INFORMATION_SUCCESS = 1;
  private String userid;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    view = inflater.inflate(R.layout.fragment_friend, container, false);
    ButterKnife.bind(this, view);
    mResultListBeans = new ArrayList<>();
    mBack.setVisibility(View.GONE);
    mViewPager = (ViewPager) view.findViewById(R.id.main_viewpager);
    mTitle.setText("朋友");
    mOther.setVisibility(View.VISIBLE);
    mFriendRl.setVisibility(View.VISIBLE);
    mFriendSearch.setBackground(getActivity().getResources().getDrawable(R.drawable.friend_fragement));
    mTitleShen.setBackground(getActivity().getResources().getDrawable(R.drawable.add_friend));

    // The visibility swap is posted, so it runs after onCreateView returns, and onDestroyView
    // removes it if the view goes first.
    if (mLoginModel == null || mLoginModel.getImToken() == null) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          mViewPager.setVisibility(View.GONE);
          mMachineLineName.setVisibility(View.VISIBLE);
        }
      });

    }
    return view;


  }

  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void handleMessage(Message msg) {

      switch (msg.what) {
        default:
          break;
      }
    }

  };

  @Override
  protected int getLayoutRes() {
    return 0;
  }


  @Override
  protected void unregisterEvent() {

  }

  @Override
  protected void onFragmentResume(boolean isFirstResume) {
    firstResum = isFirstResume;
  }

  @Override
  protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    OkHttpUtils.doAsyn(getActivity(), "http://app.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
      @Override
      public void onFinish(String result) {
        // Each response replaces the list rather than adding to it.
        mResultListBeans.clear();
        mFriendModel = gson.fromJson(result, FriendModel.class);
        mResultListBeans.addAll(mFriendModel.getBody().getResultList());
        handler.sendEmptyMessage(GET_USER_INFORMATION_SUCCESS);
      }

      @Override
      public void onError(String errStr) {

      }

      @Override
      public void onTokenOut(String tokenError) {


      }


    });
  }

  @Override
  protected void doHttpRequestLockcar(String url, FormBody formBody) {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops pending posts and messages so none of them touch views that are gone.
    handler.removeCallbacksAndMessages(null);
    // Another instance may have set the static pager since; comparing it with this view's pager
    // avoids clearing theirs.
    if (view != null && mViewPager == view.findViewById(R.id.main_viewpager)) {
      mViewPager = null;
    }
  }

  protected void initData() {

  }

  @OnClick({R.id.friend_rl, R.id.other})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.friend_rl:
        Intent intent = new Intent(getActivity(), FriendActivity.class);
        startActivity(intent);

        break;
      case R.id.other:
        // A new popup is built on each click and shown anchored to the more button.
        MorePopWindow morePopWindow = new MorePopWindow(getActivity());
        morePopWindow.showPopupWindow(mOther);
        break;
    }
  }

  /**
   * Needs mViewPager set, so it belongs between onCreateView and onDestroyView; pages come from
   * mFragment in list order.
   */
  private void initMainViewPager(){
    FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {

        return mFragment.get(position);
      }

      @Override
      public int getCount() {
        return mFragment.size();
      }

    };

    mViewPager.setAdapter(fragmentPagerAdapter);
    // Keeps one neighbouring page alive on each side.
    mViewPager.setOffscreenPageLimit(1);
    // Jumps to the first page without animation.
    mViewPager.setCurrentItem(0,false);

    //初始化相关数据
    initData();
  }

}
