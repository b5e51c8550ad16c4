package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;

import java.util.List;

public class IndentComponentListDaoImpl implements IndentComponentListDao
{

	@Override
	public void insert(IndentComponentList indentComponentList) throws Exception
	{
		LoadContext.getDatabaseHelper().getIndentComponentListDao().createOrUpdate(indentComponentList);
	}

	@Override
	public void update(IndentComponentList indentComponentList) throws Exception
	{
		LoadContext.getDatabaseHelper().getIndentComponentListDao().update(indentComponentList);
	}

	@Override
	public void delete(IndentComponentList indentComponentList) throws Exception
	{
		LoadContext.getDatabaseHelper().getIndentComponentListDao().delete(indentComponentList);
	}

	@Override
	public List<IndentComponentList> getAllIndentComponentLists() throws Exception
	{
		List<IndentComponentList> componentLists = LoadContext.getDatabaseHelper().getIndentComponentListDao().queryForAll();
		if (componentLists == null || componentLists.size() <= 0)
		{
			componentLists = null;
		}

		return componentLists;
	}

	@Override
	public List<IndentComponentList> getAllIndentComponentListsById(Integer id) throws Exception
	{
		List<IndentComponentList> componentLists = LoadContext.getDatabaseHelper().getIndentComponentListDao().queryBuilder().where()
				.eq("indent_ListId", id).query();
		if (componentLists == null || componentLists.size() <= 0)
		{
			componentLists = null;
		}

		return componentLists;
	}

	@Override
	public IndentComponentList getIndentComponentListByIndentComponentListItemName(String inventoryItem) throws Exception
	{
		List<IndentComponentList> indentComponentLists = LoadContext.getDatabaseHelper().getIndentComponentListDao().queryBuilder().where()
				.eq("inventoryItem", inventoryItem).query();
		return indentComponentLists != null && indentComponentLists.size() > 0 ? indentComponentLists.get(0) : null;
	}
}
