/*
 * Opens BindPhoneActivity from the personal-info screen on click, using the host activity as the
 * Intent's context. It starts that screen with startActivity, not for a result.
 */
package com.alrovia.lettuce.activity.personal;

import android.content.Intent;
import android.view.View;

import com.alrovia.lettuce.activity.money.BindPhoneActivity;

/**
 * 用户手机绑定控件的点击监听器
 * 打开手机绑定界面
 * 
 */
class PersonalInfoBindPhoneClickListener implements View.OnClickListener {
	final PersonalInfomationActivity activity;

	/**
	 * 构造方法
	 * @param activity 宿主的“个人信息”界面
	 */
	PersonalInfoBindPhoneClickListener(PersonalInfomationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, BindPhoneActivity.class));
	}
}
