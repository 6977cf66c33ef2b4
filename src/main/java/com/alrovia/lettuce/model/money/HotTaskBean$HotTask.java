package com.alrovia.lettuce.model.money;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotTaskBean$HotTask {
    /**
     * Filled from the JSON key "score", not from a "tasks" key.
     */
    @SerializedName("score")
    public ArrayList<HotTaskBean$TaskBean> tasks;

    @Override
    public String toString() {
        return "HotTask{" +
                "tasks=" + tasks +
                '}';
    }
}
