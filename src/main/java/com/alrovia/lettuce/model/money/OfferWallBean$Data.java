package com.alrovia.lettuce.model.money;

import java.util.ArrayList;

public class OfferWallBean$Data {
    public ArrayList<OfferWallBean$OfferWallItem> base_task;

    @Override
    public String toString() {
        // Two items print as [OfferWallItem{..}OfferWallItem{..}], with no separator.
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        // A null base_task makes this throw.
        for (OfferWallBean$OfferWallItem offerWallItem : base_task) {
            buffer.append(offerWallItem);
        }
        return "OfferWallBean{" +
                "base_task=" + buffer.append("]").toString() +
                '}';
    }
}
