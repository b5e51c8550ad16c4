/*
 * Storage operations for BusinessDate records, plus a reader for the one record taken as the
 * current business date.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.BusinessDate;

public interface BusinessDateDao {
    public void insert(BusinessDate dayChecker) throws Exception;
    public void update(BusinessDate dayChecker) throws Exception;
    public void delete(BusinessDate dayChecker) throws Exception;
    public BusinessDate getCurrentDayChecker() throws Exception;
}
