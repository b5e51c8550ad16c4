/*
 * Implements SparesDao over the helper's Spares DAO from LoadContext. Each of the three reads runs
 * its query and then replaces a null or empty result with null, so callers get either a non-empty
 * list or null.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Spares;

import java.util.List;

public class SparesDaoImpl implements SparesDao {
    @Override
    public void insert(Spares spares) throws Exception {
        // insert uses createOrUpdate rather than create.
        LoadContext.getDatabaseHelper().getSparesDao().createOrUpdate(spares);
    }

    @Override
    public void update(Spares spares) throws Exception {
        LoadContext.getDatabaseHelper().getSparesDao().update(spares);
    }

    @Override
    public void delete(Spares spares) throws Exception {
        LoadContext.getDatabaseHelper().getSparesDao().delete(spares);
    }

    @Override
    public List<Spares> getSpares() throws Exception {
        List<Spares> spares = LoadContext.getDatabaseHelper().getSparesDao().queryForAll();
        if(spares==null||spares.size()<=0)
        {
            spares=null;
        }
        return spares;
    }

    @Override
    public List<Spares> getSparesByProductModel(String productModel) throws Exception {
        // Tests the productModel column for equality with the argument, with no wildcard or
        // partial matching; a model that has no spares gives null.
        List<Spares> sparesByProductModel = LoadContext.getDatabaseHelper().getSparesDao().queryBuilder().where().eq("productModel", productModel).query();
        if(sparesByProductModel==null||sparesByProductModel.size()<=0)
        {
            sparesByProductModel=null;
        }
        return sparesByProductModel;
    }

    @Override
    public List<Spares> getSparesByProductCategory(String productCategory) throws Exception {
        // Same steps as the model lookup, but the match is against the productCategory column.
        List<Spares> sparesByProductCategory = LoadContext.getDatabaseHelper().getSparesDao().queryBuilder().where().eq("productCategory", productCategory).query();
        if(sparesByProductCategory==null||sparesByProductCategory.size()<=0)
        {
            sparesByProductCategory=null;
        }
        return sparesByProductCategory;
    }
}
