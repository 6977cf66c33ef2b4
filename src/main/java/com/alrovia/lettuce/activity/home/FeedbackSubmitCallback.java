/*
 * Handles the feedback submit reply as a raw JSON string. A code of "0" clears the description
 * field and shows a success toast. Any other code shows the server's info text.
 */
package com.alrovia.lettuce.activity.home;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackSubmitCallback extends LoadingCallback {

    final FeedbackActivity activity;

    FeedbackSubmitCallback(FeedbackActivity activity, LoadingHost statesListener) {
        super(statesListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        handleSubmitResult((String) result);
    }

    @Override
    public void onFailure(Request request, Exception e) {

    }

    public void handleSubmitResult(String s) {
        Logger.error(s);
        try {
            JSONObject result = new JSONObject(s);
            // If code is missing, getString throws JSONException and the catch below runs, so no
            // toast appears.
            String code = result.getString("code");
            // The code is compared as a string, so a reply must carry "0" exactly.
            if (code.equals("0")) {
                activity.descEdit.setText("");
                activity.showToast("提交成功");

            } else {
                activity.showToast(result.getString("info"));
            }
        } catch (JSONException e) {
            // Parse errors are only printed, and the entered text stays in place.
            e.printStackTrace();
        }
    }

}
