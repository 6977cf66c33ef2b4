/*
 * One tab of the news list, where the type taken from the tab position chooses which adapter shows
 * the rows. The first load runs in onActivityCreated through loadData. Pull-to-refresh and
 * load-more post NewsRefreshTask after one second and NewsLoadMoreTask after two seconds. Their
 * callbacks share the package-visible fields items, adapter, lastId, page and refreshLayout, and
 * paging follows the lastId cursor of the last row shown.
 */
package com.alrovia.lettuce.fragment.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.fragment.BaseContentFragment;
import com.alrovia.lettuce.model.personal.NewsDefaultBean.EveryCount;
import com.alrovia.lettuce.widget.LoadMoreListener;
import com.alrovia.lettuce.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsTabFragment extends BaseContentFragment implements
		OnRefreshListener, LoadMoreListener {

	/**
	 * This field is 0 until a refresh sets it to 1, and it is sent with each load-more request.
	 */
	int page;
	/**
	 * 类型，每个类型使用不同的列表适配器
	 */
	int type;

	/**
	 * The id of the last row shown, used as the pid cursor for load-more; it stays null until a
	 * reply of ten or more rows, or any non-empty refresh or load-more reply, sets it.
	 */
	String lastId;

	RefreshLayout refreshLayout;

	/**
	 * The list starts empty so it is never null, but the first successful load replaces it with
	 * the reply list.
	 */
	List<EveryCount> items = new ArrayList<EveryCount>();
	ItemListAdapter adapter;

	ListView listView;
	View emptyView;

	/**
	 * The tab position is stored under the POSITION argument and read back as the type in
	 * onCreate.
	 */
	public static NewsTabFragment newInstance(int position) {

		// 构建要传递的参数
		Bundle args = new Bundle();
		args.putInt("POSITION", position);

		NewsTabFragment fragment = new NewsTabFragment();
		fragment.setArguments(args);

		return fragment;

	}

	final void loadData() {
		// An empty pid asks for the list from its start.
		ApiClient.requestNews(activity, "type=" + type,// 需要的查询参数，
				"&pid=" + "&", new NewsLoadCallback(this, this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before onActivityCreated calls loadData, so the first request and the adapter
		// choice already use this type.
		type = getArguments().getInt("POSITION");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = View.inflate(activity, R.layout.fragment_appdownload,
				null);

		listView = (ListView) view.findViewById(R.id.lv_default);
		emptyView = view.findViewById(R.id.empty);

		// The retry text reruns the first load; unlike the MyMoney tab, the empty view here gets
		// no touch-consuming listener.
		view.findViewById(R.id.tv_empty).setOnClickListener(
				new NewsRetryListener(this));

		refreshLayout = (RefreshLayout) view
				.findViewById(R.id.swipe_container);
		// Load-more is not attached here; NewsLoadCallback attaches it once a full page has
		// arrived.
		refreshLayout.setOnRefreshListener(this);

		return view;
	}

	@Override
	public void onRefresh() {
		refreshLayout.postDelayed(new NewsRefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		refreshLayout.postDelayed(new NewsLoadMoreTask(this), 2000);
	}
}
