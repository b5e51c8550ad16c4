/*
 * Implements WarrantyModesDao by passing each call straight to the warranty-mode DAO from
 * LoadContext's database helper, with no caching or validation.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;

import java.util.List;

public class WarrantyModesDaoImpl implements WarrantyModesDao {
	@Override
	public void insert(WarrantyModes warrantyModes) throws Exception {
		// Insert goes through createOrUpdate, so the same call serves both new and existing
		// records.
		LoadContext.getDatabaseHelper().getWarrantyModesDao().createOrUpdate(warrantyModes);
	}
	@Override
	public void update(WarrantyModes warrantyModes) throws Exception {
		LoadContext.getDatabaseHelper().getWarrantyModesDao().update(warrantyModes);
	}
	@Override
	public void delete(WarrantyModes warrantyModes) throws Exception {
		LoadContext.getDatabaseHelper().getWarrantyModesDao().delete(warrantyModes);
	}
	@Override
	public List<WarrantyModes> getAllWarrantyModes() throws Exception {
		return LoadContext.getDatabaseHelper().getWarrantyModesDao().queryForAll();
	}
}
