/*
 * TextView that claims focus at all times so its marquee keeps running.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯效果TextView
 *
 */
public class MarqueeTextView extends TextView {
	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFocused() {
		// TextView only scrolls marquee text while focused or selected; answering true keeps it
		// scrolling when another view has focus.
		return true;
	}
}
