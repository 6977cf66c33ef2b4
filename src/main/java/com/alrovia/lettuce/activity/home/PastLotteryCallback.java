/*
 * Paged loading of past draws into the past tab of EverydayOpenAwardActivity, sharing
 * pastPageNumber, pastLotteryList and the refreshing and loadingMore flags with it. onBefore
 * lowers pastPageNumber. A non-empty page raises it again, replacing the list when the counter is
 * 0 and appending otherwise. onAfter stops refresh or load-more on pastRefreshLayout, or hides the
 * loading view for a plain load, and network errors show a toast.
 */
package com.alrovia.lettuce.activity.home;

import android.view.View;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.home.PastLotteryAdapter;
import com.alrovia.lettuce.model.home.PastLotteryBean;

class PastLotteryCallback extends LoadingCallback
{

	final EverydayOpenAwardActivity activity;
	
	PastLotteryCallback(EverydayOpenAwardActivity activity,
			LoadingHost statesListener)
	{
		super(statesListener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result)
	{
		showPastLottery((PastLotteryBean) result);
	}

	@Override
	public void onFailure(Request request, Exception e)
	{
	}

	@Override
	public void onBefore(Request request)
	{
		super.onBefore(request);
		// Example: before a load-more pastPageNumber is 2; the request sees 1, and a non-empty
		// page appends and sets it back to 2.
		activity.pastPageNumber--;
		if (activity.refreshing || activity.loadingMore)
		{
			return;
		}
		activity.isSoftInputActive();
	}
	
	@Override
	public void onError(Request request, Exception e)
	{
		super.onError(request, e);
		activity.showToast("请检查你的网络!");
	}

	@Override
	public void onAfter()
	{
		super.onAfter();
		if (activity.refreshing || activity.loadingMore)
		{
			// Refresh takes priority, so when both flags are set only refreshing is reset.
			if (activity.refreshing)
			{
				activity.pastRefreshLayout.setRefreshing(false);
				activity.refreshing = false;
			}else if(activity.loadingMore)
			{
				activity.pastRefreshLayout.setLoading(false);
				activity.loadingMore = false;
			}
		}else{
			activity.hideLoading();
		}
	}

	public void showPastLottery(PastLotteryBean pastLotteryBean)
	{
		Logger.error(pastLotteryBean);
		if (pastLotteryBean.isSuccess())
		{
			// 获取的数据不为null并且size>0的情况下绑定数据
			if(pastLotteryBean.data != null && pastLotteryBean.data.size() > 0)
			{
				// Only a counter of 0 clears the list, so a refresh that starts from 1 replaces
				// the old items.
				if(activity.pastPageNumber == 0)
				{
					// 清空数据集合
					activity.pastLotteryList.clear();
				}
				activity.pastPageNumber++;
				activity.pastLotteryList.addAll(pastLotteryBean.data);
				// The adapter is built once over pastLotteryList and is only notified after that.
				if(activity.pastLotteryAdapter == null)
				{
					activity.pastLotteryAdapter = new PastLotteryAdapter(activity, activity.pastLotteryList, R.layout.item_red_open);
					activity.pastListView.setAdapter(activity.pastLotteryAdapter);
				}else
				{
					activity.pastLotteryAdapter.notifyDataSetChanged();
				}
			}else
			{
				// Empty replies on later pages keep the loaded list; only an empty first page
				// falls back to the empty view.
				if(activity.pastPageNumber == 0)
				{
					 // The view comes from activity.activity and is set directly as the list's
					 // empty view, without being added to the layout here.
					 View emptyView = activity.findEmptyViewInActivity(activity.activity);
					 activity.pastListView.setEmptyView(emptyView);
				}
			}
		}
	}
	
}
