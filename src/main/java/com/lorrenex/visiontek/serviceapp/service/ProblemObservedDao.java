package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ProblemObserved;

import java.util.List;

/**
 * Unlike the other list readers here, getProblemObserved passes the query result through
 * unchanged, so callers may receive an empty list.
 */
public interface ProblemObservedDao
{

	/**
	 * Helps to insert the ProblemObserved info to the database.
	 * 
	 * @param problemObserved
	 * @throws Exception
	 * 
	 */

	public void insert(ProblemObserved problemObserved) throws Exception;

	/**
	 * Helps to update the ProblemObserved info to the database.
	 * 
	 * @param problemObserved
	 * @throws Exception
	 * 
	 */

	public void update(ProblemObserved problemObserved) throws Exception;

	/**
	 * Deletes the ProblemObserved info from the database.
	 * 
	 * @param problemObserved
	 * @throws Exception
	 * 
	 */
	public void delete(ProblemObserved problemObserved) throws Exception;

	/**
	 * Helps to get all ProblemObserved info.
	 * 
	 * @return List<ProblemObserved>
	 * @throws Exception
	 */

	public List<ProblemObserved> getProblemObserved() throws Exception;

}
