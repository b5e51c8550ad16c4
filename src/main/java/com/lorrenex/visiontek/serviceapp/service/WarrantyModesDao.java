/*
 * Declares the basic persistence operations for warranty-mode records: save, update, delete and
 * fetch all, each allowed to throw any Exception.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;

import java.util.List;

public interface  WarrantyModesDao {
	public void insert(WarrantyModes warrantyModes) throws Exception;

	public void update(WarrantyModes warrantyModes) throws Exception;

	public void delete(WarrantyModes warrantyModes) throws Exception;

	public List<WarrantyModes> getAllWarrantyModes() throws Exception;

}
