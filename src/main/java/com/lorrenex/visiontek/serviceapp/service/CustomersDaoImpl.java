/*
 * Implements CustomersDao over the Customers DAO from LoadContext's database helper, adding
 * null-for-empty results and console logging to the readers.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Customers;

import java.util.List;

public class CustomersDaoImpl implements CustomersDao {
    @Override
    public void insert(Customers customers) throws Exception {
        // createOrUpdate makes insert and update behave the same: an existing id is overwritten, a
        // new one is added.
        LoadContext.getDatabaseHelper().getCustomersDao().createOrUpdate(customers);
    }

    @Override
    public void update(Customers customers) throws Exception {
        LoadContext.getDatabaseHelper().getCustomersDao().createOrUpdate(customers);
    }

    @Override
    public void delete(Customers customers) throws Exception {
        LoadContext.getDatabaseHelper().getCustomersDao().delete(customers);
    }

    @Override
    public List<Customers> getAllCustomers() throws Exception {
        List<Customers> customersList = LoadContext.getDatabaseHelper().getCustomersDao().queryForAll();
        // An empty table is logged with a count of 0 and returned as null.
        if (customersList == null || customersList.size() <= 0) {
            System.out.println("customersList::" + (customersList == null ? 0 : customersList.size()));
            customersList = null;
        }
        return customersList;
    }

    @Override
    public Customers getCustomerByName(String cusotemr_Name) throws Exception {
        System.out.println("Checking... " + cusotemr_Name);
        // Matches the name column exactly; if several customers share the name, the first row
        // returned wins, and no match gives null.
        List<Customers> customers = LoadContext.getDatabaseHelper().getCustomersDao().queryBuilder().where().eq("name", cusotemr_Name).query();
        if (customers != null && customers.size() > 0) {
            System.out.println("Not Null... " + customers.get(0).getContact());
            return customers.get(0);
        }
        return null;
    }
}
