package com.alrovia.lettuce.activity.personal;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.personal.MyPrivilegeBean;
import com.alrovia.lettuce.model.personal.MyPrivilegeBean.Data.Lists;

import java.util.List;

/**
 * “我的特权”刷新数据界面异步回调处理模块
 * 继承自网络请求异步回调处理工作模块
 * 主要用于“我的特权”刷新数据界面异步回调处理工作
 * 
 */
class MyPrivilegeRefreshCallback extends LoadingCallback {
	final MyPrivilegeRefreshTask	parent;
	
	/**
	 * 构造方法
	 * @param parent “我的特权”向网络刷新数据的任务分派处理模块
	 * @param host 主要用于异步请求执行过程中
	 */
	MyPrivilegeRefreshCallback(MyPrivilegeRefreshTask parent, LoadingHost host) {
		super(host);
		this.parent = parent;
	}
	
	/**
	 * 正常情况下刷新数据的回调模块工作
	 * @param privilegeBean “我的特权”最新数据
	 */
	public void showRefreshedPrivileges(MyPrivilegeBean privilegeBean) {
		parent.activity.refreshLayout.setRefreshing(false);
		if(privilegeBean.isSuccess()) {

			List<Lists> moreLists = privilegeBean.data.list;
			// An empty refresh result returns early and keeps the old items on screen.
			if(moreLists == null || moreLists.size() == 0) {
				return;
			}
			// A first load that failed or brought no list left neither list nor adapter, so this
			// page is shown as a first load.
			if (parent.activity.lists == null) {
				new MyPrivilegeLoadCallback(parent.activity, parent.activity).showPrivileges(privilegeBean);
				return;
			}

			// A page of 10 or more re-attaches the load listener that load-more may have removed;
			// a shorter page leaves it as it was.
			if(moreLists.size() >= 10) {
				parent.activity.refreshLayout.setOnLoadListener(parent.activity);
			}
			
			parent.activity.lastId = moreLists.get(moreLists.size() - 1).id;
			// The existing list object is cleared and refilled rather than reassigned, then the
			// adapter is notified.
			parent.activity.lists.clear();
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
		parent.activity.refreshLayout.setRefreshing(false);
		Logger.error(e);
	}
	
	
	/**
	 * 正常情况下的处理回调
	 * @param res “我的特权”请求执行结果
	 */
	@Override
	public void onSuccess(Object res) {
		showRefreshedPrivileges((MyPrivilegeBean) res);
	}
}
