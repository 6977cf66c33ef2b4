/*
 * Stops the verification-code countdown when the re-verification dialog closes, so the timer does
 * not keep ticking after the dialog is gone.
 */
package com.alrovia.lettuce.fragment;

import android.content.DialogInterface;
import android.os.CountDownTimer;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	final WxPayFragment fragment;
	final CountDownTimer timer;

	DialogDismissListener(WxPayFragment fragment, CountDownTimer timer) {
		this.fragment = fragment;
		this.timer = timer;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		timer.cancel();
	}
}
