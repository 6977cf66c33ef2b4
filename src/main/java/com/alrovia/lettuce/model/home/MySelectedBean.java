/*
 * Response whose payload is a list of Child entries, each holding a lottery number, amount, time,
 * num and a status string.
 */
package com.alrovia.lettuce.model.home;

import java.io.Serializable;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

public class MySelectedBean extends DataBean<List<MySelectedBean.Child>> {

    public MySelectedBean(){}

    public static final class Child implements Serializable {
        public String lottery_number;
        public String lottery_money;
        public String redbag_time;
        public String num;
        // 红包状态 "0":未领取,"1":已领取,"2":已关闭,"3":未开始
        public String redbag_status;
    }
}
