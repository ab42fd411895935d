/*
 * Takes a list of picture strings and a start index from the intent, pages through the pictures
 * with an adapter, and keeps a "n/total" label in step with the selected page. initIntentData runs
 * before initView, so the list is never null by the time the adapter is built. Both the tap on a
 * page and the tap on the back view call finish. The shared dialog helper goes to the adapter and
 * is dismissed in onDestroy.
 */
package com.zalnetro.cf.selectphotos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * Full-screen viewer of a list of pictures (paths or URLs): swipe between them, zoom, and tap a
 * picture or the back arrow to close. Started for result (request 10); it returns nothing. The
 * callers' "picType" extra names the kind of picture; every kind is shown the same way.
 */
public class PlusImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPagerFixed viewPager;
    private TextView positionTv;
    private ArrayList<String> imgList;
    private int mPosition;

    /**
     * A missing list becomes an empty one, so the adapter and showPosition never get null. A
     * missing position defaults to 0.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            imgList = intent.getStringArrayListExtra(MainConstant.IMG_LIST);
            mPosition = intent.getIntExtra(MainConstant.POSITION, 0);
        }
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plus_image);
        viewPager = (ViewPagerFixed) findViewById(R.id.view_pager);
        positionTv = (TextView) findViewById(R.id.position_tv);
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter gets the base class's dialog helper. Its per-item click callback closes the
        // screen, just as the back view does.
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(this, imgList, mDialogUtils);
        mAdapter.buttonSetOnclick(new ViewPagerAdapter.ButtonInterface() {
            @Override
            public void onItemclick() {
                finish();
            }
        });
        // The adapter must be set before setCurrentItem, or the index has no pages to refer to.
        // showPosition is then called directly, so the label is correct even if no selection
        // callback fires for the first page.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(mPosition);
        showPosition(mPosition);
    }

    private void showPosition(int position) {
        // The index is 0-based, so the label adds one. For example, position 0 of 3 pictures shows
        // "1/3". An empty list shows nothing.
        positionTv.setText(imgList.isEmpty() ? "" : (position + 1) + "/" + imgList.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The current page is kept so the field always matches what is on screen.
        mPosition = position;
        showPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * This screen makes no network requests, so both request hooks do nothing.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {
    }

    @Override
    protected void onDestroy() {
        // The helper's dialog is dismissed before super.onDestroy, so it is gone before the
        // activity finishes tearing down.
        mDialogUtils.dialogDismiss();
        super.onDestroy();
    }
}
