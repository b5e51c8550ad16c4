/*
 * Declares storage calls for UpdatedTickets records: saving, changing and removing a ticket, and
 * looking tickets up by ticket number, creation date, a date range, sync state or status.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;

import java.util.List;

public interface UpdatedTicketsDao {

	public void insert(UpdatedTickets updateTicketDetails) throws Exception;

	public void update(UpdatedTickets updateTicketDetails) throws Exception;

	public void delete(UpdatedTickets updateTicketDetails) throws Exception;

	public List<UpdatedTickets> getUpdatedTicketsDetails() throws Exception;

	/**
	 * Returns one ticket; getListUpdatedTicketsDetailsByticketNo is the form that returns every
	 * ticket with that number.
	 */
	public UpdatedTickets getUpdatedTicketsDetailsByticketNo(String ticketNo)
			throws Exception;

	public List<UpdatedTickets> getUpdatedTicketsDetailsByDate(String date)
			throws Exception;

	public List<UpdatedTickets> getUpdatedTicketsDetailsByFromDateAndToDate(
			String from, String toDate) throws Exception;

	/**
	 * The two unsynced queries split the tickets not yet synched by their new-ticket flag.
	 */
	public List<UpdatedTickets> getUnSyncNewUpdatedTicketsDetails()
			throws Exception;

	public List<UpdatedTickets> getUnSyncUpdatedUpdatedTicketsDetails()
			throws Exception;

	public List<UpdatedTickets> getAllUpdatedTicketsDetailsByTicketStatus(
			String ticketStatu) throws Exception;

	public List<UpdatedTickets> getListUpdatedTicketsDetailsByticketNo(
			String ticketNo) throws Exception;

}
