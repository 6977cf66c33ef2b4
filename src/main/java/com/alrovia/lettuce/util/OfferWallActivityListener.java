/*
 * Listener handed to the OffersManager wall; when the wall's activity is destroyed it calls
 * onAppExit on the OffersManager for that context, and otherwise only keeps the helper that made
 * it.
 */
package com.alrovia.lettuce.util;

import android.content.Context;

import ijk.mno.xyz.listener.Interface_ActivityListener;
import ijk.mno.xyz.os.OffersManager;

/**
 * 积分墙界面销毁监听
 *
 */
class OfferWallActivityListener implements Interface_ActivityListener {
	final OfferWallHelper helper;

	OfferWallActivityListener(OfferWallHelper offerwallhelper) {
		helper = offerwallhelper;
	}

	/**
	 * Ends the session that showOffersWall opens with onAppLaunch.
	 */
	@Override
	public void onActivityDestroy(Context context) {
		OffersManager.getInstance(context).onAppExit();
	}

}
