// Stand-in for the Baidu T5 player SDK (vendor jar, not served): a plain view that decodes nothing. It reads
// the duration of the path it is given (when the platform can) and reports a position that advances with
// time while "playing", with the same callbacks (prepared, completion) as a real player.
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class BVideoView extends View {

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnCompletionWithParamListener {
        void OnCompletionWithParam(int param);
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnPlayingBufferCacheListener {
        void onPlayingBufferCache(int percent);
    }

    private static String sAccessKey;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnCompletionWithParamListener mOnCompletionWithParamListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private int mDecodeMode;
    private boolean mShowCacheInfo;

    private String mPath;
    /** Duration in seconds, 0 when unknown. */
    private volatile int mDuration;
    /** Position in ms reached before the current play stretch. */
    private volatile long mPositionMs;
    /** Uptime when the current play stretch began, or -1 when not playing. */
    private volatile long mPlayStartedAt = -1;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mPositionMs = mDuration * 1000L;
            mPlayStartedAt = -1;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
            if (mOnCompletionWithParamListener != null) {
                mOnCompletionWithParamListener.OnCompletionWithParam(0);
            }
        }
    };

    public BVideoView(Context context) {
        super(context);
    }

    public BVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setAK(String accessKey) {
        sAccessKey = accessKey;
    }

    public void setDecodeMode(int mode) {
        mDecodeMode = mode;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnCompletionWithParamListener(OnCompletionWithParamListener listener) {
        mOnCompletionWithParamListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void showCacheInfo(boolean show) {
        mShowCacheInfo = show;
    }

    /** Sets the source (file path or URL) and reads its duration; playback restarts from 0. */
    public void setVideoPath(String path) {
        mPath = path;
        mPositionMs = 0;
        mPlayStartedAt = -1;
        mDuration = readDurationSeconds(path);
    }

    /** Starts "playing"; onPrepared follows on the main thread, or onError when no path was set. */
    public void start() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPath == null) {
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(1, 0);
                    }
                    return;
                }
                play();
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
            }
        });
    }

    public void pause() {
        mPositionMs = currentMs();
        mPlayStartedAt = -1;
        mMainHandler.removeCallbacks(mCompletion);
    }

    public void resume() {
        if (mPath != null && !isPlaying()) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    play();
                }
            });
        }
    }

    public void stopPlayback() {
        mPlayStartedAt = -1;
        mPositionMs = 0;
        mMainHandler.removeCallbacks(mCompletion);
    }

    /** Seeks to the given second. */
    public void seekTo(int seconds) {
        mPositionMs = Math.max(0, seconds) * 1000L;
        if (isPlaying()) {
            mPlayStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public boolean isPlaying() {
        return mPlayStartedAt >= 0;
    }

    /** Current position in seconds. */
    public int getCurrentPosition() {
        return (int) (currentMs() / 1000);
    }

    /** Duration in seconds, 0 when it could not be read. */
    public int getDuration() {
        return mDuration;
    }

    private void play() {
        mPlayStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        mMainHandler.removeCallbacks(mCompletion);
        if (mDuration > 0) {
            mMainHandler.postDelayed(mCompletion, Math.max(0, mDuration * 1000L - mPositionMs));
        }
    }

    private long currentMs() {
        long started = mPlayStartedAt;
        long ms = started < 0 ? mPositionMs : mPositionMs + SystemClock.uptimeMillis() - started;
        return mDuration > 0 ? Math.min(ms, mDuration * 1000L) : ms;
    }

    private static int readDurationSeconds(String path) {
        if (path == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
