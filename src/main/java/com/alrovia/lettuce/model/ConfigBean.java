/*
 * Models the configuration response: ConfigBean fixes DataBean's payload to Data, whose four
 * string fields hold the values read from the body and whose toString lists them.
 */
package com.alrovia.lettuce.model;

import java.io.Serializable;

/**
 * 后台配置model
 *
 */

public class ConfigBean extends DataBean<ConfigBean.Data> {

    /**
     * 后台配置model 的 data
     */
    public static class Data implements Serializable {
        /**
         * remarks : 邀请好友入住得奖励
         * alipay_rapid_remarks : 支付宝直推
         * active_time : 2249sec
         */
        public String remarks;
        public String alipay_rapid_remarks;
        public String wechat_deposit;
        public String active_time;

        /**
         * Explicit no-arg constructor, so a deserializer can create an empty Data and fill the
         * fields afterwards.
         */
        public Data(){}

        @Override
        public String toString() {
            // Prints wechat_deposit first, ahead of declaration order; a field never set shows as
            // 'null' inside quotes.
            return "Data{" +
                    "wechat_deposit='" + wechat_deposit + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", alipay_rapid_remarks='" + alipay_rapid_remarks + '\'' +
                    ", active_time='" + active_time + '\'' +
                    '}';
        }
    }
}
