package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;
import com.lorrenex.visiontek.serviceapp.domain.IndentList;

import java.util.List;

public class Indent_ListDaoImpl implements Indent_ListDao
{

	@Override
	public void insert(IndentList indentList) throws Exception
	{
		// The list is saved first so that getId() is set before it is copied into each component
		// as its Indent_ListId.
		LoadContext.getDatabaseHelper().getIndent_listDao().createOrUpdate(indentList);
		if (indentList.getList3() != null && indentList.getList3().size() > 0)
		{
			for (IndentComponentList indentComponentList : indentList.getList3())
			{
				indentComponentList.setIndent_ListId(indentList.getId());
				LoadContext.getIndentComponentListDao().insert(indentComponentList);
			}
		}
	}

	@Override
	public void update(IndentList indentList) throws Exception
	{
		LoadContext.getDatabaseHelper().getIndent_listDao().update(indentList);
	}

	@Override
	public void delete(IndentList indentList) throws Exception
	{
		LoadContext.getDatabaseHelper().getIndent_listDao().delete(indentList);
	}

	@Override
	public List<IndentList> getTotalIndent_List() throws Exception
	{
		List<IndentList> indent_Lists = LoadContext.getDatabaseHelper().getIndent_listDao().queryForAll();
		if (indent_Lists != null && indent_Lists.size() > 0)
		{
			for (IndentList indent_List : indent_Lists)
			{
				// One component query per list. A list with no components keeps whatever list3 it
				// already had.
				List<IndentComponentList> componentLists = LoadContext.getIndentComponentListDao()
						.getAllIndentComponentListsById(indent_List.getId());
				if (componentLists != null && componentLists.size() > 0)
				{
					indent_List.setList3(componentLists);
				}
			}
		}
		else
		{
			// An empty table gives null, not an empty list.
			indent_Lists = null;
		}
		return indent_Lists;
	}

	@Override
	public IndentList getIndent_ListByIndentListItemName(String inventoryItem) throws Exception
	{
		List<IndentList> indent_Lists = LoadContext.getDatabaseHelper().getIndent_listDao().queryForAll();
		IndentList indentList = null;
		if (indent_Lists != null && indent_Lists.size() > 0)
		{
			for (IndentList indent_List : indent_Lists)
			{
				List<IndentComponentList> componentLists = LoadContext.getIndentComponentListDao()
						.getAllIndentComponentListsById(indent_List.getId());
				if (componentLists != null && componentLists.size() > 0)
				{
					indent_List.setList3(componentLists);
					for (IndentComponentList indentComponentList : componentLists)
					{
						// The first list in query order with a matching component wins and later
						// matches are ignored. Every list still gets its components attached.
						if (indentList == null && inventoryItem.equals(indentComponentList.getInventoryItem()))
						{
							indentList = indent_List;
						}
					}
				}
			}
		}

		return indentList;
	}
}
