/*
 * Holds the user record returned in a DataBean envelope: Data carries sixty string fields, one
 * helper, isNewUser(), that tests redbag_flag, and a toString() that prints them all. Every value,
 * including counts, money and flags, is a String, so callers parse or compare text themselves, and
 * a field never assigned stays null.
 */
package com.alrovia.lettuce.model.home;

import com.base.library.util.Validator;
import java.io.Serializable;

import com.alrovia.lettuce.model.DataBean;

/**
 * Response type whose payload is UserBean.Data; success is judged by the inherited code check, not
 * by any field here.
 */
public class UserBean extends DataBean<UserBean.Data> {

    public UserBean(){}

    /**
     * Serializable so a whole Data object can go through Java serialization; every field is a
     * String, which is itself serializable.
     */
    public static class Data implements Serializable {
        /**
         * Identity and device values are kept as text even where they look numeric, so an id such
         * as "007" keeps its leading zeros.
         */
        public String account;
        public String id;
        public String mac;
        public String idfa;
        public String did;
        public String devid;
        public String headurl;
        public String nickname;
        public String grade;
        public String status;// 1 禁用
        public String masterID;
        public String mobile;

        /**
         * Amount fields are Strings: to add or compare them, parse first, because text comparison
         * puts "10" before "9".
         */
        public String task_account;
        public String invite_account;
        public String total_account;
        public String out_account;
        /**
         * Flags here are compared as exact strings, so "2" and " 2" are different values.
         */
        public String redbag_flag;// 1 未邀请，2 已邀请
        public String invite_flag;
        public String help_flag;
        public String mobile_flag;
        public String post_flag;
        public String create_time;

        /**
         * Counters below are text too; one never assigned stays null rather than 0, so parse with
         * a null check.
         */
        public String asst_flag;
        public String luck_count;
        public String redbag_count;
        public String ip;
        public String version;
        public String ad_source;
        public String source;
        public String out_count;
        public String task_count;
        public String invite_count;
        public String invite_succ_count;
        public String invite_task_count;
        /**
         * The grson_ fields follow the same count, succ_count, task_count and account pattern as
         * the invite_ fields above.
         */
        public String grson_count;
        public String grson_succ_count;
        public String grson_task_count;
        public String grson_account;
        public String sim;
        public String jailbroken;
        public String ad_account;
        public String alipay_flag;
        public String ad_source_name;
        public String first_time;
        public String empirical_value;
        public String fast_task_count;
        public String open_id;
        public String wechat_flag;
        public String invite_money;
        public String stats_flag;
        public String notice_num;
        public String feedback_num;
        public String info_num;
        public String signin_flag;
        public String luck_flag;//1 不显示，2 显示
        public String day_account;//每日获取金币
        public String mobile_times;//更改手机号次数
        public String share_url;//分享地址
        public String wechat_rapid_count;//微信直推数量
        public String income_flag;//是否允许邀请好友 1允许 0不允许

        /**
         * 判断是否是新用户
         */
        public boolean isNewUser() {
            // True only when redbag_flag is exactly "2"; null, empty, "1" or padded values give false.
            return !Validator.isEmpty(redbag_flag) && "2".equals(redbag_flag);
        }

        /**
         * Prints all sixty fields in declaration order, each as name='value'; an unset field
         * appears as 'null' in quotes, e.g. nickname='null', so a missing value and the literal
         * text null look alike.
         */
        @Override
        public String toString() {
            // Built by concatenation on each call; a field added to Data needs a matching entry
            // here or it will not show.
            return "Data{" +
                    "account='" + account + '\'' +
                    ", id='" + id + '\'' +
                    ", mac='" + mac + '\'' +
                    ", idfa='" + idfa + '\'' +
                    ", did='" + did + '\'' +
                    ", devid='" + devid + '\'' +
                    ", headurl='" + headurl + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", grade='" + grade + '\'' +
                    ", status='" + status + '\'' +
                    ", masterID='" + masterID + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", task_account='" + task_account + '\'' +
                    ", invite_account='" + invite_account + '\'' +
                    ", total_account='" + total_account + '\'' +
                    ", out_account='" + out_account + '\'' +
                    ", redbag_flag='" + redbag_flag + '\'' +
                    ", invite_flag='" + invite_flag + '\'' +
                    ", help_flag='" + help_flag + '\'' +
                    ", mobile_flag='" + mobile_flag + '\'' +
                    ", post_flag='" + post_flag + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", asst_flag='" + asst_flag + '\'' +
                    ", luck_count='" + luck_count + '\'' +
                    ", redbag_count='" + redbag_count + '\'' +
                    ", ip='" + ip + '\'' +
                    ", version='" + version + '\'' +
                    ", ad_source='" + ad_source + '\'' +
                    ", source='" + source + '\'' +
                    ", out_count='" + out_count + '\'' +
                    ", task_count='" + task_count + '\'' +
                    ", invite_count='" + invite_count + '\'' +
                    ", invite_succ_count='" + invite_succ_count + '\'' +
                    ", invite_task_count='" + invite_task_count + '\'' +
                    ", grson_count='" + grson_count + '\'' +
                    ", grson_succ_count='" + grson_succ_count + '\'' +
                    ", grson_task_count='" + grson_task_count + '\'' +
                    ", grson_account='" + grson_account + '\'' +
                    ", sim='" + sim + '\'' +
                    ", jailbroken='" + jailbroken + '\'' +
                    ", ad_account='" + ad_account + '\'' +
                    ", alipay_flag='" + alipay_flag + '\'' +
                    ", ad_source_name='" + ad_source_name + '\'' +
                    ", first_time='" + first_time + '\'' +
                    ", empirical_value='" + empirical_value + '\'' +
                    ", fast_task_count='" + fast_task_count + '\'' +
                    ", open_id='" + open_id + '\'' +
                    ", wechat_flag='" + wechat_flag + '\'' +
                    ", invite_money='" + invite_money + '\'' +
                    ", stats_flag='" + stats_flag + '\'' +
                    ", notice_num='" + notice_num + '\'' +
                    ", feedback_num='" + feedback_num + '\'' +
                    ", info_num='" + info_num + '\'' +
                    ", signin_flag='" + signin_flag + '\'' +
                    ", luck_flag='" + luck_flag + '\'' +
                    ", day_account='" + day_account + '\'' +
                    ", mobile_times='" + mobile_times + '\'' +
                    ", share_url='" + share_url + '\'' +
                    ", wechat_rapid_count='" + wechat_rapid_count + '\'' +
                    ", income_flag='" + income_flag + '\'' +
                    '}';
        }
    }
}
