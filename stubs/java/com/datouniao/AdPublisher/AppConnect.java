// Stand-in for the Datouniao offer-wall SDK, which no package registry serves: shows nothing.
package com.datouniao.AdPublisher;

public class AppConnect {
	public static AppConnect getInstance(AppConfig config) {
		return new AppConnect();
	}

	public void ShowAdsOffers() {}
}
