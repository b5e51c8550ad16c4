/*
 * Mutable holder for one indent line: item name, three quantities and a reference string, filled
 * by the constructor and setters without validation. The quantities are Integer objects and may be
 * null; IndentList_Adapter renders a null as the text "null".
 */
package com.lorrenex.visiontek.serviceapp.adapter;

public class IndentList_DataProvider {

    String itemName;
    /**
     * Ordered, approved and received quantities are stored independently; no relation between them
     * is enforced.
     */
    Integer orderQuantity;
    Integer approvedQuantity;
    Integer receivedQuantity;
    String mrReferenceNo;

    /**
     * Arguments come in the order name, ordered, approved, received, reference. The three Integer
     * arguments are adjacent, so a swapped call still compiles.
     */
    public IndentList_DataProvider(String itemName,Integer orderQty,Integer approvedQty,Integer receivedQty,String mrRefNo){

           this.itemName = itemName;
           this.orderQuantity = orderQty;
           this.approvedQuantity = approvedQty;
           this.receivedQuantity = receivedQty;
           this.mrReferenceNo = mrRefNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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

    public Integer getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(Integer receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public String getMrReferenceNo() {
        return mrReferenceNo;
    }

    public void setMrReferenceNo(String mrReferenceNo) {
        this.mrReferenceNo = mrReferenceNo;
    }
}
