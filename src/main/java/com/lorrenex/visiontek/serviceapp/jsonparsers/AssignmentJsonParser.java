package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;

import java.util.ArrayList;
import java.util.List;

/** Downloads the open tickets assigned to a user, each with its reported issues (GET assignments). */
public class AssignmentJsonParser {

	private final String userName;

	public AssignmentJsonParser(String userName) {
		this.userName = userName;
	}

	public List<Assignments> getData() throws Exception {
		List<Assignments> list = JsonFetch.list("assignments", "&userName=" + userName, Assignments.class);
		for (Assignments a : list) {
			// some callers loop over the issues without a null check
			if (a.getReportedIssue() == null) {
				a.setReportedIssue(new ArrayList<ReportedIssue>());
			}
		}
		return list;
	}
}
