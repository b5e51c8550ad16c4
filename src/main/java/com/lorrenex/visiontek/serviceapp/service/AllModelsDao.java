package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.AllModels;

import java.util.List;

public interface AllModelsDao {
    public void insert(AllModels allModelsDao) throws Exception;

    public void update(AllModels allModelsDao) throws Exception;

    public void delete(AllModels allModelsDao) throws Exception;

    public List<AllModels> getAllModels() throws Exception;
}
