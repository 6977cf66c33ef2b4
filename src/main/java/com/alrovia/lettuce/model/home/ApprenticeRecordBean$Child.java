package com.alrovia.lettuce.model.home;

/**
 * Every value, money included, arrives as a string and may be null.
 */
public final class ApprenticeRecordBean$Child {
    public String id  ;
    public String uid;
    public String money;
    public String nickname;
    public String headurl;
    public String type_id;
    public String grade;
    public String create_time;
}
