/*
 * Drives WxPayFragment's get-code button during a countdown. Each tick disables the button and
 * shows the whole seconds left, and finishing clears its text and enables it again.
 */
package com.alrovia.lettuce.fragment;

import android.os.CountDownTimer;

import com.alrovia.lettuce.R;

class CodeCountDownTimer extends CountDownTimer {
    final WxPayFragment owner;

    CodeCountDownTimer(WxPayFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = fragment;
    }

    @Override
    public void onFinish() {
        this.owner.getCodeView.setText("");
        this.owner.getCodeView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.owner.getCodeView.setClickable(false);
        // Integer division truncates, e.g. 59,800 ms left shows 59.
        this.owner.getCodeView.setText(this.owner.getString(R.string.left_second, Long.valueOf(millisUntilFinished / 1000)));
    }
}
