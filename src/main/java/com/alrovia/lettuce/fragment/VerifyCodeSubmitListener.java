package com.alrovia.lettuce.fragment;

import android.view.View;

/**
 * Submits the code typed into the re-verification dialog through submitVerifyCode.
 */
class VerifyCodeSubmitListener implements View.OnClickListener {
	final WxPayFragment fragment;

	VerifyCodeSubmitListener(WxPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.submitVerifyCode();
	}
}
