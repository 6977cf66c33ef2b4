// Stand-in for an offer-wall ad SDK, which no package registry serves: shows nothing.
package ijk.mno.xyz.os;

import android.content.Context;
import ijk.mno.xyz.listener.Interface_ActivityListener;

public class OffersManager {
	private static final OffersManager instance = new OffersManager();

	public static OffersManager getInstance(Context context) {
		return instance;
	}

	public static void setUsingServerCallBack(boolean using) {}
	public void setCustomUserId(String userId) {}
	public void onAppLaunch() {}
	public void onAppExit() {}
	public void showOffersWall(Interface_ActivityListener listener) {}
}
