package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.ReportedIssues_Names;

import java.util.List;

/** Downloads the reportedIssues list from the CRM server (GET reportedIssues). */
public class ReportedIssues_NamesJsonParser {

	public ReportedIssues_NamesJsonParser() {
	}

	public List<ReportedIssues_Names> getData() throws Exception {
		return JsonFetch.list("reportedIssues", "", ReportedIssues_Names.class);
	}
}
