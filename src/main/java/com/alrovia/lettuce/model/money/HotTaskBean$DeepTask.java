package com.alrovia.lettuce.model.money;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotTaskBean$DeepTask {
    /**
     * Filled from the JSON key "ads"; null when that key is absent.
     */
    @SerializedName("ads")
    public ArrayList<HotTaskBean$TaskBean> tasks;

    @Override
    public String toString() {
        return "DeepTask{" +
                "tasks=" + tasks +
                '}';
    }
}
