/*
 * Fills the main screen's guess area from a HomeBean response: the participation and count texts
 * use formatted strings, and the first notice title goes into holoView. Errors are only logged.
 */
package com.alrovia.lettuce.fragment;

import okhttp3.Request;
import com.base.library.http.ResultCallback;
import com.base.library.util.Logger;
import com.base.library.util.Validator;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.model.home.HomeBean;

class HomeGuessCallback extends ResultCallback<HomeBean> {
    final MainFragment homeFragment;

    HomeGuessCallback(MainFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onError(Request request, Exception exception) {
        Logger.error(exception);
    }

    @Override
    public void onResponse(HomeBean result) {
        // Stops once the fragment is detached or the response has no data, so no view is touched
        // without an activity.
        if (homeFragment.getActivity() == null || result == null || result.data == null)
            return;

        // Each text is set only when its value is non-empty, so a blank value leaves the previous
        // text showing.
        if (!homeFragment.isEmpty(result.data.participate_in))
            homeFragment.jinriView.setText(homeFragment.getString(R.string.main_guess_redpackets_plus, result.data.participate_in));

        if (!homeFragment.isEmpty(result.data.have_count))
            homeFragment.caizhongView.setText(homeFragment.getString(R.string.main_guess_redpackets_in, result.data.have_count));

        // Only the first notice is used, and its title is applied only when it is non-empty and
        // differs from what holoView already shows.
        if (result.data.notice != null && result.data.notice.size() > 0) {
            String message = result.data.notice.get(0).title;
            if (!Validator.isEmpty((Object) message)) {
                String last = homeFragment.holoView.getText().toString();
                if (!last.equals(message))
                    homeFragment.holoView.setText(message);
            }
        }
    }
}
