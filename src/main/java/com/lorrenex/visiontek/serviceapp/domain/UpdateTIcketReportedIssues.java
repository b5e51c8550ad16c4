package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

public class UpdateTIcketReportedIssues {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Integer updateTIcketDetails_Id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String statusType;
    @DatabaseField
    private String total;
    @DatabaseField
    private int quantity;
    @DatabaseField
    private String itemName;
    @DatabaseField
    private String warrentmode;
    @DatabaseField
    private String spareCodeByName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUpdateTIcketDetails_Id() {
        return updateTIcketDetails_Id;
    }

    public void setUpdateTIcketDetails_Id(Integer updateTIcketDetails_Id) {
        this.updateTIcketDetails_Id = updateTIcketDetails_Id;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getWarrentmode() {
        return warrentmode;
    }

    public void setWarrentmode(String warrentmode) {
        this.warrentmode = warrentmode;
    }

    public String getSpareCodeByName() {
        return spareCodeByName;
    }

    public void setSpareCodeByName(String spareCodeByName) {
        this.spareCodeByName = spareCodeByName;
    }
}
