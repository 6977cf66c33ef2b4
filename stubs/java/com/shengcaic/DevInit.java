// Stand-in for the DevInit offer-wall SDK, which no package registry serves: shows nothing.
package com.shengcaic;

import android.app.Activity;
import android.content.Context;

public class DevInit {
	public static void initGoogleContext(Activity activity, String appKey) {}
	public static void setCurrentUserID(Context context, String userId) {}
	public static void showOffers(Context context) {}
}
