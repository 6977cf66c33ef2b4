/*
 * Runnable that requests the next privilege page, passing activity.lastId as the pid parameter.
 * MyPrivilegeLoadMoreCallback then appends the result and advances lastId.
 */
package com.alrovia.lettuce.activity.personal;

import com.alrovia.lettuce.remote.ApiClient;

/**
 * “我的特权”界面向网络加载更多数据的任务分派处理模块
 * 实现 Runnable，主要用于“我的特权”界面向网络加载更多数据的异步任务分派工作
 * 
 */
class MyPrivilegeLoadMoreTask implements Runnable {
	final MyPrivilegeActivity activity;

	/**
	 * 构造方法
	 * @param activity 宿主的“我的特权”界面
	 */
	MyPrivilegeLoadMoreTask(MyPrivilegeActivity activity) {
		this.activity = activity;
	}

	/**
	 * 向网络加载更多数据
	 */
	@Override
	public void run() {
		ApiClient.requestPrivilege(activity.activity, "&pid=" + activity.lastId + "&", new MyPrivilegeLoadMoreCallback(this, activity));
	}
}
