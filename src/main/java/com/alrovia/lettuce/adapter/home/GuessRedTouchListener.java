/*
 * Swaps a row's background between the pressed image and the normal image as touches arrive.
 */
package com.alrovia.lettuce.adapter.home;

import android.view.MotionEvent;
import android.view.View;

import com.alrovia.lettuce.R;

class GuessRedTouchListener implements View.OnTouchListener {
    final GuessRedAdapter owner;

    GuessRedTouchListener(GuessRedAdapter adapter) {
        owner = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Because onTouch consumes every event, the normal click path never runs; this
            // performClick is what delivers the click to GuessRedClickListener.
            view.performClick();
            view.setBackgroundResource(R.mipmap.red);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundResource(R.mipmap.red_selected);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancel restores the normal image without clicking.
            view.setBackgroundResource(R.mipmap.red);
        }
        return true;
    }
}
