/*
 * Declares storage operations for IndentList records: writes of single records, a fetch of all
 * records, and a lookup of one record by its inventory item name. Every method may throw.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.IndentList;

import java.util.List;

public interface Indent_ListDao
{

	public void insert(IndentList indentList) throws Exception;

	public void update(IndentList indentList) throws Exception;

	public void delete(IndentList indentList) throws Exception;

	public List<IndentList> getTotalIndent_List() throws Exception;

	public IndentList getIndent_ListByIndentListItemName(String inventoryItem) throws Exception;

}
