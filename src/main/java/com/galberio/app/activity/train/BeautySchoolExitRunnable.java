/*
 * Runnable posted to the UI thread that tells the held activity to show its video preview.
 */
package com.galberio.app.activity.train;

class BeautySchoolExitRunnable implements Runnable {
  final BeautySchoolMediaControl outer;

  BeautySchoolExitRunnable(BeautySchoolMediaControl outer) {
    this.outer = outer;
  }

  @Override public void run() {
    outer.activity.showVideoPreview();
  }
}
