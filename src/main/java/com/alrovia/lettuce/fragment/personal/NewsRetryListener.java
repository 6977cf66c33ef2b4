/*
 * Click handler for the news tab's empty-view text; it reruns the fragment's first load.
 */
package com.alrovia.lettuce.fragment.personal;

import android.view.View;

class NewsRetryListener implements View.OnClickListener {
    final NewsTabFragment fragment;

    NewsRetryListener(NewsTabFragment newsTabFragment) {
        fragment = newsTabFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadData();
    }
}
