/*
 * Persists ticket-upload records and their reported-issue child rows through the DAOs reached via
 * LoadContext, and reads them back with their issues attached. Writes save the ticket first, then
 * write each issue stamped with that ticket's id; update replaces a ticket's stored issues
 * wholesale rather than merging them. Every list query has one shape: run a filtered query on the
 * ticket table, then for each row look up issues by the ticket's id and attach them only when some
 * exist. List queries return null instead of an empty list, so callers must null-check.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.UploadReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;

import java.sql.SQLException;
import java.util.List;

public class UploadTicketDetailsDaoImpl implements UploadTicketDetailsDao {

	@Override
	public void insert(UploadTicketDetails uploadTicketDetails)throws Exception {
		  // The ticket is saved before its issues so that the id read back by getId() below
		  // reflects this save; createOrUpdate lets the same call serve new and existing rows.
		  LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().createOrUpdate(uploadTicketDetails);
		// With a null or empty issue list only the ticket row is written, and no issue rows are
		// touched.
		if(uploadTicketDetails.getUploadReportedIssues() != null && uploadTicketDetails.getUploadReportedIssues().size() > 0)
		for (UploadReportedIssues uploadReportedIssues : uploadTicketDetails.getUploadReportedIssues()) {
			// Each issue is linked to its parent by copying the ticket id into it before insert,
			// which changes the caller's issue objects.
			uploadReportedIssues.setUploadTicketDetails_Id(uploadTicketDetails.getId());
			LoadContext.getUploadReportedIssuesDao().insert(uploadReportedIssues);
		}
	}

	@Override
	public void update(UploadTicketDetails uploadTicketDetails)throws Exception {
		  LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().update(uploadTicketDetails);
		  // Issues are rewritten only when the incoming ticket carries some; a null or empty list
		  // leaves the stored issues as they were rather than clearing them.
		  if(uploadTicketDetails.getUploadReportedIssues() != null && uploadTicketDetails.getUploadReportedIssues().size() > 0){
		  List<UploadReportedIssues> ur =(LoadContext.getUploadReportedIssuesDao().getUploadReportedIssuesById(uploadTicketDetails.getId()));
		
		  // Replace, not merge: every issue already stored under this ticket id is deleted first,
		  // so the stored set ends up equal to the incoming list. For example, stored A, B and
		  // incoming B, C end as exactly B, C.
		  if(ur!=null && ur.size()>0){
			  System.out.println("======> Already present So Rows are Deleted");
			    for(UploadReportedIssues uploadReportedIssues : ur){
			    	LoadContext.getUploadReportedIssuesDao().delete(uploadReportedIssues);
			    }
		  }
		    System.out.println("======> Not present new Objects");
				// Runs whether or not rows were deleted above; each incoming issue is stamped
				// again with the ticket id before insert.
				for(UploadReportedIssues uri : uploadTicketDetails.getUploadReportedIssues()){
					System.out.println("setUploadTicketDetails_Id====>"+uploadTicketDetails.getId());
					uri.setUploadTicketDetails_Id(uploadTicketDetails.getId());
					LoadContext.getUploadReportedIssuesDao().insert(uri);
				}
		  }
	}

	@Override
	public void delete(UploadTicketDetails uploadTicketDetails)throws Exception {
		  // Only the ticket row is deleted; this method leaves its reported-issue rows in place.
		  LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().delete(uploadTicketDetails);
	}

	@Override
	public List<UploadTicketDetails> getUploadTicketDetails()throws Exception {
		// Loads every ticket row, then makes one issue lookup per ticket, so N tickets cost N+1
		// queries.
		List<UploadTicketDetails> uploadTicketDetailses =  LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().queryForAll();
		if(uploadTicketDetailses != null && uploadTicketDetailses.size() > 0){
		for (UploadTicketDetails uploadTicketDetails : uploadTicketDetailses) {
			List<UploadReportedIssues> uploadReportedIssues = LoadContext.getUploadReportedIssuesDao().getUploadReportedIssuesById(uploadTicketDetails.getId());
			// When no issues are stored, setUploadReportedIssues is skipped, so the field keeps
			// whatever value the query left in it.
			if(uploadReportedIssues != null && uploadReportedIssues.size() > 0)
			uploadTicketDetails.setUploadReportedIssues(uploadReportedIssues);
		}
		}else{
			// An empty result becomes null, so callers see null for "no rows" and must check for
			// it before iterating.
			uploadTicketDetailses = null;
		}
		return uploadTicketDetailses;
	}

	@Override
	public UploadTicketDetails getUploadTicketDetailsByticketNo(String ticketNo) throws Exception {
		List<UploadTicketDetails> uploadTicketDetailses = null;
		try {
			// Matches the ticketNo column exactly; a SQLException is printed and rethrown, so the
			// caller still sees the failure.
			uploadTicketDetailses = LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().queryBuilder().where().eq("ticketNo", ticketNo).query();
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}
		// When several rows share the ticket number, the first row the query returns is used, and
		// no match gives null. Unlike the list variant, no issues are attached here.
		return (uploadTicketDetailses != null && uploadTicketDetailses.size() > 0) ? uploadTicketDetailses.get(0) : null;
	}

	@Override
	public List<UploadTicketDetails> getListUploadTicketDetailsByticketNo(
			String ticketNo) throws Exception{
		List<UploadTicketDetails> uploadTicketDetailses = null;
		try {
			// Same lookup as getUploadTicketDetailsByticketNo, but every matching row is returned
			// with its issues attached.
			uploadTicketDetailses = LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().queryBuilder().where().eq("ticketNo", ticketNo).query();
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}
		
		if(uploadTicketDetailses != null && uploadTicketDetailses.size() > 0){
		for (UploadTicketDetails uploadTicketDetails : uploadTicketDetailses) {
			List<UploadReportedIssues> uploadReportedIssues = LoadContext.getUploadReportedIssuesDao().getUploadReportedIssuesById(uploadTicketDetails.getId());
			if(uploadReportedIssues != null && uploadReportedIssues.size() > 0)
			uploadTicketDetails.setUploadReportedIssues(uploadReportedIssues);
		}
		}else{
			uploadTicketDetailses = null;
		}
		return uploadTicketDetailses;
	}

	@Override
	public List<UploadTicketDetails> getUploadTicketDetailsByDate(String date)throws Exception {
		// Exact string match on dateCreatedTicketForReport, so the argument must be written in the
		// same form as the stored values.
		List<UploadTicketDetails> uploadTicketDetailses = LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().queryBuilder().where().eq("dateCreatedTicketForReport", date).query();
		if(uploadTicketDetailses != null && uploadTicketDetailses.size() > 0){
		for (UploadTicketDetails uploadTicketDetails : uploadTicketDetailses) {
			List<UploadReportedIssues> uploadReportedIssues = LoadContext.getUploadReportedIssuesDao().getUploadReportedIssuesById(uploadTicketDetails.getId());
			if(uploadReportedIssues != null && uploadReportedIssues.size() > 0)
			uploadTicketDetails.setUploadReportedIssues(uploadReportedIssues);
		}
		}else{
			uploadTicketDetailses = null;
		}
		return uploadTicketDetailses;
	}

	@Override
	public List<UploadTicketDetails> getUploadTicketDetailsByFromDateAndToDate(
			String from, String toDate) throws Exception {
		// Both bounds go to a between filter on dateCreatedTicketForReport, so they must be
		// written in the same form as the stored values.
		List<UploadTicketDetails> uploadTicketDetailses = LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().queryBuilder().where().between("dateCreatedTicketForReport", from, toDate).query();
		if(uploadTicketDetailses != null && uploadTicketDetailses.size() > 0){
		for (UploadTicketDetails uploadTicketDetails : uploadTicketDetailses) {
			List<UploadReportedIssues> uploadReportedIssues = LoadContext.getUploadReportedIssuesDao().getUploadReportedIssuesById(uploadTicketDetails.getId());
			if(uploadReportedIssues != null && uploadReportedIssues.size() > 0)
			uploadTicketDetails.setUploadReportedIssues(uploadReportedIssues);
		}
		}else{
			uploadTicketDetailses = null;
		}
		return uploadTicketDetailses;
	}

	@Override
	public List<UploadTicketDetails> getUnSyncNewUploadTicketDetails()throws Exception {
		// Selects rows not yet synched that are flagged as new tickets; the periodic upload posts
		// these as ticket creations.
		List<UploadTicketDetails> uploadTicketDetailses = LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().queryBuilder().where().eq("synched", false).and().eq("newTicket", true).query();
		if(uploadTicketDetailses != null & uploadTicketDetailses.size() > 0){
		for (UploadTicketDetails uploadTicketDetails : uploadTicketDetailses) {
			List<UploadReportedIssues> uploadReportedIssues = LoadContext.getUploadReportedIssuesDao().getUploadReportedIssuesById(uploadTicketDetails.getId());
			if(uploadReportedIssues != null && uploadReportedIssues.size() > 0)
			uploadTicketDetails.setUploadReportedIssues(uploadReportedIssues);
		}
		}else{
			uploadTicketDetailses = null;
		}
		return uploadTicketDetailses;
	}

	@Override
	public List<UploadTicketDetails> getUnSyncUpdatedUploadTicketDetails()throws Exception {
		// Counterpart of the query above: unsynched rows whose newTicket flag is false.
		List<UploadTicketDetails> uploadTicketDetailses = LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().queryBuilder().where().eq("synched", false).and().eq("newTicket", false).query();
		if(uploadTicketDetailses != null & uploadTicketDetailses.size() > 0){
		for (UploadTicketDetails uploadTicketDetails : uploadTicketDetailses) {
			List<UploadReportedIssues> uploadReportedIssues = LoadContext.getUploadReportedIssuesDao().getUploadReportedIssuesById(uploadTicketDetails.getId());
			if(uploadReportedIssues != null && uploadReportedIssues.size() > 0)
			uploadTicketDetails.setUploadReportedIssues(uploadReportedIssues);
		}
		}else{
			uploadTicketDetailses = null;
		}
		return uploadTicketDetailses;
	}

	@Override
	public List<UploadTicketDetails> getAllUploadTicketDetailsByTicketStatus(
			String ticketStatu)throws Exception {
		// Exact match on the ticketStatu column, using the caller's status string as given.
		List<UploadTicketDetails> uploadTicketDetailses = LoadContext.getDatabaseHelper().getUploadTicketDetailsDao().queryBuilder().where().eq("ticketStatu", ticketStatu).query();
		if(uploadTicketDetailses != null & uploadTicketDetailses.size() > 0){
		for (UploadTicketDetails uploadTicketDetails : uploadTicketDetailses) {
			List<UploadReportedIssues> uploadReportedIssues = LoadContext.getUploadReportedIssuesDao().getUploadReportedIssuesById(uploadTicketDetails.getId());
			if(uploadReportedIssues != null && uploadReportedIssues.size() > 0)
			uploadTicketDetails.setUploadReportedIssues(uploadReportedIssues);
		}
		}else{
			uploadTicketDetailses = null;
		}
		return uploadTicketDetailses;
	}

	

}
