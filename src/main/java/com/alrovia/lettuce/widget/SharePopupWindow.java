/*
 * A full-width popup with four share buttons for a given URL. Construction inflates the board,
 * routes each button to onClick, and makes the popup focusable and touchable. Each click first
 * uses isPackageInstalled to check that the client package it needs is present. If it is missing,
 * a toast asks the user to install it and the popup stays open. Otherwise the current user's id
 * and the URL go to WeChatShare or QqShare, and the popup closes.
 */
package com.alrovia.lettuce.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.base.library.util.ToastUtils;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.share.QqShare;
import com.alrovia.lettuce.share.WeChatShare;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener{
    private Activity activity;
    /**
     * URL passed unchanged to every share call.
     */
    private String shareUrl;
    private com.umeng.socialize.b.f socialService = com.umeng.socialize.b.e.a("com.umeng.share");
    public SharePopupWindow(Activity activity, String shareUrl) {
        super(activity);
        this.activity = activity;
        this.shareUrl = shareUrl;

        // Builds the content right away, so the popup is ready to show once constructed.
        initView(activity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initView(Context context) {
        // Inflated with no parent, because the popup window hosts it as its content view.
        View v = View.inflate(context,R.layout.custom_board,null);
        v.findViewById(R.id.wechat).setOnClickListener(this);
        v.findViewById(R.id.wechat_circle).setOnClickListener(this);
        v.findViewById(R.id.qq).setOnClickListener(this);
        v.findViewById(R.id.qzone).setOnClickListener(this);

        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lets the popup interact with the soft keyboard, and resizes when it appears.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable, so the popup receives key events such as back.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
    }

    /**
     * 判断某一应用是否安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Defaults to false, so a null or empty package name returns false without any lookup.
        boolean result = false;

        if (!TextUtils.isEmpty(packageName)) {
            try {
                // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept, so
                // those count as installed.
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                if (info != null) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package unknown to the package manager ends here as false.
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat:
                if(!isPackageInstalled(activity, "com.tencent.mm")){
                    ToastUtils.show("请先安装微信客户端");
                }else{
                    // Scene 0 for the wechat button and 1 for wechat_circle are the only
                    // difference between the two cases. Requires SCApp.userBean and its data to be
                    // set.
                    WeChatShare.getInstance(activity).shareWebpage(0,SCApp.userBean.data.id,shareUrl);
                    // Dismisses only after a share has started; on the missing-client path the
                    // popup stays open.
                    dismiss();
                }
                break;
            case R.id.wechat_circle:
                if(!isPackageInstalled(activity, "com.tencent.mm")){
                    ToastUtils.show("请先安装微信客户端");
                }else{
                    WeChatShare.getInstance(activity).shareWebpage(1,SCApp.userBean.data.id,shareUrl);
                    dismiss();
                }
                break;
            case R.id.qq:
                if(!isPackageInstalled(activity, "com.tencent.mobileqq")){
                    ToastUtils.show("未检测到QQ，请确认手机已安装了QQ客户端");
                }else{
                    // The qq and qzone buttons share one package check and differ only in the
                    // QqShare method called.
                    QqShare.getInstance(activity).shareToQq(SCApp.userBean.data.id,shareUrl);
                    dismiss();
                }

                break;
            case R.id.qzone:
                if(!isPackageInstalled(activity, "com.tencent.mobileqq")){
                    ToastUtils.show("未检测到QQ，请确认手机已安装了QQ客户端");
                }else{
                    QqShare.getInstance(activity).shareToQzone(SCApp.userBean.data.id,shareUrl);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
