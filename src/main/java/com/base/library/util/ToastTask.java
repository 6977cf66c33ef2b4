/*
 * Runnable that ToastUtils posts to show its message on the main thread.
 */
package com.base.library.util;

final class ToastTask implements Runnable {
	final String message;
	
	ToastTask(String message){
		this.message = message;
	}
	@Override
	public void run() {
		ToastUtils.showOnMainThread(message);
	}
}
