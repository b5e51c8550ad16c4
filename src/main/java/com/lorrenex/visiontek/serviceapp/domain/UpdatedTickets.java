package com.lorrenex.visiontek.serviceapp.domain;

import java.util.List;

/** An assigned ticket as the engineer updated it: the same fields as a created ticket, with its own spares. */
public class UpdatedTickets extends UploadTicketDetails {

    List<UpdateTIcketReportedIssues> updateTIcketReportedIssues;

    public List<UpdateTIcketReportedIssues> getUpdateTIcketReportedIssues() {
        return updateTIcketReportedIssues;
    }

    public void setUpdateTIcketReportedIssues(List<UpdateTIcketReportedIssues> updateTIcketReportedIssues) {
        this.updateTIcketReportedIssues = updateTIcketReportedIssues;
    }
}
