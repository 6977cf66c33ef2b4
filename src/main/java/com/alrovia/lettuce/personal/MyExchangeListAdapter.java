/*
 * Fills one exchange-record row per item: order number, amount prefixed with a yuan sign, creation
 * time and state text, each written straight into its TextView.
 */
package com.alrovia.lettuce.personal;

import android.content.Context;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.personal.MyExchangeBean;

import java.util.List;

/**
 * 兑换记录adapter
 */
public class MyExchangeListAdapter extends ItemListAdapter<MyExchangeBean.Data.EveryCount> {

    /**
     * Takes a raw List, so the compiler does not check that it holds EveryCount items. A wrong
     * element type surfaces as a ClassCastException when a row is bound.
     */
    public MyExchangeListAdapter(Context context, List lists, int layoutId) {
        super(context, lists, layoutId);
    }

    /**
     * Casts each found view, so these four ids must be TextViews in the layout. Money is
     * concatenated, so a null amount shows as "￥null".
     */
    @Override public void convert(ViewHolder holder, MyExchangeBean.Data.EveryCount item, int position) {
        ((TextView) holder.findView(R.id.tv_ordernum)).setText(item.order_no);
        ((TextView) holder.findView(R.id.tv_money)).setText("￥" + item.money);
        ((TextView) holder.findView(R.id.tv_time)).setText(item.create_time);
        ((TextView) holder.findView(R.id.tv_state)).setText(item.type);
    }
}
