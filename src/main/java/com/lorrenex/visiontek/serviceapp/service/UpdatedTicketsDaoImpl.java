/*
 * Keeps UpdatedTickets rows and their UpdateTIcketReportedIssues child rows in step: saving a
 * ticket also saves its issues, each tagged with the ticket's id, and update swaps the stored
 * issues for the ones the entity now holds. The ticket table is reached through
 * LoadContext.getDatabaseHelper(), while issue rows go through
 * LoadContext.getUpdateTIcketReportedIssuesDao(), so the id link column is the only tie between
 * them. Every list query runs a second lookup per ticket to attach its issues, and turns an empty
 * result into null. Deleting a ticket removes only the ticket row.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.UpdateTIcketReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;

import java.sql.SQLException;
import java.util.List;

public class UpdatedTicketsDaoImpl implements UpdatedTicketsDao {

	@Override
	public void insert(UpdatedTickets updateTicketDetails) throws Exception {
		// The ticket is written first so that getId() below yields the id that each issue row
		// stores as its link.
		LoadContext.getDatabaseHelper().getUpdatedTicketsDao()
				.createOrUpdate(updateTicketDetails);

		if (updateTicketDetails.getUpdateTIcketReportedIssues() != null
				&& updateTicketDetails.getUpdateTIcketReportedIssues().size() > 0) {
			for (UpdateTIcketReportedIssues updateTIcketReportedIssues : updateTicketDetails
					.getUpdateTIcketReportedIssues()) {
				// Tagging happens here, not in the caller, so an issue list built without ticket
				// ids still ends up attached to this ticket.
				updateTIcketReportedIssues.setUpdateTIcketDetails_Id(updateTicketDetails.getId());
				LoadContext.getUpdateTIcketReportedIssuesDao().insert(updateTIcketReportedIssues);
			}
		}

	}

	@Override
	public void update(UpdatedTickets updateTicketDetails) throws Exception {

		LoadContext.getDatabaseHelper().getUpdatedTicketsDao()
				.update(updateTicketDetails);

		// A null issue list leaves the stored issues untouched; an empty list, by contrast,
		// deletes them all and inserts nothing.
		if (updateTicketDetails.getUpdateTIcketReportedIssues() != null) {

			// Existing issues are removed before the new ones go in, so the stored set ends up
			// equal to the entity's list rather than a union of old and new. For a ticket with
			// three stored issues and two in the entity, three rows are deleted and two are
			// inserted.
			List<UpdateTIcketReportedIssues> ur = LoadContext
					.getUpdateTIcketReportedIssuesDao()
					.getUpdateTIcketReportedIssuesById(
							updateTicketDetails.getId());

			if (ur != null && ur.size() > 0) {
				System.out
						.println("======> Already present So Rows are Deleted");
				for (UpdateTIcketReportedIssues updateTIcketReportedIssues : ur) {
					LoadContext.getUpdateTIcketReportedIssuesDao().delete(
							updateTIcketReportedIssues);
				}

			}

			System.out.println("======> Not present new Objects");

			for (UpdateTIcketReportedIssues uri : updateTicketDetails
					.getUpdateTIcketReportedIssues()) {
				System.out.println("setUploadTicketDetails_Id====>"
						+ uri.getId());
				// Each issue is retagged with the ticket id before insert, as in insert.
				uri.setUpdateTIcketDetails_Id(updateTicketDetails.getId());
				LoadContext.getUpdateTIcketReportedIssuesDao().insert(uri);
			}
		}

	}

	@Override
	public void delete(UpdatedTickets updateTicketDetails) throws Exception {
		// Only the ticket row is deleted; issue rows carrying its id stay in their table.
		LoadContext.getDatabaseHelper().getUpdatedTicketsDao()
				.delete(updateTicketDetails);
	}

	@Override
	public List<UpdatedTickets> getUpdatedTicketsDetails() throws Exception {

		// All tickets are loaded, then one issue query runs per ticket, so n tickets cost n + 1
		// queries.
		List<UpdatedTickets> updateTicketses = LoadContext
				.getDatabaseHelper().getUpdatedTicketsDao().queryForAll();

		if (updateTicketses != null && updateTicketses.size() > 0) {

			for (UpdatedTickets updateTicketDetails : updateTicketses) {

				List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext
						.getUpdateTIcketReportedIssuesDao()
						.getUpdateTIcketReportedIssuesById(
								updateTicketDetails.getId());

				// When no issues are found, setUpdateTIcketReportedIssues is skipped, so the field
				// keeps whatever value the query left in it.
				if (updateTIcketReportedIssues != null
						&& updateTIcketReportedIssues.size() > 0) {

					updateTicketDetails
							.setUpdateTIcketReportedIssues(updateTIcketReportedIssues);
				}

			}

		} else {
			// An empty table yields null, not an empty list.
			updateTicketses = null;
		}

		return updateTicketses;
	}

	@Override
	public UpdatedTickets getUpdatedTicketsDetailsByticketNo(String ticketNo) throws Exception {

		List<UpdatedTickets> updateTicketDetails = null;
		
		// A SQLException is printed and then rethrown, so the caller still receives it.
		try {
			
			updateTicketDetails = LoadContext
					.getDatabaseHelper().getUpdatedTicketsDao().queryBuilder()
					.where().eq("ticketNo", ticketNo).query();
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}
		
		// Unlike the list variant below, this returns only the first match and does not attach its
		// issues.
		return (updateTicketDetails != null && updateTicketDetails.size() > 0) ?  updateTicketDetails
				.get(0) : null;
	}

	@Override
	public List<UpdatedTickets> getListUpdatedTicketsDetailsByticketNo(
			String ticketNo) throws Exception {

		List<UpdatedTickets> updateTicketDetails = null;
		
		try {
			
			updateTicketDetails = LoadContext
					.getDatabaseHelper().getUpdatedTicketsDao().queryBuilder()
					.where().eq("ticketNo", ticketNo).query();
			
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}

		// Here every ticket with the number is returned, each with its issues attached.
		if (updateTicketDetails != null && updateTicketDetails.size() > 0) {

			for (UpdatedTickets updateTicketDetails2 : updateTicketDetails) {

				List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext
						.getUpdateTIcketReportedIssuesDao()
						.getUpdateTIcketReportedIssuesById(
								updateTicketDetails2.getId());

				if (updateTIcketReportedIssues != null
						&& updateTIcketReportedIssues.size() > 0) {

					updateTicketDetails2
							.setUpdateTIcketReportedIssues(updateTIcketReportedIssues);
				}

			}

		} else {
			
			updateTicketDetails = null;

		}

		return updateTicketDetails;
	}
	
	@Override
	public List<UpdatedTickets> getUpdatedTicketsDetailsByDate(String date)
			throws Exception {

		// Matches dateCreatedTicketForReport exactly against the given string, so date must be in
		// the same form the column holds.
		List<UpdatedTickets> updateTicketses = LoadContext
				.getDatabaseHelper().getUpdatedTicketsDao()
				.queryBuilder().where().eq("dateCreatedTicketForReport", date)
				.query();

		if (updateTicketses != null && updateTicketses.size() > 0) {

			for (UpdatedTickets updateTicketDetails2 : updateTicketses) {

				List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext
						.getUpdateTIcketReportedIssuesDao()
						.getUpdateTIcketReportedIssuesById(
								updateTicketDetails2.getId());

				if (updateTIcketReportedIssues != null
						&& updateTIcketReportedIssues.size() > 0) {
					
					updateTicketDetails2.setUpdateTIcketReportedIssues(updateTIcketReportedIssues);
				}
			}
		} else {
			updateTicketses = null;
		}

		return updateTicketses;
	}

	@Override
	public List<UpdatedTickets> getUpdatedTicketsDetailsByFromDateAndToDate(
			String from, String toDate) throws Exception {

		// between includes both ends, so tickets created on from and on toDate are both returned.
		List<UpdatedTickets> updateTicketses = LoadContext
				.getDatabaseHelper().getUpdatedTicketsDao()
				.queryBuilder().where()
				.between("dateCreatedTicketForReport", from, toDate).query();

		if (updateTicketses != null && updateTicketses.size() > 0) {

			for (UpdatedTickets updateTicketDetails2 : updateTicketses) {

				List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext
						.getUpdateTIcketReportedIssuesDao()
						.getUpdateTIcketReportedIssuesById(
								updateTicketDetails2.getId());

				if (updateTIcketReportedIssues != null
						&& updateTIcketReportedIssues.size() > 0) {
					updateTicketDetails2
							.setUpdateTIcketReportedIssues(updateTIcketReportedIssues);
				}
			}
		} else {
			updateTicketses = null;
		}

		return updateTicketses;
	}

	@Override
	public List<UpdatedTickets> getUnSyncNewUpdatedTicketsDetails()
			throws Exception {

		// Selects rows where synched is false and newTicket is true; the query below takes the
		// unsynced rows with newTicket false, so the two split unsynced tickets by that flag.
		List<UpdatedTickets> updateTicketses = LoadContext
				.getDatabaseHelper().getUpdatedTicketsDao()
				.queryBuilder().where().eq("synched", false).and()
				.eq("newTicket", true).query();

		if (updateTicketses != null && updateTicketses.size() > 0) {

			for (UpdatedTickets updateTicketDetails2 : updateTicketses) {

				List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext
						.getUpdateTIcketReportedIssuesDao()
						.getUpdateTIcketReportedIssuesById(
								updateTicketDetails2.getId());

				if (updateTIcketReportedIssues != null
						&& updateTIcketReportedIssues.size() > 0) {
					updateTicketDetails2
							.setUpdateTIcketReportedIssues(updateTIcketReportedIssues);
				}
			}
		} else {
			updateTicketses = null;
		}
		return updateTicketses;
	}

	@Override
	public List<UpdatedTickets> getUnSyncUpdatedUpdatedTicketsDetails()
			throws Exception {

		List<UpdatedTickets> updateTicketses = LoadContext
				.getDatabaseHelper().getUpdatedTicketsDao()
				.queryBuilder().where().eq("synched", false).and()
				.eq("newTicket", false).query();

		if (updateTicketses != null && updateTicketses.size() > 0) {

			for (UpdatedTickets updateTicketDetails2 : updateTicketses) {

				List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext
						.getUpdateTIcketReportedIssuesDao()
						.getUpdateTIcketReportedIssuesById(
								updateTicketDetails2.getId());

				if (updateTIcketReportedIssues != null
						&& updateTIcketReportedIssues.size() > 0) {

					updateTicketDetails2
							.setUpdateTIcketReportedIssues(updateTIcketReportedIssues);
				}
			}
		} else {
			updateTicketses = null;
		}

		return updateTicketses;
	}

	@Override
	public List<UpdatedTickets> getAllUpdatedTicketsDetailsByTicketStatus(
			String ticketStatu) throws Exception {

		// The column is named ticketStatu and is compared for exact equality with the given
		// status.
		List<UpdatedTickets> updateTicketses = LoadContext
				.getDatabaseHelper().getUpdatedTicketsDao().queryBuilder()
				.where().eq("ticketStatu", ticketStatu).query();

		if (updateTicketses != null && updateTicketses.size() > 0) {

			for (UpdatedTickets updateTicketDetails2 : updateTicketses) {

				List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext
						.getUpdateTIcketReportedIssuesDao()
						.getUpdateTIcketReportedIssuesById(
								updateTicketDetails2.getId());

				if (updateTIcketReportedIssues != null
						&& updateTIcketReportedIssues.size() > 0) {

					updateTicketDetails2
							.setUpdateTIcketReportedIssues(updateTIcketReportedIssues);
				}
			}
		} else {
			updateTicketses = null;
		}

		return updateTicketses;
	}

}
