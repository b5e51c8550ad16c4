/*
 * Storage operations for ComponentReplaceObject records, with readers for all records and for
 * those belonging to one id, which the implementation matches against the owning ticket's id.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ComponentReplaceObject;

import java.util.List;

public interface ComponentReplaceObjectDao {
    public void insert(ComponentReplaceObject componentReplaceObject) throws Exception;

    public void update(ComponentReplaceObject componentReplaceObject) throws Exception;

    public void delete(ComponentReplaceObject componentReplaceObject) throws Exception;

    public List<ComponentReplaceObject> getAllComponentReplaceObjects() throws Exception;

    public List<ComponentReplaceObject> getAllComponentReplaceObjectsById(Integer id) throws Exception;

}
