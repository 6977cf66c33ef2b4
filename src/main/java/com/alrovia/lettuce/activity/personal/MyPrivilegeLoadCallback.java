/*
 * Applies the first page of privilege data to MyPrivilegeActivity. On success it shows my_priv
 * when present and stores the list. The id of its last item is kept as lastId, which
 * MyPrivilegeLoadMoreTask sends as the next pid. It then binds a new MyExperienceListAdapter.
 * Loading more is switched on only when the page has at least 10 items.
 */
package com.alrovia.lettuce.activity.personal;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.personal.MyExperienceListAdapter;
import com.alrovia.lettuce.model.personal.MyPrivilegeBean;

/**
 * “我的特权”首次从网络加载数据到界面的异步回调处理模块
 * 继承自网络请求异步回调处理工作模块
 * 主要用于“我的特权”首次从网络加载数据到界面的异步回调处理工作
 * 
 */
class MyPrivilegeLoadCallback extends LoadingCallback {
	final MyPrivilegeActivity activity;

	/**
	 * 构造方法
	 * @param activity 宿主的“我的特权”界面
	 * @param host 主要用于异步请求执行过程中
	 */
	MyPrivilegeLoadCallback(MyPrivilegeActivity activity, LoadingHost host) {
		super(host);
		this.activity = activity;
	}

	/**
	 * 从网络加载一页数据到界面
	 * @param privilegeBean “我的特权”数据
	 */
	public void showPrivileges(MyPrivilegeBean privilegeBean) {
		if (privilegeBean.isSuccess()) {
			if (privilegeBean.data.my_priv != null) {
				activity.showPrivilege(privilegeBean.data.my_priv);
			}

			activity.lists = privilegeBean.data.list;
			if (activity.lists != null && activity.lists.size() > 0) {
				// For an empty or null page, lastId keeps its previous value.
				activity.lastId = activity.lists.get(activity.lists.size() - 1).id;
			}


			if (activity.lists != null && activity.lists.size() >= 10) {
				activity.refreshLayout.setOnLoadListener(activity);
			}

			// The adapter is built even when lists is null. MyPrivilegeRefreshCallback checks
			// lists for null to decide whether to redo this first load.
			activity.adapter = new MyExperienceListAdapter(activity, activity.lists, R.layout.item_myexperience_layout);
			activity.listView.setAdapter(activity.adapter);
			Logger.error(privilegeBean);
		}
	}

	/**
	 * 出错的处理
	 * @param request “我的特权”请求
	 * @param e 错误提示
	 */
	@Override
	public void onFailure(Request request, Exception e) {
		Logger.error(e);
	}

	/**
	 * 正常的处理
	 * @param res “我的特权”响应
	 */
	@Override
	public void onSuccess(Object res) {
		showPrivileges((MyPrivilegeBean) res);
	}
}
