/*
 * ORMLite-mapped row for one received stock item, with name, code, warranty, received and ordered
 * quantities and a ReceivedStockUploadObjectId value. Its getters and setters only read and write
 * the fields.
 */
package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

public class ReceivedStockUploadItemsData {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String itemName;
    @DatabaseField
    private String  warranty;
    /**
     * ORMLite names the column after the field by default, so this column keeps the leading
     * capital letter.
     */
    @DatabaseField
    private Integer ReceivedStockUploadObjectId;
    @DatabaseField
    private String itemCode;
    @DatabaseField
    private  Integer receivedQuantity;
    /**
     * The ordered amount is a String while the received amount is an Integer, so comparing them
     * needs a conversion first.
     */
    @DatabaseField
    private  String orderQuantity;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getReceivedStockUploadObjectId() {
        return ReceivedStockUploadObjectId;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified name on the left
     * refers to the field.
     */
    public void setReceivedStockUploadObjectId(Integer receivedStockUploadObjectId) {
        ReceivedStockUploadObjectId = receivedStockUploadObjectId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public Integer getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(Integer receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }
}
