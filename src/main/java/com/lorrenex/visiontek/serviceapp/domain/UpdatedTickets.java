package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class UpdatedTickets {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String usercode;
    @DatabaseField
    private String ticketNo;
    @DatabaseField
    private String customer;
    @DatabaseField
    private String product;
    @DatabaseField
    private String modelNo;
    @DatabaseField
    private String unitSerialNo;
    @DatabaseField
    private String warranty;
    @DatabaseField
    private String reportedIssue;
    @DatabaseField
    private String locality;
    @DatabaseField
    private String city;
    @DatabaseField
    private String state;
    @DatabaseField
    private String contactNo;
    @DatabaseField
    private String shopId;
    @DatabaseField
    private String description;
    @DatabaseField
    private String contactPerson;
    @DatabaseField
    private String email;
    @DatabaseField
    private String loginMode;
    @DatabaseField
    private String observedIssue;
    @DatabaseField
    private String ticketStatus;
    @DatabaseField
    private String ticketStatu;
    @DatabaseField
    private String componentCost;
    @DatabaseField
    private String serviceCost;
    @DatabaseField
    private String servEngineerComments;
    @DatabaseField
    private String customerComments;
    @DatabaseField
    private String reviewerComments;
    @DatabaseField
    private Boolean closedStatus;
    @DatabaseField
    private boolean synched;
    @DatabaseField
    private boolean newTicket;
    @DatabaseField
    private String dateCreated;
    @DatabaseField
    private String dateCreatedTicketForReport;
    @DatabaseField
    private String dateUpdatedTicketForReport;

    private List<UpdateTIcketReportedIssues> updateTIcketReportedIssues;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getUnitSerialNo() {
        return unitSerialNo;
    }

    public void setUnitSerialNo(String unitSerialNo) {
        this.unitSerialNo = unitSerialNo;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getReportedIssue() {
        return reportedIssue;
    }

    public void setReportedIssue(String reportedIssue) {
        this.reportedIssue = reportedIssue;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    public String getObservedIssue() {
        return observedIssue;
    }

    public void setObservedIssue(String observedIssue) {
        this.observedIssue = observedIssue;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getTicketStatu() {
        return ticketStatu;
    }

    public void setTicketStatu(String ticketStatu) {
        this.ticketStatu = ticketStatu;
    }

    public String getComponentCost() {
        return componentCost;
    }

    public void setComponentCost(String componentCost) {
        this.componentCost = componentCost;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getServEngineerComments() {
        return servEngineerComments;
    }

    public void setServEngineerComments(String servEngineerComments) {
        this.servEngineerComments = servEngineerComments;
    }

    public String getCustomerComments() {
        return customerComments;
    }

    public void setCustomerComments(String customerComments) {
        this.customerComments = customerComments;
    }

    public String getReviewerComments() {
        return reviewerComments;
    }

    public void setReviewerComments(String reviewerComments) {
        this.reviewerComments = reviewerComments;
    }

    public Boolean getClosedStatus() {
        return closedStatus;
    }

    public void setClosedStatus(Boolean closedStatus) {
        this.closedStatus = closedStatus;
    }

    public boolean isSynched() {
        return synched;
    }

    public void setSynched(boolean synched) {
        this.synched = synched;
    }

    public boolean isNewTicket() {
        return newTicket;
    }

    public void setNewTicket(boolean newTicket) {
        this.newTicket = newTicket;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDateCreatedTicketForReport() {
        return dateCreatedTicketForReport;
    }

    public void setDateCreatedTicketForReport(String dateCreatedTicketForReport) {
        this.dateCreatedTicketForReport = dateCreatedTicketForReport;
    }

    public String getDateUpdatedTicketForReport() {
        return dateUpdatedTicketForReport;
    }

    public void setDateUpdatedTicketForReport(String dateUpdatedTicketForReport) {
        this.dateUpdatedTicketForReport = dateUpdatedTicketForReport;
    }

    public List<UpdateTIcketReportedIssues> getUpdateTIcketReportedIssues() {
        return updateTIcketReportedIssues;
    }

    public void setUpdateTIcketReportedIssues(List<UpdateTIcketReportedIssues> updateTIcketReportedIssues) {
        this.updateTIcketReportedIssues = updateTIcketReportedIssues;
    }
}
