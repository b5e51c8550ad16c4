/*
 * ORMLite-mapped row, also handled by Jackson, recording per-user item quantities: usage,
 * received, returned, current and last receipt. Each value is stored as set, and nothing here
 * derives one count from another. The date is stored in the database but left out of JSON, and
 * toString gives a short summary for logging.
 */
package com.lorrenex.visiontek.serviceapp.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.j256.ormlite.field.DatabaseField;

public class StockAvailability {
    /**
     * Null until the database generates it on create.
     */
    @DatabaseField(generatedId = true)
   private  Integer id;
    /**
     * JsonIgnore keeps the date out of Jackson's JSON output and input, while DatabaseField still
     * stores it as a column.
     */
    @JsonIgnore
    @DatabaseField
    private  String date;
    @DatabaseField
   private  String userName;
    @DatabaseField
    private  String itemCode;
    @DatabaseField
    private  String itemName;
    /**
     * All quantity fields are Integer objects, so any of them can be null when unset.
     */
    @DatabaseField
    private  Integer usageQty;
    @DatabaseField
    private  Integer receivedQty;
    @DatabaseField
    private Integer returnQty;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getUsageQty() {
        return usageQty;
    }

    public void setUsageQty(Integer usageQty) {
        this.usageQty = usageQty;
    }

    public Integer getReceivedQty() {
        return receivedQty;
    }

    public void setReceivedQty(Integer receivedQty) {
        this.receivedQty = receivedQty;
    }

    public Integer getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(Integer returnQty) {
        this.returnQty = returnQty;
    }

    public Integer getCurrentQty() {
        return currentQty;
    }

    public void setCurrentQty(Integer currentQty) {
        this.currentQty = currentQty;
    }

    public Integer getLastReceipt() {
        return lastReceipt;
    }

    public void setLastReceipt(Integer lastReceipt) {
        this.lastReceipt = lastReceipt;
    }

    /**
     * Stored exactly as set; no code here computes it from received, usage and return counts.
     */
    @DatabaseField
    private  Integer currentQty;

    @DatabaseField
    private  Integer lastReceipt;

    /**
     * Leaves out id and date, and a null quantity appears as null in the text.
     */
    @Override
    public String toString() {
        return "StockAvailability{" +
                "userName='" + userName + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", itemName='" + itemName + '\'' +
                ", usageQty=" + usageQty +
                ", receivedQty=" + receivedQty +
                ", returnQty=" + returnQty +
                ", currentQty=" + currentQty +
                ", lastReceipt=" + lastReceipt +
                '}';
    }
}
