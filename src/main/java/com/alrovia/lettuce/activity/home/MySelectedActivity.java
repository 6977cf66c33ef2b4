/*
 * Shows the user's selections in a pull-to-refresh list with load-more paging. Each loadData
 * advances pageNumber and requests that page through ApiClient.getMySelected, with a new
 * MySelectedCallback receiving the result. The refreshing and loadingMore flags record which
 * gesture started the request. The first load starts in initViews before the listeners are
 * attached.
 */
package com.alrovia.lettuce.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.adapter.home.MySelectedAdapter;
import com.alrovia.lettuce.model.home.MySelectedBean;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.widget.LoadMoreListener;
import com.alrovia.lettuce.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MySelectedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

	ListView listView;
	RefreshLayout refreshLayout;
	List<MySelectedBean.Child> itemList;
	public MySelectedAdapter adapter;
	/**
	 * Holds the last requested page. Because loadData increments it before the request, the first
	 * request asks for page 1.
	 */
	public int pageNumber = 0;
	boolean refreshing = false;
	boolean loadingMore = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_selected);
	}

	@Override
	protected String getTitleText() {
		return "我的选择";
	}

	@Override
	protected void initViews() {
		super.initViews();

		listView = (ListView) findViewById(R.id.my_selected_lv);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout_selected);
		itemList = new ArrayList<>(10);
		loadData();
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setOnRefreshListener(this);
	}


	@Override
	public void onRefresh() {
		refreshing = true;
		// Reset to 0 so the following loadData asks for page 1 again. For example, after pages 1
		// to 3 were loaded, a refresh requests 1, not 4.
		pageNumber = 0;
		loadData();
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		loadData();
	}

	public void loadData() {
		pageNumber += 1;
		ApiClient
				.getMySelected(this, pageNumber, new MySelectedCallback(this, this));
	}
}
