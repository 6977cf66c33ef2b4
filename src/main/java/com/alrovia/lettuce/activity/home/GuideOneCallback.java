/*
 * Handles the first guide step's reply. Success opens GuideTwoActivity and finishes
 * GuideOneActivity, so back does not return to it. A failed bean toasts its info text when that
 * text is not empty.
 */
package com.alrovia.lettuce.activity.home;

import android.content.Intent;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.base.library.util.Validator;
import com.alrovia.lettuce.model.DataBean;

class GuideOneCallback extends LoadingCallback {

	final GuideOneActivity activity;
	
	GuideOneCallback(GuideOneActivity activity, LoadingHost statesListener)
	{
		super(statesListener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result)
	{
		handleGuideResult(((DataBean)result));
	}

	@Override
	public void onFailure(Request request, Exception e)
	{
		// Request failures are only logged, and the user stays on the first guide screen.
		Logger.error(e);
	}

	public void handleGuideResult(DataBean dataBean)
	{
		if(dataBean.isSuccess())
		{
			activity.startActivity(new Intent(activity, GuideTwoActivity.class));
			activity.finish();
		}else if(!Validator.isEmpty(dataBean.info))
			activity.showToast(dataBean.info);
	}
}
