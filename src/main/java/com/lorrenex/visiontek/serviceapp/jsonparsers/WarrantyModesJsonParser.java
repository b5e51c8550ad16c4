package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;

import java.util.List;

/** Downloads the warrantyModes list from the CRM server (GET warrantyModes). */
public class WarrantyModesJsonParser {

	public WarrantyModesJsonParser() {
	}

	public List<WarrantyModes> getData() throws Exception {
		return JsonFetch.list("warrantyModes", "", WarrantyModes.class);
	}
}
