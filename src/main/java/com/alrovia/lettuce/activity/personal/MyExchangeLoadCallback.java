/*
 * Applies the first load of the exchange list to MyExchangeActivity. On a successful
 * MyExchangeBean it stores wechat_exchange as exchangeList and binds it through a
 * MyExchangeListAdapter. When the list is empty it shows the empty view instead. A failed request
 * also falls back to the empty view, and an unsuccessful bean changes nothing.
 */
package com.alrovia.lettuce.activity.personal;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.personal.MyExchangeListAdapter;
import com.alrovia.lettuce.model.personal.MyExchangeBean;

/**
 * 把从网络加载的兑换列表结果显示到界面的异步处理模块
 *
 */
class MyExchangeLoadCallback extends LoadingCallback {
	final MyExchangeActivity	activity;
	
	/**
	 * 把从网络加载的兑换列表结果显示到界面的异步处理模块
	 * @param activity 宿主的Activity。
	 * @param host 主要用于异步请求执行过程中。
	 */
	MyExchangeLoadCallback(MyExchangeActivity activity, LoadingHost host) {
		super(host);
		this.activity = activity;
	}
	
	/**
	 * 加载兑换列表
	 * @param exchangeBean
	 */
	public void showExchangeList(MyExchangeBean exchangeBean) {
		Logger.error(exchangeBean);
		if(exchangeBean.isSuccess()) {
			activity.exchangeList = exchangeBean.data.wechat_exchange;
			// Null and zero-size lists are treated alike. No adapter is set in that case, so the
			// list view's empty view is what appears.
			if(activity.exchangeList == null || activity.exchangeList.size() == 0) {
				activity.listView.setEmptyView(activity.emptyView);
			} else {
				activity.listView.setAdapter(new MyExchangeListAdapter(activity, activity.exchangeList, R.layout.item_myexchange_layout));
			}
		}
	}
	
	@Override
	public void onFailure(Request request, Exception e) {
		Logger.error(e);
		activity.listView.setEmptyView(activity.emptyView);
	}
	
	
	@Override
	public void onSuccess(Object res) {
		showExchangeList((MyExchangeBean) res);
	}
}
