/*
 * Response whose Data is bound with Gson: SerializedName maps snake_case JSON keys onto camelCase
 * fields, so Java names differ from wire names. The every_count list is read into redList as
 * EveryCount id and count pairs.
 */
package com.alrovia.lettuce.model.home;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import com.alrovia.lettuce.model.DataBean;

public class RedBean extends DataBean<RedBean.Data> {

    /**
     * guess_count : 0
     * every_count :
     * winning_envelopes : 0
     * money_come : 0
     * today_lottery_time : 0秒
     *today_lottery_count=3
     */
    public static class Data {

        /**
         * uid has no annotation, so Gson matches it by its own field name.
         */
        public String uid;
        @SerializedName("guess_count")
        public String guessCount;
        @SerializedName("every_count")
        public List<RedBean.Data.EveryCount> redList;
        @SerializedName("winning_envelopes")
        public String winningEnvelopes;

        /**
         * Note the rename: the money_come key lands in redTotalMoney, so search by JSON key when
         * tracing where a value comes from.
         */
        @SerializedName("money_come")
        public String redTotalMoney;
        @SerializedName("today_lottery_count")
        public String todayLotteryCount;
        @SerializedName("today_lottery_time")
        public String todayLotteryTime;

        /**
         * Same keys as DailyLotteryBean.EveryCount, but without the local isGuess flag.
         */
        public static class EveryCount {
            public String id;
            public String count;

        }
    }
}
