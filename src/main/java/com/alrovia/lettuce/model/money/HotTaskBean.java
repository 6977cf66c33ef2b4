package com.alrovia.lettuce.model.money;

import java.io.Serializable;

/**
 * Not a DataBean: it has no code or info, so isSuccess does not apply.
 */
public class HotTaskBean implements Serializable {

    public HotTaskBean$DeepTask deep;
    public HotTaskBean$HotTask table;

    @Override
    public String toString() {
        return "HotTaskBean{" +
                "deep=" + deep +
                ", table=" + table +
                '}';
    }
}
