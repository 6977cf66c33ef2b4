package com.alrovia.lettuce.adapter.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.library.util.DisplayUtil;
import com.base.library.util.Validator;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.home.PastLotteryBean;

import java.util.List;

public class PastLotteryAdapter extends ItemListAdapter<PastLotteryBean.Child> {
    public PastLotteryAdapter(Context context, List<PastLotteryBean.Child> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, PastLotteryBean.Child t, int position) {
        // A recycled row's texts are cleared first, so an absent field shows empty.
        for (int id : new int[]{R.id.kjqs_val_txt, R.id.kjsj_val_txt})
            ((TextView) viewHolder.findView(id)).setText("");
        if (!Validator.isEmpty(t.lottery_number)) {
            viewHolder.setText(R.id.kjqs_val_txt, t.lottery_number);
        }
        if (!Validator.isEmpty(t.create_time)) {
            viewHolder.setText(R.id.kjsj_val_txt, t.create_time);
        }

        // kjqk_ll holds a fixed first child followed by one label per number. A recycled row's
        // labels are hidden first, and only this item's numbers show theirs again.
        LinearLayout layout = viewHolder.findView(R.id.kjqk_ll);
        for (int i = 1; i < layout.getChildCount(); i++)
            layout.getChildAt(i).setVisibility(View.GONE);
        if (!Validator.isEmpty(t.one)) {
            // t.one is comma-separated: "3,7,9" gives three labels at child indices 1, 2 and 3.
            String datas[] = t.one.split(",");
            TextView textView;
            for (int i = 0, j = datas.length; i < j; i++) {
                String value = datas[i];
                // number labels start after the layout's first child
                textView = (TextView) layout.getChildAt(i + 1);
                // Existing labels are reused so rebinding a recycled row does not keep adding
                // children; labels past the current count stay hidden.
                if (null != textView) {
                    textView.setText(value);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView = new TextView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(18f), DisplayUtil.dpToPx(24f));
                    // Each label is 18x24dp; the first sits 4dp after the leading child, later
                    // ones 8dp apart.
                    if (i == 0) {
                        layoutParams.leftMargin = DisplayUtil.dpToPx(4f);
                    } else {
                        layoutParams.leftMargin = DisplayUtil.dpToPx(8f);
                    }
                    textView.setLayoutParams(layoutParams);
                    textView.setText(value);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.shape_guess_bg);
                    textView.setTextColor(context.getResources().getColor(R.color.guess_yellow));
                    layout.addView(textView);
                }
            }
        }
    }
}
