package com.alrovia.lettuce.model.home;

import com.alrovia.lettuce.model.DataBean;

/**
 * Response envelope; data carries the url, the counts and the record list.
 */
public class ApprenticeRecordBean extends DataBean<ApprenticeRecordBean$Data> {

    public ApprenticeRecordBean(){}
}
