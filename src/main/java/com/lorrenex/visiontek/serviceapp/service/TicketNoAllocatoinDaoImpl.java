/*
 * Stores and queries TicketNoAllocatoin rows through the table handle from
 * LoadContext.getDatabaseHelper(), looked up on every call. Queries that find nothing return null
 * instead of an empty list.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.TicketNoAllocatoin;

import java.util.List;

public class TicketNoAllocatoinDaoImpl implements TicketNoAllocatoinDao {

	@Override
	public void insert(TicketNoAllocatoin ticketNoAllocatoin) throws Exception {

		System.out.println("Ticket Inerting::::::::::::::::");
		
		// createOrUpdate writes a new row, or rewrites the one with the same id.
		LoadContext.getDatabaseHelper().getTicketNoAllocatoinDao().createOrUpdate(ticketNoAllocatoin);
		
	}

	@Override
	public void update(TicketNoAllocatoin ticketNoAllocatoin) throws Exception {

		LoadContext.getDatabaseHelper().getTicketNoAllocatoinDao().update(ticketNoAllocatoin);
		
	}

	@Override
	public void delete(TicketNoAllocatoin ticketNoAllocatoin) throws Exception {

		LoadContext.getDatabaseHelper().getTicketNoAllocatoinDao().delete(ticketNoAllocatoin);
		
	}

	@Override
	public List<TicketNoAllocatoin> getTicketNubersByDate(String date) throws Exception {

		List<TicketNoAllocatoin> ticketNoAllocatoin = LoadContext.getDatabaseHelper().getTicketNoAllocatoinDao().queryBuilder()
															.where()
															.eq("date", date)
															.query();
		
		// An empty match is turned into null, so callers must test for null, not for size zero.
		if(!(ticketNoAllocatoin !=null && ticketNoAllocatoin.size() > 0)){
			ticketNoAllocatoin = null;
		}
		
		return ticketNoAllocatoin;
	}
	
	@Override
	public TicketNoAllocatoin getTicketNoAllocatoine() throws Exception {

		// Every row is loaded only to return the first one; with no rows the result is null.
		List<TicketNoAllocatoin> ticketNoAllocatoin = LoadContext.getDatabaseHelper().getTicketNoAllocatoinDao().queryForAll();
		
		return (ticketNoAllocatoin != null && ticketNoAllocatoin.size() > 0) ? ticketNoAllocatoin.get(0) : null;
	}

}
