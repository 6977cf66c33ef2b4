/*
 * Binds the daily red-envelope choices of a GuessRedActivity as numbered rows and handles picking
 * one. Each bind attaches a touch listener that swaps the row background and a click listener that
 * carries the row position. The click listener reads selectedPosition, the activity's remaining
 * lottery count and, through showTip, this adapter's dialog. selectedPosition stays -1 until a
 * pick is made, and after that further clicks do nothing.
 */
package com.alrovia.lettuce.adapter.home;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.activity.home.GuessRedActivity;
import com.alrovia.lettuce.model.home.DailyLotteryBean;

import java.util.List;

public class GuessRedAdapter extends ItemListAdapter<DailyLotteryBean.EveryCount> {
    GuessRedActivity activity;
    AlertDialog dialog;
    /**
     * -1 means nothing has been picked yet; GuessRedClickListener sets it once and then ignores
     * later clicks.
     */
    public int selectedPosition = -1;

    public GuessRedAdapter(Context context, List<DailyLotteryBean.EveryCount> items, int layoutId, GuessRedActivity a) {
        super(context, items, layoutId);

        activity = a;
    }

    /**
     * The dialog is kept in a field so that HotTaskDialogListener can dismiss it.
     */
    final void showTip() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("您需要做一个快速任务，即可获得一次猜红包机会")
                .setNegativeButton("开始做任务", new HotTaskDialogListener(this))
                .create();
        dialog.show();
    }

    @Override
    public void convert(ViewHolder viewHolder, DailyLotteryBean.EveryCount t, final int position) {
        viewHolder.setText(R.id.red_money_num_txt, (position + 1) + "");
        // count is put into the guess_red_count format string.
        viewHolder.setText(R.id.red_guess_count_txt, String.format(context.getResources().getString(R.string.guess_red_count), t.count));
        final TextView textView = viewHolder.findView(R.id.red_isguess_txt);
        PercentRelativeLayout percentRelativeLayout = viewHolder.findView(R.id.red_ptl);
        // New listeners are attached on every bind and replace a recycled row's old ones, so the
        // captured position always matches the item shown.
        percentRelativeLayout.setOnTouchListener(new GuessRedTouchListener(this));
        percentRelativeLayout.setOnClickListener(new GuessRedClickListener(this, position));
        // The marker is set visible or gone on every bind so a recycled row does not keep another
        // item's state.
        if (t.isGuess) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}
