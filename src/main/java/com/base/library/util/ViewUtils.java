/*
 * View helpers: lookups and inflation cast without checks to the caller's expected view type, plus
 * one click throttle shared by all callers.
 */
package com.base.library.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
	private static long lastClickTime = 0; 
	public static <T extends View> T findView(Activity parentActivity, int id) {
		@SuppressWarnings("unchecked")
		T view = (T) parentActivity.findViewById(id);
		return view;
	}

	public static <T extends View> T inflate(Context context, int layoutRes,
			ViewGroup parent) {
		@SuppressWarnings("unchecked")
		T view = (T) View.inflate(context, layoutRes, parent);
		return view;
	}

	public static <T extends View> T findView(View parentView, int id) {
		@SuppressWarnings("unchecked")
		T view = (T) parentView.findViewById(id);
		return view;
	}
	 /**
     * 防止快速点击
     */
    public static boolean isFastClick() {
    	// If the last accepted click was at 1000 ms, a call at 1150 returns true and leaves that
    	// time unchanged. A call at 1250 returns false and becomes the new reference.
    	long currentTime = System.currentTimeMillis();   
    	long timeD = currentTime-lastClickTime;
    	boolean isFastClick = (0<timeD && timeD<200);
    	if (!isFastClick ) {   
    		lastClickTime  = currentTime;   
    	}   
    	return isFastClick;   
    }   
}
