/*
 * Touch listener for MyExchangeActivity's empty view; it consumes every touch event so that none
 * pass to the views below.
 */
package com.alrovia.lettuce.activity.personal;

import android.view.MotionEvent;
import android.view.View;

class NoTouchListener implements View.OnTouchListener{

    final MyExchangeActivity activity;

    NoTouchListener(MyExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
