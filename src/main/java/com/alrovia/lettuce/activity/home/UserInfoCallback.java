/*
 * Handles the user-info response on the splash screen. On success it caches the UserBean with
 * SerializableCache, puts the id in ThemeColors.userId and the bean in SCApp.userBean, and
 * registers the id as the push alias. It then opens the guide for a new user and the tab screen
 * for anyone else.
 */
package com.alrovia.lettuce.activity.home;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.ResponseCallback;
import com.base.library.util.Logger;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.SerializableCache;

class UserInfoCallback extends ResponseCallback {

	final SplashActivity activity;

	UserInfoCallback(SplashActivity activity, LoadingHost owner) {
		super(owner);
		this.activity = activity;
	}

	public void handleUserInfo(UserBean userBean) {
		Logger.error(userBean);
		// An unsuccessful bean changes nothing and the splash stays open. Errors are only logged.
		if (userBean.isSuccess()) {
			SerializableCache.saveObject(userBean);
			ThemeColors.userId = userBean.data.id;
			SCApp.userBean = userBean;
			activity.sendAlias(userBean.data.id);
			if (userBean.data.isNewUser()) {
				SplashActivity.launchNextPage(activity, 2);
			} else {
				SplashActivity.launchNextPage(activity, 1);
			}
		}
	}

	@Override
	public void onError(Request httpException, Exception exception) {
		Logger.error(exception);
	}

	@Override
	public void onResponse(Object t) {
		handleUserInfo((UserBean) t);
	}
}
