/*
 * Runnable posted after handing playback to full screen; it switches the activity's own player
 * area back to its preview.
 */
package com.galberio.app.activity.train;

class BeautySchoolExpandRunnable implements Runnable {
  final BeautySchoolMediaControl outer;

  BeautySchoolExpandRunnable(BeautySchoolMediaControl outer) {
    this.outer = outer;
  }

  @Override public void run() {
    outer.activity.showVideoPreview();
  }
}
