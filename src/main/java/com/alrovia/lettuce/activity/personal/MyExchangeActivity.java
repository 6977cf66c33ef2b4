/*
 * Shows the user's exchange records in a list with pull-to-refresh. initViews sends the first
 * request and onRefresh sends another, and each hands this activity to its own callback type, so
 * the reply is handled in those callbacks rather than here. initData binds the list, the empty
 * view and the refresh layout. It also wires the empty view so that it blocks touches while its
 * text can still be tapped.
 */
package com.alrovia.lettuce.activity.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.model.personal.MyExchangeBean;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的兑换
 */
public class MyExchangeActivity extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener{

    RefreshLayout refreshLayout;
    ListView listView;
    View emptyView;
/**
 * Starts empty and is public, so code outside this class can read or fill it.
 */
public 		List<MyExchangeBean.Data.EveryCount> exchangeList = new ArrayList<MyExchangeBean.Data.EveryCount>();

    @Override
    protected  void initViews(){
        super.initViews();
        loadExchanges();

    }
    final void loadExchanges(){
        // The callback receives this activity in both of its constructor arguments, and the
        // inherited activity field serves as the request's context.
        ApiClient.requestExchangeList(activity, new MyExchangeLoadCallback(this, this));
    }

    @Override
    protected void  initData(){
        super.initData();
        listView = (ListView)findViewById(R.id.lv_default);
        emptyView = findViewById(R.id.empty);
        refreshLayout = (RefreshLayout)findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        // NoTouchListener returns true, so the empty view consumes every touch and none reach the
        // views under it.
        emptyView.setOnTouchListener(new NoTouchListener(this));
        findViewById(R.id.tv_empty).setOnClickListener(new MyExchangeClickListener(this));
        setTitleText("我的兑换");
    }
    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myexchange);
    }

    @Override
    public void onRefresh(){
        ApiClient.requestExchangeList(activity, new MyExchangeRefreshCallback(this, this));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try{
            // Any exception from restoring is swallowed, and the screen then opens without its
            // saved view state.
            super.onRestoreInstanceState(savedInstanceState);
        }catch(Exception e){

        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onRestoreInstanceState(Bundle savedInstanceState,
                                       PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    /**
     * 保存当前的 Activity 的状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


}
