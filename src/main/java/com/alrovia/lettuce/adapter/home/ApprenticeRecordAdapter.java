/*
 * Binds each apprentice record to a numbered row showing a head image, grade, nickname and
 * creation time.
 */
package com.alrovia.lettuce.adapter.home;

import android.content.Context;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.fragment.HeadImageListener;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.adapter.ViewHolder;
import com.alrovia.lettuce.model.home.ApprenticeRecordBean;

import java.util.List;

public class ApprenticeRecordAdapter extends ItemListAdapter<ApprenticeRecordBean.Child> {

    public ApprenticeRecordAdapter(Context context, List<ApprenticeRecordBean.Child> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, ApprenticeRecordBean.Child t, int position) {
        // Order numbers are one-based: position 0 shows "1".
        viewHolder.setText(R.id.apprentice_record_order_txt, (position + 1) + "");
        // The default head is set on every bind and is replaced only when headurl is non-null, so
        // a recycled row does not keep another item's image.
        viewHolder.setImageResource(R.id.apprentice_record_img, R.mipmap.head_default);
        if (null != t.headurl) {
            viewHolder.setImageUrl(R.id.apprentice_record_img, t.headurl, new HeadImageListener());
        }
        viewHolder.setText(R.id.apprentice_record_vip_txt, "LV" + t.grade);
        viewHolder.setText(R.id.apprentice_record_zh_txt, "徒弟ID：" + t.nickname);
        // create_time is put into the apprentice_record_stsj format string resource.
        viewHolder.setText(R.id.apprentice_record_stsj_txt, String.format(context.getResources().getString(R.string.apprentice_record_stsj), t.create_time));
    }
}
