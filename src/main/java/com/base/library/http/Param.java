package com.base.library.http;

/**
 * One form field of a request.
 */
public class Param {
    public String key;
    public String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
