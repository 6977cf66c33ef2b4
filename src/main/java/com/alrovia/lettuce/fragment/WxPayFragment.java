/*
 * Page for exchanging account balance through WeChat. Each show or resume reads the cached config
 * and user records, fills in the balance, nickname and introduction, and builds a grid of deposit
 * amounts whose selection lands in selectedAmount. The withdraw button runs a chain of checks,
 * ending in withdraw(), an info dialog or a toast. Listener and callback classes in the same
 * package read and write its package-private fields directly, so renaming a field touches those
 * classes too.
 */
package com.alrovia.lettuce.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.WxPayAdapter;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.model.ConfigBean;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.SerializableCache;
import com.alrovia.lettuce.widget.NoScrollGridView;
import com.base.library.util.Validator;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WxPayFragment extends PageFragment {

	private ConfigBean config;
	private NoScrollGridView depositGridView;
	/**
	 * Amounts shown in the grid; the adapter is given this same list object, so fillConfig changes
	 * it in place rather than replacing it.
	 */
	ArrayList<String> depositOptions = new ArrayList<>();
	WxPayAdapter optionAdapter;
	/**
	 * Amount string sent with the withdraw request; set to the first option when the grid is first
	 * built, and changed by grid taps.
	 */
	String selectedAmount;
	private String depositAmounts = "";
	protected long lastClickTime;
	String rapidCount;

	TextView txt_restmoney, getCodeView;
	private TextView txt_introduction;
	AlertDialog dialog = null;
	private EditText et_verifcode;
	private TextView txt_nickname;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflateLayout(inflater, R.layout.wx_pay);
	}

	@Override
	protected void onContentReady(View contentView) {

		// 绑定视图，设置监听器
		Button btn_withdraw = (Button) contentView.findViewById(R.id.btn_witndraw);
		txt_nickname = (TextView) contentView.findViewById(R.id.txt_nickname);
		depositGridView = (NoScrollGridView) contentView.findViewById(R.id.gridView_wxpay_money);
		txt_restmoney = (TextView) contentView.findViewById(R.id.txt_restmoney);
		txt_introduction = (TextView) contentView.findViewById(R.id.txt_introduction);
		btn_withdraw.setOnClickListener(new WithdrawClickListener(this));

	}

	@Override
	protected String getDefaultTitle() {
		return "微信支付";
	}

	@Override
	protected void onPageShow() {
		// Throttled, unlike onResume: a second show within 5 seconds of the last accepted one
		// skips the refresh.
		if (isClickAllowed()) {
			config = SerializableCache.loadObject(ConfigBean.class);
			// 更新用户信息到页面
			fillUserInfo();
			// 更新支付相关配置到页面
			fillConfig();
		}
	}

	/**
	 * 5秒内连续两次连击忽略判断
     */
	protected boolean isClickAllowed() {
		boolean lOk = false;
		long whenClick = System.currentTimeMillis();
		// Example: a call accepted at t=10000 ms sets lastClickTime; a call at 13000 gives 3000 <
		// 5000 and is refused without moving lastClickTime, while a call at 15000 gives exactly
		// 5000 and passes.
		if (whenClick - lastClickTime >= 5 * 1000) { // 5秒
			lastClickTime = whenClick;
			lOk = true;
		}
		return lOk;
	}

	@Override
	protected void onPageHide() {

	}

	final void checkBindAndWithdraw() {
		// 从本地缓存读取用户数据
		UserBean bean = SerializableCache.loadObject(UserBean.class);
		if (bean != null && bean.data != null) {
			String mobile = bean.data.mobile;
			// A missing phone number asks for binding first; the payment checks run only when a
			// phone is on record.
			if (Validator.isEmpty(mobile) || mobile.length() <= 0) {
				showBindPhoneDialog();
			} else {
				showPaymentDialog(bean);
			}
		}

	}

	/**
	 * 绑定手机号
	 */
	private void showBindPhoneDialog() {
		View dialogView = View.inflate(getActivity(), R.layout.dialog_bindphone, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("请先绑定手机号").setTitle("提示").
				setCancelable(true).
				setView(dialogView).
				setPositiveButton("确定", new BindPhoneClickListener(this)).
				setNegativeButton("取消", new DismissDialogListener(this));
		final AlertDialog ad = builder.create();
		ad.show();
	}

	/**
	 * Checks run in this order, and the first that applies decides the outcome: no open_id, no
	 * amount chosen, balance below the amount, rapid count "0", income_flag "2", wechat_flag "2",
	 * otherwise withdraw.
	 */
	private void showPaymentDialog(UserBean bean) {
		if (bean != null && bean.data != null) {
			openId = bean.data.open_id;
			rapidCount = bean.data.wechat_rapid_count;
			if (Validator.isEmpty(openId)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage("请先登录绑定微信账号，才可以使用微信支付，一旦绑定后，微信号不可变更").setTitle("温馨提醒").
						setCancelable(true).
						setPositiveButton("确定", new ServiceClickListener(this));

				final AlertDialog ad = builder.create();
				ad.show();
			} else if (bean.data != null) {
				// Both strings go through Float.valueOf, so a non-numeric balance or amount throws
				// NumberFormatException; example: balance "5.5" against amount "10" shows the
				// insufficient-funds dialog.
				String balance = bean.data.account;
				// 判断用户余额是否足够
				if (Validator.isEmpty(selectedAmount)) {
					showToast("请选择兑换金额");
				} else if (Validator.isEmpty(balance) || Float.valueOf(balance) < Float.valueOf(selectedAmount)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage("账户余额不足，先去赚钱吧").setTitle("提示").
							setCancelable(true).
							setPositiveButton("开始做任务", new HotTaskClickListener(this)).
							setNegativeButton("开始邀请好友", new InviteFriendsClickListener(this));
					final AlertDialog ad = builder.create();
					ad.show();
				} else if (bean.data != null) {
					String authStatus = bean.data.wechat_flag;
					// A rapid count of "0" withdraws at once, skipping the daily-limit and
					// re-verification checks below.
					if (!Validator.isEmpty(rapidCount) && rapidCount.equals("0")) {
						withdraw();
					}  else if (!Validator.isEmpty(bean.data.income_flag) && bean.data.income_flag.equals("2")) {
						// 每个用户每天只能兑换一次
						showToast("每个用户每天只能兑换一次");
					} else if (!Validator.isEmpty(authStatus) && authStatus.equals("2")) {
						// 需要重新验证手机号
						if (!Validator.isEmpty(bean.data.mobile)) {
							String mobile = bean.data.mobile;
							// Masks the middle of an 11-digit number, e.g. 12345678901 becomes
							// 123*****901; the number needs at least 11 characters, or substring
							// throws.
							String mobileAfter = mobile.substring(0, 3) + "*****" + mobile.substring(8, 11);
							View dialogView = View.inflate(getActivity(), R.layout.secondbinding, null);
							et_verifcode = (EditText) dialogView.findViewById(R.id.edit_vcode);
							final TextView btn_dialog = (TextView) dialogView.findViewById(R.id.btn_dialog);
							getCodeView = (TextView) dialogView.findViewById(R.id.get_vcode_second);
							// Countdown of 60000 ms with 1000 ms ticks; it starts only when the
							// send-code link is tapped, and dismissing the dialog cancels it.
							CodeCountDownTimer timer = new CodeCountDownTimer(this, 60000, 1000);
							btn_dialog.setOnClickListener(new VerifyCodeSubmitListener(this));
							getCodeView.setOnClickListener(new SendCodeClickListener(this, timer));
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setMessage("为了您的账户安全，请重新验证您的手机号，短信验证码已发至" + mobileAfter).setTitle("温馨提示").
									setCancelable(true).
									setView(dialogView);
							dialog = builder.create();
							dialog.setOnDismissListener(new DialogDismissListener(this, timer));
							dialog.show();
						}

					} else {
						withdraw();
					}
				}
			}
		}
	}

	/**
	 * 校验输入的验证码并提交
	 */

	final void submitVerifyCode() {
		// et_verifcode is set only when the re-verification dialog is built, so this must run
		// after that dialog exists.
		String code = et_verifcode.getText().toString();
		if (!Validator.isEmpty(code) && code.length() == 4) {
			if (code.equals("")) {
				showToast("请输入昵称");
			} else {
				if (code.contains(" ")) {
					showToast("昵称不能包含空格");
					et_verifcode.setText("");
					return;
				}

				Pattern pt = Pattern
						.compile("^([a-z]|[A-Z]|[0-9]|[\u2E80-\u9FFF]){3,}|@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[bLog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$");
				Matcher mc = pt.matcher(code);
				// Codes that match none of the pattern's alternatives are refused and the field is
				// cleared; a code that begins with three letters, digits or characters from U+2E80
				// to U+9FFF matches the first alternative, e.g. 1234.
				if (code.length() >= 2 && !mc.find()) {
					showToast("不能输入表情及特殊字符");
					et_verifcode.setText("");
					return;
				}

				ApiClient.checkVerifyCode(activity,
						"wechat", code, new DataSubmitCallback(this, this));
			}
		} else {
			showToast("请输入正确的验证码");
		}
	}

	/**
	 * 发送验证码
	 */
	final void sendVerifyCode() {
		// Reads the global SCApp.userBean, not the cache. It must already be set (WalletInfoCallback
		// sets it), or this throws.
		String phoneNum = SCApp.userBean.data.mobile;
		if (!Validator.isEmpty(phoneNum) && phoneNum.length() > 0) {
			ApiClient.sendVerifyCode(activity, new SendCodeCallback(this, this));
		} else {
			showToast("手机号错误");
		}
	}

	private String openId;

	final void withdraw() {
		// In this class, withdraw is reached only after showPaymentDialog has confirmed that
		// selectedAmount is non-empty.
		ApiClient.withdraw(getActivity(), selectedAmount, new WithdrawCallback(this, this));
	}

	final void loadUserInfo() {
		// The reply goes to WalletInfoCallback, which replaces the cache and SCApp.userBean and
		// updates the balance text.
		ApiClient.getUserInfo(activity,
				new WalletInfoCallback(this, this));
	}

	private void fillUserInfo() {
		UserBean bean = SerializableCache.loadObject(UserBean.class);
		if (bean != null && bean.data != null) {
			// 余额显示
			if (!Validator.isEmpty(bean.data.account) && txt_restmoney != null) {
				txt_restmoney.setText(bean.data.account);
			}
			// 微信昵称
			if (!Validator.isEmpty(bean.data.nickname) && txt_nickname != null) {
				txt_nickname.setText(bean.data.nickname);
			}
		}
	}

	private void fillConfig() {
		// Refilled on every call, so the adapter shows the new amounts. depositAmounts keeps its
		// previous value when the config has none.
		depositOptions.clear();

		// With no config or config data, the list stays empty after the clear and the adapter is
		// not notified.
		if (config != null && config.data != null) {
			if (!Validator.isEmpty(config.data.wechat_deposit)) {
				depositAmounts = config.data.wechat_deposit;
			}
			// 微信支付介绍
			String introduction = config.data.alipay_rapid_remarks;
			if (!Validator.isEmpty(introduction)) {
				txt_introduction.setText(introduction);
			}
			// 动态设置兑换金额选框
			for (String s : depositAmounts.split(",")) {
				if (!s.equals("") && Validator.isDigits(s)) {
					depositOptions.add(s);
				}
			}

			// Only the first fill with options builds the adapter and picks the first amount;
			// later fills reuse it and keep the current selectedAmount, even if that amount is no
			// longer listed.
			if (depositOptions != null && !depositOptions.isEmpty() && optionAdapter == null) {
				selectedAmount = depositOptions.get(0);
				optionAdapter = new WxPayAdapter(getActivity(), depositOptions);
				depositGridView.setAdapter(optionAdapter);
				depositGridView.setOnItemClickListener(new DepositItemClickListener(this));
			} else if (optionAdapter != null) {
				optionAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, with no 5-second throttle, and also refreshes openId from the
		// cached record.
		config = SerializableCache.loadObject(ConfigBean.class);
		// 更新用户信息到页面
		fillUserInfo();
		// 更新支付相关配置到页面
		fillConfig();
		UserBean user = SerializableCache.loadObject(UserBean.class);
		if (user != null && user.data != null) {
			openId = user.data.open_id;
		}

	}

	public void setWindowAlpha(float f) {
		// Alpha applies to the whole activity window; 0.7 dims it behind the share popup and 1
		// restores it.
		WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
		params.alpha = f;
		getActivity().getWindow().setAttributes(params);
	}

}
