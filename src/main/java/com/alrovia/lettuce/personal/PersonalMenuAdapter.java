/*
 * Builds the fixed nine-row menu of the personal page without any backing data; getView picks
 * layout, title, description and icon purely by position. Row 3 uses its own layout and is the
 * only row whose badge can stay visible. That badge shows the sum of two counters from the app's
 * global user bean. The version name is read once in the constructor and shown on row 7.
 */
package com.alrovia.lettuce.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.util.VersionUtil;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.widget.BadgeView;

/**
 * 我的页面adapter
 */
public class PersonalMenuAdapter extends BaseAdapter {

    private Context context = null;
    /**
     * Stays null when the adapter is built with a null context, in which case row 7 reads "检查更新
     * vnull".
     */
    private String version;

    public PersonalMenuAdapter(Context context) {
        this.context = context;

        if (null != this.context) {
            version = VersionUtil.getVersionName(context);
        }
    }

    @Override
    public int getCount() {
        // The row count is hard-coded; adding a row means raising this number and adding a case in
        // getView.
        return 9;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data and every id is 0, so callers can only react by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // convertView is not used; every call inflates a fresh view and chooses the layout only by
        // whether the position is 3.
        if (position == 3) {
            view = View.inflate(context, R.layout.item_personal_layout1, null);
        } else {
            view = View.inflate(context, R.layout.item_personal_layout, null);
        }
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView img = (ImageView) view.findViewById(R.id.img_icon);
        TextView description = (TextView) view.findViewById(R.id.tv_des);
        BadgeView badgeView = (BadgeView) view.findViewById(R.id.badgeView);
        // Hides the badge for every row except 3, so item_personal_layout must contain a BadgeView
        // with this id, or hide is called on null.
        if (position != 3) {
            badgeView.hide();
        }

        switch (position) {
            case 0:
                tvTitle.setText("我的收益");
                description.setText("记录每一笔收益");
                img.setImageResource(R.mipmap.my_money);
                break;
            case 1:
                tvTitle.setText("兑换记录");
                description.setText("兑换详情,实时跟踪");
                img.setImageResource(R.mipmap.duihuanjilu);
                break;
            case 2:
                tvTitle.setText("我的特权");
                description.setText("特权的专属通道");
                img.setImageResource(R.mipmap.wodetequan);
                break;
            case 3:
                tvTitle.setText("最新消息");
                // count stays 0 unless both fields parse. For example, info_num "2" and
                // feedback_num "3" give 5, while a null user bean or a non-numeric field leaves 0
                // after the stack trace is printed.
                int count = 0;
                try {
                    count = Integer.parseInt(SCApp.userBean.data.info_num) + Integer.parseInt(SCApp.userBean.data.feedback_num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The text is set in both branches; when the sum is not positive the badge is also
                // hidden.
                if (count > 0) {
                    badgeView.setText(String.valueOf(count));
                } else {
                    badgeView.setText(String.valueOf(count));
                    badgeView.hide();
                }
                description.setText("第一时间呈现最新内容");
                img.setImageResource(R.mipmap.news);
                break;
            case 4:
                tvTitle.setText("收入排行");
                description.setText("来看大亨们炫富吧");
                img.setImageResource(R.mipmap.rank);
                break;
            case 5:
                tvTitle.setText("常见问题");
                // Rows 5 to 8 set no description, leaving whatever the layout defines.
                img.setImageResource(R.mipmap.question);
                break;
            case 6:
                tvTitle.setText("意见反馈");
                img.setImageResource(R.mipmap.feedback);
                break;
            case 7:
                tvTitle.setText("检查更新" + " v" + version);
                img.setImageResource(R.mipmap.checkupdate);
                break;
            case 8:
                tvTitle.setText("关于生菜");
                img.setImageResource(R.mipmap.about);
                break;
        }
        return view;
    }

}
