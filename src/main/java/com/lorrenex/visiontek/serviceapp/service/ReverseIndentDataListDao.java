/*
 * Declares persistence for ReverseIndentDataList items: insert, update and delete one item, load
 * all items, or load the items that belong to one parent id.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentDataList;

import java.util.List;

public interface ReverseIndentDataListDao {
    void insert(ReverseIndentDataList reverseIndentDataList) throws Exception;

    void update(ReverseIndentDataList reverseIndentDataList) throws Exception;

    void delete(ReverseIndentDataList reverseIndentDataList) throws Exception;

    List<ReverseIndentDataList> getReverseIndentDataList() throws Exception;

    List<ReverseIndentDataList> getIndentItemsListById(Integer id)throws Exception;
}
