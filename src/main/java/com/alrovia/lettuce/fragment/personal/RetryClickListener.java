/*
 * Click handler for the MyMoney empty-view text; it reruns the fragment's first load with its
 * current page.
 */
package com.alrovia.lettuce.fragment.personal;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MyMoneyTabFragment fragment;

    RetryClickListener(MyMoneyTabFragment myMoneyTabFragment) {
        fragment = myMoneyTabFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadData();   
    }
}
