// Stand-in for JPush, which no package registry serves: no push; setAliasAndTags records the alias and answers 0 on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Set;

public class JPushInterface {
	public static String alias;

	public static void setDebugMode(boolean debug) {}
	public static void init(Context context) {}
	public static void onPause(Context context) {}
	public static void onResume(Context context) {}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		JPushInterface.alias = alias;
		new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
	}
}
