/*
 * Mutable value holder for one collection-report row: an int serial number plus ticket total,
 * customer, product and cost, all kept as strings. Values are set by the constructor or later
 * through setters, with no checking or conversion.
 */
package com.lorrenex.visiontek.serviceapp.adapter;

public class CollectionReportDataProvider {

    int serialNo;
    /**
     * Ticket total is kept as text. CollectionReportAdapter does not display it.
     */
    String totalTickets;
    String customer;
    String product;
    String totlaCost;

    /**
     * The constructor's last argument, total, is stored in totlaCost and read back through
     * getTotlaCost.
     */
    public CollectionReportDataProvider(int serialNo, String totalTickets, String customer, String product, String total) {
        this.serialNo = serialNo;
        this.totalTickets = totalTickets;
        this.customer = customer;
        this.product = product;
        this.totlaCost = total;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public String getTotalTickets() {
        return totalTickets;
    }

    public void setTotalTickets(String totalTickets) {
        this.totalTickets = totalTickets;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getTotlaCost() {
        return totlaCost;
    }

    public void setTotlaCost(String totlaCost) {
        this.totlaCost = totlaCost;
    }
}
