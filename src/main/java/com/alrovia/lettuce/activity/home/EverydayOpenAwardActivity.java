package com.alrovia.lettuce.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.adapter.home.AwardRankingAdapter;
import com.alrovia.lettuce.adapter.home.PastLotteryAdapter;
import com.alrovia.lettuce.model.home.AwardRankingBean;
import com.alrovia.lettuce.model.home.PastLotteryBean;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.widget.LoadMoreListener;
import com.alrovia.lettuce.widget.RefreshLayout;
import com.alrovia.lettuce.widget.TxtRightBottomLine;

import java.util.ArrayList;
import java.util.List;

public class EverydayOpenAwardActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListener {

	ListView wqkjList;
	ListView zjphList;
	RefreshLayout wqkjRefresh;
	RefreshLayout zjphRefresh;
	private TxtRightBottomLine wqkjTab;
	private TxtRightBottomLine zjphTab;

	PastLotteryAdapter wqkjAdapter;
	AwardRankingAdapter zjphAdapter;

	List<PastLotteryBean.Child> wqkjItems;
	List<AwardRankingBean.Child> zjphItems;

	int wqkjPage = 0;
	int zjphPage = 0;
	boolean wqkjRefreshing = false;
	boolean wqkjLoadingMore = false;

	@Override
	protected String getTitleText() {
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_everyday_open_award);

		wqkjList = (ListView) findViewById(R.id.open_award_wqkj_lv);
		zjphList = (ListView) findViewById(R.id.open_award_zjph_lv);
		wqkjTab = (TxtRightBottomLine) findViewById(R.id.open_award_wqkj_txt);
		zjphTab = (TxtRightBottomLine) findViewById(R.id.open_award_zjph_txt);
		wqkjRefresh = (RefreshLayout) findViewById(R.id.refreshlayout_wqkj);
		zjphRefresh = (RefreshLayout) findViewById(R.id.refreshlayout_zjph);

		wqkjTab.setOnClickListener(this);
		zjphTab.setOnClickListener(this);
		wqkjTab.select();

		wqkjItems = new ArrayList<>(10);
		zjphItems = new ArrayList<>(10);

        loadWqkj();

		wqkjRefresh.setOnRefreshListener(this);
		wqkjRefresh.setOnLoadListener(this);
		zjphRefresh.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh() {
		wqkjRefreshing = true;
		if (wqkjTab.getIsSelected()) {
			wqkjPage = 0;
			loadWqkj();
		} else if (zjphTab.getIsSelected()) {
			zjphPage = 0;
			loadZjph();
		}
	}

	@Override
	public void onLoadMore() {
		wqkjLoadingMore = true;
		if (wqkjTab.getIsSelected()) {
			loadWqkj();
		}
	}

	private void loadWqkj(boolean... isAutoRefresh) {
		wqkjPage++;
		com.alrovia.lettuce.remote.ApiClient.getPastLottery(this, wqkjPage, new PastLotteryCallback(this, this));
	}

	private void loadZjph() {
		zjphPage++;
		ApiClient.getAwardRanking(this, new AwardRankingCallback(this, this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_award_wqkj_txt:
			wqkjTab.select();
			zjphTab.deselect();
			wqkjRefresh.setVisibility(View.VISIBLE);
			zjphRefresh.setVisibility(View.GONE);
			break;
		case R.id.open_award_zjph_txt:
			loadZjph();
			zjphTab.select();
			wqkjTab.deselect();
			zjphRefresh.setVisibility(View.VISIBLE);
			wqkjRefresh.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

}
