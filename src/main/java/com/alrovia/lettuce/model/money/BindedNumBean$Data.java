package com.alrovia.lettuce.model.money;

public class BindedNumBean$Data {
    /**
     * A missing num reads as 0, the same as a real zero count.
     */
    public int  num;

    @Override
    public String toString() {
        return "Data{" +
                "num=" + num +
                '}';
    }
}
