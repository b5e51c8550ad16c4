/*
 * Declares persistence for ReportedIssues_Names entries: insert, update and delete one entity, and
 * fetch all of them, which the implementation returns as null when none exist.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReportedIssues_Names;

import java.util.List;

public interface ReportedIssues_NamesDao {
    void insert(ReportedIssues_Names reportedIssues_names) throws Exception;

    void update(ReportedIssues_Names reportedIssues_names) throws Exception;

    void delete(ReportedIssues_Names reportedIssues_names) throws Exception;

    List<ReportedIssues_Names> getAllReportedIssues_Names() throws Exception;
}
