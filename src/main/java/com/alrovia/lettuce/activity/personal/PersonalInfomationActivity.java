/*
 * Shows and edits the user's profile: onCreate sets the layout and binds the views, and each
 * onResume fills them from the cached UserBean. The fill happens at once or, when reloadPending is
 * set, 1.5 seconds later through ResumeReloadRunnable. Each field helper chooses between a
 * placeholder prompt with a click action and the stored value, and it treats null, empty and the
 * text "null" as missing, plus "0" for master and WeChat. Dialogs for the nickname and the invite
 * ID hand their input to click listeners, and going back puts the shown nickname into the activity
 * result.
 */
package com.alrovia.lettuce.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.ImageLoadUtil;
import com.alrovia.lettuce.util.SerializableCache;

/**
 * 我的页面  个人信息 点击进入页面
 *
 */
public class PersonalInfomationActivity extends BaseActivity{
	private ImageView headerPhoto;
	private TextView idText,moneyText,phoneText,stateText,wechatText;
	TextView nicknameText,masterText;
	/**
	 * True when updateWechatState found a WeChat open_id, and false when it offered binding
	 * instead.
	 */
	boolean bound;
	UserBean userBean;
    String nickname,inviteId;
	/**
	 * When true, onResume delays the reload; ResumeReloadRunnable sets it back to false after
	 * reloading.
	 */
	boolean reloadPending = false;


    /**
     * Must run after setContentView, because every lookup depends on that layout.
     */
    private void bindViews() {
        idText = (TextView)findViewById(R.id.tv_id);
        nicknameText = (TextView)findViewById(R.id.tv_nickname);
        moneyText = (TextView)findViewById(R.id.tv_money);
        phoneText = (TextView)findViewById(R.id.tv_phone);
        masterText = (TextView)findViewById(R.id.tv_marsterid);
		stateText = (TextView)findViewById(R.id.tv_state);
		headerPhoto = (ImageView)findViewById(R.id.img_header_photo);
		wechatText = (TextView)findViewById(R.id.tv_wechatbd);
		getTitleLeftView().setOnClickListener(new PersonalInfoBackClickListener(this));
    }

	@Override
	protected String getTitleText() {
		return "个人信息";
	}

	final void loadUserInfo() {
		userBean = SerializableCache.loadObject(UserBean.class);
		// With no cached record nothing is updated, and the views keep their current text.
		if(userBean != null){
			idText.setText(userBean.data.id);
			moneyText.setText(userBean.data.account);
			updateNickname(userBean.data.nickname);
			updatePhone(userBean.data.mobile);
			updateMasterState(userBean.data.masterID);
			updateWechatState(userBean.data.open_id);
			// status holds a color and a label separated by "|". The first two characters of the
			// color part are dropped and "#" is added: "0xFF8800|text" gives color #FF8800 and the
			// label text. Fewer than two parts throws ArrayIndexOutOfBoundsException, and a bad
			// color makes parseColor throw IllegalArgumentException.
			String[] stateIndex = userBean.data.status.split("\\|");
			String stateColor = stateIndex[0].substring(2);
			stateText.setTextColor( Color.parseColor("#" + stateColor));
			stateText.setText( String.valueOf(stateIndex[1]) );
			ImageLoadUtil.displayImage(headerPhoto, userBean.data.headurl);
		}
	}

	@Override protected void onBackKeyPressed() {
		returnNickname();
	}


    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        bindViews();
    }

	@Override
	protected void onResume() {
		super.onResume();
		// The delayed path runs on the main thread through a Handler created here.
		if (reloadPending)
			new Handler().postDelayed(new ResumeReloadRunnable(this), 1500L);
		else
			loadUserInfo();
	}

	/**
	 * Puts the nickname TextView's current text under "nickname" with result code 1; that text may
	 * be the 修改昵称 placeholder.
	 */
	public void returnNickname() {
		Intent intent = new Intent ();
		intent.putExtra("nickname", nicknameText.getText());
		setResult(1,   intent);
	}

	private void updateWechatState(String open_id) {
			// The null check comes first, so equals is never called on null.
			if (open_id == null || open_id.equals("") || open_id.equals("null") || open_id.equals("0")) {
				wechatText.setText("立即绑定");
				wechatText.setTextColor(getResources().getColor(R.color.red_text));
				bound = false;
				wechatText.setOnClickListener( new PersonalInfoWechatClickListener(this));
			} else {
				wechatText.setText("已绑定");
				bound = true;
				wechatText.setTextColor(getResources().getColor(android.R.color.darker_gray));
			}

	}


    private void updateMasterState(String master) {
    	if (master == null || master.equals("0") || master.equals("") || master.equals("null")) {

			masterText.setText("去拜师");
			masterText.setTextColor(getResources().getColor(
					R.color.red_text));
			masterText.setOnClickListener( new PersonalInfoMasterClickListener(this));
    	} else {
    		masterText.setText(master);
			masterText.setTextColor(getResources().getColor(
					R.color.gray_text));
			// A user who already has a master gets no click action.
			masterText.setClickable(false);
    	}
	}

	private void updateNickname(String nickname) {
		if (nickname == null || nickname.equals("") || nickname.equals("null")) {
			nicknameText.setText("修改昵称");
			nicknameText.setTextColor(ThemeColors.hintText);
        }else{
        	nicknameText.setText(nickname);
        }
		// The nickname can be changed whether or not one is set, so the listener is attached in
		// both branches.
		nicknameText.setOnClickListener(new PersonalInfoNicknameClickListener(this));
	}

    private void updatePhone(String mobile) {

    	if (mobile == null || mobile.equals("") || mobile.equals("null")) {
    		phoneText.setText("绑定手机号");
			phoneText.setTextColor(getResources().getColor(R.color.red_text));
			phoneText.setClickable(true);
			phoneText.setOnClickListener( new PersonalInfoBindPhoneClickListener(this));
    	} else {
            phoneText.setText(mobile.trim());
            phoneText.setTextColor(getResources().getColor(R.color.gray_text));
            phoneText.setClickable(false);
    	}
	}

	protected void showMasterDialog() {
		View v = View.inflate(activity, R.layout.edit_nickname, null);
		final EditText edit = (EditText)v.findViewById(R.id.edit_change_nick);
		edit.setHint("请输入邀请ID");
		// Allows digits only, at most 20 characters.
		edit.setInputType(InputType.TYPE_CLASS_NUMBER);
		edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		AlertDialog.Builder builder = new AlertDialog.Builder(PersonalInfomationActivity.this);
		builder.setTitle("拜师").setCancelable(true)
				.setView(v)
				.setPositiveButton("确认", new InviteCodeDialogClickListener(this, edit));
		AlertDialog dialog = builder.create();
		edit.setText("");
		dialog.show();
	}

	protected void showNicknameDialog() {
		View v = View.inflate(activity, R.layout.edit_nickname, null);
		final EditText edit = (EditText)v.findViewById(R.id.edit_change_nick);
		edit.addTextChangedListener(new NicknameLengthWatcher(this, edit));
		AlertDialog.Builder builder = new AlertDialog.Builder(PersonalInfomationActivity.this);
		builder.setTitle("修改昵称").setCancelable(true).setView(v).setPositiveButton("确认", new NicknameDialogClickListener(this, edit));
		AlertDialog dialog = builder.create();
		edit.setText("");
		dialog.show();
	}

}
