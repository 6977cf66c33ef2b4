// Stand-in for an offer-wall SDK (under the code's obfuscated name), which no package registry serves: shows nothing.
package com.bb.dd;

import android.content.Context;

public class a_2 {
	public static void a(Context context, String appId, String appKey) {}
	public static void a(String userId) {}
	public static void a(Context context) {}
}
