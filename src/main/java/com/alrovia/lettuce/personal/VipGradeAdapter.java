/*
 * Binds VIP grade rows: privilege texts 1, 2 and 4, the grade and the experience needed, each
 * taken from the item and written into the row's text views.
 */
package com.alrovia.lettuce.personal;

import android.content.Context;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.personal.MyVipGradeBean;

import java.util.List;

public class VipGradeAdapter extends ItemListAdapter<MyVipGradeBean.Data> {

    public VipGradeAdapter(Context context, List lists, int layoutId) {
        super(context, lists, layoutId);
    }

    /**
     * The TextView casts require tv_privilege1, tv_privilege2 and tv_privilege4 to be TextViews in
     * the layout.
     */
    @Override
    public void convert(ViewHolder holder, MyVipGradeBean.Data item, int position) {

        ((TextView) holder.findView(R.id.tv_privilege1)).setText(item.privilege1);
        ((TextView) holder.findView(R.id.tv_privilege2)).setText(item.privilege2);
        ((TextView) holder.findView(R.id.tv_privilege4)).setText(item.privilege4);
        holder.setText(R.id.tv_privilege1, item.privilege1);
        holder.setText(R.id.tv_privilege2, item.privilege2);
        holder.setText(R.id.tv_privilege4, item.privilege4);
        // Grade and needexprecence are shown exactly as the bean holds them, with no label.
        holder.setText(R.id.tv_grade, item.grade);
        holder.setText(R.id.tv_needexprence, item.needexprecence);


    }
}
