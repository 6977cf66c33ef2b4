/*
 * ProgressBar that writes its progress as a whole percentage in white over the bar. setProgress
 * stores the value and rebuilds the label; onDraw places that label over the filled part, or at
 * the middle near zero.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {
	private Paint paint;
	private Rect bounds = new Rect();
	private int progress;
	private String text;

	public MyProgressBar(Context context) {
		super(context);
		initPaint();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(18);
		paint.setColor(Color.WHITE);
	}

	private void setTextProgress(int progress) {
		// Truncated, not rounded: progress 37 of max 200 gives 18.5, shown as "18%".
		text = String.valueOf((int) (progress * 1.0f / getMax() * 100)) + "%";
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.getTextBounds(text, 0, text.length(), bounds);
		int x = 0;
		// Up to 3 the label is centred on the whole bar instead of on the filled part.
		if (progress > 3) {
			// Centred on the filled part: width 400 at progress 50 of 100 gives 100.
			x = (int) (getWidth() * progress / (2f * getMax())) - bounds.centerX();
		} else {
			x = getWidth() / 2 - bounds.centerX();
		}
		// Text bounds are measured from the baseline, so centerY is negative: height 40 with
		// bounds top -14, bottom 0 gives y = 20 + 7 = 27.
		int y = getHeight() / 2 - bounds.centerY();
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		this.progress = progress;
		setTextProgress(progress);
	}
}
