/*
 * Starts a WeChat login from the personal-info screen. It sets the activity's reloadPending flag
 * to true before calling loginWithWeChat, so the flag is already set when the login flow returns
 * to the activity.
 */
package com.alrovia.lettuce.activity.personal;

import android.view.View;

import com.alrovia.lettuce.share.WeChatShare;

/**
 * 用户基础信息编辑控件的点击监听器
 * 
 */
class PersonalInfoWechatClickListener implements View.OnClickListener {
	final PersonalInfomationActivity activity;

	/**
	 * 构造方法
	 * @param activity 宿主的“个人信息”界面，即想要重新加载数据的界面
	 */
	PersonalInfoWechatClickListener(PersonalInfomationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.reloadPending = true;
		WeChatShare.getInstance(activity).loginWithWeChat();
	}
}
