/*
 * Declares persistence for ReportedIssue records: insert, update and delete one entity, load every
 * issue, or load the issues tied to one assignment id.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;

import java.util.List;

public interface ReportedIssueDao {
    void insert(ReportedIssue reportedIssue) throws Exception;

    void update(ReportedIssue reportedIssue) throws Exception;

    void delete(ReportedIssue reportedIssue) throws Exception;

    List<ReportedIssue> getReportedIssue() throws Exception;

    List<ReportedIssue> getReportedIssuesById(Integer assignmentId) throws Exception;
}
