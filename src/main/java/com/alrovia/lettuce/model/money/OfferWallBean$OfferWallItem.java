package com.alrovia.lettuce.model.money;

/**
 * One offer entry; fields are strings and null when absent.
 */
public class OfferWallBean$OfferWallItem {
    public String des;
    public String id;
    public String name;

    @Override
    public String toString() {
        return "OfferWallItem{" +
                "des='" + des + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
