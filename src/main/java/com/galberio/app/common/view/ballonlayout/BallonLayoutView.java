/*
 * Shows up to ten floating balloons, one per EffectList entry, inside a RelativeLayout inflated
 * from ballon_layout_view. Each balloon is a BallonImageView labelled with its entry's name and
 * count. setView shuffles the colour indices, takes fixed positions from getBallonPoint, then
 * builds and animates each balloon. A balloon's click is forwarded with its index to the
 * registered OnBallonClickListener. All sizes come from the screen width, read once in the
 * constructor.
 */
package com.galberio.app.common.view.ballonlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ObdeRex.base.util.ScreenUtil;
import com.galberio.app.R;
import com.galberio.app.http.response.GoodsHomeResponse.EffectList;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BallonLayoutView extends FrameLayout {
	/**
	 * 气泡的个数
	 */
	private static final int BALLON_COUNT = 10;
	/**
	 * Palette read through colorIndex. It needs at least ten entries because the shuffle yields
	 * indices 0 to 9.
	 */
	private static final String[] ballonColors = { "#f29b76", "#84ccc9",
			"#f8b551", "#88abda", "#89c997", "#eb6877", "#f39800", "#aa89bd",
			"#88abda", "#89c997" };
	private int radius;
	/**
	 * Permutation of 0 to 9 written by getNonredundantArray; entry i picks the palette colour for
	 * balloon i.
	 */
	private int[] colorIndex = new int[BALLON_COUNT];
	private Random random;
	private int displayWidth;
	private OnBallonClickListener onBallonClickListener;
	RelativeLayout relativeLayout;

	public interface OnBallonClickListener {
		public void onBallonClick(int position);
	}

	public void setOnBallonClickListener(
			OnBallonClickListener ballonClickListener) {
		this.onBallonClickListener = ballonClickListener;
	}

	/**
	 * With no listener registered, the click position is dropped.
	 */
	final void notifyListener(int position) {
		if (this.onBallonClickListener != null) {
			onBallonClickListener.onBallonClick(position);
		}
	}

	public BallonLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.ballon_layout_view, this);
		initPoints();
		initView();
	}

	private void initPoints() {
		random = new Random();
		displayWidth = ScreenUtil.getScreenWidth(getContext());
		// The balloon radius is a twelfth of the screen width, for example 90 px on a 1080 px
		// screen, so each diameter is a sixth of the width.
		radius = ScreenUtil.getScreenWidth(getContext()) / 12;
	}

	private void initView() {
		relativeLayout = (RelativeLayout) findViewById(R.id.relativityout);
	}

	public void setView(List<EffectList> effectList) {
		// Colours are reshuffled on every call, so the same entries can get different colours each
		// time.
		getNonredundantArray();
		List<BallonPoint> ballPoints = getBallonPoint(effectList);
		// The loop runs over ballPoints rather than effectList, so it creates at most ten balloons
		// because getBallonPoint gives no point past index 9. Index i still matches effectList,
		// and getRandomColor(i) stays inside colorIndex.
		for (int i = 0; i < ballPoints.size(); i++) {
			BallonPoint point = ballPoints.get(i);
			BallonImageView ballonView = new BallonImageView(getContext());
			ballonView.setRadius(point.getRadius());
			ballonView.setBkgColorAndText(getRandomColor(i), point.getName(), effectList.get(i).count);
			// The balloon oscillates between a point 8 px up and left of its slot and the slot
			// itself. Each leg lasts 1020 to 2000 ms.
			ballonView.floatToPosition(point.getPointX() - 8,
					point.getPointY() - 8, point.getPointX() , point.getPointY() , getRandomDuration());

			// 设置标签
			ballonView.setTag(i);
			// The id equals the balloon's index in effectList, and the click handler reads it back
			// as the reported position.
			ballonView.setId(i);
			ballonView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 如果当前气泡被点击了推到自定义的Listener
					notifyListener((Integer) v.getId());
				}
			});
			relativeLayout.addView(ballonView);
		}
	}
	
	/**
	 * 气泡的坐标集合
	 */
	private List<BallonPoint> getBallonPoint(List<EffectList> effectList) {
		List<BallonPoint> points = new ArrayList<BallonPoint>();
		for (int i = 0; i < effectList.size(); i++) {
			// Each index has a fixed slot. x is counted in sixteenths of the screen width,
			// integer-divided first, and y is in pixels or multiples of radius, which gives three
			// loose rows. With width 1080 and radius 90, slot 1 is (335, 60), slot 4 is (201, 280)
			// and slot 9 is (703, 380).
			switch (i) {
			case 0:
				points.add(new BallonPoint(displayWidth / 16, 40, radius,effectList.get(i).name));
				break;
			case 1:
				points.add(new BallonPoint(displayWidth / 16 * 5, 60, radius,effectList.get(i).name));
				break;
			case 2:
				points.add(new BallonPoint(displayWidth / 16 * 9, 40, radius,effectList.get(i).name));
				break;
			case 3:
				points.add(new BallonPoint(displayWidth / 16 * 12, 50, radius,effectList.get(i).name));
				break;
			case 4:
				points.add(new BallonPoint(displayWidth / 16 * 3, (int) (radius * 3) + 10, radius,effectList.get(i).name));
				break;
			case 5:
				points.add(new BallonPoint(displayWidth / 16 * 8, (int) (radius * 2.5), radius,effectList.get(i).name));
				break;
			case 6:
				points.add(new BallonPoint(displayWidth / 16 * 13, (int) (radius * 3) + 10, radius,effectList.get(i).name));
				break;
			case 7:
				points.add(new BallonPoint(30, radius * 4, radius,effectList.get(i).name));
				break;
			case 8:
				points.add(new BallonPoint(displayWidth / 16 * 6, (int) (radius * 4) + 30, radius,effectList.get(i).name));
				break;
			case 9:
				points.add(new BallonPoint((int) (displayWidth / 16 * 10.5), (int) (radius * 4) + 20, radius,effectList.get(i).name));
				break;
			// Entries past the tenth get no point, so the list never holds more than ten points.
			default:
				break;
			}
		}
		return points;
	}

	private int getRandomColor(int index) {
		return Color.parseColor(ballonColors[colorIndex[index]]);
	}

	/**
	 * 动画时间
	 */
	private int getRandomDuration() {
		// nextInt(50) gives 0 to 49, so the factor runs from 0.51 to 1.00 and the duration from
		// 1020 to 2000 ms. For example, 0 gives 51 / 100 * 2000 = 1020.
		return (int) ((random.nextInt(50) + 51) / 100.0f * 2000.0f);
	}
	
	/**
	 * 通过洗牌生成不重复的颜色下标
	 */
	    private void getNonredundantArray() {
	        // a 表示[0,9] 10个数
	        int[] a = new int[10];
	        for (int i = 0; i < a.length; i++) {
	            a[i] = i;
	        }
	        // Partial Fisher-Yates shuffle. Each step picks one of the first n values, records it,
	        // and swaps it to position n-1 so it cannot be picked again. After ten steps
	        // colorIndex holds 0 to 9 in random order with no repeats.
	        int n = 10;
	        for (int i = 0; i < colorIndex.length; i++) {
	            // 随机取下标
	        	int index = random.nextInt(n);
	        	colorIndex[i] = a[index];
	            swap(index, n - 1, a);
	            // 注意这里要-1
	            n--;
	        }
	    }

	    private void swap(int i, int j, int[] a) {
	        int temp = a[i];
	        a[i] = a[j];
	        a[j] = temp;
	    }

}
