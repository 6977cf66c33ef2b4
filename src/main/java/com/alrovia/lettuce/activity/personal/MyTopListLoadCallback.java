/*
 * Loads the ranking data for MyTopListActivity. A successful TopDefaultBean is stored as topBean
 * before setupTabs runs, so pages built afterwards can read it. On failure setupTabs still runs
 * with topBean unchanged. An unsuccessful bean sets up nothing.
 */
package com.alrovia.lettuce.activity.personal;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.personal.TopDefaultBean;

class MyTopListLoadCallback extends LoadingCallback {
	final MyTopListActivity	activity;
	
	MyTopListLoadCallback(MyTopListActivity activity, LoadingHost host) {
		super(host);
		this.activity = activity;
	}
	
	public void showTopList(TopDefaultBean topDefaultBean) {
		if(topDefaultBean.isSuccess()) {
			activity.topBean = topDefaultBean;
			activity.setupTabs();
			Logger.error(topDefaultBean);
		}
	}
	
	
	@Override
	public void onFailure(Request request, Exception e) {
		Logger.error(e);
		activity.setupTabs();
	}
	
	
	@Override
	public void onSuccess(Object res) {
		showTopList((TopDefaultBean) res);
	}
}
