/*
 * Binds income records. One icon is chosen for every row by the type passed to the constructor,
 * while each row's title, amount and date come from its own item.
 */
package com.alrovia.lettuce.personal;

import android.content.Context;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.personal.MymoneyDefaultBean;

import java.util.List;

public class MymoneyAdapter extends ItemListAdapter<MymoneyDefaultBean.EveryCount> {
    // 收益类型，决定条目图标
    private Integer type;
    /**
     * type is stored once and applies to all rows. The switch unboxes it, so a null type throws
     * NullPointerException at the first bind.
     */
    public MymoneyAdapter(Context context, List<MymoneyDefaultBean.EveryCount> lists, int layoutId,Integer type) {
        super(context, lists, layoutId);
        this.type=type;
    }

    @Override public void convert(ViewHolder holder, MymoneyDefaultBean.EveryCount item, int position) {
        // Values outside 1 to 4 match no case and leave the icon as the layout or an earlier bind
        // set it.
        switch (type){
            case 1:
                holder.setImageResource(R.id.img_icon, R.mipmap.download_complete);
                break;
            case 2:
                holder.setImageResource(R.id.img_icon, R.mipmap.mecomplete);
                break;
            case 3:
                holder.setImageResource(R.id.img_icon, R.mipmap.apprentice_complete);
                break;
            case 4:
                holder.setImageResource(R.id.img_icon, R.mipmap.success_apprentice);
                break;
        }
        // flag and type_name are joined with no separator, and a null part appears as "null".
        holder.setText(R.id.tv_title, item.flag+item.type_name);
        holder.setText(R.id.tv_money, item.money);
        holder.setText(R.id.tv_date, item.create_date);
    }
}
