/*
 * Grid item click handler for the deposit amounts: it marks the tapped cell selected, stores its
 * amount as the fragment's selectedAmount for withdraw, and redraws the grid.
 */
package com.alrovia.lettuce.fragment;

import android.view.View;
import android.widget.AdapterView;

class DepositItemClickListener implements AdapterView.OnItemClickListener {
    final WxPayFragment fragment;

    DepositItemClickListener(WxPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        fragment.optionAdapter.setSelectedPosition(position);
        fragment.selectedAmount = fragment.depositOptions.get(position);
        fragment.optionAdapter.notifyDataSetChanged();
    }
}
