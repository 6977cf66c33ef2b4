package com.alrovia.lettuce.model.home;

import java.io.Serializable;

public final class PastLotteryBean$Child implements Serializable{

    /**
     * Every field is a string and is null when its key is absent.
     */
    public String lottery_number;
    public String create_time;
    public String id;
    public String one;
}
