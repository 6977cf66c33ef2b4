/*
 * Generic response envelope: a numeric status code, a message and a payload of type D that each
 * subclass fixes.
 */
package com.alrovia.lettuce.model;

import java.io.Serializable;

/**
 * DataBean base   used for JSON
 */
public class DataBean<D> implements Serializable {

    /**
     * code is a primitive int, so a response that never sets it keeps 0 and this returns true; 1
     * or -1 give false.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public int code;
    public String info;
    public D data;

    @Override
    public String toString() {
        return "DataBean{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
