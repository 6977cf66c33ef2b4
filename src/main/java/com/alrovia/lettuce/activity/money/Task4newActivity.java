/*
 * Offers two beginner tasks: binding a phone and binding WeChat. onResume fetches their status
 * through NewTaskCallback. Tapping a row toasts if that binding already exists; otherwise it opens
 * BindPhoneActivity or starts a WeChat login.
 */
package com.alrovia.lettuce.activity.money;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.share.WeChatShare;

public class Task4newActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set when a WeChat login is launched, so the next onResume delays the status refresh instead
     * of loading at once.
     */
    boolean weixinPending = false;
    TextView phoneEarnView;
    TextView phoneStateView;
    TextView weixinStateView;

    /**
     * Both start false, so taps start the binding flow until something sets them true.
     */
    boolean phoneBound = false;
    boolean weixinBound = false;

    final void loadTaskStatus() {
        ApiClient.getNewTaskStatus(activity, new NewTaskCallback(this, this));
    }

    @Override
    protected String getTitleText() {
        return "新手任务";
    }

    @Override
    protected void initData() {
        super.initData();
        findViewById(R.id.bind_phone).setOnClickListener(this);
        findViewById(R.id.bind_weixin).setOnClickListener(this);
        phoneEarnView = (TextView) findViewById(R.id.phone_earn);
        // yuan2 holds the WeChat state and yuan1 the phone state, in the opposite order to the
        // field declarations.
        weixinStateView = (TextView) findViewById(R.id.yuan2);
        phoneStateView = (TextView) findViewById(R.id.yuan1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_phone:
                if (phoneBound) {
                    showToast("你已经绑定过手机号了~");
                } else {
                    startActivity(new Intent(activity, BindPhoneActivity.class));
                }
                break;
            case R.id.bind_weixin:
                if (weixinBound) {
                    showToast("微信已绑定!");
                } else {
                    WeChatShare.getInstance(activity).loginWithWeChat();
                    weixinPending = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_task4new, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (weixinPending) {
            // When returning from a WeChat login, Task4newRefreshRunnable is posted 1 500 ms later
            // on a main-thread Handler rather than run immediately.
            new Handler().postDelayed(new Task4newRefreshRunnable(this), 1500);
        } else {
            loadTaskStatus();
        }
    }
}
