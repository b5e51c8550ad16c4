/*
 * Implements AllModelsDao by passing each call straight to the AllModels DAO obtained from
 * LoadContext's database helper, with no extra checks or child records.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.AllModels;

import java.util.List;

public class AllModelsDaoImpl implements AllModelsDao {
    @Override
    public void insert(AllModels allModels) throws Exception {
        // createOrUpdate rather than create, so inserting a model whose id is already stored
        // overwrites that row instead of adding a second one.
        LoadContext.getDatabaseHelper().getAllModelsDao().createOrUpdate(allModels);
    }

    @Override
    public void update(AllModels allModels) throws Exception {
        LoadContext.getDatabaseHelper().getAllModelsDao().update(allModels);
    }

    @Override
    public void delete(AllModels allModels) throws Exception {
        LoadContext.getDatabaseHelper().getAllModelsDao().delete(allModels);
    }

    @Override
    public List<AllModels> getAllModels() throws Exception {
        return LoadContext.getDatabaseHelper().getAllModelsDao().queryForAll();
    }
}
