/*
 * Handles the first MyMoney list load started by MyMoneyTabFragment.loadData. On a successful
 * reply with data, it either shows the empty view or replaces the fragment's items, builds a new
 * MymoneyAdapter for them and attaches it to the list. A failed request also shows the empty view,
 * whose retry text calls loadData again.
 */
package com.alrovia.lettuce.fragment.personal;

import okhttp3.Request;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.personal.MymoneyAdapter;
import com.alrovia.lettuce.model.personal.MymoneyDefaultBean;

import java.util.List;

class MyMoneyLoadCallback extends com.base.library.http.RequestCallback {
    final MyMoneyTabFragment fragment;

    MyMoneyLoadCallback(MyMoneyTabFragment myMoneyTabFragment, com.base.library.http.LoadingHost owner) {
        super(owner);
        fragment = myMoneyTabFragment;
    }

    public void onSuccess(MymoneyDefaultBean bean) {
        if (bean.isSuccess() && bean.data != null) {
            // The reply list becomes the fragment's items; LoadMoreCallback and RefreshCallback
            // later change this same list in place.
            fragment.items = (List) bean.data;
            if (fragment.items == null || fragment.items.size() == 0) {
                // With no rows, no adapter is attached, so a later refresh or load-more callback
                // that needs the adapter would find it null.
                fragment.listView.setEmptyView(fragment.emptyView);
            } else {
                // The page moves from 1 to 2, so the next load-more asks for the second page.
                fragment.page++;
                // Load-more is enabled only when the first page came back full (ten or more rows);
                // a shorter first page is already the whole list.
                if (fragment.items.size() >= 10) {
                    fragment.refreshLayout.setOnLoadListener(fragment);
                }
                fragment.adapter = new MymoneyAdapter(fragment.getActivity(), fragment.items,
                        R.layout.item_mymoney_default_layout, fragment.type);
                fragment.listView.setAdapter(fragment.adapter);
                Logger.error(bean);
            }
        }

    }

    @Override
    public void onFailure(Request request, Exception e) {
        // A failed load leaves any previous adapter and items untouched and only shows the empty
        // view.
        Logger.error(e);
        fragment.listView.setEmptyView(fragment.emptyView);

    }

    @Override
    public void onResponse(Object response) {
        onSuccess((MymoneyDefaultBean) response);
    }
}
