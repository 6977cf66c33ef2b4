package com.alrovia.lettuce.model.home;

import com.alrovia.lettuce.model.DataBean;

/**
 * Response envelope; its data maps JSON keys through SerializedName.
 */
public class RedBean extends DataBean<RedBean$Data> {
}
