/*
 * ORMLite-mapped record of ticket details, with protected fields and no accessors, so only
 * same-package code and subclasses can read or set them.
 */
package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class EditTickets {
    /**
     * The database assigns id when the row is created, and each other annotated field maps to a
     * column named after it.
     */
    @DatabaseField(generatedId = true)
    protected Integer id;
    @DatabaseField
    protected String customerCode;
    @DatabaseField
    protected String ticketNo;
    @DatabaseField
    protected String customer;
    @DatabaseField
    protected String product;
    @DatabaseField
    protected String modelNo;
    @DatabaseField
    protected String unitSerialNo;
    @DatabaseField
    protected String warranty;
    @DatabaseField
    protected String locality;
    @DatabaseField
    protected String city;
    @DatabaseField
    protected String state;
    @DatabaseField
    protected String contactNo;
    @DatabaseField
    protected String email;

    /**
     * This list has no DatabaseField annotation, so ORMLite neither stores nor loads it with the
     * row.
     */
    protected List<ReportedIssue> reportedIssue;

    @DatabaseField
    protected String contactPerson;
    @DatabaseField
    protected String shop;
    @DatabaseField
    protected String description;
    @DatabaseField
    protected String towerLocation;
    @DatabaseField
    protected String loginMode;
    @DatabaseField
    protected String dateCreated;
}
