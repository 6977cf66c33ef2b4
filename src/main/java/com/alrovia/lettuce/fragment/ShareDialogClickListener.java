/*
 * Positive-button handler of the withdraw success dialog. It opens a share popup at the bottom of
 * the activity's decor view, sharing share_url from the global user record. It dims the window to
 * 0.7 alpha until ShareDismissListener restores it.
 */
package com.alrovia.lettuce.fragment;

import android.content.DialogInterface;
import android.view.Gravity;

import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.widget.SharePopupWindow;

class ShareDialogClickListener implements DialogInterface.OnClickListener {
	final WithdrawCallback callback;

	ShareDialogClickListener(final WithdrawCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		String url = SCApp.userBean.data.share_url;
		SharePopupWindow window = new SharePopupWindow(callback.fragment.getActivity(), url);
		callback.fragment.setWindowAlpha(0.7f);
		window.setOnDismissListener(new ShareDismissListener(this));
		// 显示窗口
		window.showAtLocation(callback.fragment.getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
	}
}
