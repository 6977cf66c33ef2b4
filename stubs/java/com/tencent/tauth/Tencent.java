// Stand-in for Tencent QQ connect, which no package registry serves: no QQ here; shares answer onCancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		listener.onCancel();
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		listener.onCancel();
	}
}
