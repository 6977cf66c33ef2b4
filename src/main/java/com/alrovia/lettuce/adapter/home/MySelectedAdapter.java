/*
 * Fills each row of the user's picks with lottery_number, redbag_time, num and lottery_money, one
 * per value text view. Each value is shown as-is, with no format string, and only when it is
 * non-empty.
 */
package com.alrovia.lettuce.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.base.library.util.Validator;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.home.MySelectedBean;

import java.util.List;

public class MySelectedAdapter extends ItemListAdapter<MySelectedBean.Child> {
    public MySelectedAdapter(Context context, List<MySelectedBean.Child> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, MySelectedBean.Child t, int position) {
        // Each value is written only when present; a recycled row's texts are cleared first, so an
        // absent one shows empty.
        for (int id : new int[]{R.id.xzqs_val_txt, R.id.xzsj_val_txt, R.id.xzhb_val_txt, R.id.zjqk_val_txt})
            ((TextView) viewHolder.findView(id)).setText("");
        if (!Validator.isEmpty(t.lottery_number)) {
            viewHolder.setText(R.id.xzqs_val_txt, t.lottery_number);
        }
        if (!Validator.isEmpty(t.redbag_time)) {
            viewHolder.setText(R.id.xzsj_val_txt, t.redbag_time);
        }
        if (!Validator.isEmpty(t.num)) {
            viewHolder.setText(R.id.xzhb_val_txt, t.num);
        }
        if (!Validator.isEmpty(t.lottery_money)) {
            viewHolder.setText(R.id.zjqk_val_txt, t.lottery_money);
        }
    }
}
