/*
 * Handles the invite-save reply on the second guide screen. Success shows the 2-yuan reward toast
 * and calls goToMain. A failed bean toasts its info text when that text is not empty.
 */
package com.alrovia.lettuce.activity.home;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.base.library.util.Validator;
import com.alrovia.lettuce.model.DataBean;

class InviteSaveCallback extends LoadingCallback {

	final GuideTwoActivity activity;
	
	InviteSaveCallback(GuideTwoActivity activity, LoadingHost statesListener)
	{
		super(statesListener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result)
	{
		handleInviteSaveResult(((DataBean)result));
	}

	@Override
	public void onFailure(Request request, Exception e)
	{
		// Request failures are only logged, and the user stays on this guide screen.
		Logger.error("inviteSave : "+e);
	}

	public void handleInviteSaveResult(DataBean dataBean)
	{
		Logger.error("inviteSave : " + dataBean);
		if(dataBean.isSuccess())
		{
			// The toast is fixed text, not built from the response.
			activity.showToast("恭喜您，获得2元奖励");
			activity.goToMain();
		}else if(!Validator.isEmpty(dataBean.info))
			activity.showToast(dataBean.info);
	}
}
