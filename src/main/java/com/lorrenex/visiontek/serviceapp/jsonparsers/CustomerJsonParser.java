package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.Customers;

import java.util.List;

/** Downloads the customers list from the CRM server (GET customers). */
public class CustomerJsonParser {

	public CustomerJsonParser() {
	}

	public List<Customers> getData() throws Exception {
		return JsonFetch.list("customers", "", Customers.class);
	}
}
