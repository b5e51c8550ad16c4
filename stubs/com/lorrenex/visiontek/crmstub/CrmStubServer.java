// Stand-in for the ePOS CRM back-end server (http://<host>:8080/epos/crm/), which can't be had: a small in-memory
// server that the app (and tests) can talk to on the loopback interface. It is seeded from stubs/crm-data.json and
// does the real work of each call (sign-in check, lists per user, storing posted tickets/spares/indents/returns/
// received stock/feedback), answering what the app's code tests for.
package com.lorrenex.visiontek.crmstub;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The CRM stand-in. Paths (all under /epos/crm/):
 * <ul>
 * <li>GET createPosLoginVerification?tenant&amp;username&amp;password&amp;deviceId: "OK" or "FAILED"</li>
 * <li>GET customers, productTypes, models, statusTypes, spares, warrantyModes, reportedIssues, branches,
 * problemsObserved, resolutions, notifications: the seeded JSON arrays</li>
 * <li>GET assignments|indentList|stockAvailability?userName=..: that user's open tickets / indents / stock rows</li>
 * <li>POST createTicket, updateTicket, addFeedback (multipart/form-data); ticketSpares, createIndent,
 * createIndentReturns, recievedStock (form-urlencoded)</li>
 * </ul>
 * Test API: {@link #start(int)}, {@link #stop()}, {@link #baseUrl()} and the getters at the end, which return copies.
 */
public class CrmStubServer {

	public static final String PREFIX = "/epos/crm/";
	public static final String DEFAULT_DATA = "stubs/crm-data.json";

	/** Lists served as they are (seed key = path). */
	private static final List<String> LISTS = Arrays.asList("customers", "productTypes", "models", "statusTypes",
			"spares", "warrantyModes", "reportedIssues", "branches", "problemsObserved", "resolutions", "notifications");
	/** The ticket fields that make up an assignment (domain Assignments). */
	private static final List<String> ASSIGNMENT_FIELDS = Arrays.asList("ticketNo", "customer", "customerCode",
			"product", "modelNo", "unitSerialNo", "warranty", "locality", "city", "state", "contactNo", "email",
			"contactPerson", "shop", "description");
	private static final String[] SPARE_KEYS = { "code", "index", "quantity", "total", "flag" };

	private final ObjectMapper mapper = new ObjectMapper();
	private final HttpServer server;

	private final Map<String, String> passwords = new LinkedHashMap<>();
	private final Map<String, String> userBranch = new LinkedHashMap<>();
	private final Map<String, ArrayNode> lists = new LinkedHashMap<>();
	private final Map<String, Map<String, String>> tickets = new LinkedHashMap<>();
	private final Map<String, List<Map<String, String>>> ticketIssues = new LinkedHashMap<>();
	private final Map<String, List<Map<String, String>>> ticketSpares = new LinkedHashMap<>();
	private final List<ObjectNode> indents = new ArrayList<>();
	private final List<ObjectNode> stock = new ArrayList<>();
	private final List<Map<String, String>> indentReturns = new ArrayList<>();
	private final List<Map<String, String>> feedbacks = new ArrayList<>();
	private int nextIndentNo = 1;

	public CrmStubServer(int port, Path dataFile) throws IOException {
		seed(mapper.readTree(dataFile.toFile()));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PREFIX, this::handle);
	}

	/** Starts on 127.0.0.1:port (0 = any free port), seeded from stubs/crm-data.json in the working directory. */
	public static CrmStubServer start(int port) throws IOException {
		return start(port, Paths.get(DEFAULT_DATA));
	}

	public static CrmStubServer start(int port, Path dataFile) throws IOException {
		CrmStubServer s = new CrmStubServer(port, dataFile);
		s.server.start();
		return s;
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** e.g. "http://127.0.0.1:8080/epos/crm/", the value of the app's `server` string. */
	public String baseUrl() {
		return "http://127.0.0.1:" + port() + PREFIX;
	}

	/** Runs alone: java ... CrmStubServer [port [data file]]. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		CrmStubServer s = start(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
		System.out.println("CRM stand-in listening on " + s.baseUrl());
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- seed

	private void seed(JsonNode data) {
		for (JsonNode u : data.path("users")) {
			passwords.put(u.path("userName").asText(), u.path("password").asText());
			userBranch.put(u.path("userName").asText(), u.path("branch").asText(""));
		}
		for (String name : LISTS) {
			lists.put(name, data.path(name).isArray() ? (ArrayNode) data.get(name) : mapper.createArrayNode());
		}
		for (JsonNode t : data.path("tickets")) {
			Map<String, String> fields = new LinkedHashMap<>();
			List<Map<String, String>> issues = new ArrayList<>();
			for (Map.Entry<String, JsonNode> e : t.properties()) {
				if (e.getValue().isArray()) {
					for (JsonNode ri : e.getValue()) {
						issues.add(issue(ri.path("name").asText(), ri.path("statusType").asText()));
					}
				} else {
					fields.put(e.getKey(), e.getValue().asText());
				}
			}
			tickets.put(fields.get("ticketNo"), fields);
			ticketIssues.put(fields.get("ticketNo"), issues);
		}
		for (JsonNode i : data.path("indents")) {
			indents.add((ObjectNode) i);
		}
		for (JsonNode s : data.path("stock")) {
			stock.add((ObjectNode) s);
		}
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring(PREFIX.length());
			boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
			Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
			Object answer;
			synchronized (this) {
				answer = post ? post(path, readForm(ex)) : get(path, q);
			}
			if (answer == null) {
				send(ex, 404, "text/plain", "NOT FOUND");
			} else if (answer instanceof String) {
				send(ex, 200, "text/plain; charset=UTF-8", (String) answer);
			} else {
				send(ex, 200, "application/json; charset=UTF-8", mapper.writeValueAsString(answer));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", "ERROR " + e);
		}
	}

	private Object get(String path, Map<String, String> q) {
		String user = q.get("userName");
		switch (path) {
		case "createPosLoginVerification":
			String pw = passwords.get(q.get("username"));
			return pw != null && pw.equals(q.get("password")) ? "OK" : "FAILED";
		case "assignments":
			ArrayNode out = mapper.createArrayNode();
			for (Map<String, String> t : tickets.values()) {
				if (isAssignedOpen(t, user)) {
					ObjectNode a = out.addObject();
					for (String f : ASSIGNMENT_FIELDS) {
						a.put(f, t.getOrDefault(f, ""));
					}
					a.set("reportedIssue", mapper.valueToTree(ticketIssues.get(t.get("ticketNo"))));
				}
			}
			return out;
		case "indentList":
			return byUser(indents, "requestByUser", user);
		case "stockAvailability":
			return byUser(stock, "userName", user);
		default:
			return lists.get(path);
		}
	}

	private Object post(String path, Map<String, String> f) {
		String user = f.getOrDefault("user", "");
		switch (path) {
		case "createTicket":
			if (blank(f.get("ticketNo"))) {
				return "FAILED";
			}
			tickets.put(f.get("ticketNo"), new LinkedHashMap<>(f));
			List<Map<String, String>> issues = new ArrayList<>();
			if (!blank(f.get("observedIssue"))) {
				issues.add(issue(f.get("observedIssue"), "Reported Issue"));
			}
			ticketIssues.put(f.get("ticketNo"), issues);
			return "OK";
		case "updateTicket":
			Map<String, String> t = tickets.get(f.get("ticketNo"));
			if (t == null) {
				return "NO SUCH TICKET";
			}
			t.putAll(f);
			return "OK";
		case "ticketSpares":
			if (blank(f.get("ticketNo"))) {
				return "FAILED";
			}
			List<Map<String, String>> entries = new ArrayList<>();
			for (String[] p : items(f.get("spares"))) {
				Map<String, String> e = new LinkedHashMap<>();
				for (int i = 0; i < p.length && i < SPARE_KEYS.length; i++) {
					e.put(SPARE_KEYS[i], p[i]);
				}
				entries.add(e);
			}
			ticketSpares.put(f.get("ticketNo"), entries); // a re-sent list replaces the previous one
			return "OK";
		case "createIndent":
			List<String[]> lines = items(f.get("items"));
			if (blank(user) || lines.isEmpty()) {
				return "FAILED";
			}
			ObjectNode indent = mapper.createObjectNode();
			indent.put("mrRefNo", newRefNo());
			indent.put("expectedFulfillmentDate", f.getOrDefault("date", ""));
			indent.put("requestedByBranch", userBranch.getOrDefault(user, ""));
			indent.put("requestToBranch", "Central Stores");
			indent.put("requestByUser", user);
			indent.put("approvedBy", "");
			indent.put("status", "REQUESTED");
			indent.put("mroDetails", f.getOrDefault("uom", ""));
			indent.put("customer", "");
			indent.put("warranty", lines.get(0).length > 3 ? lines.get(0)[3] : "");
			ArrayNode list3 = indent.putArray("list3");
			for (String[] p : lines) {
				ObjectNode item = list3.addObject();
				item.put("inventoryItem", p.length > 1 ? p[1] : p[0]);
				item.put("orderQuantity", p.length > 2 ? toInt(p[2]) : 0);
				item.put("approvedQuantity", 0);
				item.put("recievedQty", 0);
			}
			indents.add(indent);
			return "OK";
		case "createIndentReturns":
			if (blank(user)) {
				return "FAILED";
			}
			indentReturns.add(new LinkedHashMap<>(f));
			return "OK";
		case "recievedStock":
			if (blank(user)) {
				return "failed";
			}
			for (String[] p : items(f.get("items"))) { // code~qty
				int qty = p.length > 1 ? toInt(p[1]) : 0;
				ObjectNode row = stockRow(user, p[0], spareName(p[0]));
				row.put("receivedQty", row.path("receivedQty").asInt() + qty);
				row.put("currentQty", row.path("currentQty").asInt() + qty);
				row.put("lastReceipt", qty);
			}
			return "ok";
		case "addFeedback":
			feedbacks.add(new LinkedHashMap<>(f));
			return "OK";
		default:
			return null;
		}
	}

	private String newRefNo() {
		while (true) {
			String ref = String.format("MR%05d", nextIndentNo++);
			if (refUnused(ref)) {
				return ref;
			}
		}
	}

	private boolean refUnused(String ref) {
		for (ObjectNode in : indents) {
			if (in.path("mrRefNo").asText().equals(ref)) {
				return false;
			}
		}
		return true;
	}

	private boolean isAssignedOpen(Map<String, String> t, String user) {
		String status = t.getOrDefault("ticketStatus", "");
		return user != null && user.equals(t.get("assinedTo")) && !status.toUpperCase().startsWith("CLOSE")
				&& !"true".equalsIgnoreCase(t.get("closedStatus"));
	}

	private ArrayNode byUser(List<ObjectNode> rows, String key, String user) {
		ArrayNode out = mapper.createArrayNode();
		for (ObjectNode r : rows) {
			if (r.path(key).asText().equals(user)) {
				out.add(r);
			}
		}
		return out;
	}

	/** The user's stock row for an item code, created (all quantities 0) when missing. */
	private ObjectNode stockRow(String user, String code, String name) {
		for (ObjectNode r : stock) {
			if (r.path("userName").asText().equals(user) && r.path("itemCode").asText().equals(code)) {
				return r;
			}
		}
		ObjectNode r = mapper.createObjectNode();
		r.put("userName", user).put("itemCode", code).put("itemName", name);
		for (String k : new String[] { "usageQty", "receivedQty", "returnQty", "currentQty", "lastReceipt" }) {
			r.put(k, 0);
		}
		stock.add(r);
		return r;
	}

	private String spareName(String code) {
		for (JsonNode s : lists.get("spares")) {
			if (s.path("code").asText().equals(code)) {
				return s.path("name").asText();
			}
		}
		return code;
	}

	private static Map<String, String> issue(String name, String statusType) {
		Map<String, String> m = new LinkedHashMap<>();
		m.put("name", name);
		m.put("statusType", statusType);
		return m;
	}

	/** "a~b~c,d~e~f" into [[a,b,c],[d,e,f]]; empty for a blank string. */
	private static List<String[]> items(String s) {
		List<String[]> out = new ArrayList<>();
		if (!blank(s)) {
			for (String item : s.split(",")) {
				if (!item.trim().isEmpty()) {
					out.add(item.trim().split("~", -1));
				}
			}
		}
		return out;
	}

	private static int toInt(String s) {
		try {
			return (int) Math.round(Double.parseDouble(s.trim()));
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	// ---------------------------------------------------------------- request bodies

	private static Map<String, String> readForm(HttpExchange ex) throws IOException {
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		type = type == null ? "" : type;
		if (type.toLowerCase().startsWith("multipart/form-data")) {
			return parseMultipart(body, headerParam(type, "boundary"));
		}
		String cs = headerParam(type, "charset");
		return parseForm(new String(body, StandardCharsets.ISO_8859_1), cs == null ? StandardCharsets.UTF_8 : Charset.forName(cs));
	}

	private static Map<String, String> parseForm(String raw, Charset cs) {
		Map<String, String> m = new LinkedHashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				if (!pair.isEmpty()) {
					int eq = pair.indexOf('=');
					String k = eq < 0 ? pair : pair.substring(0, eq);
					String v = eq < 0 ? "" : pair.substring(eq + 1);
					m.put(URLDecoder.decode(k, cs), URLDecoder.decode(v, cs));
				}
			}
		}
		return m;
	}

	/**
	 * multipart/form-data: a form field gives name=value; a file part gives name=its file name and
	 * name.size=its byte count.
	 */
	static Map<String, String> parseMultipart(byte[] body, String boundary) {
		Map<String, String> m = new LinkedHashMap<>();
		if (boundary == null) {
			return m;
		}
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break; // closing delimiter
			}
			start = skipLineEnd(body, start);
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int end = next; // the part ends before the CRLF that precedes the next delimiter
			if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
				end -= 2;
			} else if (end >= 1 && body[end - 1] == '\n') {
				end -= 1;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int sep = 4;
			if (headEnd < 0 || headEnd > end) {
				headEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
				sep = 2;
			}
			if (headEnd >= 0 && headEnd <= end) {
				String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				int dataStart = Math.min(headEnd + sep, end);
				String disposition = "";
				for (String h : headers.split("\r?\n")) {
					if (h.toLowerCase().startsWith("content-disposition:")) {
						disposition = h;
					}
				}
				String name = headerParam(disposition, "name");
				String fileName = headerParam(disposition, "filename");
				if (name != null) {
					if (fileName != null) {
						m.put(name, fileName);
						m.put(name + ".size", String.valueOf(end - dataStart));
					} else {
						m.put(name, new String(body, dataStart, end - dataStart, StandardCharsets.UTF_8));
					}
				}
			}
			pos = next;
		}
		return m;
	}

	/** A parameter of a header value: boundary=xyz, name="a", filename="b.png" (quotes optional). */
	private static String headerParam(String header, String param) {
		for (String part : header.split(";")) {
			String p = part.trim();
			int eq = p.indexOf('=');
			if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(param)) {
				String v = p.substring(eq + 1).trim();
				return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
			}
		}
		return null;
	}

	private static int skipLineEnd(byte[] b, int i) {
		if (i < b.length && b[i] == '\r') {
			i++;
		}
		if (i < b.length && b[i] == '\n') {
			i++;
		}
		return i;
	}

	private static int indexOf(byte[] data, byte[] pat, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
			for (int j = 0; j < pat.length; j++) {
				if (data[i + j] != pat[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	// ---------------------------------------------------------------- test API (copies of what it holds)

	/** Every ticket by ticketNo: seeded fields, or the fields posted to createTicket/updateTicket. */
	public synchronized Map<String, Map<String, String>> tickets() {
		Map<String, Map<String, String>> copy = new LinkedHashMap<>();
		tickets.forEach((k, v) -> copy.put(k, new LinkedHashMap<>(v)));
		return copy;
	}

	/** The ticketNos the user would download now (assigned to them and not closed). */
	public synchronized List<String> assignedTicketNos(String user) {
		List<String> out = new ArrayList<>();
		for (Map<String, String> t : tickets.values()) {
			if (isAssignedOpen(t, user)) {
				out.add(t.get("ticketNo"));
			}
		}
		return out;
	}

	/** The spares last posted per ticketNo, each entry {code, index, quantity, total, flag}. */
	public synchronized Map<String, List<Map<String, String>>> ticketSpares() {
		return copy(ticketSpares, new TypeReference<Map<String, List<Map<String, String>>>>() {
		});
	}

	/** The posted returns: user, date, uom, returnsToBranch, items (as sent). */
	public synchronized List<Map<String, String>> indentReturns() {
		return copy(indentReturns, new TypeReference<List<Map<String, String>>>() {
		});
	}

	/** The posted feedbacks: subject, desc, customer, user, contactPerson, location, machineId, model, photo. */
	public synchronized List<Map<String, String>> feedbacks() {
		return copy(feedbacks, new TypeReference<List<Map<String, String>>>() {
		});
	}

	/** The user's indents as served by indentList (IndentList fields, list3 items). */
	public synchronized List<Map<String, Object>> indents(String user) {
		return copy(byUser(indents, "requestByUser", user), new TypeReference<List<Map<String, Object>>>() {
		});
	}

	/** The user's stock rows as served by stockAvailability (quantities are Integers). */
	public synchronized List<Map<String, Object>> stock(String user) {
		return copy(byUser(stock, "userName", user), new TypeReference<List<Map<String, Object>>>() {
		});
	}

	private <T> T copy(Object value, TypeReference<T> type) {
		return mapper.convertValue(value, type);
	}
}
