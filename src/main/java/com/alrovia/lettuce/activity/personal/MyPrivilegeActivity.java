/*
 * Shows the user's privilege level. The header fields come from the locally cached user record,
 * and showPrivilege fills the grade, perks and progress bar from the page data it is given.
 * initViews sends the privilege request with a callback that holds this activity, and initData
 * binds the views and fills the header from the cache. The buttons open VipGradeActivity and
 * MyGetExprenceActivity, while pull-to-refresh and load-more only schedule tasks on the refresh
 * layout after a fixed delay.
 */
package com.alrovia.lettuce.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.adapter.ItemListAdapter;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.model.personal.MyPrivilegeBean;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.util.ImageLoadUtil;
import com.alrovia.lettuce.util.SerializableCache;
import com.alrovia.lettuce.widget.MyProgressBar;
import com.alrovia.lettuce.widget.RefreshforScrollView;
import com.alrovia.lettuce.widget.ScrollLoadMoreListener;

import java.util.List;

/**
 *
 * 个人中心---我的特权
 *
 */
public class MyPrivilegeActivity extends BaseActivity implements OnRefreshListener, android.view.View.OnClickListener,ScrollLoadMoreListener{
    String lastId;

    List<MyPrivilegeBean.Data.Lists> lists;

    UserBean userBean;

    private TextView idText;

    private TextView nicknameText;

    private TextView privilege1Text;

    private TextView privilege2Text;

    private TextView privilege3Text;

    private TextView gradeText;

    private TextView distanceText;

    private TextView expText;

    private ImageView photoView;


    ItemListAdapter adapter;

    private MyProgressBar progressBar;

    /**
     * 刷新列表项和底部加载
     */
    RefreshforScrollView refreshLayout;
    ListView listView;

    @Override
    protected  void initViews(){
        super.initViews();
        // The request carries the fixed parameter text "pid=0&", and the callback gets this
        // activity in both arguments.
        ApiClient.requestPrivilege(activity, "pid=0&", new MyPrivilegeLoadCallback(this, this));

    }
    @Override
    protected void  initData() {
        super.initData();
        setTitleText("我的特权");
        progressBar = (MyProgressBar) findViewById(R.id.progressbar);
        photoView = (ImageView) findViewById(R.id.img_photo);
        idText = (TextView) findViewById(R.id.tv_id);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        expText = (TextView) findViewById(R.id.tv_empirical_value);
        gradeText = (TextView) findViewById(R.id.tv_grade);
        distanceText = (TextView) findViewById(R.id.tv_distancevip);
        privilege1Text = (TextView) findViewById(R.id.tv_privilege1);
        privilege2Text = (TextView) findViewById(R.id.tv_privilege2);
        privilege3Text = (TextView) findViewById(R.id.tv_privilege3);
        listView = (ListView)findViewById(R.id.lv_default);
        View emptyView = findViewById(R.id.tv_empty);
        // The list shows tv_empty in its place while its adapter is missing or empty.
        listView.setEmptyView(emptyView);

        refreshLayout = (RefreshforScrollView)findViewById(R.id.refreshlayout);
        refreshLayout.setOnRefreshListener(this);

        ((Button) findViewById(R.id.btn_clickgetexprecence)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_clickvip)).setOnClickListener(this);
        // Called last, after every TextView and the photo view above are bound, because it writes
        // to them.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Expects a cached UserBean with its data present, because the lines below read its fields
        // at once.
        userBean = SerializableCache.loadObject(UserBean.class);
        idText.setText("ID: " + userBean.data.id);
        nicknameText.setText("昵称: " + userBean.data.nickname);
        expText.setText("经验值: " + userBean.data.empirical_value);
        ImageLoadUtil.displayImage(photoView, userBean.data.headurl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clickvip:
                Intent intent0 = new Intent(MyPrivilegeActivity.this, VipGradeActivity.class);
                startActivity(intent0);
                break;
            case R.id.btn_clickgetexprecence:
                Intent intent1 = new Intent(MyPrivilegeActivity.this, MyGetExprenceActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprivailege);
    }

    /**
     * 刷新列表项
     */
    @Override
    public void onRefresh() {
        // postDelayed on the refresh layout runs the task on the main thread after one second.
        refreshLayout.postDelayed(new MyPrivilegeRefreshTask(this), 1000L);
    }

    @Override
    public void onLoadMore() {
        // Works like refresh, but waits two seconds before MyPrivilegeLoadMoreTask runs.
        refreshLayout.postDelayed(new MyPrivilegeLoadMoreTask(this), 2000L);
    }
    /**
     * 设置文本
     */
    void showPrivilege(MyPrivilegeBean.Data.MyPrivilege page) {
        // Must run on the main thread because it sets views; each text comes straight from the
        // page's string fields.
        gradeText.setText(page.grade_str);
        // For example, next_grade_str "LV3" and distance_upgrade "50" give 距离LV3还差50点经验值.
        distanceText.setText("距离"+page.next_grade_str+"还差"+page.distance_upgrade+"点经验值");
        privilege1Text.setText("收徒分成:"+page.apprentice+"%");
        privilege2Text.setText("徒孙分成:"+page.disciple+"%");
        privilege3Text.setText("获赠现金奖励:"+page.receive_cash_awards+"元");

        // Progress is the user's experience divided by next_upgrade_req_start, times 100,
        // truncated to an int: 150 over 300 gives 50. Without a user record the numerator is 1.
        // parseFloat throws NumberFormatException on non-numeric text, and a zero divisor yields
        // infinity, which the cast turns into Integer.MAX_VALUE.
        int progress = (int) (Float.parseFloat(userBean == null ? "1" : userBean.data.empirical_value)
                / Float.parseFloat(page.next_upgrade_req_start) * 100.0F);
        progressBar.setProgress(progress);
    }


}
