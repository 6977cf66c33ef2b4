/*
 * Holds a parsed exchange-record response. Data has a list of EveryCount entries, and each entry
 * is an exchange order with every value held as a String: order number, status, amount, and postal
 * and account details. Neither type has logic beyond toString.
 */
package com.alrovia.lettuce.model.personal;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

public class MyExchangeBean extends DataBean<MyExchangeBean.Data> {

    public static class Data {
        public List<MyExchangeBean.Data.EveryCount> wechat_exchange;

        /**
         * Labels the list "every_count" rather than wechat_exchange, so search log output for that
         * label.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "every_count=" + wechat_exchange +
                    '}';
        }

        public static class EveryCount {
            public String id;
            public String order_no;
            public String create_time;
            public String status;
            public String type;
            public String money;
            public String post_company;
            public String post_no;
            public String post_status;
            public String account_number;
            public String account_name;

            /**
             * Prints with a "Data{" prefix even though the class is EveryCount, and lists all
             * eleven fields in declared order.
             */
            @Override
            public String toString() {
                return "Data{" +
                        "id='" + id + '\'' +
                        ", order_no='" + order_no + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", status='" + status + '\'' +
                        ", type='" + type + '\'' +
                        ", money='" + money + '\'' +
                        ", post_company='" + post_company + '\'' +
                        ", post_no='" + post_no + '\'' +
                        ", post_status='" + post_status + '\'' +
                        ", account_number='" + account_number + '\'' +
                        ", account_name='" + account_name + '\'' +
                        '}';
            }
        }
    }
}
