/*
 * Declares the storage calls for TicketNoAllocatoin records: saving, changing and removing one,
 * listing those for a date, and fetching a single record.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.TicketNoAllocatoin;

import java.util.List;

public interface TicketNoAllocatoinDao {

		public void insert(TicketNoAllocatoin ticketNoAllocatoin) throws Exception;
		
		public void update (TicketNoAllocatoin ticketNoAllocatoin) throws Exception;
		
		public void delete (TicketNoAllocatoin ticketNoAllocatoin) throws Exception;
		
		public List<TicketNoAllocatoin> getTicketNubersByDate(String date) throws Exception ;
		
		public TicketNoAllocatoin getTicketNoAllocatoine() throws Exception ;
		
}
