/*
 * Response whose payload Data holds an audit status, a binding flag, a mobile flag and five reward
 * amounts, all as strings.
 */
package com.alrovia.lettuce.model.money;

import com.alrovia.lettuce.model.DataBean;

public class NewTaskBean extends DataBean<NewTaskBean.Data> {

    public NewTaskBean(){}

    public static class Data {
        public String audit_status;
        //1,已绑定，0未绑定
        public String bing_flag;

        /**
         * Amounts stay text; "1.5" and "2" must be parsed before they sum to 3.5.
         */
        public String redbag_money;
        public String help_money;
        public String mobile_money;
        public String post_money;
        public String invite_money;
        public String mobile_flag;


        /**
         * Prints audit_status and bing_flag quoted but the money fields unquoted, and leaves out
         * mobile_flag.
         */
        @Override
        public String toString() {
            return "NewTaskBean{" +
                    "audit_status='" + audit_status + '\'' +
                    "bing_flag='" + bing_flag + '\'' +
                    ", redbag_money=" + redbag_money +
                    ", help_money=" + help_money +
                    ", mobile_money=" + mobile_money +
                    ", post_money=" + post_money +
                    ", invite_money=" + invite_money +
                    '}';
        }
    }
}
