package com.alrovia.lettuce.model.home;

import java.io.Serializable;
import java.util.List;

public final class DailyLotteryBean$Data implements Serializable{
    public String   today_lottery_count;
    public String   today_lottery_time;
    public String   money_come;
    public String   guess_count;
    public String   uid;
    public String   winning_envelopes;
    /**
     * Null if the response omits every_count; an empty array gives an empty list.
     */
    public List<DailyLotteryBean$EveryCount> every_count;
}
