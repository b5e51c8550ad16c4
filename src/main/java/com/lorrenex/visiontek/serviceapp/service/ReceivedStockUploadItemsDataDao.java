/*
 * Declares persistence for ReceivedStockUploadItemsData rows: insert, update and delete one
 * entity, plus receivedStockUploadData, which the implementation returns as null instead of an
 * empty list.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadItemsData;

import java.util.List;

public interface ReceivedStockUploadItemsDataDao {
    void insert(ReceivedStockUploadItemsData receivedStockUploadItemsData)throws Exception;
    void update(ReceivedStockUploadItemsData receivedStockUploadItemsData)throws Exception;
    void delete(ReceivedStockUploadItemsData receivedStockUploadItemsData)throws Exception;
    List<ReceivedStockUploadItemsData> receivedStockUploadData()throws Exception;


}
