/*
 * Lists apprentice records with pull-to-refresh and load-more. Each load asks ApiClient for
 * records after a cursor id and hands the reply to ApprenticeRecordCallback. A refresh sets page
 * to 0, which sends the cursor back to "0". Load-more keeps the current page, and the refreshing
 * and loadingMore flags are set to true before the matching request.
 */
package com.alrovia.lettuce.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.adapter.home.ApprenticeRecordAdapter;
import com.alrovia.lettuce.model.home.ApprenticeRecordBean;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.widget.LoadMoreListener;
import com.alrovia.lettuce.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ApprenticeRecordActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
	TextView summaryText;
	ListView recordList;
	ApprenticeRecordAdapter adapter;
	List<ApprenticeRecordBean.Child> records;
	RefreshLayout refreshLayout;

	String apprenticeCount = "0";
	String rewardMoney = "0";
	String rewardExp = "0";
	private String lastId = "0";
	int page = 0;
	boolean refreshing = false;
	boolean loadingMore = false;

	@Override
	protected String getTitleText() {
		return "";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_apprentice_record;
	}

	@Override
	protected void initData() {
		super.initData();

		summaryText = (TextView) findViewById(R.id.apprentice_record_summary_txt);
		recordList = (ListView) findViewById(R.id.apprentice_record_lv);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout);
		records = new ArrayList<>(10);

		loadRecords();

		// The first request goes out before these listeners are attached, and it leaves both
		// refreshing and loadingMore false.
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setOnRefreshListener(this);
	}

	/**
	 * The cursor is "0" on page 0. On any later page it is the id of the last record held, so
	 * records must not be empty then or get() throws IndexOutOfBoundsException.
	 */
	private void loadRecords() {
		lastId = "0";
		if (page > 0) {
			// 取最后一条记录维lastId值
			lastId = records.get(records.size() - 1).id;
		}
		ApiClient.getApprenticeRecords(this, lastId, new ApprenticeRecordCallback(this, this));
	}

	/**
	 * The first load failed: the no-data view is shown under the list.
	 */
	void onRequestFinished() {
		((LinearLayout) refreshLayout.getParent()).addView(getNoDataView());
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		page = 0;
		loadRecords();
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		loadRecords();
	}

}
