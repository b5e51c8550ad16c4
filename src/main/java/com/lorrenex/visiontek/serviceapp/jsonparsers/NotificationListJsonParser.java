package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.NotificationList;

import java.util.List;

/** Downloads the notifications list from the CRM server (GET notifications). */
public class NotificationListJsonParser {

	private final String date;

	public NotificationListJsonParser(String date) {
		this.date = date;
	}

	public List<NotificationList> getData() throws Exception {
		return JsonFetch.list("notifications", "&date=" + date, NotificationList.class);
	}
}
