/*
 * Holds a parsed privilege response. Data pairs one MyPrivilege summary of the user's grade with a
 * list of Lists entries. Every field is a public String, and neither type overrides toString, so
 * logging one prints only the default class-and-hash text.
 */
package com.alrovia.lettuce.model.personal;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

public class MyPrivilegeBean extends DataBean<MyPrivilegeBean.Data> {

    public static class Data {
        /**
         * 我的特权
         */
        public MyPrivilegeBean.Data.MyPrivilege my_priv;

        public List<MyPrivilegeBean.Data.Lists> list;

        /**
         * 我的特权
         */
        public static class MyPrivilege {
            /**
             * Level, counts and requirement bounds are kept as text, so callers that compare them
             * must parse them and handle null or non-numeric values.
             */
            public String level;
            public String grade_str;
            public String next_grade_str;
            public String distance_upgrade;
            public String disciple;
            public String apprentice;
            public String receive_cash_awards;
            public String free;
            public String upgrade_req_start;
            public String upgrade_req_end;
            public String extra_draw_count;
            public String next_upgrade_req_start;
        }

        /**
         * 等级变更列表
         */
        public static class Lists {
            public String id;
            public String uid;
            public String type;
            public String typename;
            public String count;
            public String create_time;
        }
    }
}
