/*
 * Binds a phone number to the account through a verification code. onClick validates the phone
 * field once and hands the result to sendVcode or submitBind. Each of those stops on the first
 * validation error with a toast; otherwise it calls ApiClient with a callback that receives this
 * activity. showNewDeviceDialog and requestVoiceCode are package-private, within reach of those
 * callback and listener classes. requestVoiceCode needs initData to have created countDownTimer.
 */
package com.alrovia.lettuce.activity.money;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.library.util.Validator;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.remote.ApiClient;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    EditText phoneEdit;
    EditText vcodeEdit;
    TextView vcodeView, bindPriceView;
    /**
     * Passed as-is to ApiClient.bindPhone; it keeps its default 0 unless set from outside this
     * class.
     */
    int bindType;

    private CodeCountDownTimer countDownTimer;

    private void sendVcode(final String phone, String err) {
        if (!Validator.isEmpty(err)) {
            showToast(err);
            return;
        }
        ApiClient.checkPhoneBound(activity, phone, new BindedNumCallback(this, this, phone));
    }

    private void submitBind(String phone, String err) {
        String vcode = vcodeEdit.getText().toString();
        // The phone error from onClick takes priority, so the code is checked only when the phone
        // is valid. For example, a blank phone reports the phone message even if the code is also
        // bad.
        err = Validator.isEmpty(err) ? Validator.checkCode(vcode) : err;
        if (!Validator.isEmpty(err)) {
            showToast(err);
            return;
        }
        ApiClient.bindPhone(activity, bindType, phone, vcode, new BindPhoneCallback(this, this, phone));
    }

    /**
     * Not cancelable, so the user must pick one of the two buttons; only the positive listener is
     * given the phone number.
     */
    final void showNewDeviceDialog(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示")
                .setMessage("您正在登陆一台新设备,为了您的账户安全,将验证您的手机号。验证通过后,以前手机上的生菜账户将会退出。只能更换一次手机设备，确认登录？")
                .setCancelable(false)
                .setPositiveButton("登录", new BindPhoneSendCodeListener(this, phone))
                .setNegativeButton("取消", new BindPhoneDismissListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    final void requestVoiceCode(String phone) {
        ApiClient.sendVerifyCode(activity, phone, new VoiceCodeCallback(this, this));
        // The countdown lasts 60 000 ms and ticks every 1 000 ms, giving 60 ticks. It starts as
        // soon as the request is sent, without waiting for the callback result.
        countDownTimer.start();
    }

    @Override
    protected String getTitleText() {
        return "绑定手机号";
    }

    @Override
    protected void initData() {
        super.initData();
        phoneEdit = (EditText) findViewById(R.id.phone_num);
        vcodeEdit = (EditText) findViewById(R.id.vcode);
        vcodeView = (TextView) findViewById(R.id.get_vcode);
        bindPriceView = (TextView) findViewById(R.id.bind_price);

        vcodeView.setOnClickListener(this);
        findViewById(R.id.phone_submit).setOnClickListener(this);

        countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEdit.getText().toString();
        // Validated on every click for both buttons, so each path sees the same phone and error
        // pair.
        String err = Validator.checkPhone(phone);
        switch (v.getId()) {
            case R.id.get_vcode:
                sendVcode(phone, err);
                break;
            case R.id.phone_submit:
                submitBind(phone, err);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_bind_phone, true);
    }
}
