package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;

import java.util.List;

public class List3DaoImpl implements List3Dao
{

	@Override
	public void insert(IndentComponentList list3) throws Exception
	{
		LoadContext.getDatabaseHelper().getList3Dao().createOrUpdate(list3);
	}

	@Override
	public void update(IndentComponentList list3) throws Exception
	{
		LoadContext.getDatabaseHelper().getList3Dao().update(list3);
	}

	@Override
	public void delete(IndentComponentList list3) throws Exception
	{
		LoadContext.getDatabaseHelper().getList3Dao().delete(list3);
	}

	@Override
	public List<IndentComponentList> getAllList3Items() throws Exception
	{
		List<IndentComponentList> componentLists = LoadContext.getDatabaseHelper().getList3Dao().queryForAll();
		if (componentLists == null || componentLists.size() <= 0)
		{
			componentLists = null;
		}

		return componentLists;
	}

	@Override
	public List<IndentComponentList> getAllList3ItemsById(Integer id) throws Exception
	{
		List<IndentComponentList> componentLists = LoadContext.getDatabaseHelper().getList3Dao().queryBuilder().where()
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
		List<IndentComponentList> indentComponentLists = LoadContext.getDatabaseHelper().getList3Dao().queryBuilder().where()
				.eq("inventoryItem", inventoryItem).query();
		return indentComponentLists != null && indentComponentLists.size() > 0 ? indentComponentLists.get(0) : null;
	}
}
