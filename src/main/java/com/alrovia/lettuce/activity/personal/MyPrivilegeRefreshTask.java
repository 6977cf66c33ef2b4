/*
 * Runnable that requests privileges with an empty pid value, unlike MyPrivilegeLoadMoreTask, which
 * sends lastId. MyPrivilegeRefreshCallback replaces the shown list with the response.
 */
package com.alrovia.lettuce.activity.personal;

import com.alrovia.lettuce.remote.ApiClient;

/**
 * “我的特权”向网络刷新数据的任务分派处理模块
 * 主要用于“我的特权”界面向网络刷新数据的任务分派工作
 * 
 */
class MyPrivilegeRefreshTask implements Runnable {
	final MyPrivilegeActivity	activity;
	
	/**
	 * 构造方法
	 * @param activity 宿主的“我的特权”界面
	 */
	MyPrivilegeRefreshTask(MyPrivilegeActivity activity) {
		this.activity = activity;
	}

	/**
	 * 向网络刷新数据
	 */
	@Override
	public void run() {
		ApiClient.requestPrivilege(activity.activity, "&pid=&", new MyPrivilegeRefreshCallback(this, activity));
	}
}
