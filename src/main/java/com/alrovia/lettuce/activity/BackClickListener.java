/*
 * Click handler that finishes the ProfileActivity passed in; ProfileActivity attaches it to the
 * title bar's left view.
 */
package com.alrovia.lettuce.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    BackClickListener(ProfileActivity profileActivity) {
        activity = profileActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
