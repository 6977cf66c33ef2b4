/*
 * Load listener given to DAOW init; all four callbacks are empty, so start, loading, success and
 * failure are ignored.
 */
package com.alrovia.lettuce.util;

import cn.aow.android.SDKLoadListener;

/**
 * DAOW积分墙加载监听类
 */
class OfferWallLoadListener implements SDKLoadListener {
	final OfferWallHelper helper;

	OfferWallLoadListener(OfferWallHelper offerwallhelper) {
		helper = offerwallhelper;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void onLoading() {
	}

	@Override
	public void onFail() {
	}
}
