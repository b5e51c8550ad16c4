package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;
import com.lorrenex.visiontek.serviceapp.domain.IndentList;

import java.util.ArrayList;
import java.util.List;

/** Downloads a user's indents, each with its items in list3 (GET indentList). */
public class Indent_List_JsonParser {

	private final String userName;

	public Indent_List_JsonParser(String userName) {
		this.userName = userName;
	}

	public List<IndentList> getData() throws Exception {
		List<IndentList> list = JsonFetch.list("indentList", "&userName=" + userName, IndentList.class);
		for (IndentList il : list) {
			// callers loop over list3 without a null check
			if (il.getList3() == null) {
				il.setList3(new ArrayList<IndentComponentList>());
			}
		}
		return list;
	}
}
