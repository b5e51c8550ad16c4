package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

public class BusinessDate {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String businessDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }
}
