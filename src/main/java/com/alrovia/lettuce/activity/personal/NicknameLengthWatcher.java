/*
 * Caps the nickname input at a weighted length of 10, where every character at or above 0x0080
 * counts 2 and others count 1. For example, five Chinese characters or ten ASCII letters fit.
 * After each edit it deletes the character before the cursor, plus any selection, until the text
 * fits. It then writes the text back and places the cursor at the adjusted position.
 */
package com.alrovia.lettuce.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.base.library.util.Validator;

/**
 * 昵称输入限制监视器
 * 
 */
class NicknameLengthWatcher implements TextWatcher {
	final PersonalInfomationActivity activity;
	final EditText input;
	private int selectionStart;
	private int selectionEnd;
	private int maxLength;

	/**
	 * 构造方法
	 * @param activity 宿主的“个人信息”界面
	 * @param input 用户昵称修改信息输入控件
	 */
	NicknameLengthWatcher(PersonalInfomationActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
		this.maxLength = 10;
	}
	
	// 非 ASCII 字符按 2 计，其余按 1 计
	private int getWeightedLength(String str) {
		int weightedLength = 0;
		for(char c : str.toCharArray()) {
			if((c >= 0x2E80 && c <= 0xFE4F) ||
			   (c >= 0xA13F && c <= 0xAA40) || c >= 0x0080) {
				weightedLength += 2;
			} else {
				weightedLength += 1;
			}
		}
		return weightedLength;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = input.getSelectionStart();
		selectionEnd = input.getSelectionEnd();
		// The watcher detaches itself while it rewrites the text, because setText would otherwise
		// call afterTextChanged again from inside itself. It re-attaches at the end.
		input.removeTextChangedListener(this);
		if (!Validator.isEmpty(input.getText())) {
			while (getWeightedLength(s.toString()) > maxLength) {
				s.delete(selectionStart - 1, selectionEnd);
				selectionStart--;
				selectionEnd--;
			}
		}

		input.setText(s);
		input.setSelection(selectionStart);
		input.addTextChangedListener(this);
	}
}
