/*
 * Runs on the UI thread after the progress loop ends. It clears the activity's progressThread
 * reference and replaces the dialog content with the done label.
 */
package com.galberio.app.temp;

import com.galberio.app.R;

class ProgressDoneRunnable implements Runnable {

    ProgressDoneRunnable(ProgressRunnable progressTask) {
        this.progressTask = progressTask;
    }

    private final ProgressRunnable progressTask;

    @Override
    public void run() {
        progressTask.parent.target.progressThread = null;
        progressTask.dialog.setContent(progressTask.parent.target.getString(R.string.md_done_label));
    }

}
