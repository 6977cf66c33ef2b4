package com.alrovia.lettuce.model.home;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

/**
 * Here data is a JSON array, read as a list of rows.
 */
public class AwardRankingBean extends DataBean<List<AwardRankingBean$Child>> {

    public AwardRankingBean(){}
}
