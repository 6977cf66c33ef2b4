/*
 * Runs the daily red-envelope guessing screen. initViews fills the grid with 12 placeholder
 * choices and shows the default winning numbers, then requests the day's data. bindData overwrites
 * numbers, time, guess count, prize pool, remaining chances and choices from the reply. A choice
 * is held in the adapter's selectedPosition and the items' isGuess flags. Confirm submits it only
 * while the remaining count parses to more than 0, reset clears every choice, and the other
 * buttons open the explanation, past-draws and my-selection screens.
 */
package com.alrovia.lettuce.activity.home;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.library.statusbar.StatusBarCompat;
import com.base.library.util.DisplayUtil;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.home.GuessRedAdapter;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.model.home.DailyLotteryBean;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.widget.RedDialog;

import java.util.ArrayList;
import java.util.List;

public class GuessRedActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout topRedLayout;
	private TextView syjhText;
	private TextView timeText;
	private TextView countText;
	private TextView moneyText;

	private List<DailyLotteryBean.EveryCount> items;
	/**
	 * In this file dailyLottery is read only in the confirm check; while it is null, every confirm
	 * shows the no-chances toast.
	 */
	public DailyLotteryBean dailyLottery;

	/**
	 * These numbers show at the top until a reply supplies winning_envelopes, and the array length
	 * decides how many envelope views showEnvelopes builds.
	 */
	private String[] envelopes = { "4", "5", "6", "8", "6", "9" };
	GuessRedAdapter adapter;

	public void submitGuess() {
		// -1 means nothing is chosen, and confirm then sends nothing. Otherwise the chosen item's
		// id is submitted.
		if (adapter.selectedPosition != -1) {
			ApiClient.submitGuess(this, items.get(adapter.selectedPosition).id,
					new DailyLotteryResultCallback(this));
		}
	}

	public void bindData(DailyLotteryBean dailyLotteryBean){
		// Each field is applied only when non-blank, so an empty value keeps what is already
		// shown. For example, "3,7,1" splits into three strings and showEnvelopes draws three
		// envelopes.
		if (!isBlank(dailyLotteryBean.data.winning_envelopes)) {
			// 红包中奖号码,用逗号隔开
			envelopes = dailyLotteryBean.data.winning_envelopes.split(",");
		}
		showEnvelopes();
		if (!isBlank(dailyLotteryBean.data.today_lottery_time)) {
			// 每日开奖时间
			timeText.setText(dailyLotteryBean.data.today_lottery_time);
		}
		if (!isBlank(dailyLotteryBean.data.guess_count)) {
			// 今日猜红包人数
			countText.setText(dailyLotteryBean.data.guess_count);
		}
		if (!isBlank(dailyLotteryBean.data.money_come)) {
			// 本期奖池金额
			moneyText.setText(dailyLotteryBean.data.money_come);
		}
		
		if (!isBlank(dailyLotteryBean.data.today_lottery_count)) {
			try {
				// The count goes into the guess_red_syjh format as plain text. If the resource is
				// missing, the exception is ignored and the label keeps its earlier text.
				String syjh = String.format(getResources().getString(R.string.guess_red_syjh), dailyLotteryBean.data.today_lottery_count);
				syjhText.setText(syjh);
			} catch (Resources.NotFoundException e) {
			}
		}
		// The choices are replaced only by a non-empty list, so a missing or empty every_count
		// keeps the current grid, placeholders included.
		if(dailyLotteryBean.data.every_count != null && dailyLotteryBean.data.every_count.size() > 0){
		    items.clear();
		    items.addAll(dailyLotteryBean.data.every_count);
		    adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * With no argument it clears every isGuess and sets selectedPosition to -1. With an index,
	 * only dir[0] is used: that item is marked and every other one is cleared, so setSelected(2)
	 * leaves only item 2 guessed. This branch does not change selectedPosition.
	 */
	public void setSelected(int... dir) {
		for (int i = 0; i < items.size(); i++) {
			if (dir == null || dir.length == 0) {
				items.get(i).isGuess = false;
				adapter.selectedPosition = -1;
			} else {
				if (i != dir[0]) {
					if (items.get(i).isGuess)
						items.get(i).isGuess = false;
				} else {
					items.get(i).isGuess = true;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected String getTitleText() {
		return "";
	}

	@Override
	protected void initViews() {
		super.initViews();

		topRedLayout = (LinearLayout) findViewById(R.id.guess_red_topred_ll);
		GridView gv = (GridView) findViewById(R.id.guess_red_gv);
		syjhText = (TextView) findViewById(R.id.guess_red_syjh_txt);
		TextView sfsmText = (TextView) findViewById(R.id.guess_red_sfsm_txt);
		sfsmText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		Button wqkjBtn = (Button) findViewById(R.id.guiess_red_wqkj_btn);
		Button wdxzBtn = (Button) findViewById(R.id.guess_red_wdxz_btn);
		Button confirmBtn = (Button) findViewById(R.id.guess_red_confirm_btn);
		Button resetBtn = (Button) findViewById(R.id.guess_red_reset_btn);

		timeText = (TextView) findViewById(R.id.guess_red_bqkjsj_txt);
		countText = (TextView) findViewById(R.id.guess_red_jrchbrs_txt);
		moneyText = (TextView) findViewById(R.id.guess_red_bqjcje_txt);

		// The label's own layout text is used as the format pattern, with a red 0 inserted as
		// HTML, so the remaining-chances count reads 0 before any data arrives.
		String syjh = String.format(syjhText.getText().toString(),
				"<font color='red'>" + 0 + "</font>");
		syjhText.setText(Html.fromHtml(syjh));

		// Twelve placeholder items with count "0" and ids "1" to "12" let the grid draw before the
		// reply comes in.
		items = new ArrayList<DailyLotteryBean.EveryCount>(12);
		for (int i = 0; i < 12; i++) {
			DailyLotteryBean.EveryCount item = new DailyLotteryBean.EveryCount();
			item.count = "0";
			item.isGuess = false;
			item.id = "" + (i + 1);
			items.add(item);
		}
		adapter = new GuessRedAdapter(this, items, R.layout.red_item, this);
		gv.setAdapter(adapter);

		sfsmText.setOnClickListener(this);

		wqkjBtn.setOnClickListener(this);
		wdxzBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		resetBtn.setOnClickListener(this);

		// The request is sent only after all views and the adapter are set up.
		loadDaily();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guess_red_sfsm_txt:
			startActivity(new Intent(this, AlgorithmExplainActivity.class));
			break;
		case R.id.guiess_red_wqkj_btn:
			startActivity(new Intent(this,
							EverydayOpenAwardActivity.class));
			break;
		case R.id.guess_red_wdxz_btn:
			startActivity(new Intent(this, MySelectedActivity.class));
			break;
		case R.id.guess_red_confirm_btn:
			// The guess is submitted only when the remaining count is present and greater than 0.
			// A non-numeric count would make parseInt throw NumberFormatException.
			if (dailyLottery != null && !isBlank(dailyLottery.data.today_lottery_count)
					&& Integer.parseInt(dailyLottery.data.today_lottery_count) > 0) {
				submitGuess();
			} else {
				showToast("您的猜红包机会已用完,谢谢！");
			}

			break;
		case R.id.guess_red_reset_btn:
			// Called with no argument, this clears every choice.
			setSelected();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guess_red);
		StatusBarCompat.setStatusBarColor(this, R.color.guess_red);
		StatusBarCompat.setNavigationBarColor(this, R.color.guess_red);
		setTitleBarBackground(R.color.guess_red);
		
		((ScrollView)findViewById(R.id.scoll_red)).smoothScrollTo(0, 0);
	}

	/**
	 * 顶部显示红包
	 *
	 */
	public void showEnvelopes() {
		// The old envelopes are removed first, so repeated bindData calls do not stack views.
		topRedLayout.removeAllViews();
		for (int i = 0; i < envelopes.length; i++) {
			String envelope = envelopes[i];
			TextView textView = new TextView(this);
			textView.setText(envelope);
			// spToPx already returns pixels, so the size is applied with the pixel unit to avoid
			// scaling it twice.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.spToPx(6));
			textView.setTextColor(getResources().getColor(R.color.guess_yellow));
			textView.setBackgroundResource(R.drawable.shape_guess_bg);
			textView.setGravity(Gravity.CENTER);
			final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					DisplayUtil.dpToPx(26), DisplayUtil.dpToPx(34));
			// Every envelope gets an 8dp right gap except the last, so the row has no trailing
			// space.
			if (i != envelopes.length-1) {
				params.setMargins(0, DisplayUtil.dpToPx(12),
						DisplayUtil.dpToPx(8), 0);
			}else {
				params.setMargins(0, DisplayUtil.dpToPx(12), 0, 0);
			}
			textView.setLayoutParams(params);
			topRedLayout.addView(textView);
		}
	}
	
	/**
	 * 每日一约请求
	 * 
	 */
	public void loadDaily() {
		ApiClient.getDailyLottery(this, new DailyLotteryCallback(this, this));
	}
	
	public void showDialog() {
	    RedDialog dialog = new RedDialog(this, R.style.dialog_red);
	    Window window = dialog.getWindow();
	    WindowManager.LayoutParams params = window.getAttributes();
	    window.setAttributes(params);
	    dialog.setCancelable(true);
	    // Because the dialog is cancelable, cancelling it calls GuessRedCancelListener.
	    dialog.setOnCancelListener(new GuessRedCancelListener(this));
	    dialog.show();
    }
	
}
