/*
 * Wraps a BVideoView player in a frame layout with a control bar holding a play/pause image, a
 * seek bar, two time labels and an expand image. Each initPlay call starts a fresh background
 * HandlerThread, stores the source and posts EVENT_PLAY. That thread waits on SYNC_Playing until
 * the status is idle, then sets the path, seeks to any saved position and starts playback.
 * onPrepared starts a self-rescheduling position update on mUIHandler; completion and error reset
 * the status to idle, wake the waiting thread, stop the updates and report to the
 * MediaControlImpl. The host must call onResume, onPause, onStop and onDestroy, which handle the
 * wake lock and save the play position.
 */
package com.galberio.app.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ObdeRex.base.util.LogUtil;
import com.baidu.cyberplayer.core.BVideoView;
import com.galberio.app.R;

/**
 * Implements the seek bar, click and player listener interfaces itself, so this one instance
 * receives every callback that initData registers.
 */
public class ZVideoView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, BVideoView.OnCompletionListener, BVideoView.OnCompletionWithParamListener, BVideoView.OnErrorListener, BVideoView.OnInfoListener, BVideoView.OnPlayingBufferCacheListener, BVideoView.OnPreparedListener {
    private final static String POWER_LOCK = "VideoView";
    /**
     * Monitor shared by the event thread, which waits on it while the status is not idle, and by
     * the completion and error callbacks, which set idle and notify under it.
     */
    private final Object SYNC_Playing = new Object();

    BVideoView mVV;
    LinearLayout mCtrlLayout;
    private ImageView mPlayImg;
    SeekBar mProgressSeekBar;
    TextView mCurrPostion, mDuration;
    private ImageView mExpandImg;

    private Context mContext;
    private HandlerThread mHandlerThread;
    private EventHandler mEventHandler;
    private final int EVENT_PLAY = 0;
    private final int UI_EVENT_UPDATE_CURRPOSITION = 1;
    /**
     * Kept in step by updateControlBar; a short tap in onTouchEvent flips it.
     */
    private boolean barShow = true;    // 控制条显示标致
    public PageType mPageType;
    private MediaControlImpl mMediaControl;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs this view and touches the player and widgets there.
     */
    Handler mUIHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case UI_EVENT_UPDATE_CURRPOSITION:
                    int currPosition = mVV.getCurrentPosition();
                    int duration = mVV.getDuration();
                    updateVideoTime(mCurrPostion, currPosition);
                    updateVideoTime(mDuration, duration);

