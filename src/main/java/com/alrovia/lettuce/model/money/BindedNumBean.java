/*
 * Response whose payload Data holds one int, num; a value never set stays 0, and toString prints
 * it as Data{num=0}.
 */
package com.alrovia.lettuce.model.money;

import com.alrovia.lettuce.model.DataBean;

public class BindedNumBean extends DataBean<BindedNumBean.Data> {

    public BindedNumBean(){}

    public static class Data {
        public int  num;

        @Override
        public String toString() {
            return "Data{" +
                    "num=" + num +
                    '}';
        }
    }
}
