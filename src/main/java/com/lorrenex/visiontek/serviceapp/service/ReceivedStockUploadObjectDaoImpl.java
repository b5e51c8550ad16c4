/*
 * Implements ReceivedStockUploadObjectDao by delegating to the helper's ReceivedStockUploadObject
 * DAO from LoadContext. The two reads differ only in their filter: one takes every row, the other
 * only rows whose sync column is false. Both replace an empty result with null.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadObject;

import java.util.List;

public class ReceivedStockUploadObjectDaoImpl implements ReceivedStockUploadObjectDao {
    @Override
    public void insert(ReceivedStockUploadObject receivedStockUploadObject) throws Exception {
        // Uses plain create rather than createOrUpdate.
        LoadContext.getDatabaseHelper().getReceivedStockUploadObjectDao().create(receivedStockUploadObject);
    }

    @Override
    public void update(ReceivedStockUploadObject receivedStockUploadObject) throws Exception {
        LoadContext.getDatabaseHelper().getReceivedStockUploadObjectDao().update(receivedStockUploadObject);
    }

    @Override
    public void delete(ReceivedStockUploadObject receivedStockUploadObject) throws Exception {
        LoadContext.getDatabaseHelper().getReceivedStockUploadObjectDao().delete(receivedStockUploadObject);
    }

    @Override
    public List<ReceivedStockUploadObject> receivedStockUploadObject() throws Exception {
        List<ReceivedStockUploadObject> receivedStockUploadObjects = LoadContext.getDatabaseHelper().getReceivedStockUploadObjectDao().queryForAll();
        // An empty or null result is returned as null, so a caller must check for null before
        // iterating.
        if(receivedStockUploadObjects==null||receivedStockUploadObjects.size()<=0)
        {
            receivedStockUploadObjects=null;
        }
        return receivedStockUploadObjects;
    }

    @Override
    public List<ReceivedStockUploadObject> unSyncReceivedStockUploadData() throws Exception {
        // Builds a query with a single condition, the sync column equal to false, so any row whose
        // flag is true is left out of this result.
        List<ReceivedStockUploadObject> receivedStockUploadObjects = LoadContext.getDatabaseHelper().getReceivedStockUploadObjectDao().queryBuilder().where().eq("sync", false).query();
        // With no matching rows this returns null, not an empty list.
        if(receivedStockUploadObjects==null||receivedStockUploadObjects.size()<=0)
        {
            receivedStockUploadObjects=null;
        }
        return receivedStockUploadObjects;
    }
}
