package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.Resolution;

import java.util.List;

/** Downloads the resolutions list from the CRM server (GET resolutions). */
public class ResolutionJsonParser {

	public ResolutionJsonParser() {
	}

	public List<Resolution> getData() throws Exception {
		return JsonFetch.list("resolutions", "", Resolution.class);
	}
}
