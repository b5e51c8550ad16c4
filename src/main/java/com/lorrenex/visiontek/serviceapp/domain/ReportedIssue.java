package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

public class ReportedIssue {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Integer assignments_Id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String statusType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAssignments_Id() {
        return assignments_Id;
    }

    public void setAssignments_Id(Integer assignments_Id) {
        this.assignments_Id = assignments_Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }
}
