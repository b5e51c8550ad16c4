/*
 * Uploads locally stored service records to a server and marks each one synced when the server
 * accepts it. Ticket creation, ticket updates and feedback go out as multipart forms through
 * MultipartUtility. Ticket spares, indents, reverse indents and received stock go out as
 * URL-encoded forms through a new DefaultHttpClient per call. Each uploader loops over its list,
 * sends one request per record and reads the server's text reply, and on success sets the record's
 * sync flag and writes it back through the matching LoadContext DAO. The instance GET/POST helpers
 * share the httpClient and httpContext fields, which every call replaces; the static uploaders use
 * only local state.
 */
package com.lorrenex.visiontek.serviceapp.service;

import android.os.Environment;

import com.lorrenex.visiontek.serviceapp.MultipartUtility;
import com.lorrenex.visiontek.serviceapp.domain.FeedBackSavedData;
import com.lorrenex.visiontek.serviceapp.domain.IndentData;
import com.lorrenex.visiontek.serviceapp.domain.IndentItemsList;
import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadObject;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentData;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentDataList;
import com.lorrenex.visiontek.serviceapp.domain.UpdateTIcketReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.domain.UploadReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;
import com.lorrenex.visiontek.serviceapp.util.HttpUtil;
import com.lorrenex.visiontek.serviceapp.util.URLUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * One instance is handed out through getHttpService; the static upload methods below work without
 * an instance.
 */
public class HTTPService {

	/**
	 * Each endpoint is URLUtil.SERVER_URL with a path appended, fixed once when the class is first
	 * loaded.
	 */
	public static final String TICKET_SPARES = URLUtil.SERVER_URL + "ticketSpares";
	public static final String CREATE_INDENT_URL = URLUtil.SERVER_URL + "createIndent";
	public static final String RETURN_INDENT_URL = URLUtil.SERVER_URL + "createIndentReturns";
	public static final String TICKET_UPDATE = URLUtil.SERVER_URL + "updateTicket";
	public static final String TICKET_CREATION = URLUtil.SERVER_URL + "createTicket";
	public static final String FEED_BACK_URL=URLUtil.SERVER_URL + "addFeedback";
	public static final String RECIEVED_STOCK=URLUtil.SERVER_URL + "recievedStock";	
	/**
	 * Lazily created singleton, set on the first getHttpService call and kept for the life of the
	 * process.
	 */
	private static HTTPService httpService;
	/**
	 * Evaluated once at class load time; the upload methods below look up the external storage
	 * root again on each call.
	 */
	public static String getPicture=Environment.getExternalStorageDirectory().getAbsolutePath();
	
	/**
	 * Replaced on every readPostResponse call with a context holding a new cookie store, so
	 * cookies from one POST are not sent with the next.
	 */
	HttpContext httpContext;
	/**
	 * Replaced by readPostResponse and readResponseStream on every call, and its connection
	 * manager is shut down before that call returns.
	 */
	private HttpClient httpClient;

	/**
	 * Synchronized so that threads racing on the first call all receive the same instance instead
	 * of each creating one.
	 */
	public static synchronized HTTPService getHttpService() {
		if (httpService == null) {
			httpService = new HTTPService();
		}
		return httpService;
	}


