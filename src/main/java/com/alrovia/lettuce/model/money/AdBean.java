package com.alrovia.lettuce.model.money;

import com.alrovia.lettuce.model.DataBean;

import java.util.List;

/**
 * Here data is a JSON array of ad items.
 */
public class AdBean extends DataBean<List<AdBean$AdItem>> {

}
