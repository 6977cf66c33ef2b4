/*
 * Binds the wealth ranking. Each row shows its 1-based rank taken from the list position and loads
 * the avatar by URL through an AvatarLoadingListener that writes the bitmap into the circular
 * image. It also shows nickname, money, invitee count and grade behind fixed labels.
 */
package com.alrovia.lettuce.personal;

import android.content.Context;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.personal.TopDefaultBean;

import java.util.List;

/**
 * 大亨排行adapter
 *
 */
public class TopRankAdapter extends ItemListAdapter<TopDefaultBean.Data.Default> {


    public TopRankAdapter(Context context, List lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TopDefaultBean.Data.Default item, int position) {
        // The rank is the position plus one, e.g. the first item shows "1" and the tenth "10". It
        // follows list order, not any field of the item.
        holder.setText(R.id.tv_top1, String.valueOf(position + 1));
        // A new listener is made per row, and the avatar appears only when its load completes.
        holder.setImageUrl(R.id.img_icon1, item.headurl, new AvatarLoadingListener(this));
        holder.setText(R.id.tv_title1, item.nickname);
        holder.setText(R.id.tv_money1, "财富:   ￥" + item.money);
        holder.setText(R.id.tv_apprentice1, "徒弟:   " + item.invite_succ_count);
        holder.setText(R.id.tv_grade1, item.grade);
    }
}
