/*
 * Persists UploadReportedIssues rows through the table handle from
 * LoadContext.getDatabaseHelper(), and reads them back either all at once or by the id of the
 * upload ticket they belong to. Both reads return null rather than an empty list when nothing is
 * found.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.UploadReportedIssues;

import java.util.List;

public class UploadReportedIssuesDaoImpl implements UploadReportedIssuesDao {

	@Override
	public void insert(UploadReportedIssues uploadReportedIssues)
			throws Exception {
		
		// createOrUpdate rewrites the row when the entity's id is already stored, so calling
		// insert twice on the same entity does not add a second row.
		LoadContext.getDatabaseHelper()
				.getUploadReportedIssuesDao()
				.createOrUpdate(uploadReportedIssues);

	}

	@Override
	public void update(UploadReportedIssues uploadReportedIssues)
			throws Exception {
		
		LoadContext.getDatabaseHelper()
		.getUploadReportedIssuesDao()
		.update(uploadReportedIssues);

	}

	@Override
	public void delete(UploadReportedIssues uploadReportedIssues)
			throws Exception {
		
		LoadContext.getDatabaseHelper()
		.getUploadReportedIssuesDao()
		.delete(uploadReportedIssues);

	}

	@Override
	public List<UploadReportedIssues> getUploadReportedIssues()
			throws Exception
			{
		
		List<UploadReportedIssues> uploadReportedIssues = LoadContext.getDatabaseHelper().getUploadReportedIssuesDao().queryForAll();
		
		if(!(uploadReportedIssues !=null && uploadReportedIssues.size() > 0))
		{
			
			uploadReportedIssues = null;
		}
		
		return uploadReportedIssues;
	}
	
	@Override
	public List<UploadReportedIssues> getUploadReportedIssuesById(
			Integer uploadTicketDetails_Id) throws Exception {

		// Filters on uploadTicketDetails_Id, the column holding the parent ticket's id.
		List<UploadReportedIssues> uploadReportedIssues = LoadContext.getDatabaseHelper().getUploadReportedIssuesDao().queryBuilder()
															.where().eq("uploadTicketDetails_Id", uploadTicketDetails_Id)
														.query();
		
			if(!(uploadReportedIssues !=null && uploadReportedIssues.size() > 0))
			{
				
				uploadReportedIssues = null;
			}
		
		return uploadReportedIssues;
	}

	
}
