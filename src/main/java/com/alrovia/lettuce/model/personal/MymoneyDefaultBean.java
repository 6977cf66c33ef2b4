/*
 * Holds a parsed money-record response whose payload is the list of EveryCount entries itself,
 * with no Data wrapper. Each entry holds its id, type fields, date, amount and flag as Strings.
 */
package com.alrovia.lettuce.model.personal;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

public class MymoneyDefaultBean extends DataBean<List<MymoneyDefaultBean.EveryCount>> {

    public static class EveryCount {
        public
        String id;
        public
        String type;
        public
        String type_id;
        public
        String create_date;
        public
        String money;
        public
        String flag;
        public
        String sub_type;
        public
        String type_name;

        /**
         * Labels create_date as "create_data" and uses a "Data{" prefix, so log output matches
         * neither the field name nor the class name.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    ", type_id='" + type_id + '\'' +
                    ", create_data='" + create_date + '\'' +
                    ", money='" + money + '\'' +
                    ", flag='" + flag + '\'' +
                    ", sub_type='" + sub_type + '\'' +
                    ", type_name='" + type_name + '\'' +
                    '}';
        }
    }
}
