package com.alrovia.lettuce.model.home;

import com.alrovia.lettuce.model.DataBean;

/**
 * Same JSON keys as RedBean$Data, but mapped by plain field names.
 */
public class DailyLotteryBean extends DataBean<DailyLotteryBean$Data> {

public DailyLotteryBean(){}
}
