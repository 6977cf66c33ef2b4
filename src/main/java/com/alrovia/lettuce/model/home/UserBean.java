package com.alrovia.lettuce.model.home;

import com.alrovia.lettuce.model.DataBean;

/**
 * Response envelope; data carries the full user record.
 */
public class UserBean extends DataBean<UserBean$Data> {

    public UserBean(){}
}
