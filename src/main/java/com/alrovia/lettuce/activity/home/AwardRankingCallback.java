/*
 * LoadingCallback for the award-ranking request of EverydayOpenAwardActivity, which reads and
 * writes the activity's ranking fields directly. onBefore lowers rankingPageNumber and, for a
 * plain load, calls isSoftInputActive. onSuccess casts the result to AwardRankingBean and binds
 * it, and a non-empty page always replaces rankingList rather than appending to it. onAfter stops
 * the refresh spinner or hides the loading view, and network errors show a toast.
 */
package com.alrovia.lettuce.activity.home;

import android.view.View;
import android.view.ViewGroup;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.home.AwardRankingAdapter;
import com.alrovia.lettuce.model.home.AwardRankingBean;

class AwardRankingCallback extends LoadingCallback
{
	
	final EverydayOpenAwardActivity activity;

	AwardRankingCallback(EverydayOpenAwardActivity activity, LoadingHost statesListener)
	{
		super(statesListener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result)
	{
		showAwardRanking((AwardRankingBean) result);
	}

	@Override
	public void onFailure(Request request, Exception e)
	{
	}
	
	@Override
	public void onBefore(Request request)
	{
		super.onBefore(request);
		// The counter drops before every request and rises again only when a non-empty page
		// arrives, so an empty or failed reply leaves it one lower.
		activity.rankingPageNumber--;
		if (activity.refreshing || activity.loadingMore)
		{
			return;
		}
		// Only a plain first load gets here; refresh and load-more return early.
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
		// In either refresh or load-more only the refresh spinner is stopped and refreshing reset;
		// loadingMore keeps its value.
		if (activity.refreshing || activity.loadingMore)
		{
			activity.rankingRefreshLayout.setRefreshing(false);
			activity.refreshing = false;
		}else{
			activity.hideLoading();
		}
	}

	public void showAwardRanking(AwardRankingBean awardRankingBean)
	{
		Logger.error(awardRankingBean);
		if (awardRankingBean.isSuccess())
		{
			// 获取的数据不为null并且size>0的情况下绑定数据
			if(awardRankingBean.data != null && awardRankingBean.data.size() > 0)
			{
				// 清空数据集合
				activity.rankingList.clear();
				// Raising the counter here undoes the decrement from onBefore.
				activity.rankingPageNumber++;
				activity.rankingList.addAll(awardRankingBean.data);
				// The adapter wraps rankingList itself, so after the first page a clear, refill
				// and notify is enough.
				if(activity.rankingAdapter == null)
				{
					activity.rankingAdapter = new AwardRankingAdapter(activity, activity.rankingList, R.layout.item_award_ranking);
					activity.rankingListView.setAdapter(activity.rankingAdapter);
				}else
				{
					activity.rankingAdapter.notifyDataSetChanged();
				}
			}else{
				// Example: a counter of 1 becomes 0 in onBefore, so an empty reply then shows the
				// no-data view.
				if(activity.rankingPageNumber == 0)
				{
					// The no-data view is added to the list's parent first so that it is in the
					// layout when setEmptyView uses it.
					View emptyView = activity.getNoDataView();
					((ViewGroup)activity.rankingListView.getParent()).addView(emptyView);
					activity.rankingListView.setEmptyView(emptyView);
				}
			}
		}
	}
}
