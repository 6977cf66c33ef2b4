/*
 * Close listener handed to the DAOW wall; onClose is empty, so closing the wall triggers nothing
 * here.
 */
package com.alrovia.lettuce.util;

import cn.aow.android.DCloseListener;

/**
 * DAOW积分墙界面关闭事件监听类
 */
class OfferWallCloseListener implements DCloseListener {
	final OfferWallHelper helper;

	OfferWallCloseListener(OfferWallHelper offerwallhelper) {
		helper = offerwallhelper;
	}

	@Override
	public void onClose() {
	}
}
