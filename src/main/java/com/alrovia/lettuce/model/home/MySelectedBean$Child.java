package com.alrovia.lettuce.model.home;

import java.io.Serializable;

public final class MySelectedBean$Child implements Serializable {
    public String lottery_number;
    /**
     * The amount stays a string; parse it before comparing or adding.
     */
    public String lottery_money;
    public String redbag_time;
    public String num;
    // 红包状态 "0":未领取,"1":已领取,"2":已关闭,"3":未开始
    public String redbag_status;
}
