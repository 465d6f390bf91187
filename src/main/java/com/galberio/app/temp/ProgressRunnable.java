/*
 * Advances a progress dialog by one step every 50 ms on a background thread. It stops when the
 * dialog reaches its maximum, is cancelled, or the thread is interrupted. It then posts
 * ProgressDoneRunnable to the UI thread.
 */
package com.galberio.app.temp;

import com.afollestad.materialdialogs.MaterialDialog;

class ProgressRunnable implements Runnable {

    ProgressRunnable(ProgressShowListener parent, MaterialDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    final ProgressShowListener parent;
    final MaterialDialog dialog;

    @Override
    public void run() {
        // Going from 0 to a maximum of 100 takes 100 steps of 50 ms, about 5 seconds. Every exit
        // from the loop, including cancel and interrupt, still reaches the post below.
        while (dialog.getCurrentProgress() != dialog.getMaxProgress()
                && !Thread.currentThread().isInterrupted()) {
            if (dialog.isCancelled()) break;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
            dialog.incrementProgress(1);
        }

        parent.target.runOnUiThread(new ProgressDoneRunnable(this));
    }

}
