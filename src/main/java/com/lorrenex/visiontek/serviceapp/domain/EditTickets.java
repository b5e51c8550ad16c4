package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class EditTickets {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String customerCode;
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
    private String locality;
    @DatabaseField
    private String city;
    @DatabaseField
    private String state;
    @DatabaseField
    private String contactNo;
    @DatabaseField
    private String email;

    private List<ReportedIssue> reportedIssue;

    @DatabaseField
    private String contactPerson;
    @DatabaseField
    private String shop;
    @DatabaseField
    private String description;
    @DatabaseField
    private String towerLocation;
    @DatabaseField
    private String loginMode;
    @DatabaseField
    private String dateCreated;
}
