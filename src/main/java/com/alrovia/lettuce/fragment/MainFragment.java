/*
 * Home page: holds the user's balance, earnings and name views plus a news badge, and routes taps
 * on its entries to other screens through one onClick switch. onInitData starts a version check
 * whose callback may show the update dialog. User info and home-guess data load on the first
 * resume and again whenever the page is shown, at most once per five seconds. The badge count is
 * read from the app-wide SCApp.userBean on every resume.
 */
package com.alrovia.lettuce.fragment;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.util.ViewUtils;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.home.GuessRedActivity;
import com.alrovia.lettuce.activity.home.InviteFriendsActivity;
import com.alrovia.lettuce.activity.money.HotTaskActivity;
import com.alrovia.lettuce.activity.money.OfferwallsActivity;
import com.alrovia.lettuce.activity.personal.NewsActivity;
import com.alrovia.lettuce.activity.personal.PersonalInfomationActivity;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.widget.BadgeView;
import com.alrovia.lettuce.widget.CircleImageView;
import com.alrovia.lettuce.widget.MarqueeTextView;

public class MainFragment extends PageFragment implements View.OnClickListener {
    TextView balanceView;
    TextView caizhongView;
    TextView earningsView;
    CircleImageView headView;
    MarqueeTextView holoView;
    TextView jinriView;
    TextView nickNameView;
    TextView totalEarningsView;
    private BadgeView badgeView;
    /**
     * The first resume triggers refreshData; later visits rely on onPageShow.
     */
    private boolean firstLoad;
    private TextView newsCenterView;
    /**
     * Time in milliseconds of the last refresh shouldRefresh allowed. It starts at 0, so the first
     * check passes.
     */
    protected long lastClickTime;

    public MainFragment() {
        this.firstLoad = true;
    }

    final void showUpdateDialog(boolean forceUpdate, String url) {
        // The dialog cannot be cancelled, so it closes only through a button. The positive button
        // starts the download; the negative button dismisses it and exits the process when
        // forceUpdate is true.
        new AlertDialog.Builder(getActivity()).setTitle("").setMessage("发现新版本，是否更新?").setPositiveButton("立即更新", new UpdateDownloadListener(this, url)).setNegativeButton("稍后更新", new ForceExitListener(this, forceUpdate)).setCancelable(false).create().show();
    }

    private void updateBadge(int count) {
        // The badge is created once, on first use, and attached to the news-center view, so
        // onContentReady must have set newsCenterView before this runs.
        if (this.badgeView == null) {
            this.badgeView = new BadgeView(this.activity, this.newsCenterView);
            this.badgeView.setBadgePosition(2);
            this.badgeView.setBadgeBackgroundColor(Color.RED);
            this.badgeView.setBadgeMargin(0, 0);
            this.badgeView.setTextColor(getResources().getColor(R.color.white));
        }
        // A positive count shows the number. Zero or a negative count hides the badge, but its
        // text is still updated.
        if (count > 0) {
            this.badgeView.setText(String.valueOf(count));
            this.badgeView.show();
            return;
        }
        this.badgeView.setText(String.valueOf(count));
        this.badgeView.hide();
    }

    private void requestUserInfo() {
        // Starts only the version check, whose callback may call showUpdateDialog.
        ApiClient.checkUpdate(getActivity(), new UpdateCheckCallback(this, this));
    }

