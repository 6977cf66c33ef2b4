package com.alrovia.lettuce.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.base.library.util.DisplayUtil;
import com.alrovia.lettuce.R;

/**
 * 右侧画灰色竖线，底部画横线；选中时文字和底线变为主题色
 */
public class TxtRightBottomLine extends TextView {
    private Paint linePaint;
    /**
     * Starts false; only select and deselect change it, and each triggers a redraw.
     */
    private Boolean selected = false;

    public TxtRightBottomLine(Context context){
        super(context);
        linePaint = new Paint();
    }

    public TxtRightBottomLine(Context context, AttributeSet attrs){
        super(context, attrs);
        setWillNotDraw(false);
        linePaint = new Paint();
    }

    /**
     * 选中：文字和底线使用主题色
     */
    public void select(){
        // Text turns the primary colour; onDraw reads the flag to colour the bottom line the same
        // way.
        setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        selected = true;
        invalidate();
    }

    public void deselect(){
        // Restores black text and the gray bottom line on the next draw.
        setTextColor(getContext().getResources().getColor(android.R.color.black));
        selected = false;
        invalidate();
    }

    public Boolean getIsSelected(){
        return selected;
    }
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // The paint is set up again on every draw because the bottom-line colour may have changed
        // since the last one.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.rgb(212, 212, 212));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DisplayUtil.dpToPx(2.0F));//线宽
        //pX,pY为竖直线的起点坐标；x,y为终点坐标。
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), linePaint);
        // The bottom line is 4dp wide; if not selected it keeps the gray colour set above.
        linePaint.setStrokeWidth(DisplayUtil.dpToPx(4.0F));
        if(selected){
            linePaint.setColor(getContext().getResources().getColor(R.color.colorPrimary));
        }
        // Drawn at y = height along the bottom edge, so again half the stroke lies outside the
        // view.
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), linePaint);
    }
}
