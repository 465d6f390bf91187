package com.ObdeRex.base.util;

import android.content.Context;
import android.util.Log;

/**
 * Default handler for uncaught exceptions: logs the error and hands it to the listener, which
 * reports it and ends the app. Without a listener the previous default handler gets it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface OnCrashListener {
        void onCrash(Throwable e);
    }

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance;

    private OnCrashListener listener;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    /**
     * The one handler of the process; each call replaces its listener.
     */
    public static synchronized CrashHandler getInstance(OnCrashListener listener) {
        if (instance == null) {
            instance = new CrashHandler();
        }
        // The last caller wins; a null listener sends crashes to the previous handler.
        instance.listener = listener;
        return instance;
    }

    /**
     * Installs this handler as the default one; calling it again keeps the first previous handler.
     */
    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Keeps this handler from becoming its own previous handler, which would call itself
        // without end.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Logged first, so the error is recorded even if the listener throws.
        Log.e(TAG, "uncaught exception in thread " + thread.getName(), e);
        if (listener != null) {
            // With a listener the previous handler is skipped.
            listener.onCrash(e);
        } else if (previousHandler != null) {
            previousHandler.uncaughtException(thread, e);
        }
    }
}
