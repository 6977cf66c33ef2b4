// Stand-in for Umeng analytics (under the code's obfuscated name), which no package registry serves: does nothing.
package com.umeng.a;

import android.content.Context;

public class b_2 {
	public static void a(Context context) {}
	public static void b(Context context) {}
	public static void c(Context context) {}
	public static void a(long interval) {}
}
