/*
 * Runnable that, when a network connection is up, uploads each kind of locally pending data to the
 * server in a fixed order: new tickets and their spares, updated tickets and their spares,
 * indents, reverse indents, feedback, spares for new tickets once more, then received stock. Each
 * step reads its pending rows from a DAO via LoadContext and posts them through HTTPService. Every
 * step sits in its own try block, so an exception in one is printed and the rest still run. With
 * no active connection nothing is read or sent, and the run only logs.
 */
package com.lorrenex.visiontek.serviceapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorrenex.visiontek.serviceapp.domain.FeedBackSavedData;
import com.lorrenex.visiontek.serviceapp.domain.IndentData;
import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadObject;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentData;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;
import com.lorrenex.visiontek.serviceapp.service.HTTPService;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class PeriodicClass implements Runnable {
	private Context context;
	String tenant;
	/**
	 * The context is kept for the connectivity check made at the start of each run.
	 */
	public PeriodicClass(Context context, String tenant) {
		super();
		this.context = context;
		this.tenant = tenant;
	}

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Each run overwrites these lists, so their initial values matter only before the first
	 * assignment.
	 */
	List<IndentData> indentData = new ArrayList<IndentData>();
	private List<ReverseIndentData>  reverseIndentDatas = new ArrayList<ReverseIndentData>();
	private List<UploadTicketDetails> createTickets = new ArrayList<UploadTicketDetails>();
	private List<UpdatedTickets> updatedTickets = new ArrayList<UpdatedTickets>();
	private List<FeedBackSavedData> feedBackSavedDataList = new ArrayList<FeedBackSavedData>();
	private List<UploadTicketDetails> ticketSapres = new ArrayList<UploadTicketDetails>();
	private List<ReceivedStockUploadObject> receivedStockUploadObject= null;
	@Override
	public void run() {
		System.out.println("***********************THREAD STARTED*****************************");
	
		if (isNetworkAvailable()) {

			try {
				createTickets = LoadContext.getUploadTicketDetailsDao().getUnSyncNewUploadTicketDetails();
				// The DAO returns null rather than an empty list when nothing is pending, hence
				// the null check.
				if (createTickets != null && createTickets.size() > 0) {
					System.err.println("Posting New Tickets...........................................................");
					HTTPService.postCreateTicket(createTickets);
				}
				// Spares go out for the same list after the creation post; if postCreateTicket
				// throws, this post is skipped because both share one try block.
				if(createTickets != null && createTickets.size() > 0) {
					System.err.println("ticketSpares ...........................................................");
					HTTPService.postTicketSpares(createTickets);
				  }
			} catch (Exception e) {
				e.printStackTrace();
			}
					
			try {
				// Updated tickets come from a separate DAO and follow the same pattern: spares are
				// posted only after the update post returns without throwing.
				updatedTickets = LoadContext.getUpdatedTicketsDao().getUnSyncUpdatedUpdatedTicketsDetails();
				if (updatedTickets != null && updatedTickets.size() > 0) {
					System.err.println("Posting Updated Tickets...........................................................");
					HTTPService.postUpdateTicket(updatedTickets);
				}
				if(updatedTickets != null && updatedTickets.size() > 0) {
					System.err.println("ticketSpares ...........................................................");
					HTTPService.postUpdatedTicketSpares(updatedTickets);
				  }
			} catch (Exception e) {
				e.printStackTrace();
			}
			

		try {
			indentData =LoadContext.getIndentDataDao().getUnSyncIndentData();
			if (indentData != null && indentData.size() > 0) {
				System.err.println("Posting Indent Data...........................................................");
				// Only the logged message depends on the returned flag; nothing else changes here
				// either way.
				Boolean indentDataResponse = HTTPService.postIndents(indentData);
				if(indentDataResponse) {
				System.err.println("IndentData Uploaded Successfully");
				}else {
					System.err.println("data not uploaded please check");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			reverseIndentDatas =LoadContext.getReverseIndentDataDao().getUnSyncReverseIndentData();
			if (reverseIndentDatas != null && reverseIndentDatas.size() > 0) {
				System.err.println("Posting Reverse Indent Data...........................................................");
				Boolean reverseindentDataResponse = HTTPService.postReverseIndents(reverseIndentDatas);
				if(reverseindentDataResponse) {
				System.err.println("ReverseIndentData Uploaded Successfully");
				}else {
					System.err.println("data not uploaded please check");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			feedBackSavedDataList = LoadContext.getFeedBackSavedDataDao().getUnSyncedFeedBackSavedData();
			if (feedBackSavedDataList != null && feedBackSavedDataList.size() > 0) {
				System.err.println("Posting FeedBack Data Data...........................................................");
				HTTPService.postFeedback(feedBackSavedDataList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Queries the unsynched new tickets again instead of reusing createTickets, so this
			// list reflects whatever state the earlier steps left in the database.
			ticketSapres = LoadContext.getUploadTicketDetailsDao().getUnSyncNewUploadTicketDetails();
			if (ticketSapres != null && ticketSapres.size() > 0) {
				System.err.println("Posting Reverse Indent Data...........................................................");
				HTTPService.postTicketSpares(ticketSapres);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			receivedStockUploadObject = LoadContext.getReceivedStockUploadObjectDao().unSyncReceivedStockUploadData();
			// Only null is checked here, so an empty non-null result is still posted.
			if (receivedStockUploadObject != null ) {
				System.err.println("Posting receivedStockUploadObject Data...........................................................");
				HTTPService.postRecievedStock(receivedStockUploadObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		}else {
		    System.err.println("No Network Available......");
		}

	}

	/**
	 * getActiveNetworkInfo returns null when there is no default network, which counts as offline;
	 * a network that exists but is not connected also counts as offline.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
