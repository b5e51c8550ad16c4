/*
 * Stores ReverseIndentData headers through the helper's DAO and links each one to its
 * ReverseIndentDataList items through the indentData_Id column. Insert writes the header and then
 * each child, stamped with that header's id. Both reads load the headers and then fetch and attach
 * each header's children with getIndentItemsListById. Update and delete act only on the header
 * row.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentData;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentDataList;

import java.util.List;

public class ReverseIndentDataDaoImpl implements ReverseIndentDataDao {
    @Override
    public void insert(ReverseIndentData reverseIndent) throws Exception {
        // The header is written before the loop, and getId() is read only after this call; that
        // value is what each child stores as indentData_Id.
        LoadContext.getDatabaseHelper().getReverseIndentDataDao().createOrUpdate(reverseIndent);

        // A null or empty item list skips the loop, so a header with no items is stored on its
        // own.
        if (reverseIndent.getReverseIndentDataLists() != null && reverseIndent.getReverseIndentDataLists().size() > 0) {
            for (ReverseIndentDataList reverseIndentDataList : reverseIndent.getReverseIndentDataLists()) {
                reverseIndentDataList.setIndentData_Id(reverseIndent.getId());
                // Children are saved one at a time. If one fails, insert throws, and the header
                // and any children saved before it remain written.
                LoadContext.getReverseIndentDataListDao().insert(reverseIndentDataList);
            }
        }
    }

    @Override
    public void update(ReverseIndentData reverseIndent) throws Exception {
        // Writes only the header with createOrUpdate; items in getReverseIndentDataLists are not
        // saved here, so changed items need their own calls.
        LoadContext.getDatabaseHelper().getReverseIndentDataDao().createOrUpdate(reverseIndent);
    }

    @Override
    public void delete(ReverseIndentData reverseIndent) throws Exception {
        // Removes only the header row; item rows that carry its id in indentData_Id are not
        // deleted by this call.
        LoadContext.getDatabaseHelper().getReverseIndentDataDao().delete(reverseIndent);
    }

    @Override
    public List<ReverseIndentData> getReverseIndentData() throws Exception {
        List<ReverseIndentData> reverseIndentData = LoadContext.getDatabaseHelper().getReverseIndentDataDao().queryForAll();
        if (reverseIndentData != null && reverseIndentData.size() > 0) {
            // Queries each header's children by its id; getIndentItemsListById returns null when
            // there are none, so the check leaves such a header's list as loaded.
            for (ReverseIndentData reverseIndentData1 : reverseIndentData) {
                List<ReverseIndentDataList> reverseIndentDataLists = LoadContext.getReverseIndentDataListDao().getIndentItemsListById(reverseIndentData1.getId());
                if (reverseIndentDataLists != null && reverseIndentDataLists.size() > 0) {
                    reverseIndentData1.setReverseIndentDataLists(reverseIndentDataLists);
                }
            }
        } else {
            // No headers gives null, not an empty list.
            reverseIndentData = null;
        }
        return reverseIndentData;
    }

    @Override
    public List<ReverseIndentData> getUnSyncReverseIndentData() throws Exception {
        // Same steps as getReverseIndentData, limited to headers whose sync column is false; with
        // three headers flagged true, false and false, the two false ones come back, each with its
        // items attached.
        List<ReverseIndentData> reverseIndentData = LoadContext.getDatabaseHelper().getReverseIndentDataDao().queryBuilder().where().eq("sync", false).query();
        if (reverseIndentData != null && reverseIndentData.size() > 0) {
            for (ReverseIndentData reverseIndentData1 : reverseIndentData) {
                List<ReverseIndentDataList> reverseIndentDataLists = LoadContext.getReverseIndentDataListDao().getIndentItemsListById(reverseIndentData1.getId());
                if (reverseIndentDataLists != null && reverseIndentDataLists.size() > 0) {
                    reverseIndentData1.setReverseIndentDataLists(reverseIndentDataLists);
                }
            }
        } else {
            reverseIndentData = null;
        }
        return reverseIndentData;
    }
}
