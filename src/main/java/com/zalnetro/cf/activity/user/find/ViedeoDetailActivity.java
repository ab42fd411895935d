/*
 * Plays one video, named by the "videoPath" extra, in a standard Jzvd player with a thumbnail that
 * Glide takes from the same file. Back first lets the player leave fullscreen, and playback is
 * released whenever the page pauses.
 */
package com.zalnetro.cf.activity.user.find;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import okhttp3.FormBody;

public class ViedeoDetailActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    RelativeLayout mBack;
    private String videoPath;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            videoPath = intent.getStringExtra("videoPath");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_viedeo_detail);
        ButterKnife.bind(this);
        // This is the same view as mVideoplayer, and the path serves as both the player's URL and
        // its title.
        JzvdStd jzvdStd = (JzvdStd) findViewById(R.id.videoplayer);
        jzvdStd.setUp(videoPath, videoPath, Jzvd.SCREEN_NORMAL);
        // Glide's frame option takes microseconds, so 1000000 takes the thumbnail from the frame
        // at one second. The error image also serves as the placeholder.
        Glide.with(this).setDefaultRequestOptions(
                new RequestOptions()
                        .frame(1000000)
                        .centerCrop()
                        .error(R.drawable.changfa_error)
                        .placeholder(R.drawable.changfa_error)
        )
                .load(videoPath)
                .into(jzvdStd.thumbImageView);
    }

    @Override
    protected void doHttpRequestThreeServices(String methodName, FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(String methodName, FormBody body) {

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player has used the press, for example to leave
        // fullscreen, and only otherwise does the page close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees playback when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
