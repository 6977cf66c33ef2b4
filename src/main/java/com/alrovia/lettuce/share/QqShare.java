/*
 * Shares an invite link to QQ or Qzone through one Tencent instance held by a lazily created
 * singleton. getInstance rebinds the activity on every call, so a share always opens from the
 * latest caller's activity. The object is also the listener of both shares and toasts on success,
 * failure or cancel.
 */
package com.alrovia.lettuce.share;

import android.app.Activity;
import android.os.Bundle;

import com.base.library.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * QQ及QQ空间分享，本身即分享结果的监听器
 */
public class QqShare implements IUiListener {
	/** QQ互联AppID（占位，需替换） */
	public static final String APP_ID = "QQ_APP_ID";

	private static QqShare instance;

	private Tencent tencent;
	private Activity activity;

	/** 分享类型：5 QQ，10 QQ空间 */
	public String type;

	private QqShare(Activity activity) {
		// Tencent is built from the application context, so this first activity is not kept here;
		// the activity field is set by getInstance instead.
		tencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
	}

	public static synchronized QqShare getInstance(Activity activity) {
		if (instance == null) {
			instance = new QqShare(activity);
		}
		instance.activity = activity;
		return instance;
	}

	public Tencent getTencent() {
		return tencent;
	}

	public void shareToQq(String uid, String url) {
		tencent.shareToQQ(activity, params(uid, url), this);
	}

	public void shareToQzone(String uid, String url) {
		tencent.shareToQzone(activity, params(uid, url), this);
	}

	private Bundle params(String uid, String url) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", "生菜");
		params.putString("summary", "我的邀请码：" + uid + "，快来一起赚红包吧！");
		params.putString("targetUrl", url);
		return params;
	}

	@Override
	public void onComplete(Object response) {
		ToastUtils.show("分享成功");
	}

	@Override
	public void onError(UiError error) {
		ToastUtils.show("分享失败");
	}

	@Override
	public void onCancel() {
		ToastUtils.show("取消分享");
	}
}
