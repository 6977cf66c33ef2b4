/*
 * Withdraw button handler that hands off to checkBindAndWithdraw, which runs the phone, WeChat and
 * balance checks.
 */
package com.alrovia.lettuce.fragment;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
	final WxPayFragment fragment;

	WithdrawClickListener(WxPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.checkBindAndWithdraw();
	}
}
