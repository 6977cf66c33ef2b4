/*
 * View that switches to a software layer in each of its three constructors, so it renders without
 * hardware acceleration however it is created.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 使用软件绘制（不使用硬件加速）的View
 * 
 * setLayerType(LAYER_TYPE_SOFTWARE, null);
 * 
 */
public class NoHardwareView extends View {
	public NoHardwareView(Context context) {
		super(context);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public NoHardwareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public NoHardwareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}
}
