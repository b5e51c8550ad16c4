/*
 * Implements FeedBackSavedDataDao over the helper's feedback DAO; both readers turn an empty
 * result into null.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.FeedBackSavedData;

import java.util.List;

public class FeedBackSavedDataDaoImpl implements FeedBackSavedDataDao {
    @Override
    public void insert(FeedBackSavedData feedBackSavedData) throws Exception {
        // Uses create, not createOrUpdate as most DAOs here do, so only records without a stored
        // row belong here.
        LoadContext.getDatabaseHelper().getFeedBackSavedDataDao().create(feedBackSavedData);
    }

    @Override
    public void update(FeedBackSavedData feedBackSavedData) throws Exception {
        // Plain update, so a record with no stored row is not added.
        LoadContext.getDatabaseHelper().getFeedBackSavedDataDao().update(feedBackSavedData);
    }

    @Override
    public void delete(FeedBackSavedData feedBackSavedData) throws Exception {
        LoadContext.getDatabaseHelper().getFeedBackSavedDataDao().delete(feedBackSavedData);
    }

    @Override
    public List<FeedBackSavedData> getFeedBackSavedData() throws Exception {
        List<FeedBackSavedData> feedBackSavedData = LoadContext.getDatabaseHelper().getFeedBackSavedDataDao().queryForAll();
        if (feedBackSavedData == null || feedBackSavedData.size() <= 0) {
            feedBackSavedData = null;
        }
        return feedBackSavedData;
    }

    @Override
    public List<FeedBackSavedData> getUnSyncedFeedBackSavedData() throws Exception {
        // Selects rows whose sync column is false; rows marked true are skipped, and no match
        // returns null.
        List<FeedBackSavedData> feedBackSavedData = LoadContext.getDatabaseHelper().getFeedBackSavedDataDao().queryBuilder().where().eq("sync", false).query();
        if (feedBackSavedData == null || feedBackSavedData.size() <= 0) {
            feedBackSavedData = null;
        }
        return feedBackSavedData;
    }
}
