package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.ProblemObserved;

import java.util.List;

/** Downloads the problemsObserved list from the CRM server (GET problemsObserved). */
public class ProblemObservedJsonParser {

	public ProblemObservedJsonParser() {
	}

	public List<ProblemObserved> getData() throws Exception {
		return JsonFetch.list("problemsObserved", "", ProblemObserved.class);
	}
}
