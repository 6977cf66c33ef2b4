/*
 * Passes the nickname-row click to the personal-info activity's showNicknameDialog. It holds no
 * state of its own besides that activity.
 */
package com.alrovia.lettuce.activity.personal;

import android.view.View;

/**
 * 用户昵称控件的点击监听器
 * 
 */
class PersonalInfoNicknameClickListener implements View.OnClickListener {
	final PersonalInfomationActivity activity;

	/**
	 * 构造方法
	 * @param activity 宿主的“个人信息”界面
	 */
	PersonalInfoNicknameClickListener(PersonalInfomationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showNicknameDialog();
	}
}
