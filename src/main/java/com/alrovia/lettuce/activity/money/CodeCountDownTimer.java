/*
 * Drives the verification-code button during a countdown. Each tick disables the button and shows
 * the whole seconds left; finishing enables it again with retry text.
 */
package com.alrovia.lettuce.activity.money;

import android.os.CountDownTimer;

import com.alrovia.lettuce.R;

class CodeCountDownTimer extends CountDownTimer
{
  final BindPhoneActivity activity;
  public CodeCountDownTimer(BindPhoneActivity activity, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish()
  {
    activity.vcodeView.setText("重新验证");
    activity.vcodeView.setClickable(true);
  }

  @Override
  public void onTick(long millisUntilFinished)
  {
    activity.vcodeView.setClickable(false);
    // Seconds are floored, so 59,800 ms shows 59.
    activity.vcodeView.setText(activity.getString(R.string.left_second, millisUntilFinished / 1000));
  }
}
