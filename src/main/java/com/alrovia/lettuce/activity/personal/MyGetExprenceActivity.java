/*
 * Explains how to earn experience points and offers two buttons that open other screens: one opens
 * HotTaskActivity and the other opens InviteFriendsActivity. onCreate sets the layout, initData
 * binds both buttons with this activity as their click listener, and onClick picks the target
 * screen by view id.
 */
package com.alrovia.lettuce.activity.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.activity.home.InviteFriendsActivity;
import com.alrovia.lettuce.activity.money.HotTaskActivity;

/**
 * 如何获取经验值？
 */
public class MyGetExprenceActivity extends BaseActivity implements android.view.View.OnClickListener{

    private Button workButton ;

    private Button shareButton ;

    @Override
    protected  void initViews(){
        super.initViews();
    }

    @Override
    protected void  initData(){
        super.initData();
        setTitleText("获取经验值说明");
        // These lookups need the layout from onCreate to be in place already; a missing id would
        // return null and fail at setOnClickListener.
        workButton = (Button)findViewById(R.id.btn_work);
        workButton.setOnClickListener(this);

        shareButton = (Button)findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled, so a click from any other view does nothing.
        switch(v.getId()){
            case R.id.btn_work:
                Intent intent1 = new Intent(MyGetExprenceActivity.this,HotTaskActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_share:
                Intent intent2 = new Intent(MyGetExprenceActivity.this,InviteFriendsActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getexprence);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try{
            // Exceptions while restoring state are dropped, so a failed restore leaves the screen
            // without its saved view state rather than crashing.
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
