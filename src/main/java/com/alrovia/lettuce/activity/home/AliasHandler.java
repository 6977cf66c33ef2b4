/*
 * Runs push-alias registration on the thread that created the activity: SplashActivity.sendAlias
 * posts message 1001 carrying the alias, and handleMessage passes its text to
 * JPushInterface.setAliasAndTags with null tags, reporting through the activity's aliasCallback.
 */
package com.alrovia.lettuce.activity.home;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.base.library.util.Logger;

class AliasHandler extends Handler {

	private SplashActivity activity;

	public AliasHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1001:
				Logger.error(activity.aliasCallback);
				JPushInterface.setAliasAndTags(activity.getApplicationContext(),
						msg.obj.toString(), null, activity.aliasCallback);
				break;
		}
	}
}
