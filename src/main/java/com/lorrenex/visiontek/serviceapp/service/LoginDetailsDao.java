package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.LoginDetails;

/**
 * Callers see a single login. getLoginDetails exposes only the first row a full read returns and
 * ignores any other stored rows.
 */
public interface LoginDetailsDao
{
	/**
	 * Helps to insert the login details to the database.
	 * 
	 * @param loginDetails
	 * @throws Exception
	 * 
	 */

	public void insert(LoginDetails loginDetails) throws Exception;

	/**
	 * Helps to update the login details in the database.
	 * 
	 * @param loginDetails
	 * @throws Exception
	 * 
	 */

	public void update(LoginDetails loginDetails) throws Exception;

	/**
	 * Deletes the login details from the database.
	 * 
	 * @param loginDetails
	 * @throws Exception
	 * 
	 */
	public void delete(LoginDetails loginDetails) throws Exception;

	/**
	 * Helps to get the first stored login details.
	 * 
	 * @return LoginDetails, or null if none are stored
	 * @throws Exception
	 */

	public LoginDetails getLoginDetails() throws Exception;

}
