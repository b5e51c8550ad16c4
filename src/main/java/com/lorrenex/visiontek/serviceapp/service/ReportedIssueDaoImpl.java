/*
 * Implements ReportedIssueDao through the helper's ReportedIssue DAO from LoadContext. The full
 * load returns the query result as it is. The per-assignment load filters on one column and turns
 * an empty result into null.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;

import java.util.List;

public class ReportedIssueDaoImpl implements ReportedIssueDao {
    @Override
    public void insert(ReportedIssue reportedIssue) throws Exception {
        // Insert goes through createOrUpdate.
        LoadContext.getDatabaseHelper().getReportedIssueDao().createOrUpdate(reportedIssue);
    }

    @Override
    public void update(ReportedIssue reportedIssue) throws Exception {
        LoadContext.getDatabaseHelper().getReportedIssueDao().update(reportedIssue);
    }

    @Override
    public void delete(ReportedIssue reportedIssue) throws Exception {
        LoadContext.getDatabaseHelper().getReportedIssueDao().delete(reportedIssue);
    }

    @Override
    public List<ReportedIssue> getReportedIssue() throws Exception {
        // Unlike getReportedIssuesById, the result is not mapped to null when it is empty.
        return LoadContext.getDatabaseHelper().getReportedIssueDao().queryForAll();
    }

    @Override
    public List<ReportedIssue> getReportedIssuesById(Integer assignmentId) throws Exception {
        // Matches the column named assignments_Id against the given id; if no issue rows carry id
        // 7, a call with 7 returns null.
        List<ReportedIssue> reportedIssuesById = LoadContext.getDatabaseHelper().getReportedIssueDao().queryBuilder().where().eq("assignments_Id", assignmentId).query();
        if(reportedIssuesById==null||reportedIssuesById.size()<=0)
        {
            reportedIssuesById=null;
        }
        return reportedIssuesById;
    }
}
