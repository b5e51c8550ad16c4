package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.NotificationList;

import java.util.List;

/**
 * getAllNotificationList returns null, never an empty list, so callers must check for null before
 * iterating the notifications.
 */
public interface NotificationListDao
{

	/**
	 * Helps to insert the NotificationList info to the database.
	 * 
	 * @param notificationList
	 * @throws Exception
	 * 
	 */

	public void insert(NotificationList notificationList) throws Exception;

	/**
	 * Helps to update the NotificationList info in the database.
	 * 
	 * @param notificationList
	 * @throws Exception
	 * 
	 */

	public void update(NotificationList notificationList) throws Exception;

	/**
	 * Deletes the NotificationList info from the database.
	 * 
	 * @param notificationList
	 * @throws Exception
	 * 
	 */
	public void delete(NotificationList notificationList) throws Exception;

	/**
	 * Helps to get all NotificationList info.
	 * 
	 * @return List<NotificationList>, or null if none are stored
	 * @throws Exception
	 */

	public List<NotificationList> getAllNotificationList() throws Exception;

}
