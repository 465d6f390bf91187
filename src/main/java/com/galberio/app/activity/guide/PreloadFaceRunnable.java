/*
 * Runs on a worker thread started by WelcomeActivity and has FaceConversionUtil's singleton load
 * its file text using the application context.
 */
package com.galberio.app.activity.guide;

import com.galberio.app.common.view.face.FaceConversionUtil;

class PreloadFaceRunnable implements Runnable {
    final WelcomeActivity activity;

    PreloadFaceRunnable(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void run() {
        FaceConversionUtil.getInstace().getFileText(activity.getApplication());
    }
}
