/*
 * Declares persistence for StockAvailability: insert, update and delete one record, load all
 * records, load the records for one user name, or fetch a single record by item name.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.StockAvailability;

import java.util.List;

public interface StockAvailabilityDao {
    void insert(StockAvailability stockAvailability) throws Exception;

    void update(StockAvailability stockAvailability) throws Exception;

    void delete(StockAvailability stockAvailability) throws Exception;

    List<StockAvailability> getStockAvailability() throws Exception;

    List<StockAvailability> getStockAvailabilityByUserName(String userName) throws Exception;

    /**
     * Unlike the user-name lookup, this returns a single StockAvailability rather than a list.
     */
    StockAvailability getStockAvailabilityByItemName(String itemName) throws Exception;
}
