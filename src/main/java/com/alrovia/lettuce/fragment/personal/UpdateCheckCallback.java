package com.alrovia.lettuce.fragment.personal;

import okhttp3.Request;
import com.base.library.util.Logger;
import com.base.library.util.VersionUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCheckCallback extends com.base.library.http.RequestCallback {
    final PersonalFragment fragment;

    UpdateCheckCallback(PersonalFragment personalFragment, com.base.library.http.LoadingHost owner) {
        super(owner);
        fragment = personalFragment;
    }

    public void onUpdateResponse(String s) {
        JSONObject jsonobject;
        Logger.debug(" update ： " + s);
        try {
            jsonobject = new JSONObject(s);
            if (jsonobject.optString("code", "-1").equals("0")) {
                String s1;
                String s2;
                JSONObject jsonobject1 = jsonobject.getJSONObject("data");
                s2 = jsonobject1.optString("version", "1.0.1");
                s1 = jsonobject1.optString("url");
                boolean flag = jsonobject1.optString("force_update", "0").equals("1");
                String s3 = VersionUtil.getVersionName(fragment.activity);
                if (com.alrovia.lettuce.fragment.UpdateCheckCallback.isNewer(s3, s2)) {
                    fragment.showUpdateDialog(flag, s1);
                } else {
                    fragment.showToast("已经是最新版本");
                }
                Logger.error((new StringBuilder()).append(s2).append("  ").append(s1)
                        .append("  ").append(flag).append("  ").append(s3).toString());
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onResponse(Object obj) {
        onUpdateResponse((String) obj);
    }
}
