/*
 * LinearLayout that draws a light grey 2 dp line along its right and bottom edges, over its own
 * background.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.base.library.util.DisplayUtil;

/**
 * 带右侧及底部边框线的LinearLayout
 * 
 * 
 */
public class LinearLayoutRightBoderLine extends LinearLayout {
	Paint paint;

	public LinearLayoutRightBoderLine(Context context) {
		super(context);
		// A ViewGroup skips onDraw unless this flag is cleared, so without it no border would
		// appear.
		setWillNotDraw(false);
		paint = new Paint();
	}

	public LinearLayoutRightBoderLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.rgb(212, 212, 212));// 边框灰线
		paint.setAntiAlias(true);// 抗锯齿
		paint.setStrokeWidth(DisplayUtil.dpToPx(2.0f));// 边框粗度
		// The lines sit exactly on the right and bottom edges, so the stroke is centred on the
		// edge and only half its width falls inside the view.
		canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paint);// 画右侧竖线
		canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);// 画底部横线
	}
}
