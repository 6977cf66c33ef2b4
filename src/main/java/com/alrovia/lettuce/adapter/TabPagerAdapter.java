/*
 * Supplies four question fragments to a ViewPager and builds a plain text view for each tab. The
 * fragments are created once in the constructor and kept, so getItem returns the same instance for
 * a position every time. Tab titles come from a string array resource, and its length sets the
 * page count, so it must have at most four entries to match the fragment list.
 */
package com.alrovia.lettuce.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.fragment.GuideQuestionFragment;
import com.alrovia.lettuce.fragment.TaskQuestionFragment;
import com.alrovia.lettuce.fragment.ExchangeQuestionFragment;
import com.alrovia.lettuce.fragment.WebQuestionFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private String[] tabNames = null;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragments.add(new GuideQuestionFragment());
        fragments.add(new TaskQuestionFragment());
        fragments.add(new ExchangeQuestionFragment());
        fragments.add(new WebQuestionFragment());
        // The context is read here before it is stored, so it must not be null.
        tabNames = context.getResources().getStringArray(R.array.tab_question_names);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    public View getTabView(int position) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tabNames[position]);
        // The first tab gets the primary color as the starting selection and every other tab the
        // secondary color; this view only sets those starting colors.
        if (position == 0) {
            textView.setTextColor(ThemeColors.primaryColor);
        } else {
            textView.setTextColor(ThemeColors.secondaryColor);
        }
        return textView;
    }
}
