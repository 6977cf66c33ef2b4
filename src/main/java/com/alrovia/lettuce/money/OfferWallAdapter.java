/*
 * Binds offer-wall entries by parsing each entry's string id into an int. That int picks the icon,
 * decides whether the note line shows, and is handed to OfferWallClickListener to pick the tap
 * action. Ids 1, 22 and 23 have fixed icons, with notes for 1 and 23. Every other id indexes the
 * icon array directly, so both switches are keyed by the same numbers.
 */
package com.alrovia.lettuce.money;

import android.content.Context;
import android.view.View;

import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.money.OfferWallBean;

import java.util.List;

public class OfferWallAdapter extends ItemListAdapter<OfferWallBean.OfferWallItem> {

    /**
     * Eleven icons. In the default case index i serves id i+1, while ids 1, 22 and 23 use indices
     * 0, 6 and 10.
     */
    private int[] iconResIds = new int[] {
            R.mipmap.hot,
            R.mipmap.dianru,
            R.mipmap.youmi,
            R.mipmap.duomeng,
            R.mipmap.zhongyi,
            R.mipmap.mopan,
            R.mipmap.task4new,
            R.mipmap.dianle,
            R.mipmap.datouniao,
            R.mipmap.beiduo,
            R.mipmap.hongbao
    };

    public OfferWallAdapter(Context context, List<OfferWallBean.OfferWallItem> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OfferWallBean.OfferWallItem bean, int position) {
        Logger.error("bean : " + bean + "，bean.id : " + bean.id);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id, which aborts
        // the bind of that row.
        int id = Integer.parseInt(bean.id);
        holder.setText(R.id.offer_wall_text, bean.name);

        switch (id) {
            case 1:
                holder.setText(R.id.offer_wall_note, "百分之百返现");
                holder.setImageResource(R.id.img_icon, iconResIds[0]);
                // Every branch sets the note's visibility explicitly, so the result does not
                // depend on what the row showed before.
                holder.findView(R.id.offer_wall_note).setVisibility(View.VISIBLE);
                break;
            case 22:
                holder.setImageResource(R.id.img_icon, iconResIds[6]);
                holder.findView(R.id.offer_wall_note).setVisibility(View.GONE);
                break;
            case 23:
                holder.setText(R.id.offer_wall_note, "免费赢取现金奖励");
                holder.setImageResource(R.id.img_icon, iconResIds[10]);
                holder.findView(R.id.offer_wall_note).setVisibility(View.VISIBLE);
                break;
            default:
                // Expects id from 2 to 11 so that id-1 stays inside the eleven-entry array. For
                // example, id 3 gives index 2, while id 12 would throw
                // ArrayIndexOutOfBoundsException.
                holder.setImageResource(R.id.img_icon, iconResIds[id-1]);
                holder.findView(R.id.offer_wall_note).setVisibility(View.GONE);
                break;
        }

        holder.getView().setOnClickListener(new OfferWallClickListener(this, id));
    }
}
