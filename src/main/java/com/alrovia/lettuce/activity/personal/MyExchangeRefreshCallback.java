/*
 * Handles the pull-to-refresh reload of the exchange list for MyExchangeActivity, writing the same
 * exchangeList, listView and emptyView that MyExchangeLoadCallback uses. The refresh indicator is
 * stopped in both the success and failure paths before anything else is applied.
 */
package com.alrovia.lettuce.activity.personal;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.personal.MyExchangeListAdapter;
import com.alrovia.lettuce.model.personal.MyExchangeBean;

class MyExchangeRefreshCallback extends LoadingCallback {
	final MyExchangeActivity	activity;
	
	MyExchangeRefreshCallback(MyExchangeActivity activity, LoadingHost host) {
		super(host);
		this.activity = activity;
	}

	public void showExchangeList(MyExchangeBean exchangeBean) {
		Logger.error(exchangeBean);
		activity.refreshLayout.setRefreshing(false);
		if(exchangeBean.isSuccess()) {
			activity.exchangeList = exchangeBean.data.wechat_exchange;
			if(activity.exchangeList == null || activity.exchangeList.size() == 0) {
				// An adapter from an earlier load may still be bound here, so it is cleared first;
				// otherwise the old rows would stay and the empty view would not show.
				activity.listView.setAdapter(null);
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
		activity.refreshLayout.setRefreshing(false);
	}
	
	
	@Override
	public void onSuccess(Object res) {
		showExchangeList((MyExchangeBean) res);
	}
}
