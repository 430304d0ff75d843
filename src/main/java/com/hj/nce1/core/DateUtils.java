/*
 * Formats a date with a SimpleDateFormat built from the given pattern, returning null if
 * formatting throws.
 */
package com.hj.nce1.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {
	public static String formatDate(Date date, String style) {
		SimpleDateFormat formatter = new SimpleDateFormat(style);
		String result = null;
		try {
			result = formatter.format(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
