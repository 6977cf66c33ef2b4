// Stand-in for Tencent QQ connect, which no package registry serves: the request codes the app reads.
package com.tencent.connect.common;

public class Constants {
	public static final int REQUEST_QQ_SHARE = 10103;
	public static final int REQUEST_QZONE_SHARE = 10104;
}
