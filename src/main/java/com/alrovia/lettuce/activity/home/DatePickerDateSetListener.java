package com.alrovia.lettuce.activity.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerClickListener clickListener;

    DatePickerDateSetListener(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months start at 0, so month 0 is shown as 1月 and month 11 as 12月.
        String dateText = (year + "年") + (month + 1) + "月" + day + "日";
        // The activity is reached through the click listener that opened the dialog.
        clickListener.activity.dateText.setText(dateText);
    }
}
