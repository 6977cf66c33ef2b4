// Stand-in for JPush, which no package registry serves.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
