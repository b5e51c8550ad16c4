package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class AllTicketDetails {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String customer;
    @DatabaseField
    private String customerCode;
    @DatabaseField
    private String locality;
    @DatabaseField
    private String city;
    @DatabaseField
    private String state;
    @DatabaseField
    private String contactNo;
    @DatabaseField
    private String email;
    @DatabaseField
    private String shop;
    @DatabaseField
    private String contactPerson;
    @DatabaseField
    private String product;
    @DatabaseField
    private String modelNo;
    @DatabaseField
    private String unitSerialNo;
    @DatabaseField
    private String warrenty;
    @DatabaseField
    private String ticketNo;
    @DatabaseField
    private String loginMode;
    @DatabaseField
    private String description;
    @DatabaseField
    private String observedProblem;
    @DatabaseField
    private String componnentCost;
    @DatabaseField
    private String serviceCharge;
    @DatabaseField
    private String serviceEngineerComments;
    @DatabaseField
    private String ticketStatus;
    @DatabaseField
    private String ticketStatusIf;
    @DatabaseField
    private String dateCreated;
    @DatabaseField
    private boolean active;

    private List<ComponentReplaceObject> componentReplaceObjects;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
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

    public String getWarrenty() {
        return warrenty;
    }

    public void setWarrenty(String warrenty) {
        this.warrenty = warrenty;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getObservedProblem() {
        return observedProblem;
    }

    public void setObservedProblem(String observedProblem) {
        this.observedProblem = observedProblem;
    }

    public String getComponnentCost() {
        return componnentCost;
    }

    public void setComponnentCost(String componnentCost) {
        this.componnentCost = componnentCost;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getServiceEngineerComments() {
        return serviceEngineerComments;
    }

    public void setServiceEngineerComments(String serviceEngineerComments) {
        this.serviceEngineerComments = serviceEngineerComments;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getTicketStatusIf() {
        return ticketStatusIf;
    }

    public void setTicketStatusIf(String ticketStatusIf) {
        this.ticketStatusIf = ticketStatusIf;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public List<ComponentReplaceObject> getComponentReplaceObjects() {
        return componentReplaceObjects;
    }

    public void setComponentReplaceObjects(List<ComponentReplaceObject> componentReplaceObjects) {
        this.componentReplaceObjects = componentReplaceObjects;
    }
}
