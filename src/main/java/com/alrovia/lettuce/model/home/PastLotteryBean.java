package com.alrovia.lettuce.model.home;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

/**
 * Here data is a JSON array of past rows, read as a list.
 */
public class PastLotteryBean extends DataBean<List<PastLotteryBean$Child>> {

    public PastLotteryBean(){}
}
