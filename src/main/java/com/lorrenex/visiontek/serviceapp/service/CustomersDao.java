/*
 * Storage operations for Customers records, with readers for every customer and for one customer
 * looked up by name.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Customers;

import java.util.List;

public interface CustomersDao {
    public void insert(Customers customers) throws Exception;

    public void update(Customers customers) throws Exception;

    public void delete(Customers customers) throws Exception;

    public List<Customers> getAllCustomers() throws Exception;

    public Customers getCustomerByName(String cusotemr_Name) throws Exception;
}
