/*
 * Reads the dealer id and the optional store filter from the intent, builds three tab fragments
 * that each get the same three string arguments, and picks the starting tab. initIntentData has to
 * have run before initView, because withArguments copies the fields when the fragments are
 * created, and later changes to the fields never reach them. Search does not call into a fragment:
 * onViewClicked posts a RefreshDisKuncunModel on the default EventBus, carrying the current page
 * index and the trimmed text.
 */
package com.zalnetro.cf.activity.distributor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MyPagerAdapter;
import com.zalnetro.cf.eventmodel.RefreshDisKuncunModel;
import com.zalnetro.cf.fragment.DistributorMachineStateFWZFragment;
import com.zalnetro.cf.fragment.DistributorMachineStateYCSFragment;
import com.zalnetro.cf.fragment.DistributorMachineStateYRKFragment;
import com.zalnetro.cf.selectphotos.ViewPagerFixed;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * A dealer's machines by state in three tabs: 已发货 (status 1), 在库中 (status 2), 已销售
 * (status 6). The dealer is the "distributorsID" extra, or the logged-in dealer when started
 * without one; "storeId"/"lineNum" (from the map) narrow the 在库中 tab to one store and open it.
 * The search box sends its text to the tab in front.
 */
public class DistributorMachineStateActivity extends BaseActivity {

    /**
     * These fields are not assigned in this class; initView uses title_view, mToolbarTab and
     * mFragmentContainer only after ButterKnife.bind(this).
     */
    ImageButton back_view;
    TextView title_view;
    RelativeLayout title;
    TabLayout mToolbarTab;
    ViewPagerFixed mFragmentContainer;
    ContainsEmojiEditText mSearchDetailView;

    /**
     * Labels go by position: indexes 0, 1 and 2 must match the fragment order in initViewPager,
     * since the loop pairs tabs[i] with the tab at i.
     */
    private String[] tabs = {"已发货", "在库中", "已销售"};
    /**
     * These default to "" rather than null, so the fragments always get a non-null string, and
     * TextUtils.isEmpty(storeId) picks tab 0.
     */
    private String storeId = "";
    private String lineNum = "";
    private String distributorsID;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("storeId") != null) {
                storeId = intent.getStringExtra("storeId");
            }
            if (intent.getStringExtra("lineNum") != null) {
                lineNum = intent.getStringExtra("lineNum");
            }
            // Read with no null check: a missing extra leaves null, and the fallback below treats
            // an empty one the same way.
            distributorsID = intent.getStringExtra("distributorsID");
        }
        // Example: started from the map with storeId set but no distributorsID, the logged-in
        // dealer's work number is used; with no login model, the id stays null or empty and is
        // passed to the fragments as it is.
        if (TextUtils.isEmpty(distributorsID) && mLoginModel != null) {
            distributorsID = mLoginModel.getWorkNo();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_distributor_machine_state);
        ButterKnife.bind(this);
        title_view.setText("机器状态");
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(withArguments(new DistributorMachineStateFWZFragment()));
        fragments.add(withArguments(new DistributorMachineStateYRKFragment()));
        fragments.add(withArguments(new DistributorMachineStateYCSFragment()));
        mFragmentContainer.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps all three pages alive at once, not just the neighbours of the current
        // one.
        mFragmentContainer.setOffscreenPageLimit(fragments.size());
        mToolbarTab.setupWithViewPager(mFragmentContainer);
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = mToolbarTab.getTabAt(i);
            // getTabAt returns null for an index that has no tab, so a label beyond the adapter's
            // page count is skipped instead of crashing.
            if (tab != null) {
                tab.setText(tabs[i]);
            }
        }
        // A store picked on the map is shown in the in-stock tab.
        mFragmentContainer.setCurrentItem(TextUtils.isEmpty(storeId) ? 0 : 1);
    }

    private Fragment withArguments(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("distributorsID", distributorsID);
        bundle.putString("storeId", storeId);
        bundle.putString("lineNum", lineNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.title_search:
                // Each tab reloads only for its own page index (0, 1, 2).
                EventBus.getDefault().post(new RefreshDisKuncunModel(mFragmentContainer.getCurrentItem(),
                        mSearchDetailView.getText().toString().trim()));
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
}
