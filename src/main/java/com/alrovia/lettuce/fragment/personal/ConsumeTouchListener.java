/*
 * Swallows every touch event on the view it is attached to, so touches on that view never reach
 * the views beneath it.
 */
package com.alrovia.lettuce.fragment.personal;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final MyMoneyTabFragment fragment;

    ConsumeTouchListener(MyMoneyTabFragment myMoneyTabFragment) {
        fragment = myMoneyTabFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true marks the event as handled, so nothing else receives it.
        return true;
    }
}
