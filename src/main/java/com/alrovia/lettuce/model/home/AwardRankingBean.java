/*
 * Ranking response whose payload is a list of Child rows, each with headurl, grade, nickname and
 * lottery_money_all as text.
 */
package com.alrovia.lettuce.model.home;

import java.io.Serializable;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

public class AwardRankingBean extends DataBean<List<AwardRankingBean.Child>> {

    public AwardRankingBean(){}

    public static final class Child implements Serializable {

        public String headurl;
        public String grade;
        public String nickname;
        /**
         * Kept as text, so ordering by it needs numeric parsing: as strings "100" sorts before
         * "20".
         */
        public String lottery_money_all;
    }
}
