/*
 * Task list model that stands alone rather than extending DataBean, so it has no code, info or
 * isSuccess. It holds two groups, deep and table; each wraps an ArrayList of the same TaskBean
 * type, read through Gson SerializedName from the key ads for DeepTask and score for HotTask. The
 * toString methods nest: HotTaskBean prints both groups, each group prints its list, and ArrayList
 * prints each TaskBean.
 */
package com.alrovia.lettuce.model.money;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import java.io.Serializable;

public class HotTaskBean implements Serializable {

    /**
     * A null group prints as the text null in toString rather than failing, since string
     * concatenation turns null into that text.
     */
    public HotTaskBean.DeepTask deep;
    public HotTaskBean.HotTask table;

    @Override
    public String toString() {
        return "HotTaskBean{" +
                "deep=" + deep +
                ", table=" + table +
                '}';
    }

    public static class HotTask implements Serializable {
        /**
         * The key score here is an array of tasks, unlike TaskBean.score, which is a single
         * string; the two share only a name.
         */
        @SerializedName("score")
        public ArrayList<HotTaskBean.TaskBean> tasks;

        @Override
        public String toString() {
            return "HotTask{" +
                    "tasks=" + tasks +
                    '}';
        }
    }

    public static class TaskBean implements Serializable {

        /**
         * Every task field is a String without annotation, so with Gson each JSON key must match
         * the field name exactly.
         */
        public String active_num;
        public String cid;
        public String adid;
        public String intro;
        public String icon;
        public String title;
        public String text1;
        public String text2;
        public String images;
        public String url;
        public String android_url;
        public String psize;
        public String process_name;
        public String process_name1;
        public String ptype;
        public String image1;
        public String image2;
        public String image3;
        public String active_time;
        public String runtime;
        public String curr_note;
        public String score;

        /**
         * Prints all 22 fields in declaration order as name='value'.
         */
        @Override
        public String toString() {
            return "TaskBean{" +
                    "active_num='" + active_num + '\'' +
                    ", cid='" + cid + '\'' +
                    ", adid='" + adid + '\'' +
                    ", intro='" + intro + '\'' +
                    ", icon='" + icon + '\'' +
                    ", title='" + title + '\'' +
                    ", text1='" + text1 + '\'' +
                    ", text2='" + text2 + '\'' +
                    ", images='" + images + '\'' +
                    ", url='" + url + '\'' +
                    ", android_url='" + android_url + '\'' +
                    ", psize='" + psize + '\'' +
                    ", process_name='" + process_name + '\'' +
                    ", process_name1='" + process_name1 + '\'' +
                    ", ptype='" + ptype + '\'' +
                    ", image1='" + image1 + '\'' +
                    ", image2='" + image2 + '\'' +
                    ", image3='" + image3 + '\'' +
                    ", active_time='" + active_time + '\'' +
                    ", runtime='" + runtime + '\'' +
                    ", curr_note='" + curr_note + '\'' +
                    ", score='" + score + '\'' +
                    '}';
        }
    }

    public static class DeepTask implements Serializable {
        /**
         * Same element type as HotTask.tasks, so one loop or adapter can handle both lists.
         */
        @SerializedName("ads")
        public ArrayList<HotTaskBean.TaskBean> tasks;

        @Override
        public String toString() {
            return "DeepTask{" +
                    "tasks=" + tasks +
                    '}';
        }
    }
}
