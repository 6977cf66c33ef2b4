/*
 * Shows the common-questions screen under the personal page: onCreate sets the layout and initData
 * sets the title. The state hooks only pass through to the superclass, except that restoring from
 * a plain Bundle swallows any exception.
 */
package com.alrovia.lettuce.activity.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;

/**
 * 我的页面  常见问题点击进入页面

 */
public class DefaultQuestionActivity extends BaseActivity {

    @Override
    protected  void initViews(){
        super.initViews();

    }


    @Override
    protected void  initData(){
        super.initData();
        setTitleText("常见问题");
    }


    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Uses the same layout resource as MyExchangeActivity, and it must be set here before any
        // view is looked up by id.
        setContentView(R.layout.activity_myexchange);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try{
            // Any exception thrown while restoring is caught and dropped, so the screen opens
            // without its saved view state instead of crashing.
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
