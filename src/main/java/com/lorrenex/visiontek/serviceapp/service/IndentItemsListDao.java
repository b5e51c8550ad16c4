/*
 * Storage operations for IndentItemsList records, with a reader for every item and one for the
 * items of a given id, which IndentDataDaoImpl calls with an IndentData header's id.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentItemsList;

import java.util.List;

public interface IndentItemsListDao {
    public void insert(IndentItemsList indentItemsList) throws Exception;

    public void update(IndentItemsList indentItemsList) throws Exception;

    public void delete(IndentItemsList indentItemsList) throws Exception;

    public List<IndentItemsList> getIndentItemsList() throws Exception;

    public List<IndentItemsList> getIndentItemsListById(Integer id) throws Exception;

}
