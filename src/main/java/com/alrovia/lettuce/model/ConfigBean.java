package com.alrovia.lettuce.model;

/**
 * 后台配置model
 *
 */

public class ConfigBean extends DataBean<ConfigBean$Data> {
}
