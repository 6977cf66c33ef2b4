/*
 * Turns a date written in the yyyy年MM月dd日 pattern into epoch milliseconds, read in the device's
 * default time zone.
 */
package com.alrovia.lettuce.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化工具
 *
 */
public class DateUtils {
	private static SimpleDateFormat formatter = null;

	public static synchronized long parseToMillis(final String input) {
		formatter = new SimpleDateFormat("yyyy年MM月dd日");
		Date date = new Date();
		try {
			date = formatter.parse(input);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If parsing fails, date still holds the moment of the call, so the current time is
		// returned.
		return date.getTime();
	}
}
