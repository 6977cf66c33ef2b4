/*
 * Shows a guide screen that asks for an invite code. Submitting trims the input and shows a toast
 * when it is empty, otherwise it sends the code through ApiClient with InviteSaveCallback.
 * Skipping goes straight to TabLayoutActivity through goToMain.
 */
package com.alrovia.lettuce.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.base.library.statusbar.StatusBarCompat;
import com.base.library.util.ViewUtils;
import com.base.library.util.Validator;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.remote.ApiClient;

public class GuideTwoActivity extends BaseActivity {
    private EditText inviteEdit;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_guide_two, false);
        inviteEdit = (EditText) ViewUtils.findView(this, R.id.guide_two_edt);
        StatusBarCompat.setStatusBarColor(this, R.color.guide_blue);
        StatusBarCompat.setNavigationBarColor(this, R.color.guide_blue);
    }


    /**
     * 请求填写邀请码接口
     */
    private void inviteSave(final String code) {
        ApiClient.inviteSave(activity, code, new InviteSaveCallback(this, this));
    }
    
    final void goToMain() {
        // finish() closes this guide, so pressing back from the main screen does not return here.
        startActivity(new Intent(this, TabLayoutActivity.class));
        finish();
    }
    @Override
    protected void initViews() {
        super.initViews();
    }

    public void haveNoId(View v) {
        goToMain();
    }

    /**
     * Whitespace-only input trims to an empty string and takes the toast path. The private
     * inviteSave(String) overload is the one that sends the request.
     */
    public void inviteSave(View v) {
        String code = inviteEdit.getText().toString().trim();
        if (Validator.isEmpty(code)) {
            showToast("");
        } else {
            inviteSave(code);
        }
    }


    @Override
    protected void initData() {
        super.initData();
    }


}
