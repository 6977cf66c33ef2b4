// Stand-in for the Datouniao offer-wall SDK, which no package registry serves: holds nothing.
package com.datouniao.AdPublisher;

import android.content.Context;

public class AppConfig {
	public void setAppID(String appId) {}
	public void setSecretKey(String secretKey) {}
	public void setCtx(Context context) {}
	public void setClientUserID(String userId) {}
}