                    // The max is reset on every tick, so the bar follows the duration as soon as
                    // the player reports it; progress moves only while playing, so a paused bar
                    // keeps its place.
                    mProgressSeekBar.setMax(duration);
                    if(mVV.isPlaying()) {
                        mProgressSeekBar.setProgress(currPosition);
                    }
                    // The update reschedules itself every 200 ms. It is stopped only by
                    // removeMessages, which happens on touch start, completion, error and destroy.
                    mUIHandler.sendEmptyMessageDelayed(UI_EVENT_UPDATE_CURRPOSITION, 200);
                    break;
                default:
                    break;
            }
        }
    };

    public enum PageType {
        EXPAND,    // 横向
        SHRINK     // 纵向
    }

    public enum PlayState {
        PLAY,    // 播放中
        PAUSE    // 暂停中
    }

    public enum ProgressState {
        START,    // 刚开始
        DOING,    // 进行中
        STOP      // 已结束
    }

    /**
     * Idle before any start and after completion or error, preparing once the event thread calls
     * start, prepared after onPrepared.
     */
    public enum PLAYER_STATUS {
        PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED;
    }

    public ZVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZVideoView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 强制横屏
     */
    public void forceLandscapeMode() {
        mExpandImg.setVisibility(INVISIBLE);
    }

    public void setPlayState(PlayState state) {
        // The icon shows the action the button offers, so the PLAY state displays the pause image.
        mPlayImg.setImageResource(state.equals(PlayState.PLAY) ? R.drawable.video_pause : R.drawable.video_play);
    }

    public void setPageType(PageType pageType) {
        this.mPageType = pageType;
        // As with the play button, the image offers the opposite mode: EXPAND shows the shrink
        // image.
        mExpandImg.setImageResource(pageType.equals(PageType.EXPAND) ? R.drawable.video_shrink : R.drawable.video_expand);
    }

    public void setMediaControl(MediaControlImpl mediaControl) {
        this.mMediaControl = mediaControl;
    }

    public void initPlay(String url) {
        // A null or empty URL returns at once, leaving the thread, handler and source unchanged.
        if(TextUtils.isEmpty(url)) {
            return;
        }

        // 初始化工作
        initWork();

        // 启动播放
        mVideoSource = url;
        // initWork runs first so this message reaches the new handler; mVideoSource is read later
        // on the event thread, not here.
        mEventHandler.sendEmptyMessage(EVENT_PLAY);
        setPlayState(PlayState.PLAY);
    }

    /** 初始化界面 */
    private void initView(Context context) {
        // 填充主界面
        inflate(context, R.layout.video_view_layout, this);
        this.mContext = context;

        // 设置布局
        mVV = (BVideoView) findViewById(R.id.video_view);
        mCtrlLayout = (LinearLayout) findViewById(R.id.video_ctrl_layout);
        mPlayImg = (ImageView) findViewById(R.id.video_ctrl_pause);
        mProgressSeekBar = (SeekBar) findViewById(R.id.video_ctrl_progress);
        mCurrPostion = (TextView) findViewById(R.id.video_ctrl_current_time);
        mDuration = (TextView) findViewById(R.id.video_ctrl_total_time);
        mExpandImg = (ImageView) findViewById(R.id.video_ctrl_expand);

        // 初始化数据
        initData();
    }

    private void initData() {
        // 获取管理器
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // Created once per view but held only between onResume and onPause.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, POWER_LOCK);

        // 初始化播放器
        BVideoView.setAK("YOUR_BAIDU_AK");
        mVV.setDecodeMode(1);

        // 设置监听器（播放器有事件时，会通过其设置的OnPreparedListener对象触发开发者的onPrepared()函数）
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnCompletionWithParamListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mProgressSeekBar.setOnSeekBarChangeListener(this);
        mPlayImg.setOnClickListener(this);
        mExpandImg.setOnClickListener(this);
    }

    private void initWork() {
        // A new thread and handler are created on every initPlay call. The previous thread is quit
        // first, and onDestroy quits the most recent one.
        if(mHandlerThread != null) {
            mHandlerThread.quit();
        }
        mHandlerThread = new HandlerThread("event handler thread", Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mEventHandler = new EventHandler(mHandlerThread.getLooper());
        // Each new play starts with the bar hidden; a tap shows it.
        updateControlBar(false);
    }

    /**
     * Splits the value as seconds. For 3725: hour 1, minute 125/60 = 2, sec 5, giving "01:02:05";
     * for 125 the hour is 0, so the result is "02:05".
     */
    final void updateVideoTime(TextView view, int time) {
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int sec = time % 60;

        view.setText(hour != 0 ? String.format("%02d:%02d:%02d", hour, minute, sec) : String.format("%02d:%02d", minute, sec));
    }

    // 保存最近的播放位置
    private int mLastPos = 0;
    public int getLastPos() {
        return mLastPos;
    }

    public void setLastPos(int lastPos) {
        this.mLastPos = lastPos;
    }

    //
    // progressBar的监听方法
    //
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for the user's drag and for setProgress in the update tick, so the label follows
        // both.
        updateVideoTime(mCurrPostion, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping the tick while dragging keeps it from moving the thumb under the user's finger.
        mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // The progress is in the units of getDuration, because the tick set the max from it; the
        // tick is restarted afterward.
        mVV.seekTo(progress);
        LogUtil.debug("跳转至:" + progress);
        mUIHandler.sendEmptyMessage(UI_EVENT_UPDATE_CURRPOSITION);
    }

    //
    // 按钮的监听方法
    //
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.video_ctrl_pause:
                // The decision uses the player's real state rather than the icon, and the icon is
                // then set to match.
                if(mVV.isPlaying()) {
                    setPlayState(PlayState.PAUSE);
                    mVV.pause();
                } else {
                    setPlayState(PlayState.PLAY);
                    mVV.resume();
                }
                break;
            case R.id.video_ctrl_expand:
                if(mMediaControl != null) {
                    mMediaControl.onPageTurn();
                }
                break;
        }
    }

    //
    // 播放完成的监听方法
    //
    @Override
    public void onCompletion() {
        LogUtil.debug("播放完成");
        synchronized (SYNC_Playing) {
            // This wakes an event thread blocked waiting for the player to go idle. The status is
            // reset under the same lock first, so a thread checking it cannot miss the wake-up.
            mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;
            SYNC_Playing.notify();
        }
        mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);
        if(mMediaControl != null) {
            // The listener receives the idle status set just above.
            mMediaControl.onPlayTurn(this.mPlayerStatus);
        }
    }

    @Override
    public void OnCompletionWithParam(int param) {
        LogUtil.debug("OnCompletionWithParam=" + param);
    }

    //
    // 发生错误的监听方法
    //
    @Override
    public boolean onError(int what, int extra) {
        LogUtil.error("播放出错");
        synchronized (SYNC_Playing) {
            mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;
            SYNC_Playing.notify();
        }
        mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);
        if(mMediaControl != null) {
            mMediaControl.onPlayTurn(this.mPlayerStatus);
        }
        return true;
    }

    //
    // 缓冲变化的监听方法
    //
    @Override
    public boolean onInfo(int what, int extra) {
        // Only the two buffering codes are logged; every code, logged or not, returns false.
        switch(what) {
            case 701:
                LogUtil.debug("开始缓冲");
                break;
            case 702:
                LogUtil.debug("结束缓冲");
                break;
        }
        return false;
    }

    @Override
    public void onPlayingBufferCache(int percent) {
        LogUtil.debug("缓冲百分比:" + percent);
    }

    //
    // 播放准备完成的监听方法
    // 一个视频准备完毕后，播放器会通过这里回调我们
    //
    @Override
    public void onPrepared() {
        LogUtil.debug("播放准备就绪");
        // Set without the lock because the event thread waits only for idle, so this change need
        // not wake it; the single message starts the tick loop.
        mPlayerStatus = PLAYER_STATUS.PLAYER_PREPARED;
        mUIHandler.sendEmptyMessage(UI_EVENT_UPDATE_CURRPOSITION);
    }

    //////////////////////////////
    // 视频播放器 - 状态的触发
    /////////////////////////////
    private PowerManager.WakeLock mWakeLock = null;
    /**
     * Volatile because it is written by the event thread and the player callbacks and read by the
     * lifecycle methods.
     */
    private volatile PLAYER_STATUS mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;

    //
    // 生命周期：onStop
    //
    public void onStop() {
        LogUtil.debug("onStop");
        // The position is saved only while the player is really playing; the next EVENT_PLAY seeks
        // to it and then clears it.
        if (mVV != null && mVV.isPlaying() && this.mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
            mLastPos = mVV.getCurrentPosition();
            mVV.pause();
        }
    }

    //
    // 生命周期：onDestroy
    //
    public void onDestroy() {
        LogUtil.debug("onDestroy");
        if(mVV != null && this.mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
            mLastPos = mVV.getCurrentPosition();
            mVV.stopPlayback();
        }
        mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);
        // Quitting the looper also drops any EVENT_PLAY that has not yet run.
        if(mHandlerThread != null) {
            mHandlerThread.quit();
        }
    }

    //
    // 生命周期：onResume
    //
    public void onResume() {
        LogUtil.debug("onResume");
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        // mEventHandler stays null until the first initPlay, so an earlier onResume only takes the
        // wake lock.
        if (mVV != null && mEventHandler != null) {
            // 正在播放或处于空闲状态时重新播放，否则恢复播放
            if (mVV.isPlaying() || this.mPlayerStatus == PLAYER_STATUS.PLAYER_IDLE) {
                mEventHandler.sendEmptyMessage(EVENT_PLAY);
            } else {
                mVV.resume();
            }
        }

    }

    //
    // 生命周期：onPause
    //
    public void onPause() {
        LogUtil.debug("onPause");
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if(mVV != null && mVV.isPlaying() && this.mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
            mLastPos = mVV.getCurrentPosition();
            mVV.pause();
        }
    }

    //
    // 关闭和展开控制条
    //
    public void updateControlBar(boolean visible) {
        // The bar and the play image are shown or hidden together.
        if(visible) {
            mCtrlLayout.setVisibility(View.VISIBLE);
            mPlayImg.setVisibility(View.VISIBLE);
        } else {
            mCtrlLayout.setVisibility(View.INVISIBLE);
            mPlayImg.setVisibility(View.INVISIBLE);
        }
        barShow = visible;
    }

    private long mTouchTime;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // A tap is a down followed by an up within 400 ms: down at 1000 and up at 1300 gives
            // 300 and toggles the bar, but an up at 1500 does not; returning true keeps this view
            // receiving the up after the down.
            mTouchTime = System.currentTimeMillis();
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            long time = System.currentTimeMillis() - mTouchTime;
            if(time < 400) {
                updateControlBar(!barShow);
            }
        }
        return true;
    }


    //******** 播放器异步线程 ********//
    private String mVideoSource = null;

    /**
     * Runs on mHandlerThread, so the blocking wait below never holds up the UI thread.
     */
    class EventHandler extends Handler {

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case EVENT_PLAY:
                    /**
                     * 若播放器不处于空闲状态，则等待其回到空闲状态
                     * */
                    synchronized (SYNC_Playing) {
                        // Waits only when not idle. If the wait is interrupted, the exception is
                        // printed and playback goes ahead anyway.
                        if (PLAYER_STATUS.PLAYER_IDLE != mPlayerStatus) {
                            try {
                                SYNC_Playing.wait();
                                LogUtil.debug("wait player status to idle");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    /**
                     * 设置播放视频源，可以是url，或者sd卡路径
                     * e.g.
                     * mVV.setVideoPath("/mnt/sdcard/xxx.mp4");
                     * or
                     * mVV.setVideoPath("http://media.example/xxx.mp4");
                     */
                    mVV.setVideoPath(mVideoSource);

                    // 从上次保存的播放位置继续
                    if(mLastPos > 0) {
                        // The seek is set before start, and mLastPos is cleared so a later play
                        // starts from the beginning unless a new position is saved.
                        mVV.seekTo(mLastPos);
                        mLastPos = 0;
                    }

                    /**
                     * 显示缓存信息
                     *
                     */
                    mVV.showCacheInfo(true);

                    /**
                     * 开始播放
                     *
                     */
                    mVV.start();
                    // Set after start; onPrepared later moves it to prepared, and completion or
                    // error back to idle.
                    mPlayerStatus = PLAYER_STATUS.PLAYER_PREPARING;
                    break;
                default:
                    break;
            }
        }
    }


    //
    // 控制栏监听器
    //
    public interface MediaControlImpl {
        void onPageTurn();
        void onPlayTurn(PLAYER_STATUS status);
    }
}
