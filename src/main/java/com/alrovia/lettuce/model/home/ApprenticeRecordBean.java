/*
 * Models a response whose payload Data holds four summary strings plus a list of Child records,
 * each Child a flat set of string fields.
 */
package com.alrovia.lettuce.model.home;

import java.util.List;

import com.alrovia.lettuce.model.DataBean;

public class ApprenticeRecordBean extends DataBean<ApprenticeRecordBean.Data> {

    public ApprenticeRecordBean(){}

    public static final class Data {
        public String url   ;
        public String invite_succ_count;
        public String get_reward;
        public String get_value;
        /**
         * Named data, so the full path to the list is bean.data.data; it stays null if never
         * assigned.
         */
        public List<ApprenticeRecordBean.Child> data;
    }

    public static final class Child {
        public String id  ;
        public String uid;
        public String money;
        public String nickname;
        public String headurl;
        public String type_id;
        public String grade;
        public String create_time;
    }
}
