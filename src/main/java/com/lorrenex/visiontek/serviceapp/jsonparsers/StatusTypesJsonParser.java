package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.StatusTypes;

import java.util.List;

/** Downloads the statusTypes list from the CRM server (GET statusTypes). */
public class StatusTypesJsonParser {

	public StatusTypesJsonParser() {
	}

	public List<StatusTypes> getData() throws Exception {
		return JsonFetch.list("statusTypes", "", StatusTypes.class);
	}
}
