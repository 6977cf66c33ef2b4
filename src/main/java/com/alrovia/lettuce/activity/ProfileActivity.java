/*
 * Builds every screen inside one root DRMainLayout inflated from activity_base. setContent adds
 * the page below title_bar and makes the root the activity content; it then sets up the title bar
 * and runs initViews and initData, in that order. Loading, error and empty views are created
 * lazily and shown over the content. The LoadingHost callbacks drive them: onLoadStart shows
 * loading, onLoadSuccess shows content, onLoadError shows the error view with a retry listener,
 * and onLoadFinish hides loading. The loadingShown flag links loading to the back key, which only
 * closes loading while it is shown.
 */
package com.alrovia.lettuce.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.library.http.LoadingHost;
import com.base.library.http.ResultCallback;
import com.base.library.statusbar.StatusBarCompat;
import com.base.library.util.DisplayUtil;
import com.base.library.util.Logger;
import com.base.library.util.NetworkUtil;
import com.base.library.util.ToastUtils;
import com.base.library.util.Validator;
import com.base.library.util.ViewUtils;
import com.base.library.view.DRMainLayout;
import com.alrovia.lettuce.R;

/**
 * Activity基类（封装加载中、错误、空数据界面，添加UI通用方法）
 */
public class ProfileActivity extends AbstractActivity implements LoadingHost {

