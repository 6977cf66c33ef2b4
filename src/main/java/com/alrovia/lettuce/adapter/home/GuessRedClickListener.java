/*
 * Click handler for one envelope row, tied to that row's position.
 */
package com.alrovia.lettuce.adapter.home;

import android.view.View;

class GuessRedClickListener implements View.OnClickListener {
    final GuessRedAdapter owner;

    final int position;

    GuessRedClickListener(GuessRedAdapter adapter, int pos) {
        owner = adapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        if (owner.selectedPosition == -1) {
            // The count arrives as a string; zero or less opens the task prompt instead of
            // recording a pick.
            if (Integer.parseInt(owner.activity.dailyLottery.data.today_lottery_count) <= 0) {
                owner.showTip();
            } else {
                // The activity receives the pick as a one-element array.
                int selected[] = {position};
                owner.activity.setSelected(selected);
                owner.selectedPosition = position;
            }
        }
    }
}
