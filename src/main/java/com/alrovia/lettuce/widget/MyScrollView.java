/*
 * ScrollView that tells a registered ScrollViewListener when an over-scroll event arrives away
 * from the top, passing whether the vertical scroll was clamped.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.base.library.util.Logger;

public class MyScrollView extends ScrollView {

	private ScrollViewListener listener = null;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// At the top scrollY is 0, so top-edge events are skipped and a true clampedY then marks
		// the bottom limit. With no listener set nothing is reported.
		if (scrollY != 0 && listener != null) {
			listener.onScrollBottom(clampedY);
			Logger.debug("是否滑动到底部" + clampedY);
		}

	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public void setScrollViewListener(ScrollViewListener listener) {
		this.listener = listener;
	}

}
