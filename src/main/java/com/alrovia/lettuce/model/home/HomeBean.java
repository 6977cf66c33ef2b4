package com.alrovia.lettuce.model.home;

import com.alrovia.lettuce.model.DataBean;

/**
 * Response envelope whose data holds status fields plus the notice list.
 */
public class HomeBean extends DataBean<HomeBean$Data> {

    public HomeBean(){}
}
