/*
 * Implements ReceivedStockUploadItemsDataDao with thin pass-throughs to the matching DAO from
 * LoadContext's database helper, which is looked up again on each call. The single read turns an
 * empty result into null, so callers get either a non-empty list or null.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadItemsData;

import java.util.List;

public class ReceivedStockUploadItemsDataDaoImpl implements ReceivedStockUploadItemsDataDao {
    @Override
    public void insert(ReceivedStockUploadItemsData receivedStockUploadItemsData) throws Exception {
        // Uses plain create, not createOrUpdate as most sibling DAOs do.
        LoadContext.getDatabaseHelper().getReceivedStockUploadItemsDataDao().create(receivedStockUploadItemsData);

    }

    @Override
    public void update(ReceivedStockUploadItemsData receivedStockUploadItemsData) throws Exception {
        LoadContext.getDatabaseHelper().getReceivedStockUploadItemsDataDao().update(receivedStockUploadItemsData);

    }

    @Override
    public void delete(ReceivedStockUploadItemsData receivedStockUploadItemsData) throws Exception {
        LoadContext.getDatabaseHelper().getReceivedStockUploadItemsDataDao().delete(receivedStockUploadItemsData);

    }

    @Override
    public List<ReceivedStockUploadItemsData> receivedStockUploadData() throws Exception {
        List<ReceivedStockUploadItemsData> receivedStockUploadDatas = LoadContext.getDatabaseHelper().getReceivedStockUploadItemsDataDao().queryForAll();
        // A null result and a zero-row result both become null, so callers must null-check rather
        // than test isEmpty; an empty table, for example, returns null, not an empty list.
        if(receivedStockUploadDatas==null||receivedStockUploadDatas.size()<=0)
        {
            receivedStockUploadDatas=null;
        }
        return receivedStockUploadDatas;
    }
}
