/*
 * TextView drawn on a filled colorPrimary circle. onMeasure squares the view on its larger side so
 * the circle fits, and draw paints the circle before the text.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alrovia.lettuce.R;

public class CircleTextView extends TextView {

	private Paint paint = new Paint();

	/**
	 * Turns on anti-aliasing and bitmap filtering for the whole canvas, not just this paint.
	 */
	PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public CircleTextView(Context context) {
		super(context);
		paint.setColor(getResources().getColor(R.color.colorPrimary));
		paint.setAntiAlias(true);
	}

	public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setColor(getResources().getColor(R.color.colorPrimary));
		paint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.setDrawFilter(drawFilter);
		// Painted before super.draw so the text lands on top; a 30x50 view is measured to 50x50,
		// giving radius 25 at (25, 25).
		canvas.drawCircle(getWidth() / 2, getHeight() / 2,
				Math.max(getWidth(), getHeight()) / 2, paint);
		super.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(size, size);
	}

	public void setNotifiText(Object text) {
		// Concatenation accepts any object: the number 5 shows as "5" and null shows as "null".
		setText("" + text);
	}

	public CircleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(getResources().getColor(R.color.colorPrimary));
		paint.setAntiAlias(true);
	}

}
