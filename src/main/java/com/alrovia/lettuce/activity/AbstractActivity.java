/*
 * Abstract base for the app's screens. At creation it locks portrait orientation and sets the
 * keyboard to start hidden, and on pause and resume it makes paired calls that include
 * JPushInterface's. It declares the hooks for layout, title bar, error view, toast and state
 * check, which ProfileActivity fills in. On each touch-down outside a focused EditText it hides
 * the soft keyboard, then calls the LifecycleListener callbacks onStart2 or onFinish depending on
 * whether the input method still reports itself active. Most other lifecycle overrides only
 * forward to AppCompatActivity.
 */
package com.alrovia.lettuce.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.base.library.http.ResultCallback;
import com.base.library.util.LifecycleListener;

public abstract class AbstractActivity extends AppCompatActivity implements LifecycleListener {
    /**
     * Simple name of the runtime subclass, filled in the constructor; dispatchTouchEvent works the
     * name out again instead of reading this field.
     */
    public String className = "";
    /**
     * 不处理软键盘的页面类名，采用 String.indexOf(...) 匹配
     */
    String excludedName = "SplashActivity";

    /**
     * getClass() already returns the concrete subclass during construction, so a subclass named
     * HomeActivity stores "HomeActivity" here, not "AbstractActivity".
     */
    public AbstractActivity() {
        className = getClass().getSimpleName();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        String clazz = this.getClass().getSimpleName();
        // The test is whether the current simple name occurs inside excludedName, so
        // SplashActivity itself is skipped, as is any class whose simple name is a substring of
        // it.
        if (excludedName.indexOf(clazz) == -1) {
            // Only finger-down is inspected; moves and ups pass straight through.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                // isTouchOutside returns false for a null or non-EditText focus, so view is
                // non-null whenever this branch uses it.
                if (isTouchOutside(view, ev)) {
                    InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // The hide is requested first and the state is read afterwards; onStart2 runs
                    // only when the input method no longer reports itself active at that point.
                    if (!isSoftInputActive()) {
                        this.onStart2();
                    }
                } else {
                    // Reached for touches inside the focused EditText, or when the focus is not an
                    // EditText; onFinish runs if the input method is still active.
                    if (isSoftInputActive()) {
                        this.onFinish();
                    }
                }
            }
        }

        // The event is always forwarded, so the keyboard handling above never consumes a touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断当前状态是否软键盘是否激活
     */
    public boolean isSoftInputActive() {
        InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() is called with no view argument, so any active view counts, not only the
        // focused EditText.
        return im.isActive();
    }

    /**
     * 是否点击了EditText控件外的地方
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        // Only a focused EditText can produce true; a null focus or any other view yields false,
        // so the keyboard stays up for them.
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Bounds come from the window position plus the size: an EditText at window (100, 200)
            // sized 300x50 spans x 100..400 and y 200..250.
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The comparisons are strict, so a touch at (150, 220) is inside and returns false,
            // while one exactly on the edge, such as (100, 220), counts as outside and returns
            // true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，不隐藏软键盘
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * 设置布局
     * return 布局的layoutID
     */
    protected abstract int getLayoutId();

    /**
     * 设置布局
     *
     * @return 布局view
     */
    protected abstract View getLayoutView();

    /**
     * 是否有标题
     */
    protected abstract boolean hasTitleBar();

    /**
     * 初始化view控件
     */
    protected abstract void initViews();

    /**
     * 设置数据
     */
    protected abstract void initData();

    /**
     * 设置标题title
     */
    protected abstract String getTitleText();

    /**
     * 设置标题bar
     *
     * @param activity
     */
    protected abstract void setupTitleBar(Activity activity);

    /**
     * 加载失败，显示错误view
     *
     * @param key      重试时重新发送的请求
     * @param callback 错误后可以实现的操作
     */
    protected abstract void showError(String key, ResultCallback callback);

    /**
     * 显示右上角按钮
     *
     * @param showRight
     */
    protected abstract void setRightButtonVisible(boolean showRight);

    /**
     * ProfileActivity implements this as a Wi-Fi connectivity check.
     */
    protected abstract boolean hasRequiredState();

    /**
     * 回退按钮事件回调
     */
    protected abstract void onBackKeyPressed();

    /**
     * ProfileActivity implements this by delegating to ToastUtils.
     */
    protected abstract void showToast(String message);

    /**
     * This override and the ones that follow only forward to the superclass, except onCreate,
     * onPause and onResume.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked to portrait for every subclass, and the soft keyboard is kept
        // hidden when the window gains focus.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Subclasses that override onPause must call super, or these paired pause calls are
        // skipped; their resume counterparts are made in onResume.
        com.umeng.a.b_2.a(this);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counterparts of the calls in onPause; both run after super.onResume().
        com.umeng.a.b_2.b(this);
        JPushInterface.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

}
