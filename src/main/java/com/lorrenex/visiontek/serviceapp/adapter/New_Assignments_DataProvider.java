/*
 * Mutable record for one new assignment: customer, model, ticket number, city and problem, all
 * strings, set by the constructor and setters without checks.
 */
package com.lorrenex.visiontek.serviceapp.adapter;

public class New_Assignments_DataProvider {
    String customer;
    String model;
    String city;
    String ticketNo;
    /**
     * May be null; New_Assignments_Adapter shows a null problem as empty text.
     */
    String problem;

    /**
     * The constructor takes ticketNo before city, unlike the field order. All five parameters are
     * Strings, so a swapped call compiles.
     */
    public New_Assignments_DataProvider(String customer, String model, String ticketNo, String city, String problem) {
        this.customer = customer;
        this.model = model;
        this.city = city;
        this.ticketNo = ticketNo;
        this.problem = problem;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }
}
