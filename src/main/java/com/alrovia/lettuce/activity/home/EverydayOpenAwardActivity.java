/*
 * Shows a two-tab screen, past draws and prize rankings, each with its own list and refresh
 * layout. Clicking a tab marks it selected and swaps which refresh layout is visible. Past draws
 * load on creation and are paged, and loadPastLottery increments pastPageNumber before each
 * request, so the first request asks for page 1. Refresh acts on whichever tab is selected,
 * load-more is wired only to the past-draws layout, and rankings load each time their tab is
 * clicked.
 */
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
	private TxtRightBottomLine pastTab;
	private TxtRightBottomLine rankingTab;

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
		pastTab = (TxtRightBottomLine) findViewById(R.id.open_award_wqkj_txt);
		rankingTab = (TxtRightBottomLine) findViewById(R.id.open_award_zjph_txt);
		pastRefreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout_wqkj);
		rankingRefreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout_zjph);

		pastTab.setOnClickListener(this);
		rankingTab.setOnClickListener(this);
		// The past-draws tab starts selected, matching the initial load below, and onRefresh and
		// onLoadMore both read this selection state.
		pastTab.select();

		pastLotteryList = new ArrayList<>(10);
		rankingList = new ArrayList<>(10);

        loadPastLottery();

		pastRefreshLayout.setOnRefreshListener(this);
		pastRefreshLayout.setOnLoadListener(this);
		// The ranking layout gets a refresh listener but no load listener, so only the past-draws
		// list can load more.
		rankingRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		if (pastTab.getIsSelected()) {
			// Setting this to 0 makes the next load ask for page 1, because loadPastLottery
			// increments first.
			pastPageNumber = 0;
			loadPastLottery();
		} else if (rankingTab.getIsSelected()) {
			rankingPageNumber = 0;
			loadAwardRanking();
		}
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		// With the ranking tab selected, load-more only sets the flag and sends nothing.
		if (pastTab.getIsSelected()) {
			loadPastLottery();
		}
	}

	private void loadPastLottery(boolean... isAutoRefresh) {
		// Trace: after creation the counter is 1, two load-mores send pages 2 and 3, and a refresh
		// resets it so page 1 is sent again.
		pastPageNumber++;
		ApiClient.getPastLottery(this, pastPageNumber, new PastLotteryCallback(this, this));
	}

	private void loadAwardRanking() {
		rankingPageNumber++;
		ApiClient.getAwardRanking(this, new AwardRankingCallback(this, this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_award_wqkj_txt:
			pastTab.select();
			rankingTab.deselect();
			pastRefreshLayout.setVisibility(View.VISIBLE);
			rankingRefreshLayout.setVisibility(View.GONE);
			break;
		case R.id.open_award_zjph_txt:
			// A ranking request is sent on every click of this tab, even when it is already
			// selected.
			loadAwardRanking();
			rankingTab.select();
			pastTab.deselect();
			rankingRefreshLayout.setVisibility(View.VISIBLE);
			pastRefreshLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

}
