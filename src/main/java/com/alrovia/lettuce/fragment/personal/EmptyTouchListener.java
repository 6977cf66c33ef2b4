/*
 * Consumes every touch on the view it is attached to by returning true, so the event is reported
 * as handled.
 */
package com.alrovia.lettuce.fragment.personal;

import android.view.MotionEvent;
import android.view.View;

class EmptyTouchListener implements View.OnTouchListener{
	 final MyTopListTabFragment fragment;
	EmptyTouchListener(MyTopListTabFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
