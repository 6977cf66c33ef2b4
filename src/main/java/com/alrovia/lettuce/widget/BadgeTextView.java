/*
 * Draws a filled circle behind a TextView's text, for use as a number badge. draw() paints the
 * circle across the whole view before the normal text drawing. setBackgroundColor is redirected to
 * recolour that circle, and setNotifiText shows an integer as the text.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.widget.TextView;

public class BadgeTextView extends TextView {
    /**
     * Circle fill colour; it starts white and changes only through setBackgroundColor.
     */
    private Paint circlePaint = new Paint();
    /**
     * Flag 0 clears nothing; the second flag set turns on anti-aliasing and bitmap filtering for
     * everything drawn on the canvas.
     */
    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BadgeTextView(Context context) {
        super(context);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAntiAlias(true);
    }
    @Override
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        // The radius comes from the longer side, so a 40x30 view gets radius 20 around (20, 15),
        // which reaches past the 15px half-height.
        int length = Math.max(getWidth(),getHeight());
        canvas.drawCircle(getWidth()/2, getHeight()/2, length/2, circlePaint);
        // The circle is drawn first, so the text from super.draw lands on top of it.
        super.draw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The view's real background is left unchanged; only the circle colour is stored, and it
        // appears on the next draw.
        circlePaint.setColor(color);
    }
    /**
     * 显示红点上的数字
     * @param notify 数字
     */
    public void setNotifiText(int notify) {
        // Turns the int into text, so 5 is shown as "5".
        setText(notify+"");
    }
}
