/*
 * Shows one topic's page: a collapsing header with the topic's name, post count, description and
 * cover image, above a tab strip and pager for that topic. The "topic" extra is a '#'-wrapped
 * name, and its bare name goes both to the pager adapter and to a single selectByName request.
 * That request's JSON reply is parsed into mTopicDetailModel and applied to the header through the
 * handler. An app-bar offset listener switches the toolbar fade, the button styling and the
 * adapter's type as the header crosses half its scroll range. Each resume and pause also sets the
 * Jzvd player's orientations.
 */
package com.zalnetro.cf.activity.user.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.TopicMainAdapter;
import com.zalnetro.cf.model.TopicDetailModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;

import okhttp3.FormBody;

public class TopicMainActivity extends BaseActivity {

    /**
     * Message codes read by handler: GET_SUCCESS fills the header from mTopicDetailModel, and
     * GET_FAUIL does nothing.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_FAUIL = -1;
    @BindView(R.id.iv_back_image)
    ImageView iv_back_image;
    @BindView(R.id.iv_edit_image)
    ImageView iv_edit_image;
    @BindView(R.id.iv_back)
    RelativeLayout mIvBack;
    @BindView(R.id.iv_edit)
    RelativeLayout mIvEdit;
    @BindView(R.id.iv_video_preview)
    ImageView mIvVideoPreview;
    @BindView(R.id.topic_title)
    TextView mTopicTitle;
    @BindView(R.id.topic_total_people)
    TextView topic_total_people;
    @BindView(R.id.topic_comment)
    TextView mTopicComment;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.main_content)
    CoordinatorLayout mMainContent;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    private TopicMainAdapter adapter;
    /**
     * Raw "topic" extra, from which the code takes the text after the first '#', so "#Travel#"
     * yields "Travel". A value with no text after a '#' makes index 1 throw in initView and
     * initViewPager.
     */
    private String topic;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    topic_total_people.setText("发帖：" + mTopicDetailModel.getBody().getResult().getPostCount());
                    mTopicTitle.setText("#" + mTopicDetailModel.getBody().getResult().getName() + "#");
                    mTopicComment.setText(mTopicDetailModel.getBody().getResult().getDes());
                    // Glide refuses to start a load for a destroyed activity, and the reply can
                    // arrive after the page has closed.
                    if (!isDestroyed()) {
                        Glide.with(TopicMainActivity.this).load(mTopicDetailModel.getBody().getResult().getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(mIvVideoPreview);
                    }
                    break;
                case GET_FAUIL:
                    break;
            }
        }
    };

    private TopicDetailModel mTopicDetailModel;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            topic = intent.getStringExtra("topic");
        }

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(TopicMainActivity.this, 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic_main);
        ButterKnife.bind(this);
        hideBottomUIMenu();
        // Must run after bind, since it uses the bound pager and tabs, and before initAppBar,
        // whose listener calls adapter.type.
        initViewPager();
        initAppBar();
        // Asks for page 1 with one result for the bare topic name. Uri.encode percent-encodes the
        // name so spaces or symbols in it keep the query string intact, and the token comes from
        // mLoginModel.
        doHttpRequestThreeServices("topic/selectByName.do?isEssence=" + 1 + "&token=" + mLoginModel.getToken() + "&pageNum=" + 1 + "&pageSize=1&name=" + Uri.encode(topic.split("#")[1]), null);
    }

    @Override
    protected void doHttpRequestThreeServices(final String methodName, FormBody body) {
        // Every request from this page goes to the same system base URL. The callback routes a
        // reply to the handler, an error to a toast and an expired token to the token-out path.
        OkHttpUtils.doAsyn(TopicMainActivity.this, "http://app.example:3589/system/", methodName, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Parses into the shared field and leaves all view updates to handler instead of
                // touching views from this callback.
                mTopicDetailModel = gson.fromJson(result, TopicDetailModel.class);
                handler.sendEmptyMessage(GET_SUCCESS);
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Closes every activity before handing the token error to tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(TopicMainActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String methodName, FormBody body) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Jzvd keeps these orientations in static fields shared by all players, so this page holds
        // both at portrait while visible and onPause puts fullscreen back to sensor landscape.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees any playing Jzvd video when the page goes to the background.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @OnClick({R.id.iv_back, R.id.iv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_edit:
                Intent intent = new Intent(this, NowActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initViewPager() {
        adapter = new TopicMainAdapter(getSupportFragmentManager(), topic.split("#")[1]);
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so setAdapter has to come first.
        mSlidingTabs.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    private void initAppBar() {
        mToolbar.setTitleTextColor(getResources().getColor(R.color.bgColor_white));
        mCollapsingToolbar.setTitleEnabled(false);// 设置第二行标题参数(默认为false)
        mCollapsingToolbar.setExpandedTitleGravity(Gravity.CENTER);// 设置展开时第二行标题的位置(默认左下)
        mCollapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);// 设置折叠时第二行标题的位置(默认左下)
        mCollapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.touming));// 设置展开时第二行标题的颜色(默认白色)
        mCollapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.bgColor_white));// 设置折叠时第二行标题的颜色(默认白色)
        // verticalOffset is 0 when fully expanded and falls to minus getTotalScrollRange() when
        // fully collapsed.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int Offset = Math.abs(verticalOffset);
                // The background alpha scales with collapse. With a range of 400 and an offset of
                // -100, the fraction is 0.25, so a quarter of the touming colour's alpha is
                // applied to white.
                mToolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.touming), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));

                // Uses the integer half of the range, so 401 gives 200. At exactly the half,
                // neither branch runs and the previous styling stays.
                if (Offset < appBarLayout.getTotalScrollRange() / 2) {
                    mToolbar.setTitle("");
                    adapter.type(0);
                    mIvBack.setBackground(getResources().getDrawable(R.drawable.topic_shape));
                    mIvEdit.setBackground(getResources().getDrawable(R.drawable.topic_shape));
                    iv_back_image.setBackground(getResources().getDrawable(R.drawable.back));
                    iv_edit_image.setBackground(getResources().getDrawable(R.drawable.top_edit_white));
                    // The toolbar fades out toward the midpoint: with a range of 400 and an offset
                    // of 100, alpha is (200-100)/200 = 0.5.
                    mToolbar.setAlpha((appBarLayout.getTotalScrollRange() / 2 - Offset * 1.0f) / (appBarLayout.getTotalScrollRange() / 2));
                    mToolbar.setAlpha((appBarLayout.getTotalScrollRange() / 2 - Offset * 1.0f) / (appBarLayout.getTotalScrollRange() / 2));
                } else if (Offset > appBarLayout.getTotalScrollRange() / 2) {
                    // The toolbar fades back in past the midpoint: with a range of 400 and an
                    // offset of 300, alpha is (300-200)/200 = 0.5, reaching 1 when fully
                    // collapsed.
                    float alpha = (Offset - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2);
                    mToolbar.setAlpha(alpha);
                    // Raises the toolbar and icons so they draw above the header content once it
                    // collapses.
                    mToolbar.bringToFront();
                    iv_back_image.bringToFront();
                    iv_edit_image.bringToFront();
                    adapter.type(1);
                    // Swaps in the collapsed icon set and clears the button backgrounds that the
                    // expanded branch set.
                    iv_back_image.setBackground(getResources().getDrawable(R.drawable.nav_back_client));
                    iv_edit_image.setBackground(getResources().getDrawable(R.drawable.top_edit_balck));
                    mIvBack.setBackgroundColor(getResources().getColor(R.color.touming));
                    mIvEdit.setBackgroundColor(getResources().getColor(R.color.touming));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public int changeAlpha(int color, float fraction) {
        // Keeps only the source colour's alpha, scaled by fraction and truncated, and always
        // returns white for RGB. Alpha 255 at fraction 0.5 gives 127.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);
    }

    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            Window _window = getWindow();
            WindowManager.LayoutParams params = _window.getAttributes();
            // On API 19 and above, hides the navigation bar with the immersive flag, applied
            // through the window's layout params, so it stays hidden until the user swipes from
            // the edge.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            _window.setAttributes(params);
        }
    }
}
