package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

public class ComponentReplaceObject {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Integer allTicketDetails_Id;
    @DatabaseField
    private String itemName;
    @DatabaseField
    private int quantity;
    @DatabaseField
    private String total;
    @DatabaseField
    private String warrentmode;
    @DatabaseField
    private String name;
    @DatabaseField
    private String statusType;
    @DatabaseField
    private String spareCodes;
    @DatabaseField
    private boolean active;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAllTicketDetails_Id() {
        return allTicketDetails_Id;
    }

    public void setAllTicketDetails_Id(Integer allTicketDetails_Id) {
        this.allTicketDetails_Id = allTicketDetails_Id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getWarrentmode() {
        return warrentmode;
    }

    public void setWarrentmode(String warrentmode) {
        this.warrentmode = warrentmode;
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

    public String getSpareCodes() {
        return spareCodes;
    }

    public void setSpareCodes(String spareCodes) {
        this.spareCodes = spareCodes;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
