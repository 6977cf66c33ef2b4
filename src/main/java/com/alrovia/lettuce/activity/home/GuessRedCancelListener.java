/*
 * Cancel listener that dismisses the dialog it is given when that dialog is cancelled.
 */
package com.alrovia.lettuce.activity.home;

import android.content.DialogInterface;

class GuessRedCancelListener implements DialogInterface.OnCancelListener {

	final GuessRedActivity activity;
	
	GuessRedCancelListener(GuessRedActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		dialog.dismiss();
	}
}
