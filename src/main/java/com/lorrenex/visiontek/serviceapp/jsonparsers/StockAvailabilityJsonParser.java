package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.StockAvailability;

import java.util.List;

/** Downloads a user's stock rows (GET stockAvailability). */
public class StockAvailabilityJsonParser {

	private final String userName;

	public StockAvailabilityJsonParser(String userName) {
		this.userName = userName;
	}

	public List<StockAvailability> getData() throws Exception {
		List<StockAvailability> list = JsonFetch.list("stockAvailability", "&userName=" + userName, StockAvailability.class);
		for (StockAvailability s : list) {
			// the rows are looked up locally by userName
			if (s.getUserName() == null) {
				s.setUserName(userName);
			}
		}
		return list;
	}
}
