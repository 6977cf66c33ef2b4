// Stand-in for an offer-wall ad SDK, which no package registry serves: does nothing.
package ijk.mno.xyz;

import android.content.Context;

public class AdManager {
	private static final AdManager instance = new AdManager();

	public static AdManager getInstance(Context context) {
		return instance;
	}

	public void init(String appId, String appSecret) {}
}
