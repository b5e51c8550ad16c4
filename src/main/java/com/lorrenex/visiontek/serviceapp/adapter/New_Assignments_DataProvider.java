package com.lorrenex.visiontek.serviceapp.adapter;

public class New_Assignments_DataProvider {
    String customer_No;
    String model;
    String city;
    String ticketNo;
    String problem;

    public New_Assignments_DataProvider(String customer_No, String model, String ticketNo, String city, String problem) {
        this.customer_No = customer_No;
        this.model = model;
        this.city = city;
        this.ticketNo = ticketNo;
        this.problem = problem;
    }

    public String getCustomer_No() {
        return customer_No;
    }

    public void setCustomer_No(String customer_No) {
        this.customer_No = customer_No;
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
