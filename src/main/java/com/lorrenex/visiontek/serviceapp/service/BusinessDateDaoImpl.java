/*
 * Implements BusinessDateDao by delegating each call to the BusinessDate DAO from LoadContext's
 * database helper.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.BusinessDate;

import java.util.List;

public class BusinessDateDaoImpl implements BusinessDateDao {
    @Override
    public void insert(BusinessDate dayChecker) throws Exception {
        LoadContext.getDatabaseHelper().getBusinessDateDao().createOrUpdate(dayChecker);
    }

    @Override
    public void update(BusinessDate dayChecker) throws Exception {
        LoadContext.getDatabaseHelper().getBusinessDateDao().update(dayChecker);
    }

    @Override
    public void delete(BusinessDate dayChecker) throws Exception {
        LoadContext.getDatabaseHelper().getBusinessDateDao().delete(dayChecker);
    }

    @Override
    public BusinessDate getCurrentDayChecker() throws Exception {
        // Reads every stored row and returns the first the query yields, or null when there are
        // none; with several rows, which one comes first is left to the database.
        List<BusinessDate> dayCheckers = LoadContext.getDatabaseHelper().getBusinessDateDao().queryForAll();
        return (dayCheckers != null && dayCheckers.size() > 0) ? dayCheckers.get(0) : null;
    }
}
