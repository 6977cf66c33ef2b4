/*
 * Shows a fixed table of eleven member grades, LV0 to LV10, built locally without any request.
 * loadGrades makes one row per grade from the loop index and two parallel string arrays, then
 * hands the list to VipGradeAdapter.
 */
package com.alrovia.lettuce.activity.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ListView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.personal.VipGradeAdapter;
import com.alrovia.lettuce.model.personal.MyVipGradeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员等级页面
 */
public class VipGradeActivity extends BaseActivity {
    private ListView listView;

    /**
     * Grandchild-share percent for each grade, indexed by grade number; it must keep eleven
     * entries to match the loop.
     */
    String[] disciplePercents = {"3", "3", "3", "3", "4", "4", "4", "4", "5", "5", "5"};

    /**
     * Experience shown as needed for each grade's next step, also eleven entries in grade order.
     */
    String[] expThresholds = {"99", "299", "599", "999", "1499", "1999", "3499", "4999", "6999", "9999", "1000000"};

    @Override
    protected  void initViews(){
        super.initViews();

    }
    @Override
    protected void  initData(){
        super.initData();
        listView = (ListView)findViewById(R.id.lv_default);
        View empty = findViewById(R.id.empty);
        listView.setEmptyView(empty);

        setTitleText("会员等级");
        loadGrades();
    }

    private void loadGrades() {
        List<MyVipGradeBean.Data> grades = new ArrayList();
        // The bound of 11 matches both arrays, and a larger bound would throw
        // ArrayIndexOutOfBoundsException. For i = 4 the row shows a 14% apprentice share, a 4%
        // grandchild share, a 4元 reward, 1499 experience and the label LV4.
        for (int i=0; i<11; i++) {
            MyVipGradeBean.Data grade = new MyVipGradeBean.Data();
            grade.privilege1 = "获赠徒弟分成奖励为:"+(i+10)+"%";
            grade.privilege2 = "获赠徒孙分成奖励为:"+disciplePercents[i]+"%";
            grade.privilege4 = "获赠奖励:"+i+"元";
            grade.needexprecence = "距下一等级所需经验"+expThresholds[i];
            grade.grade = "LV"+i;
            grades.add(grade);
        }

        listView.setAdapter(new VipGradeAdapter(this,grades,R.layout.item_vipgrade_layout));
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipgrade);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try{
            // Restore failures are swallowed, so the screen still opens.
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