    /**
     * title栏的view
     */
    private RelativeLayout titleBar;
    /**
     * title左边的图标
     */
    private View titleLeftView;
    /**
     * The overlay views are inflated on first use and then kept; contentView is whatever
     * setContent added last.
     */
    private View emptyView;
    private View errorView;
    private View loadingView;
    /**
     * Root of every screen; getMainLayout creates it once and it is passed to setContentView.
     */
    private DRMainLayout mainLayout;
    private View contentView;
    /**
     * 是否显示loading加载中的界面
     * 用于按返回键时的拦截操作
     */
    private boolean loadingShown = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch-down rejected by ViewUtils.isFastClick() is consumed here, so neither
            // AbstractActivity's keyboard handling nor any view sees it.
            if (ViewUtils.isFastClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判空
     */
    public boolean isBlank(String text) {
        return Validator.isEmpty(text);
    }

    protected void setTitleText(String text) {

        View v = findViewById(R.id.title_center);
        // Does nothing when the layout has no title_center or when that view is not a TextView.
        if (v != null && v instanceof TextView) {
            TextView tv = (TextView) v;
            tv.setText(text);
        }
    }

    /**
     * 显示Toast消息
     *
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 清除文本输入框文本前后的空白字符，并转换为字符串
     */
    public String getTrimmedText(TextView et) {
        // A null field yields an empty string instead of throwing.
        if (et == null) {
            return "";
        }

        return et.getText().toString().trim();
    }

    protected View findEmptyView(View pView) {
        // Both finders replace emptyView with what they find, including null when R.id.empty is
        // absent.
        this.emptyView = ViewUtils.findView(pView, R.id.empty);
        return emptyView;
    }

    public View findEmptyViewInActivity(Activity activity) {
        this.emptyView = ViewUtils.findView(activity, R.id.empty);
        return this.emptyView;
    }

    public void setViewVisibility(View targetView, int visibility) {
        // Accepts null, so callers can pass overlay fields that were never created, and skips the
        // call when the visibility already matches.
        if (targetView != null && targetView.getVisibility() != visibility) {
            targetView.setVisibility(visibility);
        }
    }

    protected void setVisibilityById(int viewId, int visibility) {
        View targetView = findViewById(viewId);
        this.setViewVisibility(targetView, visibility);
    }

    /**
     * 加载成功，显示内容view
     */
    public void showContent() {
        // Only the error and content views are switched; the loading and empty views keep their
        // state.
        setViewVisibility(this.errorView, View.GONE);
        setViewVisibility(this.contentView, View.VISIBLE);
    }

    /**
     * 显示loading加载界面
     *
     * @param message
     */
    protected void showLoading(String message) {
        // The view is attached to the main layout only on this path, while the field is still
        // null, so the loading view must first be created through this method and not through
        // getLoadingView alone.
        if (this.loadingView == null) {
            this.loadingView = getLoadingView();
            RelativeLayout.LayoutParams loadingParams = createFullLayoutParams();
            loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            int screenWidth = DisplayUtil.getScreenWidth();
            int size;
            // The square size scales with screen width: 1080 px gives 216 (20%), while 480 px is
            // not above the threshold and gives 120 (25%).
            if (screenWidth > 480) {
                size = (int) (screenWidth * 0.2);
            } else {
                size = (int) (screenWidth * 0.25);
            }
            loadingParams.height = size;
            loadingParams.width = size;
            getMainLayout().addView(this.loadingView, loadingParams);
        }

        // A null or empty message keeps the text already shown; the progress layout must contain
        // tv_screen_loading.
        if (!TextUtils.isEmpty(message)) {
            TextView tv = (TextView) this.loadingView.findViewById(R.id.tv_screen_loading);
            tv.setText(message);
        }
        setViewVisibility(this.loadingView, View.VISIBLE);
        // Set last, so that onKeyDown and hideLoading know a loading view is up.
        this.loadingShown = true;
    }

    /**
     * 显示默认信息的loading加载中，规范化提示
     */

    public void showDefaultLoading() {
        showLoading("载入中…");
    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        // Does nothing unless showLoading has run; getLoadingView then returns the same cached
        // view.
        if (this.loadingShown && this.loadingView != null) {
            this.loadingView = getLoadingView();
            setViewVisibility(this.loadingView, View.GONE);
            this.loadingShown = false;
        }
    }

    /**
     * 获得loading界面
     *
     * @return Loading界面
     */
    protected View getLoadingView() {
        // Inflated once with no parent; attaching it is left to the caller.
        if (this.loadingView == null) {
            this.loadingView = View.inflate(this, R.layout.new_layout_progress, null);
        }
        return this.loadingView;
    }

    /**
     * 获得title栏
     *
     * @return RelativeLayout title栏
     */
    protected RelativeLayout getTitleBar() {

        // The title bar is reused once found; while it is absent, each call searches again and
        // returns null.
        if (this.titleBar != null) {
            return this.titleBar;
        } else {
            this.titleBar = (RelativeLayout) findViewById(R.id.title_bar);
            return this.titleBar;
        }
    }

    /**
     * 设置title栏背景
     *
     * @param resid
     */
    protected void setTitleBarBackground(int resid) {
        getTitleBar().setBackgroundResource(resid);
    }

    /**
     * 设置title栏左侧返回按钮，子类可以复写
     *
     * @param aty ProfileActivity
     */
    @Override
    protected void setupTitleBar(Activity aty) {
        // 返回
        this.titleLeftView = findViewById(R.id.title_left);
        // title_left must exist in the layout, since the listener is set without a null check; a
        // click finishes this activity.
        setViewVisibility(titleLeftView, View.VISIBLE);
        titleLeftView.setOnClickListener(new BackClickListener(this));
    }

    public View getTitleLeftView() {
        return titleLeftView;
    }

    /**
     * 获得页面布局
     *
     * @return RelativeLayout 主布局
     */
    protected DRMainLayout getMainLayout() {

        if (mainLayout == null) {
            // Inflated once; setContent, showLoading and showErrorView all add their views to this
            // same root.
            this.mainLayout = (DRMainLayout) ViewUtils.inflate(ProfileActivity.this, R.layout.activity_base, null);
        }
        return this.mainLayout;
    }

    /**
     * 存放子界面
     *
     * @param sub
     */
    public void setChildContentView(View sub) {
        // This is the View overload, not the overridden int one, so it does not route back through
        // setContentLayout.
        setContentView(sub);
        StatusBarCompat.setStatusBarColor(this, R.color.colorPrimary);
        StatusBarCompat.setNavigationBarColor(this, R.color.colorPrimary);
        String titleText = getTitleText();
        // An empty title from a subclass falls back to the same default text that getTitleText
        // returns here.
        this.setTitleText(TextUtils.isEmpty(titleText) ? "生\t菜" : titleText);
        this.setupTitleBar(ProfileActivity.this);
        this.setRightButtonVisible(false);
        // initViews and initData run last, after the content is attached and the title bar is set
        // up, so subclasses can find their views.
        this.initViews();
        this.initData();
    }

    /**
     * 创建一个填满型的相对布局参数
     *
     * @return RelativeLayout.LayoutParams
     */
    protected RelativeLayout.LayoutParams createFullLayoutParams() {
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * 点击输入框外且软键盘已收起时的回调
     */
    @Override
    public void onStart2() {

    }

    /**
     * 点击时软键盘仍处于激活状态的回调
     */
    @Override
    public void onFinish() {

    }

    /**
     * 显示或隐藏右上角按钮
     *
     * @param showRight
     */
    @Override
    protected void setRightButtonVisible(boolean showRight) {
        // title_right must exist in the layout; setChildContentView calls this with false for
        // every screen.
        View rightView = findViewById(R.id.title_right);
        rightView.setVisibility(showRight ? View.VISIBLE : View.GONE);
    }


    /**
     * 初始化页面view
     */
    @Override
    protected void initViews() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * @return 主布局ID
     */
    @Override
    protected int getLayoutId() {
        // A non-positive id tells BaseActivity to use getLayoutView() instead.
        return -1;
    }

    /**
     * @return 主布局View
     */
    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * @return 有TitleBar
     */
    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * 设置标题栏文字
     */
    @Override
    protected String getTitleText() {
        return "生\t菜";
    }

    @Override
    protected boolean hasRequiredState() {
        // Here the required state is an active Wi-Fi connection.
        return NetworkUtil.isWifiConnected(this);
    }



    /**
     * 回退按钮事件回调
     */
    @Override
    protected void onBackKeyPressed() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled; repeats from a held key go straight
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // onBackKeyPressed runs on every first back press, even when that press then only
            // hides loading.
            this.onBackKeyPressed();
            //加载中时返回键只关闭loading
            if (this.loadingShown) {
                // While loading is shown, the press is consumed and the activity stays open;
                // otherwise super handles the back key.
                this.hideLoading();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 获取错误界面
     */
    protected View getErrorView() {
        if (this.errorView == null) {
            this.errorView = View.inflate(this, R.layout.layout_error, null);
        }
        return this.errorView;

    }

    public View getNoDataView() {
        // Returns a newly built empty view carrying the default message.
        return this.showEmptyView("暂时没有数据哟");
    }

    protected View showEmptyView(String message) {
        // A new empty view is inflated on every call and replaces the field; it is not added to
        // mainLayout here, so the caller places the returned view.
        this.emptyView = ViewUtils.inflate(this, R.layout.layout_empty, null);

        RelativeLayout.LayoutParams contentLayoutParams = createFullLayoutParams();
        this.emptyView.setLayoutParams(contentLayoutParams);

        TextView errorText = (TextView) this.emptyView.findViewById(R.id.tv_empty);
        errorText.setText(message);

        setViewVisibility(this.emptyView, View.VISIBLE);
        return this.emptyView;
    }

    @Override
    public void onLoadStart() {
        Logger.error("onBefore");
        this.showDefaultLoading();
    }

    @Override
    public void onLoadError(String key, ResultCallback onRetryCallback) {
        Logger.error("onError");
        // The key and callback travel into a RetryClickListener, so a tap on the error view sends
        // the same request again.
        this.showError(key, onRetryCallback);
    }

    @Override
    protected void showError(String key, ResultCallback onRetryCallback) {
        this.showErrorView(new RetryClickListener(this, onRetryCallback, key));
    }

    @Override
    public void onLoadFinish() {
        Logger.error("onAfter");
        this.hideLoading();
    }

    @Override
    public void onLoadSuccess() {
        Logger.error("onSuccess");
        this.showContent();
    }

    /**
     * 显示错误信息
     *
     * @param retryBtnClickListener 错误状态重试按钮点击监听器
     */
    public void showErrorView(View.OnClickListener retryBtnClickListener) {
        // The first call creates the error view and attaches it below title_bar; later calls reuse
        // it and only swap the visibility and the listener.
        if (this.errorView == null) {
            this.errorView = getErrorView();
            RelativeLayout.LayoutParams errorLayoutParams = createFullLayoutParams();
            errorLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
            getMainLayout().addView(this.errorView, errorLayoutParams);
        }

        setViewVisibility(this.contentView, View.GONE);
        setViewVisibility(this.errorView, View.VISIBLE);

        // The listener is set on the whole error view and replaced on each call, so only the
        // latest request is retried.
        this.errorView.setOnClickListener(retryBtnClickListener);
    }

    public void setContentLayout(int contentLayoutResId, boolean shouldShowTitleBar) {
        setContent(View.inflate(this, contentLayoutResId, null), shouldShowTitleBar);
    }

    public void setContent(View content, boolean shouldShowTitleBar) {
        this.contentView = content;
        // The field is filled through getMainLayout on first use, so repeated calls add content to
        // the same root.
        if (this.mainLayout == null) {
            this.mainLayout = getMainLayout();
        }
        RelativeLayout.LayoutParams contentLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The content sits below title_bar and fills the rest; the title bar keeps its place in
        // the layout unless it is hidden below.
        contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
        this.mainLayout.addView(this.contentView, contentLayoutParams);
        setChildContentView(this.mainLayout);
        // Hiding happens after setChildContentView, so the title setup still runs on the bar
        // before it is hidden.
        if (!shouldShowTitleBar) {
            setVisibilityById(R.id.title_bar, View.GONE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Routes the int overload through this frame with the title bar shown, so subclasses
        // calling setContentView(id) also get the title bar and the init hooks.
        setContentLayout(layoutResID, true);
    }
}
