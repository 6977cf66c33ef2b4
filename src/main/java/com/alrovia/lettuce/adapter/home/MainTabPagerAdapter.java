/*
 * Feeds the main screen's pager with pages from PageFragment.getPage and builds each tab's
 * icon-and-label view. The constructor reads two resource arrays of tab icon ids, one for the
 * unselected look and one for the selected look, plus the tab name array. getTabView indexes all
 * three arrays by the same position, so the icon arrays must be at least as long as the name
 * array, whose length sets the page count.
 */
package com.alrovia.lettuce.adapter.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.fragment.PageFragment;

public class MainTabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Public and indexed by tab position, like the selected icons below.
     */
    public int[] noSelectIcons = null;
    public int[] selectIcons = null;
    private String[] tabNames = null;
    private FragmentManager fm;
    private Context context;

    public MainTabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fm = fm;
        TypedArray array = context.getResources().obtainTypedArray(
                R.array.main_tab_noselect_resimges);
        int len = array.length();
        noSelectIcons = new int[len];
        for (int i = 0; i < len; i++) {
            // An entry that is not a resource yields the default 0.
            noSelectIcons[i] = array.getResourceId(i, 0);
        }
        // A TypedArray must be recycled after use; this one is released before the variable is
        // reused for the second array.
        array.recycle();
        array = context.getResources().obtainTypedArray(
                R.array.main_tab_select_resimges);
        len = array.length();
        selectIcons = new int[len];
        for (int i = 0; i < len; i++) {
            selectIcons[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        tabNames = context.getResources().getStringArray(R.array.main_tab_names);
        this.context = context;
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the layout root's params only apply once the view is
        // placed in a tab.
        View view = View.inflate(context, R.layout.tab_item, null);
        TextView tv = (TextView) view.findViewById(R.id.textView);
        tv.setText(tabNames[position]);
        ImageView img = (ImageView) view.findViewById(R.id.imageView);
        // Only the first tab starts with its selected icon and the primary color; every other tab
        // uses the unselected icon and the secondary color.
        if (position == 0) {
            tv.setTextColor(ThemeColors.primaryColor);
            img.setImageResource(selectIcons[position]);
        } else {
            tv.setTextColor(ThemeColors.secondaryColor);
            img.setImageResource(noSelectIcons[position]);
        }
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment.getPage(position);
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only defers to FragmentPagerAdapter, which detaches the fragment rather than
        // removing it.
        super.destroyItem(container, position, object);
    }
}
