/*
 * Runnable run on the network pool that sends one request, from cache or live as chosen at
 * construction, and hands the returned string to the callback through CallbackDispatcher.
 */
package com.alrovia.lettuce.util;

import android.content.Context;

import com.base.library.http.CallbackDispatcher;
import com.base.library.http.ResultCallback;
import com.base.library.util.NetworkUtil;
import com.base.library.util.ToastUtils;
import com.alrovia.lettuce.remote.ApiClient;

/**
 * 从网络加载数据的任务类
 * <p>
 *
 */
public class NetworkLoadTask implements Runnable {

	private Context context;
	private String key;
	private ResultCallback callback;
	private boolean fromCache;

	public NetworkLoadTask(Context context, String key, ResultCallback callback,
			boolean fromCache) {
		this.context = context;
		this.key = key;
		this.callback = callback;
		this.fromCache = fromCache;
	}

	@Override
	public void run() {
		// When offline only a toast is shown; the request below still runs.
		if (!NetworkUtil.isNetworkConnected(context)) {
			ToastUtils.show("网络暂时不可用，请检查网络设置");
		}
		if (fromCache) {
			// From here on key holds the returned string rather than the request key, so running
			// this task again would send that string as the key.
			key = ApiClient.requestCached(context, key);
		} else {
			key = ApiClient.request(context, key);
		}
		CallbackDispatcher.dispatch(key, callback);
	}

}
