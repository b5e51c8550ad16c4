/*
 * Hands out one lazily created, process-wide year-month-day formatter that every caller shares.
 */
package com.lorrenex.visiontek.serviceapp.util;

import java.text.SimpleDateFormat;

public class DateFormater {

	private static SimpleDateFormat dateFormat;

	public static SimpleDateFormat getDateFormat() {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}
		return dateFormat;
	}

}
