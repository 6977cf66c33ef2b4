/*
 * Binds privilege records, one row per item, writing the type name, creation date and count into
 * the row's three text views.
 */
package com.alrovia.lettuce.personal;

import android.content.Context;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.personal.MyPrivilegeBean;

import java.util.List;

/**
 * 我的特权列表adapter
 *
 */
public class MyExperienceListAdapter extends ItemListAdapter<MyPrivilegeBean.Data.Lists> {

    public MyExperienceListAdapter(Context context, List<MyPrivilegeBean.Data.Lists> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    /**
     * No formatting or branching: each field is shown exactly as the bean holds it.
     */
    @Override
    public void convert(ViewHolder holder, MyPrivilegeBean.Data.Lists item, int position) {
        holder.setText(R.id.tv_title, item.typename);
        holder.setText(R.id.tv_date, item.create_time);
        holder.setText(R.id.tv_point, item.count);
    }
}
