/*
 * One tab of the MyMoney list, set up by a type read from its arguments. The first load runs in
 * onActivityCreated through loadData. Pull-to-refresh posts RefreshTask after one second, and
 * load-more posts LoadMoreTask after two seconds. The callbacks these start write back into the
 * package-visible fields page, items, adapter and refreshLayout, and they enable load-more only
 * once a full page of ten rows has arrived.
 */
package com.alrovia.lettuce.fragment.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.personal.MymoneyAdapter;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.fragment.BaseContentFragment;
import com.alrovia.lettuce.model.personal.MymoneyDefaultBean.EveryCount;
import com.alrovia.lettuce.widget.LoadMoreListener;
import com.alrovia.lettuce.widget.RefreshLayout;

import java.util.List;

public class MyMoneyTabFragment extends BaseContentFragment implements
		OnRefreshListener, LoadMoreListener {

	/**
	 * Next page to request: it starts at 1, goes up after each successful first load or load-more,
	 * and is set to 2 after a refresh.
	 */
	int page = 1;
	/**
	 * 类型，由 POSITION 参数传入
	 */
	int type;

	RefreshLayout refreshLayout;

	/**
	 * The list is assigned by MyMoneyLoadCallback and stays null until a successful reply arrives.
	 */
	List<EveryCount> items;
	MymoneyAdapter adapter;

	ListView listView;
	View emptyView;

	/**
	 * The tab position is stored under the POSITION argument so it is restored with the fragment
	 * and read back in onCreate as the type.
	 */
	public static MyMoneyTabFragment newInstance(int position) {

		// 构建要传递的参数
		Bundle args = new Bundle();
		args.putInt("POSITION", position);

		MyMoneyTabFragment fragment = new MyMoneyTabFragment();
		fragment.setArguments(args);

		return fragment;

	}

	final void loadData() {
		// Sends the current page, which is 1 on first use; after a failed load, the retry text
		// calls this again with the same page.
		ApiClient.requestMyMoney(activity, "type=" + type,// 需要的查询参数，
				"&page=" + page + "&", new MyMoneyLoadCallback(this,
						this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The type is read in onCreate, which runs before onActivityCreated calls loadData, so the
		// first request already carries the right type.
		type = getArguments().getInt("POSITION");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = View.inflate(getActivity(),
				R.layout.fragment_appdownload, null);

		listView = (ListView) view.findViewById(R.id.lv_default);
		emptyView = view.findViewById(R.id.empty);

		// The empty view consumes touches so taps on it do not reach the list or refresh layout
		// beneath it.
		emptyView.setOnTouchListener(new ConsumeTouchListener(this));

		view.findViewById(R.id.tv_empty).setOnClickListener(
				new RetryClickListener(this));

		refreshLayout = (RefreshLayout) view
				.findViewById(R.id.swipe_container);
		// Only refresh is wired here; the load-more listener is attached later by the load
		// callbacks once a full page is seen.
		refreshLayout.setOnRefreshListener(this);

		return view;
	}

	@Override
	public void onRefresh() {
		// The one-second delay lets the refresh spinner show before RefreshTask asks for page 1
		// again.
		refreshLayout.postDelayed(new RefreshTask(this), 1000);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onLoadMore() {
		refreshLayout.postDelayed(new LoadMoreTask(this), 2000);
	}
}
