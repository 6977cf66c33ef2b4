/*
 * Opens the offer wall of one of several ad SDKs for the current user. Each show method sets up
 * its SDK with app keys and ThemeColors.userId as the user id, then displays the wall with the
 * context held by the shared instance from getInstance. The Mopan and bb.dd walls first check the
 * network and show a toast instead when offline.
 */
package com.alrovia.lettuce.util;

import android.app.Activity;
import android.content.Context;

import cn.aow.android.DAOW;

import com.base.library.util.NetworkUtil;
import com.base.library.util.ToastUtils;
import com.datouniao.AdPublisher.AppConfig;
import com.datouniao.AdPublisher.AppConnect;
import com.mopan.sdk.MopanWallManager;
import com.shengcaic.DevInit;
import com.alrovia.lettuce.config.ThemeColors;
import com.yql.dr.sdk.DRSdk;

import ijk.mno.xyz.AdManager;
import ijk.mno.xyz.os.OffersManager;

/**
 * 各大广告商积分墙封装类
 *
 */
public class OfferWallHelper {

	/**
	 * Holds the Context passed on the latest getInstance call.
	 */
	private static OfferWallHelper instance = null;

	/**
	 * Used by every show method; getInstance overwrites it, while the public constructor can also
	 * make separate helpers with their own context.
	 */
	private Context context;

	public OfferWallHelper(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call creates the instance; every call gives it the caller's context, so a
	 * wall opens with the screen that asks for it.
	 */
	public static synchronized OfferWallHelper getInstance(Context context) {
		if (instance == null) {
			instance = new OfferWallHelper(context);
		}
		instance.context = context;
		return instance;
	}

	/**
	 * 陌盘积分墙
	 */
	public void showMopanWall() {
		if (!NetworkUtil.isNetworkConnected(context)) {
			ToastUtils.show("网络状况不佳,请联网后重试~");
		} else {
			// The full setup runs on every call: start with the app id and secret, bind the user
			// id, then show the wall.
			MopanWallManager.getInstance(context).startMopanWall("YOUR_MOPAN_APP_ID",
					"YOUR_MOPAN_APP_SECRET");
			MopanWallManager.getInstance(context)
					.setUserID(ThemeColors.userId);
			MopanWallManager.getInstance(context).showAppWall();
		}
	}

	/**
	 * DR积分墙
	 */
	public void showDrWall() {
		// No network check here, unlike the Mopan wall; initialisation runs again on each call.
		DRSdk.initialize(context, true, ThemeColors.userId);
		DRSdk.showOfferWall(context, 1);
	}

	/**
	 * DAOW积分墙
	 */
	public void showDaowWall() {
		DAOW.getInstance(context).init("YOUR_DAOW_APP_KEY",
				ThemeColors.userId,
				new OfferWallLoadListener(this));
		// Both listeners are registered before show so load and close events for this display
		// reach them.
		DAOW.getInstance(context).setOnCloseListener(new OfferWallCloseListener(this));
		DAOW.getInstance(context).show(context);
	}

	/**
	 * 大头鸟积分墙
	 */
	public void showAdsOffers() {
		AppConfig config = new AppConfig();
		config.setAppID("YOUR_APP_ID");
		config.setSecretKey("YOUR_SECRET_KEY");
		config.setCtx(context);
		config.setClientUserID(ThemeColors.userId);
		AppConnect.getInstance(config).ShowAdsOffers();
	}

	/**
	 * OffersManager积分墙
	 */
	public void showOffersWall() {
		// The user id is set before init and launch, so it is in place by the time the wall is
		// shown.
		OffersManager.getInstance(context).setCustomUserId(ThemeColors.userId);
		AdManager.getInstance(context).init("YOUR_OFFERS_APP_ID",
				"YOUR_OFFERS_APP_SECRET");
		OffersManager.setUsingServerCallBack(true);
		OffersManager.getInstance(context).onAppLaunch();
		OffersManager.getInstance(context).showOffersWall(
				new OfferWallActivityListener(this));
	}

	/**
	 * bb.dd积分墙
	 */
	public void showBbWall() {
		if (!NetworkUtil.isNetworkConnected(context)) {
			ToastUtils.show("网络状况不佳,请联网后重试~");
		} else {
			com.bb.dd.a_2.a(context, "YOUR_WALL_APP_ID", "YOUR_WALL_APP_KEY");
			com.bb.dd.a_2.a(ThemeColors.userId);
			com.bb.dd.a_2.a(context);
		}
	}

	/**
	 * DevInit积分墙
	 */
	public void showDevInitWall() {
		// context must be an Activity here, or the cast throws ClassCastException.
		DevInit.initGoogleContext((Activity) context,
				"YOUR_DEVINIT_APP_KEY");
		DevInit.setCurrentUserID(context, ThemeColors.userId);
		DevInit.showOffers(context);
	}

}
