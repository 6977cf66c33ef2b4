package com.alrovia.lettuce.model.home;

import java.io.Serializable;

public final class AwardRankingBean$Child implements Serializable {

    public String headurl;
    public String grade;
    public String nickname;
    /**
     * A string total; parse it before sorting or summing amounts.
     */
    public String lottery_money_all;
}
