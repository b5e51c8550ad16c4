package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.AllModels;

import java.util.List;

public class AllModelsDaoImpl implements AllModelsDao {
    @Override
    public void insert(AllModels allModelsDao) throws Exception {
        LoadContext.getDatabaseHelper().getAllModelsDao().createOrUpdate(allModelsDao);
    }

    @Override
    public void update(AllModels allModelsDao) throws Exception {
        LoadContext.getDatabaseHelper().getAllModelsDao().update(allModelsDao);
    }

    @Override
    public void delete(AllModels allModelsDao) throws Exception {
        LoadContext.getDatabaseHelper().getAllModelsDao().delete(allModelsDao);
    }

    @Override
    public List<AllModels> getAllModels() throws Exception {
        return LoadContext.getDatabaseHelper().getAllModelsDao().queryForAll();
    }
}
