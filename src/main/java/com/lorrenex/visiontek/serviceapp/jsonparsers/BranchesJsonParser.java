package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.Branches;

import java.util.List;

/** Downloads the branches list from the CRM server (GET branches). */
public class BranchesJsonParser {

	private final String userName;

	public BranchesJsonParser(String userName) {
		this.userName = userName;
	}

	public List<Branches> getData() throws Exception {
		return JsonFetch.list("branches", "&userName=" + userName, Branches.class);
	}
}
