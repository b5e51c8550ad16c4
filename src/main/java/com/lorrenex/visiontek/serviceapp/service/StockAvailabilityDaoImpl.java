/*
 * Reads and writes StockAvailability rows through the table handle that
 * LoadContext.getDatabaseHelper() returns, fetching that handle afresh on each call rather than
 * holding it in a field. The item-name lookup returns the first match or null, while the user-name
 * lookup returns the query's list as it comes back.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.StockAvailability;

import java.util.List;

public class StockAvailabilityDaoImpl implements StockAvailabilityDao {

	@Override
	public void insert(StockAvailability stockAvailability) throws Exception {

		// createOrUpdate is used rather than a plain create, so inserting an entity whose id
		// already has a row rewrites that row instead of adding another.
		LoadContext
				.getDatabaseHelper()
				.getStockAvailabilityDao()
				.createOrUpdate(stockAvailability);

	}

	@Override
	public void update(StockAvailability stockAvailability) throws Exception {

		LoadContext
				.getDatabaseHelper()
				.getStockAvailabilityDao()
				.update(stockAvailability);

	}

	@Override
	public void delete(StockAvailability stockAvailability) throws Exception {

		LoadContext
				.getDatabaseHelper()
				.getStockAvailabilityDao()
				.delete(stockAvailability);

	}

	@Override
	public List<StockAvailability> getStockAvailability() throws Exception {

		return LoadContext
				.getDatabaseHelper().getStockAvailabilityDao().queryForAll();
	}

	@Override
	public StockAvailability getStockAvailabilityByItemName(String itemName)
			throws Exception {

		// Only the first row is kept, so if several rows share an item name the others are not
		// returned.
		List<StockAvailability> stockAvailability = LoadContext
				.getDatabaseHelper().getStockAvailabilityDao().queryBuilder()
					.where()
				.eq("itemName", itemName).query();
		
		return (stockAvailability != null && stockAvailability.size() > 0) ? stockAvailability.get(0) : null;
	}

	@Override
	public List<StockAvailability> getStockAvailabilityByUserName(
			String userName) throws Exception {
		
		List<StockAvailability> stockAvailabilities = LoadContext.getDatabaseHelper().getStockAvailabilityDao().queryBuilder()
					.where().eq("userName", userName)
				.query();
		
		return stockAvailabilities != null ? stockAvailabilities : null;
	}

	
}
