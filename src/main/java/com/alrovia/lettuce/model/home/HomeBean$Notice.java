package com.alrovia.lettuce.model.home;

/**
 * One notice entry; both fields are strings and may be null.
 */
public final class HomeBean$Notice{
    public String id;
    public String title;
}
