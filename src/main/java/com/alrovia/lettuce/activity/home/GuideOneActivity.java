/*
 * Shows a guide screen that sets its layout and colours the status and navigation bars. Its one
 * action, getRedBag, asks ApiClient for a red bag and hands the reply to GuideOneCallback.
 */
package com.alrovia.lettuce.activity.home;

import android.os.Bundle;
import android.view.View;

import com.base.library.statusbar.StatusBarCompat;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.remote.ApiClient;

public class GuideOneActivity extends BaseActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_guide_one, false);
		StatusBarCompat.setStatusBarColor(this, R.color.guide_green);
		StatusBarCompat.setNavigationBarColor(this, R.color.guide_green);
	}

	@Override
	protected void initViews() {
		super.initViews();

	}

	@Override
	protected void initData() {
		super.initData();
	}

	/**
	 * 获取新人红包
	 */
	public void getRedBag(final View v) {
		ApiClient.getRedBag(activity, new GuideOneCallback(this, this));
	}

}
