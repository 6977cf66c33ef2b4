/*
 * Holds a parsed ranking response. Data keeps four lists of Default entries for the month, week,
 * day and all-time rankings. Each entry is a user with money, nickname, avatar URL, grade, total
 * account and invite count, all held as Strings.
 */
package com.alrovia.lettuce.model.personal;

import com.alrovia.lettuce.model.DataBean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class, Data and Default all implement Serializable, because Java serialization throws
 * NotSerializableException when it reaches any object that doesn't. The lists must also be
 * serializable implementations for this to work.
 */
public class TopDefaultBean extends DataBean<TopDefaultBean.Data> implements Serializable {

    public static class Data implements Serializable {
        public List<TopDefaultBean.Data.Default> month;
        public List<TopDefaultBean.Data.Default> week;
        public List<TopDefaultBean.Data.Default> day;
        public List<TopDefaultBean.Data.Default> all;

        /**
         * Prints the all list under the label "my_toprank", so log output does not show the field
         * name.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "month=" + month +
                    ", week=" + week +
                    ", day=" + day +
                    ", my_toprank=" + all +
                    '}';
        }

        public static class Default implements Serializable {
            public String uid;
            public String money;
            public String nickname;
            public String headurl;
            public String grade;
            public String total_account;
            public String invite_succ_count;

            @Override
            public String toString() {
                return "Default{" +
                        "uid='" + uid + '\'' +
                        ", money='" + money + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", headurl='" + headurl + '\'' +
                        ", grade='" + grade + '\'' +
                        ", total_account='" + total_account + '\'' +
                        ", invite_succ_count='" + invite_succ_count + '\'' +
                        '}';
            }
        }
    }
}
