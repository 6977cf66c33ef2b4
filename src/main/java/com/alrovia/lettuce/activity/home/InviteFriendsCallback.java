/*
 * Fills the invite-friends screen from an InviteFriendsBean. Five counters from data are formatted
 * into the invite_friends_count string, with each blank value shown as "0". The share link is
 * updated only when the reply has one, then drawn as a QR image and shown as text. The callback
 * checks the soft input before the request, hides the loading view after it, and shows a toast on
 * network errors.
 */
package com.alrovia.lettuce.activity.home;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.model.home.InviteFriendsBean;

class InviteFriendsCallback extends LoadingCallback {

    final InviteFriendsActivity activity;

    InviteFriendsCallback(InviteFriendsActivity activity, LoadingHost statesListener) {
        super(statesListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        showInviteFriends((InviteFriendsBean) result);
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        activity.isSoftInputActive();
    }

    @Override
    public void onError(Request request, Exception e) {
        super.onError(request, e);
        activity.showToast("请请检查你的网络!");
    }

    @Override
    public void onAfter() {
        super.onAfter();
        activity.hideLoading();
    }

    public void showInviteFriends(InviteFriendsBean inviteFriendsBean) {
        Logger.error(inviteFriendsBean);
        if (inviteFriendsBean.isSuccess()) {
            String text = activity.getResources().getString(R.string.invite_friends_count);
            // Blank fields become "0" so that String.format always gets five non-empty arguments.
            String invite_money = activity.isBlank(inviteFriendsBean.data.invite_money) ? "0" : inviteFriendsBean.data.invite_money;
            String all_exp = activity.isBlank(inviteFriendsBean.data.all_exp) ? "0" : inviteFriendsBean.data.all_exp;
            String exp_count = activity.isBlank(inviteFriendsBean.data.exp_count) ? "0" : inviteFriendsBean.data.exp_count;
            String invite_count = activity.isBlank(inviteFriendsBean.data.invite_count) ? "0" : inviteFriendsBean.data.invite_count;
            String grandson_count = activity.isBlank(inviteFriendsBean.data.grandson_count) ? "0" : inviteFriendsBean.data.grandson_count;

            // Arguments go in the order money, all_exp, exp_count, invite_count, grandson_count,
            // and the resource's placeholders must follow that order.
            String desc = String.format(text, invite_money, all_exp, exp_count, invite_count, grandson_count);

            activity.rewardText.setText(desc);
            // A blank url keeps whatever shareUrl the activity already holds, so an earlier link
            // still drives the QR code and text.
            if (!activity.isBlank(inviteFriendsBean.data.url)) {
                activity.shareUrl = inviteFriendsBean.data.url;
            }
            // No QR code is made before a link has arrived. A QR creation failure is only
            // printed. The address text below is still set.
            try {
                if (activity.shareUrl != null) {
                    activity.qrImage.setImageBitmap(activity.createQrCode(activity.shareUrl));
                }
            } catch (com.google.zxing.WriterException e) {
                e.printStackTrace();
            }
            // This is set whether or not the QR step ran, so it shows the current shareUrl, which
            // may still be null.
            activity.addressText.setText(activity.shareUrl);
        }
    }
}
