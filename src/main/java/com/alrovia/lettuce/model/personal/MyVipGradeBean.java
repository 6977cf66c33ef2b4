/*
 * Holds a parsed VIP grade response whose Data has an icon, a grade, four privilege texts and
 * needexprecence, all as public Strings.
 */
package com.alrovia.lettuce.model.personal;

import com.alrovia.lettuce.model.DataBean;

public class MyVipGradeBean extends DataBean<MyVipGradeBean.Data> {

    public static class Data {
        public
        String icon;
        public
        String grade;
        public
        String privilege1;
        public
        String privilege2;
        public
        String privilege3;
        public
        String privilege4;
        public
        String needexprecence;

        /**
         * Lists all seven fields in declaration order, and null fields print as 'null' inside
         * quotes.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "icon='" + icon + '\'' +
                    ", grade='" + grade + '\'' +
                    ", privilege1='" + privilege1 + '\'' +
                    ", privilege2='" + privilege2 + '\'' +
                    ", privilege3='" + privilege3 + '\'' +
                    ", privilege4='" + privilege4 + '\'' +
                    ", needexprecence='" + needexprecence + '\'' +
                    '}';
        }
    }
}
