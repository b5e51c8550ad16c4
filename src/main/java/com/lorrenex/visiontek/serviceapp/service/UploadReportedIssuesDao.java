/*
 * Declares storage calls for UploadReportedIssues records, including fetching all of them and
 * fetching those tied to one upload ticket.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.UploadReportedIssues;

import java.util.List;

public interface UploadReportedIssuesDao {
	public void insert(
			UploadReportedIssues uploadReportedIssues) throws Exception;

	public void update(
			UploadReportedIssues uploadReportedIssues) throws Exception;

	public void delete(
			UploadReportedIssues uploadReportedIssues) throws Exception;

	public List<UploadReportedIssues> getUploadReportedIssues()
			throws Exception;

	/**
	 * The argument is the parent ticket's id, not the issue's own id.
	 */
	public List<UploadReportedIssues> getUploadReportedIssuesById(
			Integer uploadTicketDetails_Id) throws Exception;
}
