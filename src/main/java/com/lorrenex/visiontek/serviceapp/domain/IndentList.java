/*
 * ORMLite-mapped header for a request between branches, holding reference, status, approval,
 * customer and warranty strings plus an in-memory list of IndentComponentList rows. Only the
 * annotated fields become columns, so list3 travels with the object but is not written or read
 * with this record. Accessors pass values through with no checks.
 */
package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class IndentList {

    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * Kept as a String, so ORMLite stores whatever text is set, with no date parsing or ordering
     * by time.
     */
    @DatabaseField
    private String expectedFulfillmentDate;
    @DatabaseField
    private String mrRefNo;
    @DatabaseField
    private String requestedByBranch;
    @DatabaseField
    private String requestToBranch;
    @DatabaseField
    private String requestByUser;
    @DatabaseField
    private String approvedBy;
    @DatabaseField
    private String status;
    @DatabaseField
    private String mroDetails;
    @DatabaseField
    private String customer;

    public String getRequestedByBranch() {
        return requestedByBranch;
    }

    public void setRequestedByBranch(String requestedByBranch) {
        this.requestedByBranch = requestedByBranch;
    }

    public String getRequestToBranch() {
        return requestToBranch;
    }

    public void setRequestToBranch(String requestToBranch) {
        this.requestToBranch = requestToBranch;
    }

    public String getRequestByUser() {
        return requestByUser;
    }

    public void setRequestByUser(String requestByUser) {
        this.requestByUser = requestByUser;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public String getMrRefNo() {
        return mrRefNo;
    }

    public void setMrRefNo(String mrRefNo) {
        this.mrRefNo = mrRefNo;
    }

    public String getExpectedFulfillmentDate() {
        return expectedFulfillmentDate;
    }

    public void setExpectedFulfillmentDate(String expectedFulfillmentDate) {
        this.expectedFulfillmentDate = expectedFulfillmentDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    /**
     * Annotated like the other fields even though it is declared after its accessors; where a
     * field sits in the source does not change whether it is mapped.
     */
    @DatabaseField
    private String warranty;

    /**
     * Starts as null rather than an empty list, so getList3 returns null until setList3 is called,
     * and callers that iterate it need a null check.
     */
    private List<IndentComponentList>list3=null;


    /**
     * Returns the held reference itself, so changes made through the returned list show up in this
     * object.
     */
    public List<IndentComponentList> getList3() {
        return list3;
    }

    public void setList3(List<IndentComponentList> list3) {
        this.list3 = list3;
    }

    public String getMroDetails() {
        return mroDetails;
    }

    public void setMroDetails(String mroDetails) {
        this.mroDetails = mroDetails;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
