/*
 * Builds server endpoint URLs from string resources. init must run before the static fields are
 * read, or they stay null.
 */
package com.lorrenex.visiontek.serviceapp.util;

import android.content.Context;

import com.lorrenex.visiontek.serviceapp.R;

public class URLUtil {
	public static String LOGIN_VERIFICATION_URL;
	public static String CREATE_TICKET_URL;
	public static String SERVER_URL;

	private static Context context;

	public static void init(Context context) {
		URLUtil.context = context;
		SERVER_URL = context.getString(R.string.server);
		// Each endpoint is the server base plus a resource path.
		LOGIN_VERIFICATION_URL = SERVER_URL + context.getString(R.string.PosLoginVerification);
		CREATE_TICKET_URL = SERVER_URL + context.getString(R.string.createTicket);
	}

}
