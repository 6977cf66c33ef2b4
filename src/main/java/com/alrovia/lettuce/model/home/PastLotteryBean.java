/*
 * Response whose payload is a list of Child draw records, each an id, lottery_number, create_time
 * and a field named one, all strings.
 */
package com.alrovia.lettuce.model.home;

import java.io.Serializable;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

public class PastLotteryBean extends DataBean<List<PastLotteryBean.Child>> {

    public PastLotteryBean(){}

    public static final class Child implements Serializable{

        public String lottery_number;
        public String create_time;
        public String id;
        public String one;
    }
}
