/*
 * Response whose payload Data wraps an ArrayList of OfferWallItem entries under base_task, each a
 * des, id and name string.
 */
package com.alrovia.lettuce.model.money;

import java.util.ArrayList;

import com.alrovia.lettuce.model.DataBean;

public class OfferWallBean extends DataBean<OfferWallBean.Data> {

    public OfferWallBean(){}

    public static class Data {
        public ArrayList<OfferWallBean.OfferWallItem> base_task;

        @Override
        public String toString() {
            // Builds the list text by hand: items go back to back inside brackets with no
            // separator, so two items print as [OfferWallItem{...}OfferWallItem{...}] and an empty
            // list as [].
            StringBuffer buffer = new StringBuffer();
            buffer.append("[");
            for (OfferWallBean.OfferWallItem offerWallItem : base_task) {
                buffer.append(offerWallItem);
            }
            return "OfferWallBean{" +
                    "base_task=" + buffer.append("]").toString() +
                    '}';
        }
    }

    public static class OfferWallItem {
        public String des;
        public String id;
        public String name;

        /**
         * Quotes each of the three fields, so a null field prints as 'null'.
         */
        @Override
        public String toString() {
            return "OfferWallItem{" +
                    "des='" + des + '\'' +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
