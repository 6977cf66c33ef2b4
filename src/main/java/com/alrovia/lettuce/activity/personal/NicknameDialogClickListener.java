/*
 * Validates the nickname typed in the dialog, then sends it URL-encoded to
 * ApiClient.updateUserInfo with a NicknameCallback. It also shows the new nickname on the activity
 * at once, without waiting for the reply. Empty input is rejected with a toast. Text with spaces
 * is rejected too, as is text of two or more characters that is not made only of Latin letters or
 * characters in U+4E00 to U+9FA5; both of these also clear the field.
 */
package com.alrovia.lettuce.activity.personal;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alrovia.lettuce.remote.ApiClient;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户昵称修改信息对话框按钮点击监听器
 * 
 */
class NicknameDialogClickListener implements DialogInterface.OnClickListener {
	final PersonalInfomationActivity activity;
	final EditText input;

	/**
	 * 构造方法
	 * @param activity 宿主的“个人信息”界面
	 * @param input 用户昵称修改信息输入控件
	 */
	NicknameDialogClickListener(PersonalInfomationActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.nickname = input.getText().toString();
		if (activity.nickname.equals("")) {
			activity.showToast("请输入昵称");
			return;
		} else if (activity.nickname.contains(" ")) {
			activity.showToast("昵称不能包含空格");
			input.setText("");
			return;
		} else {
			Pattern pat = Pattern.compile("^([A-Za-z]|[\\u4E00-\\u9FA5])+$");
			Matcher mat = pat.matcher(activity.nickname);
			// A single character skips the pattern check, so "1" passes while "12" is rejected.
			if (activity.nickname.length() >= 2 && !mat.find()) {
				activity.showToast("不能输入表情及特殊字符");
				input.setText("");
				return;
			}
		}

		ApiClient.updateUserInfo(activity.activity, "nickname=" + URLEncoder.encode(activity.nickname) + "&",
				new NicknameCallback(this, activity));
		activity.nicknameText.setText(activity.nickname);
		dialog.dismiss();
	}
}
