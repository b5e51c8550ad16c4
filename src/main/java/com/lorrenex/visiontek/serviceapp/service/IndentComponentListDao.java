package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;

import java.util.List;

public interface IndentComponentListDao
{

	void insert(IndentComponentList indentComponentList) throws Exception;

	void update(IndentComponentList indentComponentList) throws Exception;

	void delete(IndentComponentList indentComponentList) throws Exception;

	List<IndentComponentList> getAllIndentComponentLists() throws Exception;

	List<IndentComponentList> getAllIndentComponentListsById(Integer id) throws Exception;

	IndentComponentList getIndentComponentListByIndentComponentListItemName(String inventoryItem) throws Exception;

}
