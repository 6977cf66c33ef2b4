/*
 * Click handler that asks MyExchangeActivity to reload its exchange list through loadExchanges.
 */
package com.alrovia.lettuce.activity.personal;

import android.view.View;

class MyExchangeClickListener implements View.OnClickListener {
	final MyExchangeActivity	activity;

	MyExchangeClickListener(MyExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadExchanges();
	}
}
