/*
 * Forwards a click on the empty-list view to the fragment's listener, which onAttach set to the
 * host activity.
 */
package com.alrovia.lettuce.fragment.personal;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
	 final MyTopListTabFragment fragment;
	EmptyClickListener(MyTopListTabFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.listener.onEmptyClick();
	}
   
}
