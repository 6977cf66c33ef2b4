// Stand-in for the Mopan offer-wall SDK, which no package registry serves: shows nothing.
package com.mopan.sdk;

import android.content.Context;

public class MopanWallManager {
	private static final MopanWallManager instance = new MopanWallManager();

	public static MopanWallManager getInstance(Context context) {
		return instance;
	}

	public void startMopanWall(String appId, String appSecret) {}
	public void setUserID(String userId) {}
	public void showAppWall() {}
}
