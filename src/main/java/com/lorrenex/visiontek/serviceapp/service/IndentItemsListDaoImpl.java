/*
 * Forwards IndentItemsList writes and reads to the DAO that the shared DatabaseHelper provides. It
 * looks the helper up through LoadContext on every call, so LoadContext.init must have run first.
 * Both list reads return null instead of an empty list, so callers must check for null.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentItemsList;

import java.util.List;

public class IndentItemsListDaoImpl implements IndentItemsListDao
{
	@Override
	public void insert(IndentItemsList indentItemsList) throws Exception
	{
		LoadContext.getDatabaseHelper().getIndentItemsListDao().create(indentItemsList);
	}

	@Override
	public void update(IndentItemsList indentItemsList) throws Exception
	{
		LoadContext.getDatabaseHelper().getIndentItemsListDao().update(indentItemsList);
	}

	@Override
	public void delete(IndentItemsList indentItemsList) throws Exception
	{
		LoadContext.getDatabaseHelper().getIndentItemsListDao().delete(indentItemsList);
	}

	@Override
	public List<IndentItemsList> getIndentItemsList() throws Exception
	{
		// Example: with no stored rows the query returns an empty list, its size 0 passes the
		// check below, and the method returns null.
		List<IndentItemsList> indentItemsList = LoadContext.getDatabaseHelper().getIndentItemsListDao().queryForAll();
		if (indentItemsList == null || indentItemsList.size() <= 0)
		{
			indentItemsList = null;
		}

		return indentItemsList;
	}

	@Override
	public List<IndentItemsList> getIndentItemsListById(Integer id) throws Exception
	{
		// Keeps only rows whose indentData_Id column equals id; if an id has no matching rows, the
		// empty result becomes null below.
		List<IndentItemsList> indentItemsLists = LoadContext.getDatabaseHelper().getIndentItemsListDao().queryBuilder()
				.where().eq("indentData_Id", id).query();

		if (indentItemsLists == null || indentItemsLists.size() <= 0)
		{
			indentItemsLists = null;
		}
		return indentItemsLists;
	}
}
