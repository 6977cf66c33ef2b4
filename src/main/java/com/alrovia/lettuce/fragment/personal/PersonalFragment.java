/*
 * Personal-center page that shows the cached user's id, nickname and avatar in a header above a
 * menu list whose taps are handled by MenuItemClickListener. Views are looked up in
 * onContentReady. The menu is built on the first onResume and rebuilt whenever the page is shown
 * again after at least five seconds; user info is reloaded from SerializableCache on every resume
 * and with each such rebuild. checkUpdate sends the request, and UpdateCheckCallback calls
 * showUpdateDialog when the server reports a newer version.
 */
package com.alrovia.lettuce.fragment.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.personal.PersonalMenuAdapter;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.fragment.PageFragment;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.ImageLoadUtil;
import com.alrovia.lettuce.util.SerializableCache;

public class PersonalFragment extends PageFragment {

	/**
	 * This flag makes onResume build the menu only once; later resumes just redraw the existing
	 * adapter.
	 */
	private boolean firstLoad = true;
	private ListView menuList;
	private ImageView headImage;
	private TextView idText;
	private TextView nicknameText;
	private PersonalMenuAdapter menuAdapter;
	/**
	 * The time of the last accepted reload; it starts at 0, so the first onPageShow always
	 * reloads.
	 */
	protected long lastClickTime;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflateLayout(inflater, R.layout.fragment_personal);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The menu is built here rather than in onCreateView because it needs menuList, which
		// onContentReady fills.
		if (firstLoad) {
			setupMenu();
			firstLoad = false;
		}

		// menuAdapter is null only before setupMenu has run.
		if (menuAdapter != null) {
			menuAdapter.notifyDataSetChanged();
		}

		refreshUserInfo();
	}

	/**
	 * 检查更新
	 */
	final void checkUpdate() {
		ApiClient.checkUpdate(getActivity(), new UpdateCheckCallback(
				this, this));
	}

	/**
	 * 显示更新对话框
	 */
	void showUpdateDialog(boolean forceExit, String url) {
		// Both listeners are always attached; only the forceExit flag decides whether the negative
		// button also ends the process.
		DialogInterface.OnClickListener downloadListener = new DownloadDialogListener(
				this, url);
		DialogInterface.OnClickListener exitListener = new ForceExitDialogListener(
				this, forceExit);
		AlertDialog.Builder ad = new AlertDialog.Builder(
				getActivity());
		// With setCancelable(false), back presses and outside taps cannot close the dialog, so one
		// of the two buttons must be chosen.
		ad.setTitle("应用更新").setMessage("发现新版本，是否更新?")
				.setPositiveButton("立即更新", downloadListener)
				.setNegativeButton("稍后更新", exitListener).setCancelable(false).create().show();
	}

	private void refreshUserInfo() {
		UserBean bean = (UserBean) SerializableCache.loadObject(UserBean.class);
		// The method returns early when the fragment is detached, since getString needs an
		// activity, or when no user has been cached yet.
		if (getActivity() == null || bean == null) {
			return;
		}
		
		// Each field is written only when its value is not empty, so a blank value leaves the text
		// or image already shown.
		if (!isEmpty(bean.data.id)) {
			idText.setText(getString(R.string.user_id, bean.data.id));
		}

		if (!isEmpty(bean.data.nickname)) {
			nicknameText.setText(getString(R.string.nickname, bean.data.nickname));
		}

		if (!isEmpty(bean.data.headurl)) {
			ImageLoadUtil.displayImage(headImage, bean.data.headurl);
		}
	}

	private void setupMenu() {
		menuAdapter = new PersonalMenuAdapter(getActivity());
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new MenuItemClickListener(this));
	}

	@Override
	protected void onContentReady(View view) {
		menuList = (ListView) view.findViewById(R.id.lv_personal);
		headImage = (ImageView) view.findViewById(R.id.img_photo);
		idText = (TextView) view.findViewById(R.id.tv_id);
		nicknameText = (TextView) view.findViewById(R.id.tv_nickname);
		View headView = view.findViewById(R.id.rl_header_click);
		headView.setOnClickListener(new PersonalHeaderClickListener(this));
	}

	@Override
	protected String getDefaultTitle() {
		return "个人中心";
	}

	@Override
	protected void onPageShow() {
		// Throttles reloads on page show; for example, showing the page 3 seconds after the last
		// reload does nothing.
		if (shouldReload()) {
			refreshUserInfo();
			// This builds a new adapter and a new item listener each time, replacing the ones set
			// on the first resume.
			setupMenu();
		}
	}

	@Override
	protected void onPageHide() {

	}

	protected boolean shouldReload() {

		boolean reload = false;
		long current = System.currentTimeMillis();
		// If the last reload was at 10000 ms, a call at 13000 ms (a gap of 3000) returns false,
		// while a call at 15000 ms (a gap of 5000) returns true and records 15000.
		if (current - lastClickTime >= 5000) {
			lastClickTime = current;
			reload = true;
		}

		return reload;
	}
}
