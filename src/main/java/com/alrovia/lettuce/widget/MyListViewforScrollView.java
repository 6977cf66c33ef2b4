/*
 * ListView that measures itself at its full content height, for use inside a scrolling parent.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListViewforScrollView extends ListView {
	public MyListViewforScrollView(Context context) {
		super(context);
	}

	public MyListViewforScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/**
		 * 重写ListView 的onMeasure，使ListView的高能是所有子元素的高 注意MeasureSpec.AT_MOST
		 */
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits MeasureSpec keeps
		// below its two mode bits.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