	// HTTP GET request
	public String getMethodFromUrl(String url) throws Exception {

		// Opens a plain HttpURLConnection per call; nothing is shared with the Apache-client
		// methods or fields of this class.
		URL obj = new URL(url);
		HttpURLConnection con = (HttpURLConnection) obj.openConnection();

		// optional default is GET
		con.setRequestMethod("GET");


		// getResponseCode sends the request, so the code is known before any of the body is read.
		int responseCode = con.getResponseCode();
		System.out.println("\nSending 'GET' request to URL : " + url);
		System.out.println("Response Code : " + responseCode);

		// For an error status (400 and above) getInputStream throws, so the caller gets an
		// exception instead of the error body.
		BufferedReader in = new BufferedReader(
				new InputStreamReader(con.getInputStream()));
		String inputLine;
		StringBuffer response = new StringBuffer();

		// readLine drops line breaks, so a multi-line reply such as "a\nb" comes back as "ab".
		while ((inputLine = in.readLine()) != null) {
			response.append(inputLine);
		}
		in.close();
		System.out.println("responseComming:::::;"+response.toString());	
		return response.toString();
	}
	/**
	 * POSTs the given entity and returns the body as text, or null when a protocol or I/O error
	 * occurs, since those are printed rather than thrown.
	 */
	public String readPostResponse(String url,HttpEntity entity) {
		String res = null;

		httpClient = new DefaultHttpClient();
		CookieStore cookieStore = new BasicCookieStore();

		// A new cookie store per call means a session cookie set by one response is never reused
		// by a later call.
		httpContext = new BasicHttpContext();
		httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

		// Both timeouts are in milliseconds: 6000000 ms is 100 minutes for reading and for
		// connecting.
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 6000000);
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 6000000);

		HttpPost httppost = new HttpPost(url);
		try {
			httppost.setEntity(entity);
			HttpResponse response = httpClient.execute(httppost,httpContext);
			HttpEntity httpEntity = response.getEntity();
			res = processEntity(httpEntity);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and failure alike, releasing the client's connections; the client is
			// not reused after this.
			httpClient.getConnectionManager().shutdown();
		}
		return res;
	}

	/**
	 * Sends a GET and returns the body as text, or null on a protocol or I/O error; only the read
	 * timeout is set, 600000 ms (10 minutes).
	 */
	private String readResponseStream(String url){
		String res = null;

		httpClient = new DefaultHttpClient();
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 600000);

		try {
			System.out.println(url);
			HttpGet request = new HttpGet(url);
			HttpResponse response = httpClient.execute(request);
			HttpEntity httpEntity = response.getEntity();
			res = processEntity(httpEntity);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return res;

	}


	/**
	 * Sends one multipart request per ticket to TICKET_CREATION; the returned flag reflects only
	 * the last ticket sent, and an empty list returns false. Any exception stops the loop and is
	 * rethrown as a plain Exception carrying only the message, so tickets already accepted stay
	 * marked synced while later ones are not sent.
	 */
	public static boolean postCreateTicket(List<UploadTicketDetails> uploadTicketDetails) throws Exception {
		String charset = "UTF-8";
		String filePath = Environment.getExternalStorageDirectory().toString();
		Boolean finalResponse = false;

		String requestURL = HTTPService.TICKET_CREATION;
		for (UploadTicketDetails data : uploadTicketDetails) {
			// Attachments are found by ticket number: for ticket T1 the signature is
			// <root>/Digital/T1.png and the photo <root>/ServiceAppPics/T1.png.
			String fileName = "/Digital/"+data.getTicketNo()+".png";
			File signImageFile = new File(filePath + fileName);
			String bill = "/ServiceAppPics/"+data.getTicketNo()+".png";
			File imageFile = new File(filePath + bill);

			try {
				// A fresh multipart builder per ticket keeps one ticket's fields from mixing with
				// the next.
				MultipartUtility multipart = new MultipartUtility(requestURL,charset);

				multipart.addFormField("tenant", "VISION");
				System.out.println("usercode>>>>>>>>>>>>>>>>>"+DeviceUses.getUserName());
				multipart.addFormField("usercode",DeviceUses.getUserName());
				multipart.addFormField("ticketNo", data.getTicketNo());
				multipart.addFormField("customer", data.getCustomer());
				multipart.addFormField("product", data.getProduct());
				multipart.addFormField("modelNo", data.getModelNo());
				multipart.addFormField("unitSerialNo",data.getUnitSerialNo());
				multipart.addFormField("warranty", data.getWarranty());
				// The reported issue is always sent as the fixed text "Reported Issue", not taken
				// from the ticket.
				multipart.addFormField("reportedIssue","Reported Issue");
				multipart.addFormField("locality", data.getLocality());
				multipart.addFormField("city", data.getCity());
				multipart.addFormField("state", data.getState());
				multipart.addFormField("contactNo", data.getContactNo());
				multipart.addFormField("description", data.getDescription());
				multipart.addFormField("contactPerson", data.getContactPerson());
				multipart.addFormField("email", data.getEmail());
				multipart.addFormField("observedIssue", data.getObservedIssue());
				multipart.addFormField("ticketStatus",data.getTicketStatu());
				multipart.addFormField("componentCost", data.getComponentCost());
				multipart.addFormField("serviceCost", data.getServiceCost());
				multipart.addFormField("servEngineerComments", data.getServEngineerComments());
				multipart.addFormField("customerComments", data.getCustomerComments());
				// reviewerComments is filled from the engineer comments, and towerLocation below
				// from the city.
				multipart.addFormField("reviewerComments", data.getServEngineerComments());
				multipart.addFormField("shop", data.getShopId());
				multipart.addFormField("towerLocation", data.getCity());
				// Concatenating with "" turns the value into text whatever its type; a null
				// reference becomes "null".
				multipart.addFormField("closedStatus",""+data.getClosedStatus());
				System.out.println("assinedTo>>>>>>>>>>>>"+DeviceUses.getUserName());
				multipart.addFormField("assinedTo", DeviceUses.getUserName());
				multipart.addFormField("engineerSign", " ");

				// When the file is absent a blank text field is sent under the same name, so the
				// server always receives a customerSign part.
				if (signImageFile.exists()) {
					multipart.addFilePart("customerSign",signImageFile);
				}else{
					System.out.println("no image>>>>>>>>>>>");
					multipart.addFormField("customerSign", "  ");
				}
				// Same rule for the photo: file part when the file exists, otherwise a blank field
				// named photo.
				if (imageFile.exists()) {
					multipart.addFilePart("photo",imageFile);
				}else{
					multipart.addFormField("photo", "  ");
				}

				// finish returns the reply as a list of lines; only the last line decides success.
				List<String> response = multipart.finish();

				System.out.println("Server responded..");
				String result = "";
				// Keeps overwriting result, leaving the last line; an empty reply leaves "" and
				// counts as failure.
				for (String line : response) {
					result=line;
					System.out.println(line);
				}
				// Case is ignored, so "ok" and "OK" both succeed; the ticket is persisted as
				// synced before moving to the next one.
				if (result.equalsIgnoreCase("OK")) {
					data.setSynched(true);
					LoadContext.getUploadTicketDetailsDao().update(data);
					finalResponse = true;
				} else {
					// A later failing ticket resets the flag, so earlier successes are not
					// reflected in the return value.
					finalResponse = false;
				}
			} catch (IOException e) {
				e.printStackTrace();
				// The original exception type is lost; callers only see a generic Exception with
				// the same message.
				throw new Exception(e.getMessage());
			}catch (Exception e) {
				e.printStackTrace();
				throw new Exception(e.getMessage());
			}
		}
		return finalResponse;
	}



	/**
	 * Same form and attachment rules as postCreateTicket but posted to TICKET_UPDATE and persisted
	 * through the UpdatedTickets DAO. Exceptions are printed and swallowed, so the loop carries on
	 * with the next ticket and a failed ticket leaves finalResponse at the previous ticket's
	 * value.
	 */
	public static Boolean postUpdateTicket(List<UpdatedTickets> uploadTicketDetails) {

		String charset = "UTF-8";
		String filePath = Environment.getExternalStorageDirectory().toString();
		Boolean finalResponse = false;

		String requestURL = HTTPService.TICKET_UPDATE;
		for (UpdatedTickets data : uploadTicketDetails) {
			String fileName = "/Digital/"+data.getTicketNo()+".png";
			File signImageFile = new File(filePath + fileName);
			String bill = "/ServiceAppPics/"+data.getTicketNo()+".png";
			File imageFile = new File(filePath + bill);

			try {
				MultipartUtility multipart = new MultipartUtility(requestURL,charset);

				multipart.addFormField("tenant", "VISION");
				multipart.addFormField("usercode",DeviceUses.getUserName());
				multipart.addFormField("ticketNo", data.getTicketNo());
				multipart.addFormField("customer", data.getCustomer());
				multipart.addFormField("product", data.getProduct());
				multipart.addFormField("modelNo", data.getModelNo());
				multipart.addFormField("unitSerialNo",data.getUnitSerialNo());
				multipart.addFormField("warranty", data.getWarranty());
				multipart.addFormField("reportedIssue","Reported Issue");
				multipart.addFormField("locality", data.getLocality());
				multipart.addFormField("city", data.getCity());
				multipart.addFormField("state", data.getState());
				multipart.addFormField("contactNo", data.getContactNo());
				multipart.addFormField("description", data.getDescription());
				multipart.addFormField("contactPerson", data.getContactPerson());
				multipart.addFormField("email", data.getEmail());
				multipart.addFormField("observedIssue", data.getObservedIssue());
				multipart.addFormField("ticketStatus",data.getTicketStatu());
				multipart.addFormField("componentCost", data.getComponentCost());
				multipart.addFormField("serviceCost", data.getServiceCost());
				multipart.addFormField("servEngineerComments", data.getServEngineerComments());
				multipart.addFormField("customerComments", data.getCustomerComments());
				multipart.addFormField("reviewerComments", data.getServEngineerComments());
				multipart.addFormField("shop", data.getShopId());
				multipart.addFormField("towerLocation", data.getCity());
				System.out.println("closedStatus>>>>>>>>"+data.getClosedStatus());
				multipart.addFormField("closedStatus",""+data.getClosedStatus());
				multipart.addFormField("assinedTo", DeviceUses.getUserName());
				multipart.addFormField("engineerSign", " ");

				if (signImageFile.exists()) {
					multipart.addFilePart("customerSign",signImageFile);
				}else{
					System.out.println("no image>>>>>>>>>>>");
					multipart.addFormField("customerSign", "  ");
				}

				if (imageFile.exists()) {
					multipart.addFilePart("photo",imageFile);
				}else{
					multipart.addFormField("photo", "  ");
				}

				List<String> response = multipart.finish();

				System.out.println("Server responded..");
				String result = "";
				for (String line : response) {
					result=line;
					System.out.println(line);
				}
				// Success is a case-insensitive "OK" as the last reply line; only then is the
				// updated ticket saved as synced.
				if (result.equalsIgnoreCase("OK")) {
					data.setSynched(true);
					LoadContext.getUpdatedTicketsDao().update(data);
					finalResponse = true;
				} else {
					finalResponse = false;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return finalResponse;
	}

	/**
	 * Sends each saved feedback entry as a multipart form to FEED_BACK_URL; returns the last
	 * entry's outcome and rethrows the first failure as a plain Exception, which stops the
	 * remaining entries.
	 */
	public static Boolean postFeedback(List<FeedBackSavedData> uploadTicketDetails) throws Exception {

		String charset = "UTF-8";
		Boolean finalResponse = false;

		String requestURL = HTTPService.FEED_BACK_URL;
		for (FeedBackSavedData data : uploadTicketDetails) {
			try {
				MultipartUtility multipart = new MultipartUtility(requestURL,charset);

				multipart.addFormField("tenant", "VISION");
				// Subject is a fixed literal and no photo is ever attached; the photo field is
				// always sent blank.
				multipart.addFormField("subject","FeedBack_Subject");
				multipart.addFormField("desc", data.getFeedBack());
				multipart.addFormField("customer", data.getCustomerCode());
				multipart.addFormField("user", DeviceUses.getUserName());
				multipart.addFormField("contactPerson", data.getCustomerName());
				multipart.addFormField("location", data.getLocation());
				// machineId comes from DeviceUses.getDeviceId(), while user comes from the
				// logged-in user name.
				multipart.addFormField("machineId",DeviceUses.getDeviceId());
				multipart.addFormField("model", data.getModel());
				multipart.addFormField("photo", "  ");

				System.out.println("tenant:::"+"VISION");
				System.out.println("subject:::"+"FeedBack_Subject");
				System.out.println("desc::::"+data.getFeedBack());
				System.out.println("customer:::"+data.getCustomerCode());
				System.out.println("user::::"+DeviceUses.getUserName());
				System.out.println("contactPerson::::"+data.getCustomerName());
				System.out.println("location:::::"+data.getLocation());
				System.out.println("machineId:::::"+"97016025");
				System.out.println("model:::::"+data.getModel());
				System.out.println("photo:::::"+"No Photo");
				
				List<String> response = multipart.finish();

				System.out.println("Server responded..");
				String result = "";
				for (String line : response) {
					result=line;
					System.out.println(line);
				}
				// On a case-insensitive "OK" the entry's sync flag is set and persisted, so it is
				// not sent again by a caller that filters on that flag.
				if (result.equalsIgnoreCase("OK")) {
					data.setSync(true);
					LoadContext.getFeedBackSavedDataDao().update(data);
					finalResponse = true;
				} else {
					finalResponse = false;
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw new Exception(e.getMessage());
			}catch (Exception e) {
				e.printStackTrace();
				throw new Exception(e.getMessage());
			}
		}
		return finalResponse;
	}



	/**
	 * Posts each ticket's spares as one URL-encoded form to TICKET_SPARES over a single client and
	 * a single reused HttpPost. It returns the last ticket's outcome and does not mark any ticket
	 * synced. Any Throwable aborts the request, stops the loop and is swallowed, so the method
	 * then returns the value result held at that point.
	 */
	public static Boolean postTicketSpares(
			List<UploadTicketDetails> uploadTicketDetailsList) {
		DefaultHttpClient client = null;
		boolean result = false;
		HttpPost request = null;
		HttpEntity entity = null;
		try {
			client = new DefaultHttpClient();
			client.getConnectionManager().closeIdleConnections(5,
					TimeUnit.SECONDS);

			request = new HttpPost(HTTPService.TICKET_SPARES);
			// running index over the spares of all tickets
			int spareIndex = 0;
			for (UploadTicketDetails uploadTicketDetails : uploadTicketDetailsList) {
					int countItem = 0;
					final StringBuilder totalItem = new StringBuilder();
					// A null or empty spare list still posts the ticket, with an empty spares
					// field.
					if (uploadTicketDetails.getUploadReportedIssues() != null && uploadTicketDetails.getUploadReportedIssues().size() > 0) {

						for (UploadReportedIssues spares :   uploadTicketDetails.getUploadReportedIssues()) 
						{											

							// spareCode~index~quantity~total~Yess, comma separated
							totalItem.append(spares.getSpareCodeByName()+"~"+spareIndex+"~"+spares.getQuantity()+"~"+spares.getTotal()+"~Yess");
							// Adds a comma after every item but the last: with 3 spares, countItem
							// goes 0→1 and 1→2 with commas, then 2 > 2 fails so no trailing comma.
							if (uploadTicketDetails.getUploadReportedIssues().size()-1 > countItem){
								countItem++;
								totalItem.append(",");
							}
							spareIndex++;

						}
					}
					System.out.println("totalItem====>"+ totalItem.toString());
					List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

					valuePairs.add(new BasicNameValuePair("tenant", "VISION"));
					valuePairs.add(new BasicNameValuePair("user", DeviceUses
							.getUserName()));
					valuePairs.add(new BasicNameValuePair("ticketNo",uploadTicketDetails.getTicketNo()));						
					valuePairs.add(new BasicNameValuePair("spares",totalItem.toString()));

					HttpResponse response = null;

					// Output all keys/values
					System.err.println("--->>>>>>>>>>> "
							+ new UrlEncodedFormEntity(valuePairs).toString());
					System.err.println("--->>>>>>>>>>> " + valuePairs.toString());

					// Replaces the previous ticket's body on the same request object before it is
					// executed again.
					request.setEntity(new UrlEncodedFormEntity(valuePairs));
					try {
						response = client.execute(request);
					} catch (SocketTimeoutException e) {
						result = false;
						throw new Exception("Connection TimedOut");
					} catch (Exception e) {
						e.printStackTrace();
						throw new Exception(e.getMessage());
					}

					// response cannot be null here, since both catch clauses above rethrow.
					entity = response.getEntity();
					String finalResult = EntityUtils.toString(entity, "UTF-8");

					System.out.println(finalResult);
					System.out.println("finalResult " + finalResult);
					// Exact whole-body match ignoring case; any extra text around "OK" counts as
					// failure.
					if (finalResult.equalsIgnoreCase("OK")) {
						result = true;
					} else {
						result = false;
					}
					// Consuming the body releases the connection so the same client can execute
					// the next ticket; nulling entity stops the finally block consuming it twice.
					HttpUtil.consumeHttpEntity(entity);
					entity = null;
			}
		} catch (Throwable t) {
			t.printStackTrace();
			if (request != null)
				request.abort();
		} finally {
			// Cleanup runs whether or not the loop completed; an entity left unconsumed by a
			// mid-loop failure is consumed here first.
			try {
				if (entity != null)
					HttpUtil.consumeHttpEntity(entity);
				if (client != null)
					client.getConnectionManager().shutdown();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Same spare encoding, indexing and result rules as postTicketSpares, reading spares from
	 * UpdatedTickets through getUpdateTIcketReportedIssues; nothing is marked synced here either.
	 */
	public static Boolean postUpdatedTicketSpares(
			List<UpdatedTickets> uploadTicketDetailsList) {
		DefaultHttpClient client = null;
		boolean result = false;
		HttpPost request = null;
		HttpEntity entity = null;
		try {
			client = new DefaultHttpClient();
			client.getConnectionManager().closeIdleConnections(5,
					TimeUnit.SECONDS);

			request = new HttpPost(HTTPService.TICKET_SPARES);
			// running index over the spares of all tickets
			int spareIndex = 0;
			for (UpdatedTickets uploadTicketDetails : uploadTicketDetailsList) {

				int countItem = 0;
				final StringBuilder totalItem = new StringBuilder();
				if (uploadTicketDetails.getUpdateTIcketReportedIssues() != null && uploadTicketDetails.getUpdateTIcketReportedIssues().size() > 0) {

					for (UpdateTIcketReportedIssues spares :  uploadTicketDetails.getUpdateTIcketReportedIssues()) 
					{											

						// spareCode~index~quantity~total~Yess, comma separated
						totalItem.append(spares.getSpareCodeByName()+"~"+spareIndex+"~"+spares.getQuantity()+"~"+spares.getTotal()+"~Yess");
						// Comma after every spare but the last, using the same countItem rule as
						// postTicketSpares.
						if (uploadTicketDetails.getUpdateTIcketReportedIssues().size()-1 > countItem){
							countItem++;
							totalItem.append(",");
						}
						// Running index over all tickets in the list, as in postTicketSpares.
						spareIndex++;

					}
				}
				System.out.println("totalItem====>"+ totalItem.toString());
				List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

				valuePairs.add(new BasicNameValuePair("tenant", "VISION"));
				valuePairs.add(new BasicNameValuePair("user", DeviceUses
						.getUserName()));
				valuePairs.add(new BasicNameValuePair("ticketNo",
						uploadTicketDetails.getTicketNo()));						
				valuePairs.add(new BasicNameValuePair("spares",totalItem.toString()));

				HttpResponse response = null;

				// Output all keys/values
				System.err.println("--->>>>>>>>>>> "
						+ new UrlEncodedFormEntity(valuePairs).toString());
				System.err.println("--->>>>>>>>>>> " + valuePairs.toString());

				request.setEntity(new UrlEncodedFormEntity(valuePairs));
				try {
					response = client.execute(request);
				} catch (SocketTimeoutException e) {
					result = false;
					throw new Exception("Connection TimedOut");
				} catch (Exception e) {
					e.printStackTrace();
					throw new Exception(e.getMessage());
				}

				entity = response.getEntity();
				String finalResult = EntityUtils.toString(entity, "UTF-8");

				System.out.println(finalResult);
				System.out.println("finalResult " + finalResult);
				if (finalResult.equalsIgnoreCase("OK")) {
					result = true;
				} else {
					result = false;
				}
				HttpUtil.consumeHttpEntity(entity);
				entity = null;
			}
		} catch (Throwable t) {
			t.printStackTrace();
			if (request != null)
				request.abort();
		} finally {
			try {
				if (entity != null)
					HttpUtil.consumeHttpEntity(entity);
				if (client != null)
					client.getConnectionManager().shutdown();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Posts each indent with its items to CREATE_INDENT_URL and marks accepted indents synced one
	 * at a time. Unlike most uploaders here it rethrows the exception after aborting, so callers
	 * see the failure, while indents already accepted stay persisted as synced.
	 */
	public static Boolean postIndents(List<IndentData> indentDatas) throws Exception {
		DefaultHttpClient client = null;
		boolean result = false;
		HttpPost request = null;
		HttpEntity entity = null;
		try {
			client = new DefaultHttpClient();
			client.getConnectionManager().closeIdleConnections(5,
					TimeUnit.SECONDS);
			request = new HttpPost(HTTPService.CREATE_INDENT_URL);
			for (IndentData indentData : indentDatas) {
				int countItem = 0;

				// itemCode~itemName~quantity~warrantyMode, comma separated
				final StringBuilder totalItem = new StringBuilder();
				// Each item is itemCode~itemName~quantity~warrantyMode; items C1, N, 2, W give
				// "C1~N~2~W", and several items are comma-joined with no trailing comma.
				if (indentData.getIndentItemsLists() != null && indentData.getIndentItemsLists().size() > 0) {

					for (IndentItemsList indentData1 : indentData.getIndentItemsLists() ) 
					{
						totalItem.append(indentData1.getItem_code() + "~"+ indentData1.getItem_name() + "~"+ indentData1.getItem_quantity() + "~"+indentData1.getWarrenatyMode());
						if (indentData.getIndentItemsLists().size()-1 > countItem){
							countItem++;
							totalItem.append(",");
						}

					}
				}
				System.out.println("totalItem====>"+ totalItem.toString());
				List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

				valuePairs.add(new BasicNameValuePair("tenant", "VISION"));
				valuePairs.add(new BasicNameValuePair("user", DeviceUses
						.getUserName()));
				// The date is the device's current date at upload time, formatted yyyy-MM-dd, not
				// a date stored with the indent.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String currentDateandTime = sdf.format(new Date());
				valuePairs.add(new BasicNameValuePair("date", currentDateandTime ));
				// Unit of measure is always sent as EACH for every item.
				valuePairs.add(new BasicNameValuePair("uom","EACH"));
				valuePairs.add(new BasicNameValuePair("items","" + totalItem.toString()));

				// Output all keys/values
				System.err.println("--->>>>>>>>>>> "+ new UrlEncodedFormEntity(valuePairs).toString());
				System.err.println("--->>>>>>>>>>> " + valuePairs.toString());
				request.setEntity(new UrlEncodedFormEntity(valuePairs));

				HttpResponse response = client.execute(request);

				entity = response.getEntity();
				String finalResult = EntityUtils.toString(entity, "UTF-8");
				System.out.println(finalResult);
				System.out.println("finalResult " + finalResult);
				// Sync flag is persisted immediately, so a failure on a later indent does not
				// resend this one from a sync-flag-based retry.
				if (finalResult.equalsIgnoreCase("OK")) {
					result = true;
					indentData.setSync(true);
					LoadContext.getIndentDataDao().update(indentData);
				} else {
					result = false;
				}
				HttpUtil.consumeHttpEntity(entity);
				entity = null;

			}

		} catch (Exception e) {
			e.printStackTrace();
			if (request != null)
				request.abort();
			throw e;
		} finally {
			try {
				if (entity != null)
					HttpUtil.consumeHttpEntity(entity);
				if (client != null)
					client.getConnectionManager().shutdown();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;

	}
	/**
	 * Same item encoding and per-record sync update as postIndents, posted to RETURN_INDENT_URL
	 * with an extra returnsToBranch field. Any Throwable is swallowed after aborting, so a failure
	 * returns the result of the last completed record, or false if none completed.
	 */
	@SuppressWarnings("deprecation")
	public static Boolean postReverseIndents(
			List<ReverseIndentData> reverseIndentDataList) {
		DefaultHttpClient client = null;
		boolean result = false;
		HttpPost request = null;
		HttpEntity entity = null;
		try {
			client = new DefaultHttpClient();
			client.getConnectionManager().closeIdleConnections(5,
					TimeUnit.SECONDS);

			request = new HttpPost(HTTPService.RETURN_INDENT_URL);
			for (ReverseIndentData indentData : reverseIndentDataList) {
				int countItem = 0;

				// itemCode~itemName~quantity~warrantyMode, comma separated
				final StringBuilder totalItem = new StringBuilder();
				if (indentData.getReverseIndentDataLists() != null && indentData.getReverseIndentDataLists().size() > 0) {

					for (ReverseIndentDataList indentData1 :  indentData.getReverseIndentDataLists()) 
					{
						totalItem.append(indentData1.getItem_code() + "~"+ indentData1.getItem_name() + "~"+ indentData1.getItem_quantity() + "~"+ indentData1.getWarrenatyMode());
						if (indentData.getReverseIndentDataLists().size()-1 > countItem){
							countItem++;
							totalItem.append(",");
						}

					}
				}

				List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

				valuePairs.add(new BasicNameValuePair("tenant", "VISION"));
				valuePairs.add(new BasicNameValuePair("user", DeviceUses
						.getUserName().toString()));
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String currentDateandTime = sdf.format(new Date());
				valuePairs.add(new BasicNameValuePair("date", currentDateandTime ));
				valuePairs.add(new BasicNameValuePair("uom","EACH"));
				// The branch to return to is taken from the record's product category.
				valuePairs.add(new BasicNameValuePair("returnsToBranch",indentData.getProductCategory()));
				valuePairs.add(new BasicNameValuePair("items","" + totalItem.toString()));
				// Output all keys/values
				System.err.println("--->>>>>>>>>>> "
						+ new UrlEncodedFormEntity(valuePairs).toString());
				System.err.println("--->>>>>>>>>>> " + valuePairs.toString());
				request.setEntity(new UrlEncodedFormEntity(valuePairs));
				HttpResponse response = client.execute(request);
				entity = response.getEntity();
				String finalResult = EntityUtils.toString(entity, "UTF-8");

				System.out.println(finalResult);
				System.out.println("finalResult " + finalResult);
				// On a case-insensitive "OK" the reverse indent is marked synced and persisted
				// through its own DAO.
				if (finalResult.equalsIgnoreCase("OK")) {
					result = true;
					indentData.setSync(true);
					LoadContext.getReverseIndentDataDao().update(indentData);
				} else {
					result = false;
				}
				HttpUtil.consumeHttpEntity(entity);
				entity = null;

			}
		} catch (Throwable t) {
			t.printStackTrace();
			if (request != null)
				request.abort();
		} finally {
			try {
				if (entity != null)
					HttpUtil.consumeHttpEntity(entity);
				if (client != null)
					client.getConnectionManager().shutdown();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;

	}

	/**
	 * Sends one request per received-stock object to RECIEVED_STOCK with a single item
	 * "itemCode~receivedQuantity", such as item I1 with quantity 5 giving "I1~5". Returns nothing,
	 * so callers can only learn the outcome from each object's sync flag.
	 */
	public static void postRecievedStock( List<ReceivedStockUploadObject> receivedStockUploadObjects) {
		DefaultHttpClient client = null;
		HttpPost request = null;
		HttpEntity entity = null;
		try {
			client = new DefaultHttpClient();
			client.getConnectionManager().closeIdleConnections(5,
					TimeUnit.SECONDS);
			request = new HttpPost(HTTPService.RECIEVED_STOCK);
			// A null or empty list sends nothing, though the client is still created and then shut
			// down in finally.
			if (receivedStockUploadObjects != null
					&& receivedStockUploadObjects.size() > 0) {
				for (ReceivedStockUploadObject receivedStockUploadObject : receivedStockUploadObjects) {
					StringBuilder str = new StringBuilder();
					str.append(receivedStockUploadObject.getItemCode() + "~"
							+ receivedStockUploadObject.getReceivedQuantity());
					List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
					valuePairs.add(new BasicNameValuePair("tenant", "VISION"));
					valuePairs.add(new BasicNameValuePair("user", DeviceUses
							.getUserName()));
					// refNo carries the object's reference number alongside the single encoded
					// item.
					valuePairs.add(new BasicNameValuePair("refNo",receivedStockUploadObject.getReferenceNo()));
					valuePairs.add(new BasicNameValuePair("items", "" + str.toString()));
					HttpResponse response = null;
					System.err.println("--->>>>>>>>>>> "
							+ new UrlEncodedFormEntity(valuePairs).toString());
					System.err.println("--->>>>>>>>>>> " + valuePairs);
					request.setEntity(new UrlEncodedFormEntity(valuePairs));
					response = client.execute(request);
					entity = response.getEntity();
					String finalResult = EntityUtils.toString(entity, "UTF-8");
					System.out.println(finalResult);
					System.out.println("finalResult " + finalResult);
					// A case-sensitive substring test: any reply containing "ok" counts, while a
					// reply of exactly "OK" does not.
					if (finalResult.contains("ok")) {
						System.out.println("comming Inside::::::::");
						receivedStockUploadObject.setSync(true);
						LoadContext.getReceivedStockUploadObjectDao().update(
								receivedStockUploadObject);
					}
					// Body is consumed before the next object reuses the same client and request.
					HttpUtil.consumeHttpEntity(entity);
					entity = null;
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
			if (request != null)
				request.abort();
		} finally {
			try {
				if (entity != null)
					HttpUtil.consumeHttpEntity(entity);
				if (client != null)
					client.getConnectionManager().shutdown();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Reads the whole entity body line by line and joins the lines with no separator; an empty
	 * body yields "". I/O errors propagate to the calling helper, which prints them and returns
	 * null.
	 */
	private String processEntity(HttpEntity entity) throws IllegalStateException, IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader((entity.getContent())));
		String output;
		String temp = "";
		while ((output = br.readLine()) != null) {
			temp = temp + output;
		}
		return temp;
	}

}
