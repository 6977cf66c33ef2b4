/*
 * Appends a further page of privileges fetched by MyPrivilegeLoadMoreTask to the list already
 * shown in MyPrivilegeActivity. It clears the loading indicator first, in both the success and
 * failure paths. It then adds the new items to the shared lists, moves lastId to the last new id
 * and notifies the adapter.
 */
package com.alrovia.lettuce.activity.personal;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.personal.MyPrivilegeBean;
import com.alrovia.lettuce.model.personal.MyPrivilegeBean.Data.Lists;

import java.util.List;

/**
 * “我的特权”加载更多数据界面异步回调处理模块
 * 继承自网络请求异步回调处理工作模块
 * 主要用于“我的特权”加载更多数据界面异步回调处理工作
 * 
 */
class MyPrivilegeLoadMoreCallback extends LoadingCallback {
	final MyPrivilegeLoadMoreTask parent;

	/**
	 * 构造方法
	 * @param parent “我的特权”界面向网络加载更多数据的任务分派处理模块
	 * @param host 主要用于异步请求执行过程中
	 */
	MyPrivilegeLoadMoreCallback(MyPrivilegeLoadMoreTask parent, LoadingHost host) {
		super(host);
		this.parent = parent;
	}

	/**
	 * 正常情况下的回调模块工作
	 * @param privilegeBean “我的特权”信息数据
	 */
	public void showMorePrivileges(MyPrivilegeBean privilegeBean) {
		parent.activity.refreshLayout.setLoading(false);
		if (privilegeBean.isSuccess()) {
			List<Lists> moreLists = privilegeBean.data.list;
			// An empty page returns here and leaves lastId and the load listener unchanged.
			if (moreLists == null || moreLists.size() == 0) {
				return;
			}

			// A page with fewer than 10 items is taken as the last one, so the load listener is
			// removed. For example, 7 items are still appended, then no further loads are
			// requested.
			if (moreLists.size() < 10) {
				parent.activity.refreshLayout.setOnLoadListener(null);
			}
			parent.activity.lastId = moreLists.get(moreLists.size() - 1).id;
			parent.activity.lists.addAll(moreLists);
			parent.activity.adapter.notifyDataSetChanged();
			Logger.error(privilegeBean);
		}
	}

	/**
	 * 发生错误情况下的回调模块工作
	 * @param request “我的特权”请求
	 * @param e 错误提示
	 */
	@Override
	public void onFailure(Request request, Exception e) {
		parent.activity.refreshLayout.setLoading(false);
		Logger.error(e);
	}

	/**
	 * 正常情况下的处理回调
	 *@param res “我的特权”请求执行结果
	 */
	@Override
	public void onSuccess(Object res) {
		showMorePrivileges((MyPrivilegeBean) res);
	}
}
