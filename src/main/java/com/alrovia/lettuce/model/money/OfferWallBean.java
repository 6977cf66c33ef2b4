package com.alrovia.lettuce.model.money;

import com.alrovia.lettuce.model.DataBean;

/**
 * Response envelope; data wraps the base_task list.
 */
public class OfferWallBean extends DataBean<OfferWallBean$Data> {

    public OfferWallBean(){}
}
