/*
 * Persists and reads NotificationList rows through the DatabaseHelper held by LoadContext. A read
 * of the full table returns null when the table is empty.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.NotificationList;

import java.util.List;

public class NotificationListDaoImpl implements NotificationListDao
{

	@Override
	public void insert(NotificationList notificationList) throws Exception
	{
		// Uses createOrUpdate, so inserting a notification whose identity is already stored
		// overwrites that row instead of adding a second one.
		LoadContext.getDatabaseHelper().getNotificationListDao().createOrUpdate(notificationList);
	}

	@Override
	public void update(NotificationList notificationList) throws Exception
	{
		LoadContext.getDatabaseHelper().getNotificationListDao().update(notificationList);
	}

	@Override
	public void delete(NotificationList notificationList) throws Exception
	{
		LoadContext.getDatabaseHelper().getNotificationListDao().delete(notificationList);
	}

	@Override
	public List<NotificationList> getAllNotificationList() throws Exception
	{
		List<NotificationList> notificationList = LoadContext.getDatabaseHelper().getNotificationListDao().queryForAll();

		if (notificationList == null || notificationList.size() <= 0)
		{
			notificationList = null;
		}

		return notificationList;
	}

}
