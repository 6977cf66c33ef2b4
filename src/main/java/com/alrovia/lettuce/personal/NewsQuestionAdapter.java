/*
 * Binds feedback entries using the same bean type as the message lists but different fields: the
 * reply text, the question type and description each behind a label, and the feedback time.
 */
package com.alrovia.lettuce.personal;

import android.content.Context;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.personal.NewsDefaultBean;

import java.util.List;

public class NewsQuestionAdapter extends ItemListAdapter<NewsDefaultBean.EveryCount> {


    public NewsQuestionAdapter (Context context, List<NewsDefaultBean.EveryCount> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override public void convert(ViewHolder holder, NewsDefaultBean.EveryCount item, int position) {

        // The reply is shown as-is, while type and description get fixed labels prepended.
        holder.setText(R.id.tv_answer, item.feedtext);
        holder.setText(R.id.tv_type, "问题类型：" + item.type);
        holder.setText(R.id.tv_des, "问题描述：" + item.opinion);
        holder.setText(R.id.tv_time, item.feedtime);
    }
}
