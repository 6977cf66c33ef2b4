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

	ListView pastListView;
	ListView rankingListView;
	RefreshLayout pastRefreshLayout;
	RefreshLayout rankingRefreshLayout;
	private TxtRightBottomLine wqkjTab;
	private TxtRightBottomLine zjphTab;

	PastLotteryAdapter pastLotteryAdapter;
	AwardRankingAdapter rankingAdapter;

	List<PastLotteryBean.Child> pastLotteryList;
	List<AwardRankingBean.Child> rankingList;

	int pastPageNumber = 0;
	int rankingPageNumber = 0;
	boolean refreshing = false;
	boolean loadingMore = false;

	@Override
	protected String getTitleText() {
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_everyday_open_award);

		pastListView = (ListView) findViewById(R.id.open_award_wqkj_lv);
		rankingListView = (ListView) findViewById(R.id.open_award_zjph_lv);
		wqkjTab = (TxtRightBottomLine) findViewById(R.id.open_award_wqkj_txt);
		zjphTab = (TxtRightBottomLine) findViewById(R.id.open_award_zjph_txt);
		pastRefreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout_wqkj);
		rankingRefreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout_zjph);

		wqkjTab.setOnClickListener(this);
		zjphTab.setOnClickListener(this);
		wqkjTab.select();

		pastLotteryList = new ArrayList<>(10);
		rankingList = new ArrayList<>(10);

        loadWqkj();

		pastRefreshLayout.setOnRefreshListener(this);
		pastRefreshLayout.setOnLoadListener(this);
		rankingRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		if (wqkjTab.getIsSelected()) {
			pastPageNumber = 0;
			loadWqkj();
		} else if (zjphTab.getIsSelected()) {
			rankingPageNumber = 0;
			loadZjph();
		}
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		if (wqkjTab.getIsSelected()) {
			loadWqkj();
		}
	}

	private void loadWqkj(boolean... isAutoRefresh) {
		pastPageNumber++;
		com.alrovia.lettuce.remote.ApiClient.getPastLottery(this, pastPageNumber, new PastLotteryCallback(this, this));
	}

	private void loadZjph() {
		rankingPageNumber++;
		ApiClient.getAwardRanking(this, new AwardRankingCallback(this, this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_award_wqkj_txt:
			wqkjTab.select();
			zjphTab.deselect();
			pastRefreshLayout.setVisibility(View.VISIBLE);
			rankingRefreshLayout.setVisibility(View.GONE);
			break;
		case R.id.open_award_zjph_txt:
			loadZjph();
			zjphTab.select();
			wqkjTab.deselect();
			rankingRefreshLayout.setVisibility(View.VISIBLE);
			pastRefreshLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

}