    @Override
    protected void onContentReady(View view) {
        TextView quickMoneyView = (TextView) ViewUtils.findView(view, R.id.quick_money);
        TextView allianceTaskView = (TextView) ViewUtils.findView(view, R.id.alliance_task);
        ImageView kxchbImageView = (ImageView) ViewUtils.findView(view, R.id.main_kxchb_img);
        TextView yqhyTextView = (TextView) ViewUtils.findView(view, R.id.main_yqhy_txt);
        this.earningsView = (TextView) ViewUtils.findView(view, R.id.earnings);
        this.balanceView = (TextView) ViewUtils.findView(view, R.id.balance);
        this.totalEarningsView = (TextView) ViewUtils.findView(view, R.id.total_earnings);
        this.nickNameView = (TextView) ViewUtils.findView(view, R.id.nick_name);
        this.headView = (CircleImageView) ViewUtils.findView(view, R.id.user_head);
        this.holoView = (MarqueeTextView) ViewUtils.findView(view, R.id.main_holo_val);
        TextView recentlyNewsView = (TextView) ViewUtils.findView(view, R.id.recently_news);
        this.jinriView = (TextView) ViewUtils.findView(view, R.id.main_jinri_txt);
        this.caizhongView = (TextView) ViewUtils.findView(view, R.id.main_caizhong_txt);
        View userInfoView = ViewUtils.findView(view, R.id.user_info);
        this.newsCenterView = (TextView) ViewUtils.findView(view, R.id.news_center);
        // All tappable entries share this fragment as their listener, and onClick dispatches by
        // view id.
        quickMoneyView.setOnClickListener(this);
        allianceTaskView.setOnClickListener(this);
        kxchbImageView.setOnClickListener(this);
        yqhyTextView.setOnClickListener(this);
        this.holoView.setOnClickListener(this);
        recentlyNewsView.setOnClickListener(this);
        userInfoView.setOnClickListener(this);
        this.newsCenterView.setOnClickListener(this);
    }

    @Override
    protected void onPageShow() {
        // Showing the page refreshes data only if at least five seconds have passed since the last
        // allowed refresh.
        if (shouldRefresh()) {
            refreshData();
        }
    }

    @Override
    protected void onPageHide() {
    }

    /**
     * Allows a refresh and records the time only when 5,000 ms have passed. For example, with
     * lastClickTime at 10,000, a call at 14,000 returns false and leaves the time unchanged; a
     * call at 15,000 returns true and stores 15,000.
     */
    protected boolean shouldRefresh() {
        long current = System.currentTimeMillis();
        if (current - this.lastClickTime < 5000) {
            return false;
        }
        this.lastClickTime = current;
        return true;
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        requestUserInfo();
    }

    public void refreshData() {
        // Two independent requests. Only the user-info callback also gets the fragment as its
        // LoadingHost.
        ApiClient.getUserInfo(this.activity, new UserInfoCallback(this, this));
        ApiClient.requestHomeGuess(this.activity, new HomeGuessCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the personal-info screen started in onClick. A non-empty nickname
        // extra replaces the shown name.
        if (requestCode == 1 && data != null) {
            String nickname = data.getStringExtra("nickname");
            if (!isEmpty(nickname)) {
                this.nickNameView.setText(nickname);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info:
                // Started for a result, so a changed nickname comes back through onActivityResult.
                startActivityForResult(new Intent(getContext(), PersonalInfomationActivity.class), 1);
                return;
            case R.id.quick_money:
                // The quick-money and alliance-task entries start through the context; the other
                // entries use the fragment's startActivity.
                getContext().startActivity(new Intent(getContext(), HotTaskActivity.class));
                return;
            case R.id.alliance_task:
                getContext().startActivity(new Intent(getContext(), OfferwallsActivity.class));
                return;
            case R.id.main_yqhy_txt:
                startActivity(new Intent(getContext(), InviteFriendsActivity.class));
                return;
            case R.id.news_center:
                startActivity(new Intent(getContext(), NewsActivity.class));
                return;
            case R.id.recently_news:
                startActivity(new Intent(getContext(), NewsActivity.class));
                return;
            case R.id.main_holo_val:
                startActivity(new Intent(getContext(), NewsActivity.class));
                return;
            case R.id.main_kxchb_img:
                startActivity(new Intent(getContext(), GuessRedActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateLayout(inflater, R.layout.fragment_main, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.firstLoad) {
            refreshData();
            this.firstLoad = false;
        }
        try {
            // The badge shows feedback_num plus info_num parsed from strings, e.g. "2" and "3"
            // show 5. Missing user data or a non-numeric string throws, is printed, and leaves the
            // badge as it was.
            updateBadge(Integer.parseInt(SCApp.userBean.data.feedback_num) + Integer.parseInt(SCApp.userBean.data.info_num));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
