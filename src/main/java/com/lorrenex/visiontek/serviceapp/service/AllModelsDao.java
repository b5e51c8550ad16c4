/*
 * Storage operations for AllModels records: insert, update or delete one record, or read every
 * stored record, each able to throw.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.AllModels;

import java.util.List;

public interface AllModelsDao {
    public void insert(AllModels allModels) throws Exception;

    public void update(AllModels allModels) throws Exception;

    public void delete(AllModels allModels) throws Exception;

    public List<AllModels> getAllModels() throws Exception;
}
