/*
 * Stores Assignments through the database helper's DAO and mirrors each assignment's ReportedIssue
 * list into LoadContext's reported-issue DAO, linked by the assignment's id. Insert adds the
 * issues, update replaces them, and both readers reattach them; delete removes only the assignment
 * row.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;

import java.util.List;

public class AssignmentDaoImpl implements AssignmentDao {
    @Override
    public void insert(Assignments assignment) throws Exception {
        // createOrUpdate runs before the loop so the assignment row exists and its id can be
        // copied into each issue.
        LoadContext.getDatabaseHelper().getAssignmentsDao().createOrUpdate(assignment);
        if (assignment.getReportedIssue() != null && assignment.getReportedIssue().size() > 0) {
            for (ReportedIssue ri : assignment.getReportedIssue()) {
                ri.setAssignments_Id(assignment.getId());
                LoadContext.getReportedIssueDao().insert(ri);
            }
        }
    }

    @Override
    public void update(Assignments assignment) throws Exception {
        // update, unlike insert, does not create a missing row. Stored issues are replaced only
        // when the new list is non-empty, so an empty or null list keeps the old ones.
        LoadContext.getDatabaseHelper().getAssignmentsDao().update(assignment);
        if (assignment.getReportedIssue() != null && assignment.getReportedIssue().size() > 0) {
            List<ReportedIssue> ri = LoadContext.getReportedIssueDao().getReportedIssuesById(assignment.getId());
            if (ri != null && ri.size() > 0) {
                System.out.println("======> Already present So Rows are Deleted");
                for (ReportedIssue reportedIssue : ri) {
                    LoadContext.getReportedIssueDao().delete(reportedIssue);
                }
            }
            System.out.println("======> Not present new Objects");
            for (ReportedIssue reportedIssue : assignment.getReportedIssue()) {
                reportedIssue.setAssignments_Id(assignment.getId());
                LoadContext.getReportedIssueDao().insert(reportedIssue);
            }
        }
    }

    @Override
    public void delete(Assignments assignment) throws Exception {
        LoadContext.getDatabaseHelper().getAssignmentsDao().delete(assignment);
    }

    @Override
    public List<Assignments> getAssignments() throws Exception {
        List<Assignments> assignments = LoadContext.getDatabaseHelper().getAssignmentsDao().queryForAll();
        if (assignments != null && assignments.size() > 0) {
            for (Assignments as : assignments) {

                // Issues are set only when the lookup finds some; the list itself is returned as
                // the query gave it, without turning empty into null.
                List<ReportedIssue> reportedIssue = LoadContext.getReportedIssueDao().getReportedIssuesById(as.getId());
                if (reportedIssue != null && reportedIssue.size() > 0) {
                    as.setReportedIssue(reportedIssue);
                }
            }
        }
        return assignments;
    }

    @Override
    public Assignments getAssignmentsByTicketNo(String ticketNo) throws Exception {
        List<Assignments> assignments = LoadContext.getDatabaseHelper().getAssignmentsDao().queryBuilder().where().eq("ticketNo", ticketNo).query();
        if (assignments != null && assignments.size() > 0) {
            for (Assignments as : assignments) {
                // Issues are loaded for every matching assignment, but only the first match is
                // returned; no match gives null.
                List<ReportedIssue> reportedIssue = LoadContext.getReportedIssueDao().getReportedIssuesById(as.getId());
                if (reportedIssue != null && reportedIssue.size() > 0) {
                    as.setReportedIssue(reportedIssue);
                }
            }
            return assignments.get(0);
        }
        return null;
    }
}
