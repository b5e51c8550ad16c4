/*
 * Implements StatusTypesDao as direct forwards to the helper's StatusTypes DAO from LoadContext.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.StatusTypes;

import java.util.List;

public class StatusTypesDaoImpl implements StatusTypesDao {
    @Override
    public void insert(StatusTypes statusTypes) throws Exception {
        // Uses create, not createOrUpdate as most sibling DAOs do.
        LoadContext.getDatabaseHelper().getStatusTypesDao().create(statusTypes);
    }

    @Override
    public void update(StatusTypes statusTypes) throws Exception {
        LoadContext.getDatabaseHelper().getStatusTypesDao().update(statusTypes);
    }

    @Override
    public void delete(StatusTypes statusTypes) throws Exception {
        LoadContext.getDatabaseHelper().getStatusTypesDao().delete(statusTypes);
    }

    @Override
    public List<StatusTypes> getStatusTypes() throws Exception {
        // The query result is returned without turning an empty result into null.
        return LoadContext.getDatabaseHelper().getStatusTypesDao().queryForAll();
    }
}
