/*
 * Handles the withdraw reply. It reads the cached user record first; with no record the reply is
 * ignored and a failure toast shows. Otherwise it copies the rapid count into the fragment and
 * parses the JSON. On success it refreshes user info, records today's withdraw date, and offers a
 * share dialog whose button leads to ShareDialogClickListener.
 */
package com.alrovia.lettuce.fragment;

import android.support.v7.app.AlertDialog;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.StringCallback;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.AppUtil;
import com.alrovia.lettuce.util.SerializableCache;
import com.base.library.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class WithdrawCallback extends StringCallback {
    final WxPayFragment fragment;

    WithdrawCallback(WxPayFragment fragment, LoadingHost callback) {
        super(callback);
        this.fragment = fragment;
    }

    public void handleWithdrawResult(final String response) {
        // 从本地缓存读取用户数据
        UserBean bean = SerializableCache.loadObject(UserBean.class);
        if (bean != null && bean.data != null) {
            // Taken from the cache before parsing, so the fragment's rapidCount is updated even
            // when the reply turns out to be a failure.
            fragment.rapidCount = bean.data.wechat_rapid_count;
            try {
                JSONObject json = new JSONObject(response);
                // The reply must be JSON with a "code" string. "0" means success; any other value
                // shows "info". A parse error shows the failure toast.
                String code = json.getString("code");
                if (code.equals("0")) {
                    // 兑换成功的文案展示
                    fragment.loadUserInfo();
                    AppUtil.recordDailyDate(fragment.activity, "last_withdraw");
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    // The amount comes from the fragment's current selection; for example,
                    // selectedAmount "10" yields the message 您已成功兑换10元，快去分享吧！.
                    builder.setMessage("您已成功兑换" + fragment.selectedAmount + "元，快去分享吧！").setTitle("提示").
                            setPositiveButton("立即分享", new ShareDialogClickListener(this));
                    final AlertDialog ad = builder.create();
                    ad.show();
                } else {
                    // getString throws JSONException when "info" is absent, which lands in the
                    // catch and shows the generic failure toast.
                    fragment.showToast(json.getString("info"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                fragment.showToast("兑换失败");
            }


        } else {
            fragment.showToast("兑换失败");
        }
    }

    @Override
    public void onResponseError(Request request, Exception exception) {
        // Transport errors are only logged; the user sees no toast.
        Logger.error("withdraw" + exception);
    }

    @Override
    public void onResponse(Object response) {
        handleWithdrawResult((String) response);
    }

}
