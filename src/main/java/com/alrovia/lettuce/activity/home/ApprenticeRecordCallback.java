/*
 * Handles apprentice-record responses for ApprenticeRecordActivity: onResponse casts the result
 * and handleRecords fills the summary text and appends the page's records to the activity's list.
 * It reads and writes the activity's refreshing and loadingMore flags, page counter, records list
 * and adapter. The flag that is set when a request starts decides how onFinish and onRequestFailed
 * treat the end of that request.
 */
package com.alrovia.lettuce.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.net.StateCallback;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.home.ApprenticeRecordAdapter;
import com.alrovia.lettuce.model.home.ApprenticeRecordBean;

class ApprenticeRecordCallback extends StateCallback {

	final ApprenticeRecordActivity activity;

	ApprenticeRecordCallback(ApprenticeRecordActivity activity, LoadingHost owner) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Only one branch runs. With neither flag set this was the initial load, so the loading
		// view is hidden. Otherwise refreshing is checked first, so if both flags were set only
		// the refresh indicator and flag are reset.
		if (!activity.refreshing && !activity.loadingMore) {
			activity.hideLoading();
		} else if (activity.refreshing) {
			activity.refreshLayout.setRefreshing(false);
			activity.refreshing = false;
		} else if (activity.loadingMore) {
			activity.refreshLayout.setLoading(false);
			activity.loadingMore = false;
		}
	}

	@Override
	public void onRequestFailed(Request request) {
		super.onRequestFailed(request);
		// The no-data/finished handling runs only for the initial load.
		if (!activity.refreshing && !activity.loadingMore) {
			activity.onRequestFinished();
		}
	}

	@Override
	public void onNetworkError(Request httpException, Exception exception) {
		super.onNetworkError(httpException, exception);
		activity.showToast("请检查你的网络!");
	}

	public void handleRecords(ApprenticeRecordBean recordBean) {
		Logger.error(recordBean);
		if (recordBean.isSuccess()) {
			String text = activity.getResources().getString(R.string
					.apprentice_record_summary);
			// A blank field keeps the activity's previous count, reward or experience value, so
			// the summary shows the last known number rather than an empty slot.
			if (!activity.isBlank(recordBean.data.invite_succ_count)) {
				activity.apprenticeCount = recordBean.data.invite_succ_count;
			}
			if (!activity.isBlank(recordBean.data.get_reward)) {
				activity.rewardMoney = recordBean.data.get_reward;
			}
			if (!activity.isBlank(recordBean.data.get_value)) {
				activity.rewardExp = recordBean.data.get_value;
			}
			text = String.format(text, activity.apprenticeCount, activity
					.rewardMoney, activity.rewardExp);
			activity.summaryText.setText(text);

			// An empty or missing page ends paging without advancing page. Only when no page has
			// loaded yet (page 0) is the no-data view added to the refresh layout's parent, which
			// must be a LinearLayout.
			if (recordBean.data.data == null || recordBean.data.data.size() <=
					0) {
				if (activity.page == 0) {
					View view = activity.getNoDataView();
					LinearLayout parent = (LinearLayout) activity.refreshLayout
							.getParent();
					parent.addView(view);
				}
				return;
			}

			// A non-empty page 0 replaces whatever records were held, and later pages append. Page
			// then counts the pages loaded, e.g. after two non-empty responses page is 2.
			if (activity.page == 0) {
				activity.records.clear();
			}
			activity.page += 1;
			activity.records.addAll(recordBean.data.data);
			// The adapter is created once over records, so later pages only need a refresh.
			if (activity.adapter == null) {
				activity.adapter = new ApprenticeRecordAdapter(activity,
						activity.records, R.layout.item_apprentice_record);
				activity.recordList.setAdapter(activity.adapter);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onError(Request request, Exception exception) {
	}

	@Override
	public void onResponse(Object t) {
		handleRecords((ApprenticeRecordBean) t);
	}
}
