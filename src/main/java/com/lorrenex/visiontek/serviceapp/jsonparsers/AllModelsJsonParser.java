package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.AllModels;

import java.util.List;

/** Downloads the models list from the CRM server (GET models). */
public class AllModelsJsonParser {

	public AllModelsJsonParser() {
	}

	public List<AllModels> getData() throws Exception {
		return JsonFetch.list("models", "", AllModels.class);
	}
}
