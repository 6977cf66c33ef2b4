/*
 * Builds each screen inside one lazily inflated root layout that holds a title bar, and stacks
 * content, a loading indicator and an error view on that root. onViewCreated sets the title, then
 * calls the onInitData and onContentReady hooks. Subclasses add their content through
 * inflateLayout. As a LoadingHost, it maps load start, success, error and finish to showLoading,
 * showing content, a retry error view and hideLoading. The root, progress and error views are each
 * created once and afterwards only shown or hidden. getRootLayout needs activity, which is set in
 * onCreate.
 */
package com.alrovia.lettuce.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.library.http.LoadingHost;
import com.base.library.http.ResultCallback;
import com.base.library.util.DisplayUtil;
import com.base.library.util.ToastUtils;
import com.base.library.util.Validator;
import com.base.library.util.ViewUtils;
import com.base.library.view.DRMainLayout;
import com.alrovia.lettuce.R;

public class BaseFragment extends Fragment implements LoadingHost {
    public Activity activity;
    /**
     * Holds the runtime name of the concrete subclass, because getClass() is evaluated on the
     * actual instance.
     */
    public String className = "";
    private DRMainLayout rootLayout;
    private View progressView;
    private View errorView;
    /**
     * True only between showLoadingView and the next hideLoading; while it is false, hideLoading
     * does nothing.
     */
    private boolean loadingShown = false;
    /**
     * Holds the most recently inflated content view. Each inflateLayout call adds a new one and
     * replaces this reference, and showError and onLoadSuccess toggle only this one.
     */
    private View contentView;

    public BaseFragment() {
        className = getClass().getName();
    }

    private void setupView(View view) {
        String title = getDefaultTitle();
        // An empty subclass title falls back to the same fixed default text that getDefaultTitle
        // returns.
        setTitleText(TextUtils.isEmpty(title) ? "生\t菜" : title);
        // onInitData runs before onContentReady, so a subclass can prepare data that its view
        // setup then uses.
        onInitData();
        onContentReady(view);
    }
    public <T extends View> T inflateLayout(LayoutInflater inflater, int resId) {
        return inflateLayout(inflater, resId, true);
    }

    /**
     * Content fills the root below R.id.title_bar, and hasTitle false hides the bar with GONE. The
     * method returns the root layout, not the content, cast unchecked to T, so T must accept a
     * DRMainLayout or the caller gets a ClassCastException.
     */
    public <T extends View> T inflateLayout(LayoutInflater inflater, int resId, boolean hasTitle) {
        if (rootLayout == null)
            rootLayout = getRootLayout();

        contentView = inflater.inflate(resId, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.title_bar);
        rootLayout.addView(contentView, params);
        if (!hasTitle)
            setViewVisibility(R.id.title_bar, View.GONE);

        return (T) rootLayout;
    }

    protected void setViewVisibility(int resId, int visibility) {
        setVisibility(getRootLayout().findViewById(resId), visibility);
    }

    /**
     * The error view is inflated and added full size only once. Later calls hide the content, show
     * the error view and replace its click listener, so the latest listener wins.
     */
    protected void showError(View.OnClickListener listener) {
        if (errorView == null) {
            errorView = View.inflate(activity, R.layout.layout_error, null);
            getRootLayout().addView(errorView, createFullParams());
        }
        setVisibility(contentView, View.GONE);
        setVisibility(errorView, View.VISIBLE);
        errorView.setOnClickListener(listener);
    }

    protected void onContentReady(View view) {}

    protected void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility)
            view.setVisibility(visibility);
    }

    /**
     * Does nothing if title_center is missing or is not a TextView.
     */
    protected void setTitleText(String title) {
        View view = getRootLayout().findViewById(R.id.title_center);
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    @Override
    public void onLoadError(String key, ResultCallback callback) {
        // Turns a failed load into the error view; clicking it reissues the request under the same
        // key through RetryClickListener.
        showRetryError(key, callback);
    }

    @Override
    public void onLoadFinish() {
        hideLoading();
    }

    protected void showLoadingView(String title) {
        // The indicator is built, centered and added only on the first call; later calls just
        // update its text and show it.
        if (progressView == null) {
            progressView = getProgressView();
            RelativeLayout.LayoutParams params = createFullParams();

            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            int screenWidth = DisplayUtil.getScreenWidth();
            // The indicator is square: 20% of the screen width above 480, otherwise 25%. For
            // example, a width of 1080 gives 216 and a width of 480 gives 120.
            int imageSize = (int) (screenWidth > 480 ? (screenWidth * .2) : (screenWidth * .25));
            params.height = imageSize;
            params.width = imageSize;

            getRootLayout().addView(progressView, params);
        }
        // An empty title keeps the text the indicator already shows.
        if (!TextUtils.isEmpty(title)) {
            TextView tvLoadingTitle = (TextView) progressView.findViewById(R.id.tv_screen_loading);
            tvLoadingTitle.setText(title);
        }
        setVisibility(progressView, View.VISIBLE);
        loadingShown = true;
    }

    protected void showRetryError(String key, ResultCallback callback) {
        showError(new RetryClickListener(this, callback, key));
    }

    @Override
    public void onLoadStart() {
        showLoading();
    }

    @Override
    public void onLoadSuccess() {
        // Hides the error and restores content; hiding the loading indicator is left to
        // onLoadFinish.
        setVisibility(errorView, View.GONE);
        setVisibility(contentView, View.VISIBLE);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    protected String getDefaultTitle() {
        return "生\t菜";
    }

    protected boolean isEmpty(String target) {
        // The cast makes the call resolve to the isEmpty method that takes an Object.
        return Validator.isEmpty((Object) target);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    protected void onInitData() {
        //没有实现
    }

    public void showLoading() {
        showLoadingView("载入中…");
    }

    /**
     * Lazily inflated from activity_base with activity, so it needs onCreate to have run first;
     * every helper that finds or adds views goes through here.
     */
    protected DRMainLayout getRootLayout() {
        if (rootLayout == null) {
            rootLayout = (DRMainLayout) ViewUtils.inflate(activity, R.layout.activity_base, null);
        }
        return rootLayout;
    }

    public void hideLoading() {
        // The view is hidden, not removed, so the next showLoadingView reuses it.
        if (loadingShown && progressView != null) {
            progressView = getProgressView();
            setVisibility(progressView, View.GONE);
            loadingShown = false;
        }
    }

    protected View getProgressView() {
        if (progressView == null)
            progressView = View.inflate(activity, R.layout.new_layout_progress, null);

        return progressView;
    }

    protected RelativeLayout.LayoutParams createFullParams() {
        // Returns a new params object on each call, because callers add rules and sizes that must
        // not leak between views.
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here so the view helpers have a Context; before onCreate the field is null.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the title and init hooks only after the view exists.
        setupView(view);
    }
}
