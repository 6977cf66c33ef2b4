/*
 * Holds a parsed notice and feedback response whose payload is a list of EveryCount entries. Each
 * entry holds a title, notice, opinion, feedback text, times, a deletion flag, source, type and
 * content, all as public Strings. toString is the only method.
 */
package com.alrovia.lettuce.model.personal;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

public class NewsDefaultBean extends DataBean<List<NewsDefaultBean.EveryCount>> {

    public static class EveryCount {
        public
        String id;
        public
        String title;
        public
        String notice;
        public
        String uid;
        public
        String opinion;
        public
        String feedtext;
        public
        String feedtime;
        public
        String create_time;
        public
        String is_del;
        public
        String source;
        public
        String type;
        public
        String content;

        /**
         * Prints all twelve fields in declaration order under an "EveryCount{" prefix, and a null
         * field prints as 'null' in quotes.
         */
        @Override
        public String toString() {
            return "EveryCount{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", notice='" + notice + '\'' +
                    ", uid='" + uid + '\'' +
                    ", opinion='" + opinion + '\'' +
                    ", feedtext='" + feedtext + '\'' +
                    ", feedtime='" + feedtime + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", is_del='" + is_del + '\'' +
                    ", source='" + source + '\'' +
                    ", type='" + type + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }

    }
}
