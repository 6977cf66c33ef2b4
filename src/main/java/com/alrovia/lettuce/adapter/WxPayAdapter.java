/*
 * Shows a list of amount strings as rows, one of which is marked as selected by its position.
 * getView reuses a recycled row through the WxPayViewHolder kept in its tag. It then gives the
 * selected row the circle_money_bg2 background with white text, and every other row
 * circle_money_bg with primary-color text. Each amount is shown through the wx_pay_yuan format
 * string.
 */
package com.alrovia.lettuce.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.config.ThemeColors;

import java.util.ArrayList;

public class WxPayAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items;

    /**
     * This only stores the index; notifyDataSetChanged must be called for the rows to repaint.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Starts at 0, so the first row appears selected before any choice is made.
     */
    private int selectedPosition = 0;

    public WxPayAdapter(Context context, ArrayList<String> moneyItem) {
        this.context = context;
        this.items = moneyItem;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WxPayViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, layout params from the row layout's root are not applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.wx_pay_item, null);
            viewHolder = new WxPayViewHolder(this);
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.txt_wxpay_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WxPayViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text color, so a recycled row never keeps
        // another row's selected look.
        if (position == selectedPosition) {
            convertView.setBackgroundResource(R.drawable.circle_money_bg2);
            viewHolder.label.setTextColor(Color.WHITE);
        } else {
            convertView.setBackgroundResource(R.drawable.circle_money_bg);
            viewHolder.label.setTextColor(ThemeColors.primaryColor);
        }
        viewHolder.label.setText(context.getResources().getString(
                R.string.wx_pay_yuan, items.get(position)));
        return convertView;
    }
}
