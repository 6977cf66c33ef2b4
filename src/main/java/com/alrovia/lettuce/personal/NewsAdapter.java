/*
 * Binds message list rows, putting each item's title, creation time and body content into three
 * text views.
 */
package com.alrovia.lettuce.personal;

import android.content.Context;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.personal.NewsDefaultBean;

import java.util.List;

/**
 * 消息列表adapter
 *
 */
public class NewsAdapter extends ItemListAdapter<NewsDefaultBean.EveryCount> {


    /**
     * Takes a raw List, so the element type is not checked when the adapter is built.
     */
    public NewsAdapter(Context context, List lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, NewsDefaultBean.EveryCount item, int position) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_time, item.create_time);

        holder.setText(R.id.tv_content, item.content);
    }
}
