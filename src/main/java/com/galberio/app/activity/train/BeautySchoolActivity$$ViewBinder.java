/*
 * Wires BeautySchoolActivity's twelve view fields to views in the inflated layout, attaches click
 * listeners to four of them, and releases the fields on unbind. Clicks on collect, sign and share
 * all go to one target.onclick(view), which has to branch on the view id. A tap on the video
 * preview image calls playVideo directly. Each listener keeps its own reference to the target
 * activity.
 */
package com.galberio.app.activity.train;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class BeautySchoolActivity$$ViewBinder<T extends BeautySchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: ButterKnife reports the quoted field description when an id is
    // missing from source, so the layout must contain all twelve ids.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.train_title, "field 'trainTitle'");
    target.trainTitle = finder.castView(view, R.id.train_title, "field 'trainTitle'");
    view = finder.findRequiredView(source, R.id.train_school_date, "field 'trainSchoolDate'");
    target.trainSchoolDate = finder.castView(view, R.id.train_school_date, "field 'trainSchoolDate'");
    view = finder.findRequiredView(source, R.id.taain_read_num, "field 'taainReadNum'");
    target.taainReadNum = finder.castView(view, R.id.taain_read_num, "field 'taainReadNum'");
    view = finder.findRequiredView(source, R.id.train_school_content, "field 'trainSchoolContent'");
    target.trainSchoolContent = finder.castView(view, R.id.train_school_content, "field 'trainSchoolContent'");
    // The description names both the field and the onclick method because this view fills a field
    // and also gets a click listener; the listener goes on the view that was found, not on the
    // cast field.
    view = finder.findRequiredView(source, R.id.train_collection, "field 'trainCollection' and method 'onclick'");
    target.trainCollection = finder.castView(view, R.id.train_collection, "field 'trainCollection'");
    view.setOnClickListener(new CollectionClickListener(target));
    view = finder.findRequiredView(source, R.id.train_sign, "field 'trainSign' and method 'onclick'");
    target.trainSign = finder.castView(view, R.id.train_sign, "field 'trainSign'");
    view.setOnClickListener(new SignClickListener(target));
    view = finder.findRequiredView(source, R.id.train_share, "field 'trainShare' and method 'onclick'");
    target.trainShare = finder.castView(view, R.id.train_share, "field 'trainShare'");
    view.setOnClickListener(new ShareClickListener(target));
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.video_pre_layout, "field 'videoPreLayout'");
    target.videoPreLayout = finder.castView(view, R.id.video_pre_layout, "field 'videoPreLayout'");
    // The listener goes only on the preview image; the zVideoView found next gets no listener
    // here.
    view = finder.findRequiredView(source, R.id.video_pre_img, "field 'videoImgPre' and method 'playVideo'");
    target.videoImgPre = finder.castView(view, R.id.video_pre_img, "field 'videoImgPre'");
    view.setOnClickListener(new BeautySchoolPlayClickListener(target));
    view = finder.findRequiredView(source, R.id.zvideo_view, "field 'zVideoView'");
    target.zVideoView = finder.castView(view, R.id.zvideo_view, "field 'zVideoView'");
  }

  /**
   * Clears only the fields; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.trainTitle = null;
    target.trainSchoolDate = null;
    target.taainReadNum = null;
    target.trainSchoolContent = null;
    target.trainCollection = null;
    target.trainSign = null;
    target.trainShare = null;
    target.bottomLayout = null;
    target.videoPreLayout = null;
    target.videoImgPre = null;
    target.zVideoView = null;
  }

  /**
   * The collect, sign and share listeners differ only in their names; onclick tells them apart
   * through view.getId().
   */
  public class CollectionClickListener implements View.OnClickListener {
    private T target;

    public CollectionClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onclick(view);
    }
  }
  public class SignClickListener implements View.OnClickListener {
    private T target;

    public SignClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onclick(view);
    }
  }
  public class ShareClickListener implements View.OnClickListener {
    private T target;

    public ShareClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onclick(view);
    }
  }
  /**
   * Calls playVideo with no view argument, since that method takes none.
   */
  public class BeautySchoolPlayClickListener implements View.OnClickListener {
    private T target;

    public BeautySchoolPlayClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.playVideo();
    }
  }
}
