/*
 * Implements ReportedIssues_NamesDao by forwarding to the helper's ReportedIssues_Names DAO, which
 * is taken from LoadContext on every call. Each write maps onto one DAO call, and the read turns
 * an empty result into null.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReportedIssues_Names;

import java.util.List;

public class ReportedIssues_NamesDaoImpl implements ReportedIssues_NamesDao {
    @Override
    public void insert(ReportedIssues_Names reportedIssues_names) throws Exception {
        // insert uses createOrUpdate rather than create.
        LoadContext.getDatabaseHelper().getReportedIssues_NamesDao().createOrUpdate(reportedIssues_names);
    }

    @Override
    public void update(ReportedIssues_Names reportedIssues_names) throws Exception {
        LoadContext.getDatabaseHelper().getReportedIssues_NamesDao().update(reportedIssues_names);
    }

    @Override
    public void delete(ReportedIssues_Names reportedIssues_names) throws Exception {
        LoadContext.getDatabaseHelper().getReportedIssues_NamesDao().delete(reportedIssues_names);
    }

    @Override
    public List<ReportedIssues_Names> getAllReportedIssues_Names() throws Exception {
        List<ReportedIssues_Names> reportedIssues_names = LoadContext.getDatabaseHelper().getReportedIssues_NamesDao().queryForAll();
        // A null or zero-size result is replaced by null, so callers see either a non-empty list
        // or null.
        if (reportedIssues_names == null || reportedIssues_names.size() <= 0) {
            reportedIssues_names = null;
        }
        return reportedIssues_names;
    }
}
