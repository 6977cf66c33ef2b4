/*
 * Response whose payload is a list of AdItem entries; each item carries two int type codes and
 * string content, id, name, title, image url and name_android.
 */
package com.alrovia.lettuce.model.money;

import java.io.Serializable;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

public class AdBean extends DataBean<List<AdBean.AdItem>> {

    public static class AdItem implements Serializable {

        /**
         * name : 扭蛋机
         * id : 233
         * title : 扭蛋机
         * type : 2
         *
         */
        public int type_android;
        public String content;
        public String id;
        public String name;
        public String title;
        public String img_url;
        /**
         * type and type_android are ints, so a value never set stays 0 and cannot be told apart
         * from a real 0.
         */
        public int type;
        public String name_android;

        /**
         * Leaves out type_android and name_android, so two items that differ only there print
         * alike.
         */
        @Override
        public String toString() {
            return "AdItem{" +
                    "content='" + content + '\'' +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", title='" + title + '\'' +
                    ", ing_url='" + img_url + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
