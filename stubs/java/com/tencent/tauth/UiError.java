// Stand-in for Tencent QQ connect, which no package registry serves.
package com.tencent.tauth;

public class UiError {
	public int errorCode;
	public String errorMessage;
}
