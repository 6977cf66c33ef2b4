package com.alrovia.lettuce.fragment;

import android.util.SparseArray;

import com.base.library.util.Logger;
import com.alrovia.lettuce.fragment.personal.PersonalFragment;

public abstract class PageFragment extends BaseContentFragment {
    /**
     * Returns one shared instance per tab position, created on first request and reused after.
     * Positions outside 0 to 3 return null.
     */
    public static PageFragment getPage(int position) {
        // Created on the first call and sized for the four tabs.
        if (fragmentCache == null)
            fragmentCache = new SparseArray<>(4);

        Logger.debug("newInstance(int page)" + position);

        PageFragment fragment = null;
        if (fragmentCache.get(position) != null) {
            fragment = fragmentCache.get(position);
        } else {
            switch (position) {
                case 0:
                    fragment = new MainFragment();
                    break;

                case 1:
                    fragment = new EarnFragment();
                    break;

                case 2:
                    fragment = new WxPayFragment();
                    break;

                case 3:
                    fragment = new PersonalFragment();
                    break;
            }
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    private static android.util.SparseArray<PageFragment> fragmentCache;

    protected abstract void onPageShow();
    protected abstract void onPageHide();

    /**
     * Every visibility hint change of an added page calls exactly one of onPageShow or onPageHide.
     * Before the page is added (TabLayoutActivity's first onResume) the hint is only kept: the
     * page has no activity yet, and it loads in its own first onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isAdded()) {
            return;
        }
        if (isVisibleToUser) {
            onPageShow();
        } else {
            onPageHide();
        }
    }
}
