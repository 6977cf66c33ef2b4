package com.alrovia.lettuce.model.home;

import com.alrovia.lettuce.model.DataBean;

/**
 * Response envelope; data holds the invite totals and the share url.
 */
public class InviteFriendsBean extends DataBean<InviteFriendsBean$Data> {

    public InviteFriendsBean(){}
}
