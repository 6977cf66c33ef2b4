/*
 * Handles the reply to a nickname change: on success it shows a toast, copies the activity's
 * pending nickname into its cached user record and saves it; on failure it shows a toast and logs
 * the exception.
 */
package com.alrovia.lettuce.activity.personal;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.StringCallback;
import com.alrovia.lettuce.util.SerializableCache;
import com.base.library.util.Logger;

class NicknameCallback extends StringCallback {
	final NicknameDialogClickListener owner;

	NicknameCallback(NicknameDialogClickListener owner, LoadingHost callback) {
		super(callback);
		this.owner = owner;
	}

	public void onResponseSuccess(final String response) {
		owner.activity.showToast("昵称修改成功");
		// Written before the save so that the stored record carries the new name.
		owner.activity.userBean.data.nickname = owner.activity.nickname;
		// 更新本地数据
		SerializableCache.saveObject(owner.activity.userBean);

		Logger.error(response);
	}

	@Override
	public void onResponseError(final Request request, final Exception e) {
		owner.activity.showToast("昵称修改失败");
		Logger.error(e);
	}

	@Override
	public void onResponse(Object response) {
		onResponseSuccess((String) response);
	}

}
