/*
 * Declares persistence for ReverseIndentData records and their item lists: insert, update and
 * delete one record, load all records, or load only those whose sync flag is false.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentData;

import java.util.List;

public interface ReverseIndentDataDao {
    void insert(ReverseIndentData reverseIndent) throws Exception;

    void update(ReverseIndentData reverseIndent) throws Exception;

    void delete(ReverseIndentData reverseIndent) throws Exception;

    List<ReverseIndentData> getReverseIndentData() throws Exception;

    List<ReverseIndentData> getUnSyncReverseIndentData() throws Exception;

}
