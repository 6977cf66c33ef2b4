// Stand-in for the DAOW offer-wall SDK, which no package registry serves: shows nothing.
package cn.aow.android;

import android.content.Context;

public class DAOW {
	private static final DAOW instance = new DAOW();

	public static DAOW getInstance(Context context) {
		return instance;
	}

	public void init(String appKey, String userId, SDKLoadListener listener) {}
	public void setOnCloseListener(DCloseListener listener) {}
	public void show(Context context) {}
}
