/*
 * Holds one row of a stock summary: a row number, a spare name and four Integer quantities
 * (current, received, returned, total), all stored as given. The total is supplied by the caller
 * rather than computed from the other three, so nothing here keeps the four values consistent.
 */
package com.lorrenex.visiontek.serviceapp.adapter;

public class TotalStockDataProvider {

    int number;
    String spareName;
    Integer receivedQuantity;
    Integer currentQuantity;
    Integer returnQuantity;
    /**
     * Caller-supplied total; it is not derived from the other quantities.
     */
    Integer totalQuantity;

    /**
     * Arguments come in the order number, name, current, received, return, total, so current
     * precedes received, unlike the field order. Four adjacent Integers mean a misordered call
     * still compiles.
     */
    public TotalStockDataProvider(int no, String name,Integer currentQty,Integer receivedQty,Integer returnQty,Integer totalQty){

        this.number = no;
        this.spareName = name;
        this.receivedQuantity = receivedQty;
        this.currentQuantity = currentQty;
        this.returnQuantity = returnQty;
        this.totalQuantity = totalQty;
    }



    public Integer getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(Integer receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getSpareName() {
        return spareName;
    }

    public void setSpareName(String spareName) {
        this.spareName = spareName;
    }

    public Integer getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(Integer currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public Integer getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(Integer returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
