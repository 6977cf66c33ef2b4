/*
 * Opens a DatePickerDialog that starts at FeedbackActivity's year, month and day fields. A
 * DatePickerDateSetListener built from this listener writes the chosen date back.
 */
package com.alrovia.lettuce.activity.home;

import android.app.DatePickerDialog;
import android.view.View;

class DatePickerClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    DatePickerClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDateSetListener(this), activity.year,
                activity.month, activity.day);
        datePickerDialog.show();
    }
}
