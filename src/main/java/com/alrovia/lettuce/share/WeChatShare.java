/*
 * Wraps one IWXAPI, created and registered with APP_ID the first time getInstance runs, and uses
 * it for a login request and for webpage shares. Later getInstance calls return the same object
 * and ignore their context. Both actions only send a request with sendReq; nothing here receives
 * the reply.
 */
package com.alrovia.lettuce.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录与网页分享
 */
public class WeChatShare {
	/** 微信开放平台AppID（占位，需替换） */
	public static final String APP_ID = "WX_APP_ID";

	private static WeChatShare instance;

	private IWXAPI api;

	private WeChatShare(Context context) {
		api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
		api.registerApp(APP_ID);
	}

	public static synchronized WeChatShare getInstance(Context context) {
		if (instance == null) {
			instance = new WeChatShare(context);
		}
		return instance;
	}

	/**
	 * 微信授权登录
	 */
	public void loginWithWeChat() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "lettuce";
		api.sendReq(req);
	}

	/**
	 * 分享网页
	 * @param type 0 微信好友，1 朋友圈
	 */
	public void shareWebpage(int type, String uid, String url) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "生菜";
		msg.description = "我的邀请码：" + uid + "，快来一起赚红包吧！";
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The millisecond time makes the transaction tag differ between shares sent at different
		// moments.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		// Any type other than 0 goes to the timeline, e.g. type 1 or 2 both give WXSceneTimeline.
		req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}
}
