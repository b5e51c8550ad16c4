/*
 * Holds one login request URL, with all query parameters fixed in the literal.
 */
package com.lorrenex.visiontek.serviceapp.util;

public class Urls {

	 String LOGIN_URL="http://203.0.113.10:8080/epos/crm/createPosLoginVerification?tenant=DEMO"
			+ "&username=user@example.com&password=YOUR_PASSWORD&deviceId=12345566777";
}
