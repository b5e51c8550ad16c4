package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.Spares;

import java.util.List;

/** Downloads the spares list from the CRM server (GET spares). */
public class SparesJsonParser {

	public SparesJsonParser() {
	}

	public List<Spares> getData() throws Exception {
		return JsonFetch.list("spares", "", Spares.class);
	}
}
