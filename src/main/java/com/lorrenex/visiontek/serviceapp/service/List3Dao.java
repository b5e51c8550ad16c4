package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;

import java.util.List;

public interface List3Dao
{

	void insert(IndentComponentList list3) throws Exception;

	void update(IndentComponentList list3) throws Exception;

	void delete(IndentComponentList list3) throws Exception;

	List<IndentComponentList> getAllList3Items() throws Exception;

	List<IndentComponentList> getAllList3ItemsById(Integer id) throws Exception;

	IndentComponentList getIndentComponentListByIndentComponentListItemName(String inventoryItem) throws Exception;

}
