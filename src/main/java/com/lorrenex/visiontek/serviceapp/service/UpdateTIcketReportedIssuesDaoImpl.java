/*
 * Persists UpdateTIcketReportedIssues rows through the table handle from
 * LoadContext.getDatabaseHelper(), and reads them back either all at once or by the id of the
 * ticket they belong to. UpdatedTicketsDaoImpl calls the insert, delete and by-ticket lookup to
 * keep a ticket's issues in step with it. Both reads give null when nothing matches.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.UpdateTIcketReportedIssues;

import java.util.List;

public class UpdateTIcketReportedIssuesDaoImpl implements
		UpdateTIcketReportedIssuesDao {

	@Override
	public void insert(
			UpdateTIcketReportedIssues updateTIcketReportedIssues)
			throws Exception {

		// createOrUpdate is used, so an issue that already has a stored id is rewritten in place.
		LoadContext
				.getDatabaseHelper()
				.getUpdateTIcketReportedIssuesDao()
				.createOrUpdate(updateTIcketReportedIssues);

	}

	@Override
	public void update(
			UpdateTIcketReportedIssues updateTIcketReportedIssues)
			throws Exception {

		LoadContext
				.getDatabaseHelper()
				.getUpdateTIcketReportedIssuesDao()
				.update(updateTIcketReportedIssues);

	}

	@Override
	public void delete(
			UpdateTIcketReportedIssues updateTIcketReportedIssues)
			throws Exception {

		LoadContext
				.getDatabaseHelper()
				.getUpdateTIcketReportedIssuesDao()
				.delete(updateTIcketReportedIssues);

	}

	@Override
	public List<UpdateTIcketReportedIssues> updateTIcketReportedIssues()
			throws Exception {

		List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext
				.getDatabaseHelper()
				.getUpdateTIcketReportedIssuesDao()
				.queryForAll();

		if (!(updateTIcketReportedIssues != null && updateTIcketReportedIssues.size() > 0)) {

			updateTIcketReportedIssues = null;
		}

		return updateTIcketReportedIssues;
	}

	@Override
	public List<UpdateTIcketReportedIssues> getUpdateTIcketReportedIssuesById(
			Integer Id) throws Exception {
		
		// Filters on the updateTIcketDetails_Id column; for a ticket with id 7 this returns every
		// issue row whose link column holds 7.
		List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext.getDatabaseHelper().getUpdateTIcketReportedIssuesDao().queryBuilder()
		
										.where().eq("updateTIcketDetails_Id", Id)
								.query();
		
		if(!(updateTIcketReportedIssues != null && updateTIcketReportedIssues.size() > 0)){
			
			updateTIcketReportedIssues = null;
		}
		
		return updateTIcketReportedIssues;
	}

}
