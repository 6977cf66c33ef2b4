/*
 * Daily lottery response: Data holds counters and times as strings plus a list of EveryCount
 * entries, each an id and count from the response and a client-side isGuess flag.
 */
package com.alrovia.lettuce.model.home;

import java.io.Serializable;
import java.util.List;

import com.alrovia.lettuce.model.DataBean;

/**
 * Same JSON keys as RedBean.Data, but mapped by plain field names.
 */
public class DailyLotteryBean extends DataBean<DailyLotteryBean.Data> {

public DailyLotteryBean(){}

    public static final class Data implements Serializable{
        public String   today_lottery_count;
        public String   today_lottery_time;
        public String   money_come;
        public String   guess_count;
        public String   uid;
        public String   winning_envelopes;
        public List<DailyLotteryBean.EveryCount> every_count;
    }

    public static final class EveryCount  {
        public String  id;
        public String  count;
        /**
         * Starts false on every new instance; nothing in this file sets it true.
         */
        public boolean isGuess=false;
    }
}
