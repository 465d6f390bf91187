/*
 * Draws a round badge over the ImageView content: a stroked circle outline and two centred text
 * lines, a label and a formatted count. It can also make the view bob back and forth on a looping
 * translation animation. setBkgColorAndText stores the colour and texts that onDraw reads through
 * drawCircleBkg and drawText, and setRadius sizes the view for a RelativeLayout parent.
 * floatToPosition keeps its AnimatorSet in floatSet, so the attach and detach callbacks can
 * restart or cancel that same animation.
 */
package com.galberio.app.common.view.ballonlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ObdeRex.base.util.NumberUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class BallonImageView extends ImageView {
		private Paint paintBkg;
		private Paint paintText,paintText1;
		//计算减去阴影数据
		private static final int SHADOW_RATIO = 14;
		private int bkgColor;
		private String text ="测试";
		/**
		 * Set only by setBkgColorAndText, and drawText measures and draws it, so that call is
		 * expected before the view is first drawn.
		 */
		private String numText;
		private AnimatorSet floatSet;
		
		public BallonImageView(Context context, AttributeSet attrs,
				int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			bkgColor = Color.BLACK;
			init();
		}
		
		public BallonImageView(Context context) {
			this(context,null);
		}
		public BallonImageView(Context context, AttributeSet attrs) {
			this(context,attrs,0);
		}

		private void init(){
			paintBkg = new Paint();
			paintText = new Paint();
			paintBkg.setStyle(Style.STROKE);
			paintBkg.setAntiAlias(true);
			paintBkg.setStrokeWidth(3.0f);
			
			paintText.setColor(Color.BLACK);
			paintText.setStyle(Style.STROKE);
			paintText.setAntiAlias(true);
			
			paintText1 = new Paint();
			paintText1.setColor(Color.BLACK);
			paintText1.setStyle(Style.STROKE);
			paintText1.setAntiAlias(true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// The image content is drawn first, so the circle and text appear on top of it.
			super.onDraw(canvas);
			 drawCircleBkg(canvas);
			 drawText(canvas);
		}
		
		private void drawShadow(Canvas canvas){
			int width = getWidth();
			int startPoint = width/SHADOW_RATIO;
			int centerPoint =(width+startPoint)/2;
			int adjustRadius = (width-startPoint)/2;
			//设置阴影颜色
			paintBkg.setColor(Color.parseColor("#E1E1E1"));
			canvas.drawCircle(centerPoint,centerPoint, adjustRadius, paintBkg);
		}
		
		private void drawCircleBkg(Canvas canvas){
			int width = getWidth();
			int startPoint = width/SHADOW_RATIO;
			// Example: width 140 gives startPoint 10 and adjustHight 65, so the circle is centred
			// at (65,65) with radius 62. The 3 taken off the radius matches the 3 px stroke width
			// set in init.
			int adjustHight = (width-startPoint)/2;
			paintBkg.setColor(bkgColor);
			canvas.drawCircle(adjustHight,adjustHight, adjustHight-3, paintBkg);
		
		}
		
		private void drawText(Canvas canvas){
			int width = getWidth();
			int startPoint = width/SHADOW_RATIO;
			int adjustHight = (width-startPoint)/2;
			// Text size scales with the view: width 140 gives 23 px after integer division. Both
			// paints get the same size, and each line height is ceil(descent - top) + 2 from that
			// paint's metrics.
			int textSize = getWidth()/6;
			paintText1.setTextSize(textSize);
			paintText.setTextSize(textSize);
			float stringWidth = paintText.measureText(text);
			float stringWidth1 = paintText1.measureText(numText);
			FontMetrics fme = paintText.getFontMetrics();
			int textHight = (int) (Math.ceil(fme.descent - fme.top) + 2);
			FontMetrics fme1 = paintText1.getFontMetrics();
			// The label's baseline sits a sixth of its line height below the circle centre and the
			// count's baseline one full line height below it, so the count is stacked under the
			// label. Each line is shifted left by half its measured width to centre it on the
			// circle.
			int textHight1 = (int) (Math.ceil(fme1.descent - fme1.top) + 2);
			//第一行文字
			canvas.drawText(text, adjustHight - stringWidth / 2, adjustHight + textHight/6,
				        paintText);
			//第二行文字(数字)
			canvas.drawText(numText, adjustHight - stringWidth1 / 2, adjustHight + textHight1,
			        paintText1);
		}

	    /**
	     * 设置背景色和气泡内容
	     */
	    public void setBkgColorAndText(int color,String textstr ,int i){
	    	bkgColor = color;
	    	text = textstr;
	    	numText = NumberUtil.formatCount(i);
			// invalidate schedules onDraw so the new colour and texts are painted. The count is
			// stored already formatted by NumberUtil.formatCount.
			invalidate();
	    }
	
	    /**
	     * 设置半径
	     */
		public void setRadius(int radius){
			// Width and height are both twice the radius, so the view is a square around the
			// circle that drawCircleBkg draws. These params take effect when the view is added to
			// a RelativeLayout.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(radius*2,radius*2);
			setLayoutParams(params);
		}

	    /**
	     * 气泡View进行轨迹运动，并且不接受TOUCH时间
	     * startX 开始位置X坐标
	     * startY 开始位置Y坐标
	     * endX   结束位置X坐标
	     * endY   结束位置Y坐标
	     * time  动画执行时间
	     */
		public void floatToPosition(int startX, int startY, int endX, int endY,int time) {
			// An earlier float animation is cancelled first, so two sets never drive the same
			// translation properties at once.
			if (floatSet != null) {
				floatSet.cancel();
			}
			AnimatorSet set = new AnimatorSet();
			floatSet = set;
			// translationX and translationY offset the view from its laid-out position, so the
			// start and end values are offsets from where the parent placed it.
			ObjectAnimator ani11 = ObjectAnimator.ofFloat(this, "translationX",
					new float[] { startX,endX });
			ObjectAnimator ani12 = ObjectAnimator.ofFloat(this, "translationY",
					new float[] { startY,endY });
			
			set.setInterpolator(new LinearInterpolator());
			// With the maximum int repeat count and REVERSE mode, each animator goes from start to
			// end and then back on every cycle. Each leg lasts the given time, so the view keeps
			// oscillating along the line between the two points.
			ani11.setRepeatCount(Integer.MAX_VALUE);
			ani11.setRepeatMode(ObjectAnimator.REVERSE);
			ani12.setRepeatCount(Integer.MAX_VALUE);
			ani12.setRepeatMode(ObjectAnimator.REVERSE);
			set.playTogether(ani11, ani12);
			set.setDuration(time).start();
			// The listener disables the view while the set runs and re-enables it when the set
			// ends, so clicks are ignored while floating. Repeat and cancel events do nothing.
			set.addListener(new AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					BallonImageView.this.setEnabled(false);
				}
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					BallonImageView.this.setEnabled(true);
				}
				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
		}

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			// On reattach, a set that was cancelled on detach is started again from its start
			// values. The isStarted check keeps a set that is still running from being restarted.
			if (floatSet != null && !floatSet.isStarted()) {
				floatSet.start();
			}
		}

		@Override
		protected void onDetachedFromWindow() {
			// Cancelling on detach stops the endless animation from running while the view is off
			// screen.
			if (floatSet != null) {
				floatSet.cancel();
			}
			super.onDetachedFromWindow();
		}

	}
