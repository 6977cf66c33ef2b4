/*
 * Spinner listener on the feedback screen. It copies the selected row's label into questionTip and
 * records the choice as feedbackType.
 */
package com.alrovia.lettuce.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrovia.lettuce.R;

class FeedbackSpinnerItemListener implements AdapterView.OnItemSelectedListener {

    final FeedbackActivity activity;

    FeedbackSpinnerItemListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView labelTextView = (TextView) view.findViewById(R.id.tv_question);
        // A row without a tv_question view leaves the tip as it was but still sets the type.
        if (labelTextView != null) {
            String label = activity.getTrimmedText(labelTextView);
            activity.questionTip.setText(label);
        }
        // Types are one-based strings: position 0 gives "1", position 2 gives "3".
        activity.feedbackType = String.valueOf(position + 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
