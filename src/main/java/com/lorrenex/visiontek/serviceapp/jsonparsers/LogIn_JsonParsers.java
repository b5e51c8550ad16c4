package com.lorrenex.visiontek.serviceapp.jsonparsers;

import java.net.URLEncoder;

import com.lorrenex.visiontek.serviceapp.util.URLUtil;

/** Checks a user name and password with the CRM server (GET createPosLoginVerification); true when it answers OK. */
public class LogIn_JsonParsers {

	private final String userName;
	private final String password;
	private final String deviceId;

	public LogIn_JsonParsers(String userName, String password, String deviceId) {
		this.userName = userName;
		this.password = password;
		this.deviceId = deviceId;
	}

	public boolean getData() throws Exception {
		String body = JsonFetch.get(URLUtil.LOGIN_VERIFICATION_URL + "?tenant=VISION&username=" + URLEncoder.encode(userName, "UTF-8")
				+ "&password=" + URLEncoder.encode(password, "UTF-8") + "&deviceId=" + deviceId);
		return body != null && body.trim().equalsIgnoreCase("OK");
	}
}
