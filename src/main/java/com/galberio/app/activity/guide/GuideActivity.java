/*
 * Shows a four-page first-run guide in a ViewPager and leaves for the main tab screen, finishing
 * itself, in three ways: a tap on the last page, the back key, or a drag that settles while the
 * last page is current. initLayout sets the layout, then initPager inflates the pages and builds
 * the adapter, which also sets each page's background and the last page's tap handler. It then
 * adds one dot view per page. PageChangeListener keeps the current page and the previous scroll
 * state in two activity fields.
 */
package com.galberio.app.activity.guide;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ObdeRex.base.util.DrawableUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
	private List<View> views;
	/**
	 * Built at field initialisation, so the adapter constructor can attach it to the last page
	 * during initLayout.
	 */
	View.OnClickListener guideClickListener = new GoToMainClickListener(this);
	private LayoutInflater inflater;
	private ViewPager pager;
	private GuidePagerAdapter adapter;
	private LinearLayout cursorLayout;

	/**
	 * Written by onPageScrolled, which reports the page at the left edge of the visible area.
	 */
	private int currentPage;
	/**
	 * Previous scroll state, compared against the new one to tell when a drag has come to rest.
	 */
	private int lastScrollState;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_guide);
		cursorLayout = (LinearLayout) findViewById(R.id.cursor_layout);
		// Must follow the findViewById above, because addCursorDots clears and fills cursorLayout.
		initPager();
	}

	private void initPager() {

		inflater = getLayoutInflater();
		views = new ArrayList<View>();
		// Pages are inflated without a parent, since the adapter adds and removes them in the
		// pager. GuidePagerAdapter reads indexes 0 to 3, so this list must hold at least four
		// views.
		views.add(inflater.inflate(R.layout.guide_index_one, null));
		views.add(inflater.inflate(R.layout.guide_index_two, null));
		views.add(inflater.inflate(R.layout.guide_index_three, null));
		views.add(inflater.inflate(R.layout.guide_index_four, null));
		adapter = new GuidePagerAdapter(views);
		pager = (ViewPager) findViewById(R.id.page);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new PageChangeListener());
		pager.setCurrentItem(0);
		addCursorDots(0, views.size());

	}


	@Override
	protected void initData() {

	}

	/**
	 * Clears cursorLayout, then adds dotNum ImageViews sized WRAP_CONTENT (-2) with 10-pixel left
	 * and right margins. For four pages that is four views, and repeated calls do not pile up
	 * extra dots.
	 */
	private void addCursorDots(int currentNum, int dotNum) {
		cursorLayout.removeAllViews();
		for (int i = 0; i < dotNum; i++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
			params.setMargins(10, 0, 10, 0);
			imageView.setLayoutParams(params);
			cursorLayout.addView(imageView);
		}
	}

	
	@Override
	public String getClassName() {
		return "GuideActivity.class";
	}

	@Override
	protected void onRequestSuccess(Object data, int methodFlag) {

	}

	@Override
	protected void onRequestError(VolleyError errorString) {

	}

	@Override
	public void onBackPressed() {
		// Back skips the rest of the guide and opens the main tab screen instead of simply
		// closing.
		startActionAndFinish("activity.kjm.tabmainactivity");
	}

	public class GuidePagerAdapter extends PagerAdapter {
		public List<View> pages;

		public GuidePagerAdapter(List<View> pages) {
			this.pages = pages;
			// Page 0's background is read through DrawableUtil. Each later line does the same for
			// one page, so the constructor fails with fewer than four pages.
			pages.get(0).findViewById(R.id.guide_index).setBackgroundDrawable(DrawableUtil.readDrawable(getApplicationContext(), R.drawable.guide_index));
			bindLastPageClick(pages);
			pages.get(1).findViewById(R.id.guide_two).setBackgroundDrawable(DrawableUtil.readDrawable(getApplicationContext(), R.drawable.guide_two));
			pages.get(2).findViewById(R.id.guide_three).setBackgroundDrawable(DrawableUtil.readDrawable(getApplicationContext(), R.drawable.guide_three));
			pages.get(3).findViewById(R.id.guide_four_re).setBackgroundDrawable(DrawableUtil.readDrawable(getApplicationContext(), R.drawable.guide_four));
		}

		public void bindLastPageClick(List<View> pages) {
			// Only the fourth page's guide_four_re view gets the tap handler; the other pages have
			// no tap action.
			pages.get(3).findViewById(R.id.guide_four_re).setOnClickListener(guideClickListener);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// The adapter uses each page view as its own key, so identity comparison is enough.
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		/**
		 * Removes the page from the pager but keeps it in pages, so the same view is added again
		 * when the user scrolls back.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pages.get(position));
		}

		/**
		 * Adds the prebuilt page as the pager's first child and returns that view as the key
		 * isViewFromObject matches.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public void finishUpdate(View container) {

		}


		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}


		@Override
		public Parcelable saveState() {
			// No adapter state is saved, and restoreState above ignores what it is given.
			return null;
		}


		@Override
		public void startUpdate(View container) {

		}
	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			// Leaving the last page by a drag that settles (1 = dragging, 0 = idle) opens the main screen
			if (lastScrollState == 1 && state == 0) {
				// The last index is getCount() - 1, which is 3 with four pages. A settled drag on
				// an earlier page stays in the guide.
				if (currentPage == pager.getAdapter().getCount() - 1) {
					startActionAndFinish("activity.kjm.tabmainactivity");
				}
			}
			lastScrollState = state;
		}

		@Override
		public void onPageScrolled(int position, final float positionOffset, int positionOffsetPixels) {
			currentPage = position;
		}

		@Override
		public void onPageSelected(int position) {
		}
	}

	/**
	 * Drops the references to the views and adapter before the superclass teardown.
	 */
	protected void onDestroy() {
		pager = null;
		views = null;
		inflater = null;
		adapter = null;
		cursorLayout = null;
		super.onDestroy();
	}
}
