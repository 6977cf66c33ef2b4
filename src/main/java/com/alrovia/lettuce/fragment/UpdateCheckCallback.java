package com.alrovia.lettuce.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.LoadingCallback;
import com.base.library.util.Logger;
import com.base.library.util.VersionUtil;

class UpdateCheckCallback extends LoadingCallback {
    final MainFragment owner;

    UpdateCheckCallback(MainFragment fragment, LoadingHost callback) {
        super(callback);
        this.owner = fragment;
    }

    public void handleUpdateResponse(String response) {
        try {
            Logger.debug(" update ： " + response);
            JSONObject object = new JSONObject(response);
            if (object.optString("code", "-1").equals("0")) {
                JSONObject data = object.getJSONObject("data");
                String version = data.optString("version", "1.0.1");
                String apkUrl = data.optString("url");
                boolean isForce = data.optString("force_update", "0").equals("1");
                String localVersion = VersionUtil.getVersionName(this.owner.activity);
                if (Integer.valueOf(localVersion.replace(".", "")).intValue() < Integer.valueOf(version.replace(".", "")).intValue()) {
                    this.owner.showUpdateDialog(isForce, apkUrl);
                }
                Logger.error(version + "  " + apkUrl + "  " + isForce + "  " + localVersion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Request error, Exception exception) {
    }

    @Override
    public void onSuccess(Object response) {
        handleUpdateResponse((String) response);
    }
}
