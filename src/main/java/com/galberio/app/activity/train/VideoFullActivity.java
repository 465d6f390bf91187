/*
 * Plays one video full screen. initLayout reads the videoSource URL and lastPos from the intent
 * extras, makes this activity the player's control callback, switches to expanded mode and starts
 * playback. Lifecycle calls are forwarded to the player. The page closes when playback goes idle
 * or the player asks for a page turn.
 */
package com.galberio.app.activity.train;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.util.LogUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.ZVideoView;

/**
 * 功能描述：视频全屏播放页
 */
public class VideoFullActivity extends BaseActivity implements ZVideoView.MediaControlImpl {


    @Bind(R.id.full_video)
    ZVideoView fullVideo;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_full);
        ButterKnife.bind(this);
        //开始播放
        Bundle bundle = getIntent().getExtras();
        // With no extras or an empty URL the player is never set up and the page stays blank.
        if (bundle != null) {
            String videoSource = bundle.getString("videoSource");
            if (!TextUtils.isEmpty(videoSource)) {
                LogUtil.log("全屏播放：" + videoSource);
                fullVideo.setMediaControl(this);
                fullVideo.setPageType(ZVideoView.PageType.EXPAND); //设置全屏播放
                // A missing lastPos gives 0; the position is set before initPlay is called.
                fullVideo.setLastPos(bundle.getInt("lastPos", 0)); //设置播放位置
                fullVideo.initPlay(videoSource);
            }

        }


    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call reaches the player after the base handler, even when initPlay never
        // ran.
        fullVideo.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fullVideo.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        fullVideo.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fullVideo.onDestroy();
    }

    @Override
    protected void onRequestSuccess(Object response, int actionId) {

    }

    @Override
    protected void onRequestError(VolleyError error) {
    }

    @Override
    public String getClassName() {
        return "VideoFullActivity";
    }


    @Override
    public void onPlayTurn(ZVideoView.PLAYER_STATUS status) {
        // Only the idle status ends the page; other statuses are ignored.
        if (status == ZVideoView.PLAYER_STATUS.PLAYER_IDLE) {
            finish();
        }
    }

    @Override
    public void onPageTurn() {
        // A page turn from full screen just closes this page, returning to the screen that opened
        // it.
        finish();
    }

}
