/*
 * Shows one hot task, passed as a serialized TaskBean in the "adInfo" extra: its icon, texts and
 * an embedded page, plus a button that opens or downloads the app. taskBean is assigned only in
 * getTitleText, so initData, onClick and onResume rely on that having run first. onResume sets
 * installed from the package check and relabels the button. onClick uses that flag either to
 * launch the app and start HotTaskUtils' task service, or to download. When hasRequiredState
 * returns false, it asks in a dialog before downloading; otherwise it calls recordTask directly.
 */
package com.alrovia.lettuce.activity.money;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.util.ViewUtils;
import com.base.library.util.Validator;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.hotTask.HotTaskUtils;
import com.alrovia.lettuce.model.money.HotTaskBean;
import com.alrovia.lettuce.model.money.HotTaskBean.TaskBean;
import com.alrovia.lettuce.device.ApkDownloader;
import com.alrovia.lettuce.util.ImageLoadUtil;

@SuppressLint("SetJavaScriptEnabled")
public class TaskDetailActivity extends BaseActivity implements
        View.OnClickListener {
    WebView webView;
    HotTaskBean.TaskBean taskBean;
    private TextView doTaskButton;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stores the bean in ThemeColors.packageTasks under its process_name before the download
     * starts. A later task with the same process_name replaces the earlier entry.
     */
    final void recordTask(TaskBean taskBean) {
        ThemeColors.packageTasks.put(taskBean.process_name, taskBean);
        ApkDownloader.getInstance(activity).startDownload(taskBean.title, taskBean.url);
    }

    /**
     * Not cancelable; the positive listener receives the bean, while the negative one gets only
     * the activity.
     */
    private void confirmMobileDownload(final TaskBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示")
                .setMessage("您当前处于2G/3G/4G网络，下载将耗费流量，是否继续下载？")
                .setCancelable(false)
                .setPositiveButton("点击继续", new TaskDetailConfirmListener(this, bean))
                .setNegativeButton("稍后下载", new TaskDetailDismissListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    //true:已安装；false:未安装；

    private boolean installed = false;

    @Override
    protected String getTitleText() {
        String title;
        Intent intent = getIntent();
        // With no intent the default title is used and taskBean stays null. An intent without the
        // extra also gives a null taskBean, and reading taskBean.title then throws
        // NullPointerException.
        if (intent == null) {
            title = "应用详情";
        } else {
            taskBean = (TaskBean) intent
                    .getSerializableExtra("adInfo");
            title = Validator.isEmpty(taskBean.title) ? "应用详情"
                    : taskBean.title;
        }
        return title;
    }

    @Override
    protected void initData() {
        super.initData();
        webView = (WebView) findViewById(R.id.task_detail);
        // Unlike AdDetailActivity, this page lets JavaScript open windows automatically.
        if (webView.getSettings() != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setCacheMode(
                    android.webkit.WebSettings.LOAD_NO_CACHE);
        }

        ImageView detailIcon = (ImageView) ViewUtils.findView(this, R.id.detail_icon);
        TextView detailTitle = (TextView) ViewUtils.findView(this, R.id.detail_title);
        TextView downloadNum = (TextView) ViewUtils.findView(this, R.id.detail_download_num);
        TextView detailText = (TextView) ViewUtils.findView(this, R.id.detail_description);
        TextView detailScore = (TextView) ViewUtils.findView(this, R.id.detail_score);

        // Each view is set only when its field is non-empty, so missing values keep the layout's
        // defaults.
        if (!Validator.isEmpty(taskBean.icon)) {
            ImageLoadUtil.displayImage(detailIcon, taskBean.icon);
        }
        if (!Validator.isEmpty(taskBean.title)) {
            detailTitle.setText(taskBean.title);
        }
        if (!Validator.isEmpty(taskBean.text1)) {
            downloadNum.setText(taskBean.text1);
        }
        if (!Validator.isEmpty(taskBean.text2)) {
            detailText.setText(taskBean.text2);
        }
        if (!Validator.isEmpty(taskBean.score)) {
            detailScore.setText(getString(R.string.total_score, taskBean.score));
        }

        // The page is loaded before TaskDetailWebClient is attached.
        webView.loadUrl(taskBean.android_url);
        webView.setWebViewClient(new TaskDetailWebClient(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // The button is wired in onCreate, right after the layout is set, rather than in initData.
        doTaskButton = (TextView) findViewById(R.id.do_task);
        doTaskButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // installed reflects the last onResume check, so an install or removal while this screen
        // is visible is seen only after the next resume.
        if (installed) {
            HotTaskUtils.launchApp(activity, taskBean.process_name);
            HotTaskUtils.startTaskService(activity, taskBean);
        } else {
            if (!hasRequiredState()) {
                confirmMobileDownload(taskBean);
            } else {
                recordTask(taskBean);
            }
        }
        // Posted to the main looper after either branch, so TaskReportRunnable runs after onClick
        // returns.
        handler.post(new TaskReportRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //true:已安装；false:未安装；
        if (HotTaskUtils.isPackageInstalled(activity, taskBean.process_name)) {
            installed = true;
            doTaskButton.setText("立即打开");
        } else {
            installed = false;
            doTaskButton.setText("立即下载");
        }
    }
}
