/*
 * Applies the result of the invite save request started by InviteCodeDialogClickListener to the
 * personal-info activity, which it reaches through that listener. On a successful DataBean it
 * greys out the master field, makes it unclickable, shows the saved ID and writes it into the
 * cached user bean. Otherwise it shows the server's message.
 */
package com.alrovia.lettuce.activity.personal;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.base.library.util.Validator;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.model.DataBean;
import com.alrovia.lettuce.util.SerializableCache;

/**
 * 保存邀请码数据的异步回调处理模块
 * 继承自网络请求异步回调处理工作模块
 * 主要用于保存数据的异步回调处理工作
 * 
 */
class InviteSaveCallback extends LoadingCallback {
	final InviteCodeDialogClickListener parent;
	
	/**
	 * 构造方法
	 * @param parent 拜师信息输入对话框的按钮监听器
	 * @param host 主要用于异步请求执行过程中
	 */
	InviteSaveCallback(InviteCodeDialogClickListener parent, LoadingHost host) {
		super(host);
		this.parent = parent;
	}
	
	/**
	 * 处理邀请码申请信息
	 * @param dataBean 邀请码申请信息
	 */
	public void handleInviteResult(DataBean dataBean) {
		Logger.error("inviteSave : " + dataBean);
		if(dataBean.isSuccess()) {
			parent.activity.showToast("拜师成功，恭喜您，获得2元奖励");
			parent.activity.masterText.setTextColor(parent.activity.getResources().getColor(R.color.gray_text));
			parent.activity.masterText.setClickable(false);
			// Reads inviteId as the listener set it when the request was sent, so the shown and
			// cached master ID match what was submitted.
			parent.activity.masterText.setText(parent.activity.inviteId);
			parent.activity.userBean.data.masterID = parent.activity.inviteId;
			SerializableCache.saveObject(parent.activity.userBean);
		} else {
			// A failed result with no info text is dropped without any toast.
			if(Validator.isEmpty(dataBean.info)) {
				return;
			}
			parent.activity.showToast(dataBean.info);
		}
	}
	
	/**
	 * 申请邀请码出错的处理
	 * @param request 邀请码申请请求
	 * @param e 错误提示
	 */
	@Override
	public void onFailure(Request request, Exception e) {
		Logger.error("inviteSave : " + e);
	}
	
	/**
	 * 申请邀请码正常的处理
	 * @param res 邀请码申请结果
	 */
	@Override
	public void onSuccess(Object res) {
		handleInviteResult((DataBean) res);
	}
}
