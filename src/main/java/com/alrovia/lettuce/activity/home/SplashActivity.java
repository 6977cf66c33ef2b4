/*
 * Splash screen. It requests configuration on create and posts SplashStartRunnable to run 1.5 s
 * later. UserInfoCallback, once user info loads successfully, registers the push alias through
 * sendAlias and AliasHandler, then leaves through launchNextPage. Later resumes of the same
 * instance request config and user info again.
 */
package com.alrovia.lettuce.activity.home;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.TagAliasCallback;

import com.base.library.statusbar.StatusBarCompat;
import com.base.library.util.Prefs;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.remote.ApiClient;

public class SplashActivity extends BaseActivity {

	final AliasHandler handler = new AliasHandler(this);
	public final TagAliasCallback aliasCallback = new SplashTagAliasCallback(this);
	/**
	 * Cleared by the first onResume, so the resume right after onCreate skips reloading and only
	 * later resumes request config and user info.
	 */
	private boolean firstLaunch = true;

	// 供回调类跳转页面使用
	static void launchNextPage(SplashActivity activity, int newUser) {
		activity.openNextPage(newUser);
	}

	private void openNextPage(int newUser) {
		Intent intent = new Intent();
		// A value of 2 marks a new user and opens GuideOneActivity; any other value opens
		// TabLayoutActivity. The splash finishes in both cases, so going back does not return to
		// it.
		if (2 == newUser) {
			intent.setClass(activity, GuideOneActivity.class);
		} else {
			intent.setClass(activity, TabLayoutActivity.class);
		}
		startActivity(intent);
		finish();
	}

	final void checkAdUpdate(String update_time) {
		// When no time is stored, a fixed default string is used. Ads are fetched only when the
		// server's update_time differs from the stored one, and the new time is saved before the
		// request starts.
		String time = Prefs.getString("ad_update_time", "20150101");
		if (!time.equals(update_time)) {
			Prefs.putString("ad_update_time", update_time);
			ApiClient.getAds(activity, new AdCallback(this));
		}
	}

	final void sendAlias(String alias) {
		handler.sendMessage(handler.obtainMessage(1001, alias));
	}

	private void loadConfig() {
		ApiClient.getConfig(activity, new ConfigCallback(this));
	}

	final void loadUserInfo() {
		ApiClient.getUserInfo(activity, new UserInfoCallback(this, this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_splash, false);

		// 设置沉浸式状态栏
		StatusBarCompat.setStatusBarColor(this, R.color.colorPrimary);
		StatusBarCompat.setStatusBarColor(this, R.color.colorPrimary);

		loadConfig();

		// onCreate runs before any onResume, so firstLaunch is still true here for every new
		// instance. The delayed start is therefore always posted, 1500 ms later, on AliasHandler.
		if (firstLaunch) {
			handler.postDelayed(new SplashStartRunnable(this), 1500);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (firstLaunch) {
			firstLaunch = false;
		} else {
			loadConfig();
			loadUserInfo();
		}
	}
}
