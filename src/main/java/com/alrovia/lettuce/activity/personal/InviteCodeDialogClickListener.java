/*
 * Handles the confirm button of the invite-ID dialog: it stores the typed text in the activity's
 * inviteId, shows a toast when it is empty, and otherwise sends it through ApiClient.inviteSave
 * with an InviteSaveCallback, which later reads inviteId back from the same activity.
 */
package com.alrovia.lettuce.activity.personal;

import android.content.DialogInterface;
import android.widget.EditText;

import com.base.library.util.Validator;
import com.alrovia.lettuce.remote.ApiClient;

/**
 * 拜师信息输入对话框的按钮点击监听器
 *
 */
class InviteCodeDialogClickListener implements DialogInterface.OnClickListener {
	final PersonalInfomationActivity	activity;
	final EditText		input;
	
	/**
	 * 构造方法
	 * @param activity 宿主的“个人信息”界面
	 * @param input 拜师信息输入控件
	 */
	InviteCodeDialogClickListener(PersonalInfomationActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.inviteId = input.getText().toString();
		if(Validator.isEmpty(activity.inviteId)) {
			activity.showToast("请输入邀请ID");
		} else {
			ApiClient.inviteSave(activity.activity, activity.inviteId, new InviteSaveCallback(this, activity));
			dialog.dismiss();
		}
	}
}
