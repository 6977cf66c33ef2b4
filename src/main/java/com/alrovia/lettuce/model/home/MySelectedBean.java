package com.alrovia.lettuce.model.home;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

/**
 * Here data is a JSON array, one entry per row.
 */
public class MySelectedBean extends DataBean<List<MySelectedBean$Child>> {

    public MySelectedBean(){}
}
