/*
 * Handles the server's reply to an update check. It parses the JSON text and continues only when
 * code is "0". It then compares the reported version with the installed version name and either
 * asks PersonalFragment to show the update dialog or shows an already-up-to-date toast. A
 * malformed reply is only printed, and a failed request is ignored without any message.
 */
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

    public void onUpdateResponse(String response) {
        JSONObject object;
        Logger.debug(" update ： " + response);
        try {
            object = new JSONObject(response);
            // A missing code counts as "-1", so only an explicit "0" goes on to the version check.
            if (object.optString("code", "-1").equals("0")) {
                String apkUrl;
                String version;
                // getJSONObject throws when data is missing, which lands in the catch block with
                // no dialog and no toast.
                JSONObject data = object.getJSONObject("data");
                // Without a version field, "1.0.1" is compared against the installed version.
                version = data.optString("version", "1.0.1");
                apkUrl = data.optString("url");
                // Only the string "1" marks a forced update; a missing value counts as "0".
                boolean isForce = data.optString("force_update", "0").equals("1");
                String localVersion = VersionUtil.getVersionName(fragment.activity);
                // When isNewer returns true for the installed version against the server version,
                // the dialog is shown with the force flag and download URL; otherwise the user is
                // told the app is current.
                if (com.alrovia.lettuce.fragment.UpdateCheckCallback.isNewer(localVersion, version)) {
                    fragment.showUpdateDialog(isForce, apkUrl);
                } else {
                    fragment.showToast("已经是最新版本");
                }
                Logger.error((new StringBuilder()).append(version).append("  ").append(apkUrl)
                        .append("  ").append(isForce).append("  ").append(localVersion).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty body means a network failure shows nothing, so a tap on the update row then gives
     * no feedback.
     */
    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onResponse(Object response) {
        onUpdateResponse((String) response);
    }
}
