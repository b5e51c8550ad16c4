/*
 * Persists and reads ProblemObserved rows through the DatabaseHelper held by LoadContext, with one
 * delegating call per method. insert goes through createOrUpdate.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ProblemObserved;

import java.util.List;

public class ProblemObservedDaoImpl implements ProblemObservedDao {

	@Override
	public void insert(ProblemObserved problemObserved) throws Exception {
		LoadContext.getDatabaseHelper().getProblemObservedDao().createOrUpdate(problemObserved);
	}

	@Override
	public void update(ProblemObserved problemObserved) throws Exception {
		LoadContext.getDatabaseHelper().getProblemObservedDao().update(problemObserved);
	}

	@Override
	public void delete(ProblemObserved problemObserved) throws Exception {
		LoadContext.getDatabaseHelper().getProblemObservedDao().delete(problemObserved);
	}

	@Override
	public List<ProblemObserved> getProblemObserved() throws Exception {
		// Returns the query result unchanged, so an empty table gives an empty list, not the null
		// that the other list reads here return.
		return LoadContext.getDatabaseHelper().getProblemObservedDao().queryForAll();
	}

}
