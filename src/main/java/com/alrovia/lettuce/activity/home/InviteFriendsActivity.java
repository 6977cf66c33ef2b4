/*
 * Invite-friends screen. initData binds the views, fills id and nickname from SCApp.userBean, and
 * starts loadUserInfo, which shows the avatar and grade and requests invite data through
 * InviteFriendsCallback. The two guide images are resized by posted InviteImageScaleRunnables. The
 * share button opens SharePopupWindow with shareUrl and dims the window. QQ share results come
 * back through onActivityResult to QqShare.
 */
package com.alrovia.lettuce.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.util.DisplayUtil;
import com.base.library.util.Logger;
import com.base.library.util.ViewUtils;
import com.google.zxing.MultiFormatWriter;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.fragment.HeadImageListener;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.share.QqShare;
import com.alrovia.lettuce.util.ImageLoadUtil;
import com.alrovia.lettuce.widget.CircleImageView;
import com.alrovia.lettuce.widget.SharePopupWindow;
import com.tencent.tauth.Tencent;

public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener {

	private Button recordButton;
	TextView rewardText;
	private Button inviteButton;
	private CircleImageView headImage;
	private CircleImageView cardImage;
	private TextView gradeText;
	ImageView qrImage;
	TextView addressText;
	private TextView nicknameText;
	private TextView idText;
	private TextView haochuText;
	/**
	 * Null until assigned outside this class. While it is null, the share button does nothing.
	 */
	String shareUrl;
	/**
	 * One listener instance is passed to both avatar loads.
	 */
	ImageLoadingListener imageLoadingListener = new HeadImageListener();

	/**
	 * Changes the alpha of the whole window. onClick sets it to 0.7 when the share popup opens and
	 * gives the popup an InviteDismissListener built on this activity.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * Encodes content as a QR matrix requested at 140dp in pixels on each side. It copies the
	 * matrix into an ARGB bitmap, black where a module is set and white elsewhere. A
	 * WriterException from encoding propagates to the caller.
	 */
	public Bitmap createQrCode(String content) throws com.google.zxing.WriterException {

		int qr_codeSize = DisplayUtil.dpToPx(140);// 设置编码区域大小（二维码图片大小）
		// 根据相关设置生成相应矩阵
		com.google.zxing.common.BitMatrix matrix = new MultiFormatWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE,
				qr_codeSize, qr_codeSize); //(字符串，二维码参数，二维码大小，二维码大小
		// 矩阵大小
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// 灰度颜色值
		int[] pixel = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					// 颜色
					pixel[y * width + x] = Color.BLACK;
				} else {
					// 背颜色
					pixel[y * width + x] = Color.WHITE;
				}
			}
		}
		// ARGB_8888 takes 4 bytes per pixel, so a 420x420 code needs about 700 KB.
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixel, 0, width, 0, 0, width, height);
		return bitmap;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_invite_friends;
	}

	@Override
	protected String getTitleText() {
		return "邀请好友";
	}

	@Override
	protected void initData() {
		super.initData();
		haochuText = (TextView) ViewUtils.findView(this, R.id
				.invite_friends_haochu);
		recordButton = (Button) ViewUtils.findView(this, R.id
				.invite_friends_wdstjl_btn);
		rewardText = (TextView) ViewUtils.findView(this, R.id
				.invite_friends_ljxtjl_txt);
		inviteButton = (Button) ViewUtils.findView(this, R.id
				.invite_friends_ljfx_btn);
		headImage = (CircleImageView) ViewUtils.findView(this, R.id
				.invite_friends_head_img);
		cardImage = (CircleImageView) ViewUtils.findView(this, R.id
				.my_mingpian);
		gradeText = (TextView) ViewUtils.findView(this, R.id
				.invite_friends_grade_txt);
		qrImage = (ImageView) ViewUtils.findView(this, R.id
				.invite_friends_qr_img);
		addressText = (TextView) ViewUtils.findView(this, R.id
				.invite_friends_adress_txt);
		nicknameText = (TextView) ViewUtils.findView(this, R.id
				.invite_friends_nikename_txt);
		idText = (TextView) ViewUtils.findView(this, R.id
				.invite_friends_id_txt);
		recordButton.setOnClickListener(this);
		inviteButton.setOnClickListener(this);
		addressText.setOnClickListener(this);
		// Requires SCApp.userBean and its data to be loaded already; UserInfoCallback sets them on
		// the splash screen. The id and nickname are inserted into the string resources' format
		// placeholders.
		String id = String.format(getResources().getString(R.string.user_id),
				SCApp.userBean.data.id);
		idText.setText(id);
		String nickname = String.format(getResources().getString(R.string
				.nickname), SCApp.userBean.data.nickname);
		nicknameText.setText(nickname);
		loadUserInfo();
		addressText.setOnLongClickListener(new InviteLongClickListener(this));
		ImageView raiders = (ImageView) ViewUtils.findView(this, R.id
				.raiders);
		ImageView raiders2 = (ImageView) ViewUtils.findView(this, R.id
				.raiders2);
		// Posting queues each resize to run later on the UI thread, after the views have been laid
		// out, instead of during initData when their sizes are not known yet.
		raiders.post(new InviteImageScaleRunnable(this, raiders));
		raiders2.post(new InviteImageScaleRunnable(this, raiders2));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent
			data) {
		// Runs only when QqShare holds a Tencent instance. The request code sets the share type, 5
		// for QQ and 10 for QQ zone; other codes leave the type unchanged. The result is then
		// forwarded with QqShare as the listener.
		if (QqShare.getInstance(this).getTencent() != null) {
			if (requestCode == com.tencent.connect.common.Constants
					.REQUEST_QQ_SHARE) {
				// 分享到QQ
				QqShare.getInstance(this).type = "5";
			} else if (requestCode == com.tencent.connect.common.Constants
					.REQUEST_QZONE_SHARE) {
				// 分享到QQ空间
				QqShare.getInstance(this).type = "10";
			}
			Tencent.onActivityResultData(requestCode, resultCode, data, QqShare
					.getInstance(this));
			Logger.infoTagged(className, "mTencent=" +
					QqShare.getInstance(this)
					.getTencent().hashCode());
		}
	}

	@Override
	public void onClick(View view) {
		// Only the record button and the share button have cases. Clicks on the address text reach
		// this method but match no case.
		switch (view.getId()) {
			case R.id.invite_friends_wdstjl_btn:
				startActivity(new Intent(this, ApprenticeRecordActivity.class));
				break;

			case R.id.invite_friends_ljfx_btn:
				if (shareUrl != null) {
					SharePopupWindow sharePop = new SharePopupWindow(this,
							shareUrl);
					setWindowAlpha(0.7f);
					sharePop.setOnDismissListener(new InviteDismissListener
							(this));
					sharePop.showAtLocation(getWindow().getDecorView(), Gravity
							.BOTTOM, 0, 0);
				}
				break;
		}
	}

	public void loadUserInfo() {
		// A blank head URL leaves both avatar views unchanged. Grade is shown with an "Lv" prefix,
		// e.g. grade 3 shows as Lv3.
		if (!isBlank(SCApp.userBean.data.headurl)) {
			ImageLoadUtil.displayImageWithListener(headImage, SCApp.userBean.data.headurl,
					imageLoadingListener);
			ImageLoadUtil.displayImageWithListener(cardImage, SCApp.userBean.data.headurl,
					imageLoadingListener);
		}
		if (!isBlank(SCApp.userBean.data.grade)) {
			gradeText.setText("Lv" + SCApp.userBean.data.grade);
		}

		// The activity is passed both as the request context and as the callback's loading host,
		// and the callback also gets this activity for updating the screen.
		ApiClient.getInviteFriends(this, new InviteFriendsCallback(this,
				this));
	}

}
