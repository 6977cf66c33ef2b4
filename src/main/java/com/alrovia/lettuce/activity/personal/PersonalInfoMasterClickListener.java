/*
 * Routes clicks on a view to the personal-info screen given at construction, which then shows its
 * own dialog.
 */
package com.alrovia.lettuce.activity.personal;

import android.view.View;

/**
 * Any click opens the host's master dialog.
 */
class PersonalInfoMasterClickListener implements View.OnClickListener {
	final PersonalInfomationActivity activity;

	PersonalInfoMasterClickListener(PersonalInfomationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMasterDialog();
	}
}
