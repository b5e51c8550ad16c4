/*
 * Implements ResolutionDao as one-line forwards to the helper's Resolution DAO from LoadContext,
 * with no filtering or null mapping on the read.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Resolution;

import java.util.List;

public class ResolutionDaoImpl implements ResolutionDao {

    @Override
    public void insert(Resolution resolution) throws Exception {
        // insert calls createOrUpdate rather than create.
        LoadContext.getDatabaseHelper().getResolutionDao().createOrUpdate(resolution);
    }

    @Override
    public void update(Resolution resolution) throws Exception {
        LoadContext.getDatabaseHelper().getResolutionDao().update(resolution);
    }

    @Override
    public void delete(Resolution resolution) throws Exception {
        LoadContext.getDatabaseHelper().getResolutionDao().delete(resolution);
    }

    @Override
    public List<Resolution> getResolutions() throws Exception {
        // Returned unchanged; unlike the Spares reads, an empty table does not become null.
        return LoadContext.getDatabaseHelper().getResolutionDao().queryForAll();
    }
}
