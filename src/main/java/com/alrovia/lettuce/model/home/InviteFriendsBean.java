/*
 * Response type whose payload Data is a flat, Serializable set of six strings; counts and totals
 * arrive as text and must be parsed before any sum.
 */
package com.alrovia.lettuce.model.home;

import java.io.Serializable;

import com.alrovia.lettuce.model.DataBean;

public class InviteFriendsBean extends DataBean<InviteFriendsBean.Data> {

    public InviteFriendsBean(){}

    /**
     * invite_money       推荐红包
     * grandson_count     徒孙数量
     * invite_count       徒弟数量
     * all_exp            徒孙经验汇总
     * url                邀请分享地址
     * exp_count          徒弟经验汇总
     */
    public static final class Data implements Serializable{
        /**
         * Field order differs from the list above it; order does not matter when fields bind by
         * key.
         */
        public String grandson_count;
        public String invite_count;
        public String invite_money;
        public String all_exp;
        public String url;
        public String exp_count;

    }
}
