package com.alrovia.lettuce.model.money;

import com.alrovia.lettuce.model.DataBean;

/**
 * Response envelope; data holds the bind and audit flags and the reward amounts.
 */
public class NewTaskBean extends DataBean<NewTaskBean$Data> {

    public NewTaskBean(){}
}
