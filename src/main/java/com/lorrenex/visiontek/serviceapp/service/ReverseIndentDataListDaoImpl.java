/*
 * Implements ReverseIndentDataListDao over the helper's ReverseIndentDataList DAO from
 * LoadContext. ReverseIndentDataDaoImpl uses getIndentItemsListById to attach items to their
 * parent. Both reads return null when nothing matches.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentDataList;

import java.util.List;

public class ReverseIndentDataListDaoImpl implements ReverseIndentDataListDao {
    @Override
    public void insert(ReverseIndentDataList reverseIndentDataList) throws Exception {
        // insert uses createOrUpdate rather than create.
        LoadContext.getDatabaseHelper().getReverseIndentDataListDao().createOrUpdate(reverseIndentDataList);
    }

    @Override
    public void update(ReverseIndentDataList reverseIndentDataList) throws Exception {
        LoadContext.getDatabaseHelper().getReverseIndentDataListDao().update(reverseIndentDataList);
    }

    @Override
    public void delete(ReverseIndentDataList reverseIndentDataList) throws Exception {
        LoadContext.getDatabaseHelper().getReverseIndentDataListDao().delete(reverseIndentDataList);
    }

    @Override
    public List<ReverseIndentDataList> getReverseIndentDataList() throws Exception {
        List<ReverseIndentDataList> reverseIndentDataLists = LoadContext.getDatabaseHelper().getReverseIndentDataListDao().queryForAll();
        // A null result or zero rows becomes null.
        if(reverseIndentDataLists==null||reverseIndentDataLists.size()<=0)
        {
            reverseIndentDataLists=null;
        }
        return reverseIndentDataLists;
    }

    @Override
    public List<ReverseIndentDataList> getIndentItemsListById(Integer id) throws Exception {
        // Filters on the indentData_Id column, the value ReverseIndentDataDaoImpl.insert sets from
        // the parent's getId(); a parent id with no items gives null, which the parent DAO checks
        // before it attaches anything.
        List<ReverseIndentDataList> reverseIndentDataLists = LoadContext.getDatabaseHelper().getReverseIndentDataListDao().queryBuilder().where().eq("indentData_Id", id).query();
        if(reverseIndentDataLists==null||reverseIndentDataLists.size()<=0)
        {
            reverseIndentDataLists=null;
        }
        return reverseIndentDataLists;
    }
}
