// Stand-in for the DR offer-wall SDK, which no package registry serves: shows nothing.
package com.yql.dr.sdk;

import android.content.Context;

public class DRSdk {
	public static void initialize(Context context, boolean debug, String userId) {}
	public static void showOfferWall(Context context, int type) {}
}
