/*
 * Implements BranchesDao by delegating each call to the Branches DAO from LoadContext's database
 * helper.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Branches;

import java.util.List;

public class BranchesDaoImpl implements BranchesDao {
    @Override
    public void insert(Branches branches) throws Exception {
        LoadContext.getDatabaseHelper().getBranchesDao().createOrUpdate(branches);
    }

    @Override
    public void update(Branches branches) throws Exception {
        // update uses createOrUpdate like insert, so a branch not yet stored is added rather than
        // rejected.
        LoadContext.getDatabaseHelper().getBranchesDao().createOrUpdate(branches);
    }

    @Override
    public void delete(Branches branches) throws Exception {
        LoadContext.getDatabaseHelper().getBranchesDao().delete(branches);
    }

    @Override
    public List<Branches> getBranches() throws Exception {
        return LoadContext.getDatabaseHelper().getBranchesDao().queryForAll();
    }
}
