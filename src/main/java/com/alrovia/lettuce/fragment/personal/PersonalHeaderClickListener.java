/*
 * Click handler for the personal-center header; it opens the personal-information screen from the
 * fragment's host activity.
 */
package com.alrovia.lettuce.fragment.personal;

import android.content.Intent;
import android.view.View;

import com.alrovia.lettuce.activity.personal.PersonalInfomationActivity;

class PersonalHeaderClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    PersonalHeaderClickListener(PersonalFragment personalFragment) {
        fragment = personalFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), PersonalInfomationActivity.class));
    }
}
