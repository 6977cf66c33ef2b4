/*
 * Parses the version-check JSON for MainFragment and shows the update dialog when the server
 * version is newer than the installed version name. Only a reply with code "0" is used. Missing
 * fields fall back to defaults (version "1.0.1", force_update "0"). A JSON error is only printed,
 * and network failures are ignored.
 */
package com.alrovia.lettuce.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.LoadingCallback;
import com.base.library.util.Logger;
import com.base.library.util.VersionUtil;

public class UpdateCheckCallback extends LoadingCallback {
    final MainFragment owner;

    UpdateCheckCallback(MainFragment fragment, LoadingHost callback) {
        super(callback);
        this.owner = fragment;
    }

    public void handleUpdateResponse(String response) {
        try {
            Logger.debug(" update ： " + response);
            JSONObject object = new JSONObject(response);
            // code must be the string "0"; a missing code defaults to "-1" and the reply is
            // skipped.
            if (object.optString("code", "-1").equals("0")) {
                // getJSONObject throws when "data" is missing, which ends in the catch below.
                JSONObject data = object.getJSONObject("data");
                String version = data.optString("version", "1.0.1");
                String apkUrl = data.optString("url");
                // The update is forced only when force_update is exactly "1".
                boolean isForce = data.optString("force_update", "0").equals("1");
                String localVersion = VersionUtil.getVersionName(this.owner.activity);
                if (isNewer(localVersion, version)) {
                    this.owner.showUpdateDialog(isForce, apkUrl);
                }
                // The parsed values are logged whether or not the dialog was shown.
                Logger.error(version + "  " + apkUrl + "  " + isForce + "  " + localVersion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether offered is newer than installed, compared part by part on each part's leading digits:
     * 1.10 is newer than 1.9, and 1.9a reads as 1.9.
     */
    public static boolean isNewer(String installed, String offered) {
        // Both versions are split on literal dots, e.g. "1.2.3" gives three parts.
        String[] local = installed.split("\\."), server = offered.split("\\.");
        int diff = 0;
        // The loop stops at the first part that differs. Missing parts count as 0, so "1.2" and
        // "1.2.0" are equal and not newer.
        for (int i = 0; diff == 0 && i < Math.max(local.length, server.length); i++) {
            // The leading "0" makes an empty or non-digit part parse as 0 and leaves digits
            // unchanged, e.g. "10" becomes "010" = 10. Example: installed "2.0.1" against offered
            // "2.0" gives 0, 0, then 0-1 = -1, so the result is false.
            diff = Integer.valueOf("0" + (i < server.length ? server[i] : "").replaceAll("\\D.*", ""))
                    - Integer.valueOf("0" + (i < local.length ? local[i] : "").replaceAll("\\D.*", ""));
        }
        return diff > 0;
    }

    @Override
    public void onFailure(Request error, Exception exception) {
    }

    @Override
    public void onSuccess(Object response) {
        // The success response is cast to a raw JSON string.
        handleUpdateResponse((String) response);
    }
}
