package com.alrovia.lettuce.model.money;

import com.alrovia.lettuce.model.DataBean;

/**
 * Response envelope; data holds a single bound count.
 */
public class BindedNumBean extends DataBean<BindedNumBean$Data> {

    public BindedNumBean(){}

}
