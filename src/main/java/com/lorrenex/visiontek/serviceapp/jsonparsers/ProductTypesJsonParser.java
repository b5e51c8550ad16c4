package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;

import java.util.List;

/** Downloads the productTypes list from the CRM server (GET productTypes). */
public class ProductTypesJsonParser {

	public ProductTypesJsonParser() {
	}

	public List<ProductTypes> getData() throws Exception {
		return JsonFetch.list("productTypes", "", ProductTypes.class);
	}
}
