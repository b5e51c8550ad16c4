/*
 * Storage operations for Branches records: insert, update or delete one record, or read all stored
 * branches.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Branches;

import java.util.List;

public interface BranchesDao {
    public void insert(Branches branches) throws Exception;

    public void update(Branches branches) throws Exception;

    public void delete(Branches branches) throws Exception;

    public List<Branches> getBranches() throws Exception;
}
