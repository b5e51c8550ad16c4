/*
 * Storage operations for FeedBackSavedData records, with readers for all records and for those not
 * yet synced, as marked by the record's sync flag.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.FeedBackSavedData;

import java.util.List;

public interface FeedBackSavedDataDao {
    public void insert(FeedBackSavedData feedBackSavedData) throws Exception;

    public void update(FeedBackSavedData feedBackSavedData) throws Exception;

    public void delete(FeedBackSavedData feedBackSavedData) throws Exception;

    public List<FeedBackSavedData> getFeedBackSavedData() throws Exception;

    public List<FeedBackSavedData> getUnSyncedFeedBackSavedData() throws Exception;
}
