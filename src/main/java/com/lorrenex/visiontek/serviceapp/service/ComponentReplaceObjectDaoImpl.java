/*
 * Implements ComponentReplaceObjectDao over the helper's component DAO; AllTicketDetailsDaoImpl
 * uses it to delete and reinsert a ticket's components and to attach them on read.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ComponentReplaceObject;

import java.util.List;

public class ComponentReplaceObjectDaoImpl implements ComponentReplaceObjectDao {
    @Override
    public void insert(ComponentReplaceObject componentReplaceObject) throws Exception {
        LoadContext.getDatabaseHelper().getComponentReplaceObjectsDao().createOrUpdate(componentReplaceObject);
    }

    @Override
    public void update(ComponentReplaceObject componentReplaceObject) throws Exception {
        // Same call as insert, so an update also stores a component that has no row yet.
        LoadContext.getDatabaseHelper().getComponentReplaceObjectsDao().createOrUpdate(componentReplaceObject);

    }

    @Override
    public void delete(ComponentReplaceObject componentReplaceObject) throws Exception {
        LoadContext.getDatabaseHelper().getComponentReplaceObjectsDao().delete(componentReplaceObject);
    }

    @Override
    public List<ComponentReplaceObject> getAllComponentReplaceObjects() throws Exception {
        List<ComponentReplaceObject> componentReplaceObjects = LoadContext.getDatabaseHelper().getComponentReplaceObjectsDao().queryForAll();
        // An empty table yields null, not an empty list; callers must check for null.
        if (componentReplaceObjects != null && componentReplaceObjects.size() > 0) {
            return componentReplaceObjects;
        }
        return null;
    }

    @Override
    public List<ComponentReplaceObject> getAllComponentReplaceObjectsById(Integer id) throws Exception {
        // Filters on the allTicketDetails_Id column, which AllTicketDetailsDaoImpl.update fills
        // with the ticket's id; no match returns null.
        List<ComponentReplaceObject> componentReplaceObjectsById = LoadContext.getDatabaseHelper().
                getComponentReplaceObjectsDao().queryBuilder().where().eq("allTicketDetails_Id",id).query();
        if (componentReplaceObjectsById != null && componentReplaceObjectsById.size() > 0) {
            return componentReplaceObjectsById;
        }
        return null;
    }
}
