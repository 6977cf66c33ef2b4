/*
 * Back button handler for the personal-info screen. It calls returnNickname before finish, so that
 * step runs while the activity is still open.
 */
package com.alrovia.lettuce.activity.personal;

import android.view.View;

/**
 * 个人信息界面“返回”控件点击监听器
 * 
 */
class PersonalInfoBackClickListener implements View.OnClickListener {
	final PersonalInfomationActivity activity;

	/**
	 * 构造方法
	 * @param activity 宿主的“个人信息”界面
	 */
	PersonalInfoBackClickListener(PersonalInfomationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.returnNickname();
		activity.finish();
	}
}
