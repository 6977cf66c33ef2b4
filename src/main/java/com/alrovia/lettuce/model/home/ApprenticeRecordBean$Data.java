package com.alrovia.lettuce.model.home;

import java.util.List;

public final class ApprenticeRecordBean$Data {
    public String url   ;
    public String invite_succ_count;
    public String get_reward;
    public String get_value;
    /**
     * Null when the response omits this list; check before iterating.
     */
    public List<ApprenticeRecordBean$Child> data;
}
