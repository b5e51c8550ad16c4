/*
 * ORMLite-mapped row for one inventory item with order, approved and received counts plus an
 * indent_ListId value; its getters and setters only read and write the fields.
 */
package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

public class IndentComponentList {
    /**
     * Stays null until the database generates it when the row is created.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    /**
     * A plain Integer column that is not declared as a foreign field, so ORMLite stores the value
     * as given and does not load or check any related row.
     */
    @DatabaseField
   private Integer indent_ListId;
    @DatabaseField
  private  String inventoryItem;
    /**
     * The three quantities are Integer objects, so each can be null when unset rather than zero.
     */
    @DatabaseField
    private Integer orderQuantity;
    @DatabaseField
    private Integer approvedQuantity;
    @DatabaseField
    private  Integer recievedQty;

    public String getInventoryItem() {
        return inventoryItem;
    }

    public void setInventoryItem(String inventoryItem) {
        this.inventoryItem = inventoryItem;
    }

    public Integer getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(Integer orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public Integer getApprovedQuantity() {
        return approvedQuantity;
    }

    public void setApprovedQuantity(Integer approvedQuantity) {
        this.approvedQuantity = approvedQuantity;
    }

    public Integer getRecievedQty() {
        return recievedQty;
    }

    public void setRecievedQty(Integer recievedQty) {
        this.recievedQty = recievedQty;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIndent_ListId() {
        return indent_ListId;
    }

    public void setIndent_ListId(Integer indent_ListId) {
        this.indent_ListId = indent_ListId;
    }
}
