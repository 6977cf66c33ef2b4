// Stand-in for Umeng share (under the code's obfuscated name), which no package registry serves: does nothing.
package com.umeng.socialize.b;

public class e {
	public static f a(String descriptor) {
		return new f();
	}
}
