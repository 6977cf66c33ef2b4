/*
 * Binds each hot-task entry into a list row. Icon, title and two text lines come straight from the
 * bean, and the adapter-wide mode decides whether the row shows a score block or a start button.
 * Each bound row gets a click listener that holds this adapter and that row's bean.
 */
package com.alrovia.lettuce.money;

import android.content.Context;
import android.view.View;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.money.HotTaskBean;

import java.util.List;

public class HotTaskAdapter extends ItemListAdapter<HotTaskBean.TaskBean> {

    /**
     * Shared by every row and read at bind time: 1 shows the score block, 2 shows the start button
     * and hides the score block, and any other value, including the default 0, leaves both views
     * untouched.
     */
    private int mode;

    public HotTaskAdapter(Context context, List<HotTaskBean.TaskBean> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(ViewHolder holder, HotTaskBean.TaskBean bean, int position) {
        holder.loadImage(R.id.ad_icon, bean.icon)
                .setText(R.id.ad_title, bean.title)
                .setText(R.id.ad_download_num, bean.text1)
                .setText(R.id.ad_description, bean.text2);

        if (1 == mode) {
            holder.setText(R.id.ad_score, String.valueOf(bean.score));
            holder.setText(R.id.ad_unit, "积分");
            holder.findView(R.id.score_layout).setVisibility(View.VISIBLE);
        } else if (2 == mode) {
            holder.findView(R.id.start_task).setVisibility(View.VISIBLE);
            holder.findView(R.id.score_layout).setVisibility(View.GONE);
        }
        // A new listener is attached on each bind, so the row always acts on the bean it currently
        // shows.
        holder.getView().setOnClickListener(new HotTaskClickListener(this, bean));
    }
}
