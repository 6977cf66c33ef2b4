/*
 * GridView that grows to the height of all its rows instead of scrolling, by measuring its height
 * with AT_MOST.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以AT_MOST测量高度，使GridView展开显示全部子项
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits MeasureSpec leaves
        // below its two mode bits and gives an effectively unlimited height ceiling.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
