/*
 * Storage operations for IndentData records, with readers for every record and for those not yet
 * synced.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentData;

import java.util.List;

public interface IndentDataDao {
    public void insert(IndentData indentData) throws Exception;

    public void update(IndentData indentData) throws Exception;

    public void delete(IndentData indentData) throws Exception;

    public List<IndentData> getTotalIndentData() throws Exception;

    public List<IndentData> getUnSyncIndentData() throws Exception;
}
