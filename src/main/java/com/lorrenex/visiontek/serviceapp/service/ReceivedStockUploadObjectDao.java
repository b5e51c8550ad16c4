/*
 * Declares persistence for ReceivedStockUploadObject rows: insert, update and delete one entity,
 * load all rows, or load only the rows whose sync flag is false. Both reads return null when
 * nothing matches.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadObject;

import java.util.List;

public interface ReceivedStockUploadObjectDao {
    void insert(ReceivedStockUploadObject receivedStockUploadObject)throws Exception;
    void update(ReceivedStockUploadObject receivedStockUploadObject)throws Exception;
    void delete(ReceivedStockUploadObject receivedStockUploadObject)throws Exception;
    List<ReceivedStockUploadObject> receivedStockUploadObject()throws Exception;
    List<ReceivedStockUploadObject> unSyncReceivedStockUploadData()throws Exception;

}
