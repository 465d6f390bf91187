/*
 * Receives player callbacks from the activity's ZVideoView. When playback goes idle outside
 * expanded mode, it tears down the inline player and restores the preview. A page turn hands the
 * current video URL and play position to the full-screen activity, then restores the preview here.
 */
package com.galberio.app.activity.train;

import android.os.Bundle;

import com.galberio.app.common.view.ZVideoView;

class BeautySchoolMediaControl implements ZVideoView.MediaControlImpl {
  final BeautySchoolActivity activity;

  BeautySchoolMediaControl(BeautySchoolActivity activity) {
    this.activity = activity;
  }

  @Override public void onPlayTurn(ZVideoView.PLAYER_STATUS status) {
    // The EXPAND check skips this cleanup once onPageTurn has marked the view as handed to full
    // screen.
    if (status == ZVideoView.PLAYER_STATUS.PLAYER_IDLE && activity.zVideoView.mPageType != ZVideoView.PageType.EXPAND) {
      activity.zVideoView.onDestroy();
      activity.runOnUiThread(
        new BeautySchoolExitRunnable(this)
      );
    }
  }

  @Override public void onPageTurn() {
    activity.zVideoView.setPageType(ZVideoView.PageType.EXPAND); //设置全屏显示
    activity.zVideoView.onDestroy();

    //跳转全屏播放
    Bundle bundle = new Bundle();
    bundle.putString("videoSource", activity.trainDetail.videoUrl);  //播放视频地址
    bundle.putInt("lastPos", activity.zVideoView.getLastPos()); //设置了之前的播放位置
    activity.startActionWithExtras("activity.kjm.videofullactivity", bundle);
    activity.runOnUiThread(
      new BeautySchoolExpandRunnable(this)
    );
  }
}
