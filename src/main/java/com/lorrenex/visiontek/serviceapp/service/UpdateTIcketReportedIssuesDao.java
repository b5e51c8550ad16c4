/*
 * Declares storage calls for UpdateTIcketReportedIssues records, including fetching all of them
 * and fetching those tied to one ticket.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.UpdateTIcketReportedIssues;

import java.util.List;

public interface UpdateTIcketReportedIssuesDao {
	public void insert(UpdateTIcketReportedIssues updateTIcketReportedIssues) throws Exception;
	
	public void update(UpdateTIcketReportedIssues updateTIcketReportedIssues) throws Exception;
	
	public void delete(UpdateTIcketReportedIssues updateTIcketReportedIssues) throws Exception;
	
	public List<UpdateTIcketReportedIssues> updateTIcketReportedIssues() throws Exception;
	
	/**
	 * Id is the owning ticket's id, matched against the link column, not the issue's own id.
	 */
	public List<UpdateTIcketReportedIssues> getUpdateTIcketReportedIssuesById(Integer Id) throws Exception;
	
}
