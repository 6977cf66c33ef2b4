/*
 * A tap on the send-code link starts the countdown passed in, then asks the fragment to request an
 * SMS code.
 */
package com.alrovia.lettuce.fragment;

import android.os.CountDownTimer;
import android.view.View;

class SendCodeClickListener implements View.OnClickListener {
	final WxPayFragment fragment;
	final CountDownTimer timer;

	SendCodeClickListener(WxPayFragment fragment, CountDownTimer timer) {
		this.fragment = fragment;
		this.timer = timer;
	}
	@Override
	public void onClick(View view) {
		timer.start();
		fragment.sendVerifyCode();
	}
}
