/*
 * Stores IndentData headers through the helper's DAO and their IndentItemsList rows through
 * LoadContext's item DAO, linked by the header's id. Items are written only by insert and are
 * reattached by both readers; update and delete touch the header row alone.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentData;
import com.lorrenex.visiontek.serviceapp.domain.IndentItemsList;

import java.util.List;

public class IndentDataDaoImpl implements IndentDataDao {
    @Override
    public void insert(IndentData indentData) throws Exception {
        // The header is created first so its id exists before each item is stamped with it and
        // inserted.
        LoadContext.getDatabaseHelper().getIndentDataDao().create(indentData);
        if (indentData.getIndentItemsLists() != null && indentData.getIndentItemsLists().size() > 0) {
            for (IndentItemsList iil : indentData.getIndentItemsLists()) {
                iil.setIndentData_Id(indentData.getId());
                LoadContext.getIndentItemsListDao().insert(iil);
            }
        }
    }

    @Override
    public void update(IndentData indentData) throws Exception {
        LoadContext.getDatabaseHelper().getIndentDataDao().update(indentData);
    }

    @Override
    public void delete(IndentData indentData) throws Exception {
        LoadContext.getDatabaseHelper().getIndentDataDao().delete(indentData);
    }

    @Override
    public List<IndentData> getTotalIndentData() throws Exception {
        List<IndentData> indentData = LoadContext.getDatabaseHelper().getIndentDataDao().queryForAll();
        if (indentData != null && indentData.size() > 0) {
            // Every header gets whatever the item lookup returns, including when nothing is found,
            // unlike the other DAOs here that skip empty lookups.
            for (IndentData indentData1 : indentData) {
                List<IndentItemsList> indentItemsLists = LoadContext.getIndentItemsListDao().getIndentItemsListById(indentData1.getId());
                indentData1.setIndentItemsLists(indentItemsLists);
            }
        } else {
            indentData = null;
        }
        return indentData;
    }

    @Override
    public List<IndentData> getUnSyncIndentData() throws Exception {
        // Same as getTotalIndentData but limited to rows whose sync column is false; no match
        // returns null.
        List<IndentData> indentData = LoadContext.getDatabaseHelper().getIndentDataDao().queryBuilder().where().eq("sync", false).query();
        if (indentData != null && indentData.size() > 0) {
            for (IndentData indentData1 : indentData) {
                List<IndentItemsList> indentItemsLists = LoadContext.getIndentItemsListDao().getIndentItemsListById(indentData1.getId());
                indentData1.setIndentItemsLists(indentItemsLists);
            }
        } else {
            indentData = null;
        }
        return indentData;
    }
}
