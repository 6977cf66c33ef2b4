/*
 * Click listener that calls FeedbackActivity.submit for any click, whatever the view.
 */
package com.alrovia.lettuce.activity.home;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
