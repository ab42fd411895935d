/*
 * Lists repair records in three tabs, each a fragment under a title, and keeps a record kind,
 * `type`, of 1 or 2. The starting kind comes from the logged-in user's report type and can be
 * changed later through a bottom popup. Each change of kind, and each search tap, posts a
 * RefreshRepairRecordModel on EventBus. The event carries the current page index, the search text
 * and the kind, so subscribers can reload the matching list. `initView` must run `initDatas`
 * before `initViewPager` and `initTabLayout`, because both of those read the tab and fragment
 * lists it builds.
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
import com.zalnetro.cf.eventmodel.RefreshRepairRecordModel;
import com.zalnetro.cf.fragment.PackerRepairNotpassFragment;
import com.zalnetro.cf.fragment.PackerRepairWaitFragment;
import com.zalnetro.cf.fragment.PackerRepairingFragment;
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

public class PackersRepairActivity extends BaseActivity {
    /**
     * Used both as the default tab count and as the cut-off above which the tab bar switches to
     * scrollable mode.
     */
    public static final int MOVABLE_COUNT = 3;

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.view_pager)
    ViewPagerFixed mViewPager;
    @BindView(R.id.machine_type)
    TextView machine_type;
    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText mSearchDetailView;
    /**
     * `tabs` and `fragments` are index-aligned: title i labels the fragment at position i of the
     * pager.
     */
    private List<String> tabs;
    private List<Fragment> fragments;

    /**
     * Decides how many titles `initDatas` takes with `subList`, so it must stay at or below 3. A
     * value of 4 would throw IndexOutOfBoundsException, and the fragment list always gets 3
     * entries whatever this value is.
     */
    private int tabCount = MOVABLE_COUNT;


    /**
     * A new popup is built on every `showpopupwindow` call, and the listeners refer to whichever
     * one is current.
     */
    private MapSelectPopup mMapSelectPopup;
    /**
     * Holds 1 or 2. It starts at 1 and changes only from the login report type or the popup
     * callbacks. It goes into every refresh event and is returned by `getTitles`.
     */
    private int type = 1;

    @SuppressLint("HandlerLeak")
    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_packers_repair);
        ButterKnife.bind(this);
        mTitleView.setText("报修记录");
        // `initViewPager` later sets the limit to 3, and that later value is the one that stays in
        // effect.
        mViewPager.setOffscreenPageLimit(0);
        // The order matters: `setupWithViewPager` in `initTabLayout` builds its tabs from the
        // adapter that `initViewPager` installs, and the adapter needs the list filled here.
        initDatas();
        initViewPager();
        initTabLayout();
        // A null report type leaves `type` at 1 and posts no opening event. A value of 2 selects
        // kind 2, and any other value falls to the else branch: for example, 3 shows the second
        // label and sets `type` to 1.
        if (mLoginModel.getReportType() != null) {
            type = mLoginModel.getReportType();
            if (mLoginModel.getReportType() == 2) {
                machine_type.setText("动力");
                type = 2;
                // The opening refresh uses an empty search text and the pager's current item,
                // which is the first page right after setup.
                EventBus.getDefault().post(new RefreshRepairRecordModel(mViewPager.getCurrentItem(), "", type));
            } else {
                machine_type.setText("整机");
                type = 1;
                EventBus.getDefault().post(new RefreshRepairRecordModel(mViewPager.getCurrentItem(), "", type));
            }
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.back_view, R.id.title_search,R.id.machine_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.title_search:
                // Searching keeps the current kind and only passes the typed text and the visible
                // page index along with it.
                EventBus.getDefault().post(new RefreshRepairRecordModel(mViewPager.getCurrentItem(), mSearchDetailView.getText().toString(),type));
                break;
            case R.id.machine_type:
                showpopupwindow();
                break;
            default:
                break;
        }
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

    private void initTabLayout() {
        // With the default three tabs, the test 3 <= 3 gives MODE_FIXED, and any count above 3
        // gives MODE_SCROLLABLE.
        mToolbarTab.setTabMode(tabCount <= MOVABLE_COUNT ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);//菜单少可以使用fixed
        mToolbarTab.setupWithViewPager(mViewPager);
        // `getTabAt(i)` only returns a tab because `setupWithViewPager` has already created one
        // tab per adapter page. More titles than pages would give a null tab here.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = mToolbarTab.getTabAt(i);
            // The tab layout is passed as the parent only for layout parameters, with attachToRoot
            // false, because `setCustomView` attaches the view itself.
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tabview_main, mToolbarTab, false);
            tv.setText(tabs.get(i));
            tab.setCustomView(tv);
        }
        RegularExpressionUtils.reflex(this, mToolbarTab, tabCount);//设置tab间隔大小

    }


    private void initDatas() {
        tabs = new ArrayList<>();
        final String[] title = new String[]{"待审核", "已派单", "未通过"};
        // With tabCount 3, `subList(0, 3)` copies all three titles. A count of 2 would keep only
        // the first two, while the pager still holds three fragments.
        tabs.addAll(Arrays.asList(title).subList(0, tabCount));

        fragments = new ArrayList<>();
        // The order of the adds fixes which fragment sits under each title in the array above.
        final PackerRepairWaitFragment packerRepairFragment = new PackerRepairWaitFragment();
        final PackerRepairingFragment packerRepairingFragment = new PackerRepairingFragment();
        final PackerRepairNotpassFragment packerRepairNotpassFragment = new PackerRepairNotpassFragment();
        fragments.add(packerRepairFragment);
        fragments.add(packerRepairingFragment);
        fragments.add(packerRepairNotpassFragment);
    }


    private void initViewPager() {
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps up to three pages on each side of the current one alive, so all three
        // fragments stay created while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
    }
    private void showpopupwindow() {
        // The same attributes object is captured here and reused by the dismiss listener, so the
        // alpha change is undone on that same object.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();

        mMapSelectPopup = new MapSelectPopup(this, 22);

        mMapSelectPopup.showAtLocation((View) findViewById(R.id.search_detail_view),
                Gravity.BOTTOM, 0, 0);
        // The window is dimmed to 0.4 only after the popup is shown, and it comes back to 1.0 only
        // in the dismiss listener further down.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup
                .setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
                    @Override
                    public void onMapPopupWindowClickStreet() {

                    }

                    @Override
                    public void onMapPopupWindowClickBaidumap(int pos) {
                        machine_type.setText("动力");
                        type = 2;
                        EventBus.getDefault().post(new RefreshRepairRecordModel(mViewPager.getCurrentItem(), mSearchDetailView.getText().toString(),type));
                        mMapSelectPopup.dismiss();
                    }

                    @Override
                    public void onMapPopupWindowCliGoldermap(int pos) {

                    }

                    @Override
                    public void onMapPopupWindowSongjian() {

                    }

                    @Override
                    public void onMapPopupWindowCliCancle() {

                        mMapSelectPopup.dismiss();

                    }

                    @Override
                    public void onMapPopupWindowCliZhiying() {

                    }

                    @Override
                    public void onMapPopupWindowClickRoute() {
                        machine_type.setText("整机");
                        type = 1;
                        EventBus.getDefault().post(new RefreshRepairRecordModel(mViewPager.getCurrentItem(),mSearchDetailView.getText().toString(),type));
                        mMapSelectPopup.dismiss();

                    }
                });

        // Every branch above that closes the popup does it through `dismiss()`, so this listener
        // is the single place where the dimming is reversed.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Returns the current kind, 1 or 2, not any of the tab titles.
     */
    public int getTitles() {
        return type;
    }
}
