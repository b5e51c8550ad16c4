package com.lorrenex.visiontek.serviceapp.jsonparsers;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrenex.visiontek.serviceapp.service.HTTPService;
import com.lorrenex.visiontek.serviceapp.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The one fetch-and-map step every parser shares: a GET on the CRM server (through HTTPService) and a Jackson
 * mapping of the JSON array it answers to domain objects (JSON keys = the domain classes' field names).
 */
final class JsonFetch {

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private JsonFetch() {
	}

	/** GET a full URL and return the body (lines joined, as HTTPService reads it). */
	static String get(String url) throws Exception {
		return HTTPService.getHttpService().getMethodFromUrl(url);
	}

	/**
	 * GET {@code SERVER_URL + endpoint + "?tenant=VISION" + query} and map the JSON array to a list; never null.
	 * {@code query} is appended as it is (e.g. {@code "&userName=" + userName}): callers pass values already encoded.
	 */
	static <T> List<T> list(String endpoint, String query, Class<T> type) throws Exception {
		String body = get(URLUtil.SERVER_URL + endpoint + "?tenant=VISION" + query);
		if (body == null || body.trim().isEmpty()) {
			return new ArrayList<T>();
		}
		List<T> list = MAPPER.readValue(body, MAPPER.getTypeFactory().constructCollectionType(List.class, type));
		return list != null ? list : new ArrayList<T>();
	}
}
