/*
 * Tap handler that opens the main tab screen by its action string and finishes GuideActivity,
 * ending the guide.
 */
package com.galberio.app.activity.guide;

import android.view.View;

class GoToMainClickListener implements android.view.View.OnClickListener {
    final GuideActivity activity;

    GoToMainClickListener(GuideActivity guideActivity) {
        activity = guideActivity;
    }

    public void onClick(View view) {
        activity.startActionAndFinish("activity.kjm.tabmainactivity");
    }
}
