/*
 * Declares storage calls for UploadTicketDetails records, matching the UpdatedTicketsDao set:
 * saving, changing and removing a ticket, plus lookups by ticket number, date, date range, sync
 * state and status.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;

import java.util.List;

public interface UploadTicketDetailsDao {
	public void insert(UploadTicketDetails uploadTicketDetails)
			throws Exception;

	public void update(UploadTicketDetails uploadTicketDetails)
			throws Exception;

	public void delete(UploadTicketDetails uploadTicketDetails)
			throws Exception;

	public List<UploadTicketDetails> getUploadTicketDetails() throws Exception;

	/**
	 * Yields a single ticket; getListUploadTicketDetailsByticketNo is the form that returns every
	 * ticket with that number.
	 */
	public UploadTicketDetails getUploadTicketDetailsByticketNo(String ticketNo)
			throws Exception;
	public List<UploadTicketDetails> getUploadTicketDetailsByDate(String date)
			throws Exception;
	public List<UploadTicketDetails> getUploadTicketDetailsByFromDateAndToDate(String from , String toDate)
			throws Exception;
	public List<UploadTicketDetails> getUnSyncNewUploadTicketDetails() throws Exception;
	public List<UploadTicketDetails> getUnSyncUpdatedUploadTicketDetails() throws Exception;
	
	public List<UploadTicketDetails> getAllUploadTicketDetailsByTicketStatus(String ticketStatu) throws Exception;
	public List<UploadTicketDetails> getListUploadTicketDetailsByticketNo(String ticketNo) throws Exception;    
}
