/*
 * Binds VideoFullActivity's fullVideo field to the required full_video view and clears it on
 * unbind; bind must run before the activity calls the player.
 */
package com.galberio.app.activity.train;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class VideoFullActivity$$ViewBinder<T extends VideoFullActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.full_video, "field 'fullVideo'");
    target.fullVideo = finder.castView(view, R.id.full_video, "field 'fullVideo'");
  }

  @Override public void unbind(T target) {
    target.fullVideo = null;
  }
}
