/*
 * Stores and reads LoginDetails rows through the shared DatabaseHelper's DAO, and treats the first
 * stored row as the current login.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.LoginDetails;

import java.util.List;

public class LoginDetailsDaoImpl implements LoginDetailsDao
{

	@Override
	public void insert(LoginDetails loginDetails) throws Exception
	{
		System.out.println("comming into database::::");
		LoadContext.getDatabaseHelper().getLoginDetailsesDao().create(loginDetails);

	}

	@Override
	public void update(LoginDetails loginDetails) throws Exception
	{
		LoadContext.getDatabaseHelper().getLoginDetailsesDao().update(loginDetails);

	}

	@Override
	public void delete(LoginDetails loginDetails) throws Exception
	{
		LoadContext.getDatabaseHelper().getLoginDetailsesDao().delete(loginDetails);

	}

	@Override
	public LoginDetails getLoginDetails() throws Exception
	{
		// Fetches every row and keeps only index 0. With two rows stored the second is ignored,
		// and with no rows the method returns null.
		List<LoginDetails> loginDetails = LoadContext.getDatabaseHelper().getLoginDetailsesDao().queryForAll();

		return loginDetails != null && loginDetails.size() > 0 ? loginDetails.get(0) : null;
	}

}
