/*
 * Binds the user's published messages. Each row shows the title and the creation time behind a
 * fixed "published at" label; the item's content is not shown.
 */
package com.alrovia.lettuce.personal;

import android.content.Context;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.personal.NewsDefaultBean;

import java.util.List;

/**
 * 我发布的消息
 *
 */
public class NewsPublishedAdapter extends ItemListAdapter<NewsDefaultBean.EveryCount> {

    public NewsPublishedAdapter(Context context, List lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, NewsDefaultBean.EveryCount item, int position) {
        holder.setText(R.id.tv_title, item.title);
        // Label and time are joined directly with no space, e.g. "发表于:" followed by the time
        // string.
        holder.setText(R.id.tv_date, "发表于:" + item.create_time);
    }
}
