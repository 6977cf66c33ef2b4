/*
 * Fills award ranking rows with a one-based rank, a head image that falls back to a default, and
 * grade, nickname and total winnings, each shown only when present.
 */
package com.alrovia.lettuce.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.base.library.util.Validator;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.fragment.HeadImageListener;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.home.AwardRankingBean;

import java.util.List;

public class AwardRankingAdapter extends ItemListAdapter<AwardRankingBean.Child> {
    public AwardRankingAdapter(Context context, List<AwardRankingBean.Child> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, AwardRankingBean.Child t, int position) {
        viewHolder.setText(R.id.award_ranking_order_txt, (position + 1) + "");
        // The default head is set on every bind, and a remote image is requested only when the URL
        // is non-empty.
        viewHolder.setImageResource(R.id.award_ranking_img, R.mipmap.head_default);
        if (!Validator.isEmpty(t.headurl)) {
            viewHolder.setImageUrl(R.id.award_ranking_img, t.headurl, new HeadImageListener());
        }
        // Each field is written only when present; a recycled row's texts are cleared first, so an
        // absent one shows empty.
        for (int id : new int[]{R.id.award_ranking_vip_txt, R.id.award_ranking_zh_txt, R.id.award_ranking_ljzj_txt})
            ((TextView) viewHolder.findView(id)).setText("");
        if (!Validator.isEmpty(t.grade)) {
            // The grade gets an "LV" prefix, so grade 5 shows "LV5".
            viewHolder.setText(R.id.award_ranking_vip_txt, "LV" + t.grade);
        }
        if (!Validator.isEmpty(t.nickname)) {
            viewHolder.setText(R.id.award_ranking_zh_txt, t.nickname);
        }
        if (!Validator.isEmpty(t.lottery_money_all)) {
            // lottery_money_all is put into the award_ranking_ljzj format string.
            viewHolder.setText(R.id.award_ranking_ljzj_txt, String.format(context.getResources().getString(R.string.award_ranking_ljzj), t.lottery_money_all));
        }
    }
}
