/*
 * Holds one application-wide, static set of data-access objects and the database helper behind
 * them. init builds the helper from a context and a database name. It must run before any DAO
 * method touches the database, because the implementations in this package fetch the helper
 * through getDatabaseHelper on each call and would otherwise get null. Each getter creates its DAO
 * on first use and returns that same instance afterwards. All fields are public statics, so a
 * caller can also set one directly, and the matching getter will then return that object instead
 * of building its own.
 */
package com.lorrenex.visiontek.serviceapp.service;

import android.content.Context;

public class LoadContext
{

	private static Context context;

	private static String dbname;

	/**
	 * Null until init runs. getDatabaseHelper returns it as is, with no null check and no lazy
	 * creation.
	 */
	public static DatabaseHelper databaseHelper;

	/**
	 * Each DAO field below starts null and is filled by its getter on the first call. Because the
	 * fields are public, code can replace a field or reset it to null, and a null field makes the
	 * next getter call build a fresh implementation.
	 */
	public static LoginDetailsDao loginDetailsDao;

	public static ProductTypesDao productTypesDao;

	public static StatusTypesDao statusTypesDao;

	public static StockAvailabilityDao stockAvailabilityDao;

	public static WarrantyModesDao warrantyModesDao;

	public static CustomersDao customersDao;

	public static ResolutionDao resolutionDao;

	public static BranchesDao branchesDao;

	public static AllModelsDao allModelsDao;

	public static ProblemObservedDao problemObservedDao;

	public static AssignmentDao assignmentDao;

	public static ReportedIssueDao reportedIssueDao;

	public static BusinessDateDao businessDateDao;

	public static SparesDao sparesDao;

	public static ReportedIssues_NamesDao reportedIssues_namesDao;

	public static ComponentReplaceObjectDao componentReplaceObjectDao;

	public static AllTicketDetailsDao allTicketDetailsDao;

	public static IndentDataDao indentDataDao;

	public static UploadTicketDetailsDao uploadTicketDetailsDao;

	public static UploadReportedIssuesDao uploadReportedIssuesDao;

	public static UpdatedTicketsDao updatedTicketsDao;

	public static UpdateTIcketReportedIssuesDao updateTIcketReportedIssuesDao;

	public static ReverseIndentDataDao reverseIndentDataDao;

	public static IndentItemsListDao indentItemsListDao;

	public static ReverseIndentDataListDao reverseIndentDataListDao;

	public static Indent_ListDao indent_listDao;

	public static IndentComponentListDao indentComponentListDao;

	public static ReceivedStockUploadItemsDataDao receivedStockUploadItemsDataDao;

	public static ReceivedStockUploadObjectDao receivedStockUploadObjectDao;

	public static TicketNoAllocatoinDao ticketNoAllocatoinDao;

	public static NotificationListDao notificationListDao;

	public static FeedBackSavedDataDao feedBackSavedDataDao;

	/**
	 * Lazy getter pattern that the other getters repeat: the null check makes the first call build
	 * the implementation, and later calls reuse the cached object.
	 */
	public static AllModelsDao getAllModelsDao()
	{
		if (allModelsDao == null)
		{
			allModelsDao = new AllModelsDaoImpl();
		}

		return allModelsDao;
	}

	public static BranchesDao getBranchesDao()
	{

		if (branchesDao == null)
		{
			branchesDao = new BranchesDaoImpl();
		}

		return branchesDao;
	}

	public static CustomersDao getCustomersDao()
	{
		if (customersDao == null)
		{
			customersDao = new CustomersDaoImpl();
		}
		return customersDao;
	}

	/**
	 * Supplies NotificationListDaoImpl, whose insert writes through createOrUpdate and whose
	 * full-table read returns null when no rows exist.
	 */
	public static NotificationListDao getNotificationListDao()
	{
		if (notificationListDao == null)
		{
			notificationListDao = new NotificationListDaoImpl();
		}
		return notificationListDao;
	}

	/**
	 * Supplies ProblemObservedDaoImpl. Unlike the other list reads in this package, its list query
	 * can return an empty list rather than null.
	 */
	public static ProblemObservedDao getProblemObservedDao()
	{
		if (problemObservedDao == null)
		{
			problemObservedDao = new ProblemObservedDaoImpl();
		}
		return problemObservedDao;
	}

	public static ProductTypesDao getProductTypesDao()
	{

		if (productTypesDao == null)
		{
			productTypesDao = new ProductTypesDaoImpl();
		}

		return productTypesDao;
	}

	public static ResolutionDao getResolutionDao()
	{
		if (resolutionDao == null)
		{
			resolutionDao = new ResolutionDaoImpl();
		}
		return resolutionDao;
	}

	public static StatusTypesDao getStatusTypesDao()
	{

		if (statusTypesDao == null)
		{
			statusTypesDao = new StatusTypesDaoImpl();
		}

		return statusTypesDao;
	}

	public static StockAvailabilityDao getStockAvailabilityDao()
	{

		if (stockAvailabilityDao == null)
		{
			stockAvailabilityDao = new StockAvailabilityDaoImpl();
		}

		return stockAvailabilityDao;
	}

	public static WarrantyModesDao getWarrantyModesDao()
	{
		if (warrantyModesDao == null)
		{
			warrantyModesDao = new WarrantyModesDaoImpl();
		}
		return warrantyModesDao;
	}

	public static FeedBackSavedDataDao getFeedBackSavedDataDao()
	{
		if (feedBackSavedDataDao == null)
		{
			feedBackSavedDataDao = new FeedBackSavedDataDaoImpl();
		}
		return feedBackSavedDataDao;
	}

	/**
	 * Creates the database helper with db name.
	 * 
	 * @param context the context
	 * @param dbName  the database name
	 */
	public static void init(Context context, String dbName)
	{
		// Replaces any earlier helper instead of reusing it. DAOs already cached keep working with
		// the new helper, because IndentItemsListDaoImpl, LoginDetailsDaoImpl and the others here
		// look the helper up on every call rather than storing it.
		databaseHelper = new DatabaseHelper(context, dbName);
	}

	/**
	 * Retrieves the database helper.
	 * 
	 * @return DatabaseHelper
	 */
	public static DatabaseHelper getDatabaseHelper()
	{
		// Returns null if init has not run yet. A DAO call made before init then fails with a
		// NullPointerException when it dereferences the result.
		return databaseHelper;
	}

	/**
	 * Returns the login details dao.
	 * 
	 * @return LoginDetailsDao
	 */
	public static LoginDetailsDao getLoginDetailsDao()
	{
		if (loginDetailsDao == null)
		{
			// LoginDetailsDaoImpl has no fields, so one shared instance serves every caller
			// without carrying any per-caller state.
			loginDetailsDao = new LoginDetailsDaoImpl();
		}
		return loginDetailsDao;
	}

	public static AssignmentDao getAssignmentDao()
	{
		if (assignmentDao == null)
		{
			assignmentDao = new AssignmentDaoImpl();
		}
		return assignmentDao;
	}

	public static ReportedIssueDao getReportedIssueDao()
	{
		if (reportedIssueDao == null)
		{
			reportedIssueDao = new ReportedIssueDaoImpl();
		}
		return reportedIssueDao;
	}

	public static BusinessDateDao getBusinessDateDao()
	{
		if (businessDateDao == null)
		{
			businessDateDao = new BusinessDateDaoImpl();
		}
		return businessDateDao;
	}

	public static SparesDao getSapresDao()
	{
		if (sparesDao == null)
		{
			sparesDao = new SparesDaoImpl();
		}
		return sparesDao;
	}

	public static ReportedIssues_NamesDao getReportedIssues_NamesDao()
	{
		if (reportedIssues_namesDao == null)
		{
			reportedIssues_namesDao = new ReportedIssues_NamesDaoImpl();
		}
		return reportedIssues_namesDao;
	}

	public static ComponentReplaceObjectDao getComponentReplaceObjectDao()
	{
		if (componentReplaceObjectDao == null)
		{
			componentReplaceObjectDao = new ComponentReplaceObjectDaoImpl();
		}
		return componentReplaceObjectDao;
	}

	public static AllTicketDetailsDao getAllTicketDetailsDao()
	{
		if (allTicketDetailsDao == null)
		{
			allTicketDetailsDao = new AllTicketDetailsDaoImpl();
		}
		return allTicketDetailsDao;
	}

	public static IndentDataDao getIndentDataDao()
	{
		if (indentDataDao == null)
		{

			indentDataDao = new IndentDataDaoImpl();

		}

		return indentDataDao;
	}

	public static UploadTicketDetailsDao getUploadTicketDetailsDao()
	{
		if (uploadTicketDetailsDao == null)
		{
			uploadTicketDetailsDao = new UploadTicketDetailsDaoImpl();
		}
		return uploadTicketDetailsDao;
	}

	public static UploadReportedIssuesDao getUploadReportedIssuesDao()
	{
		if (uploadReportedIssuesDao == null)
		{
			uploadReportedIssuesDao = new UploadReportedIssuesDaoImpl();
		}
		return uploadReportedIssuesDao;
	}

	public static UpdatedTicketsDao getUpdatedTicketsDao()
	{
		if (updatedTicketsDao == null)
		{
			updatedTicketsDao = new UpdatedTicketsDaoImpl();
		}
		return updatedTicketsDao;
	}

	public static UpdateTIcketReportedIssuesDao getUpdateTIcketReportedIssuesDao()
	{
		if (updateTIcketReportedIssuesDao == null)
		{
			updateTIcketReportedIssuesDao = new UpdateTIcketReportedIssuesDaoImpl();
		}
		return updateTIcketReportedIssuesDao;
	}

	public static ReverseIndentDataDao getReverseIndentDataDao()
	{
		if (reverseIndentDataDao == null)
		{
			reverseIndentDataDao = new ReverseIndentDataDaoImpl();
		}
		return reverseIndentDataDao;
	}

	/**
	 * Supplies IndentItemsListDaoImpl, whose two list queries turn an empty result into null, so
	 * code using this DAO must check lists for null.
	 */
	public static IndentItemsListDao getIndentItemsListDao()
	{
		if (indentItemsListDao == null)
		{
			indentItemsListDao = new IndentItemsListDaoImpl();
		}
		return indentItemsListDao;
	}

	public static ReverseIndentDataListDao getReverseIndentDataListDao()
	{
		if (reverseIndentDataListDao == null)
		{
			reverseIndentDataListDao = new ReverseIndentDataListDaoImpl();
		}
		return reverseIndentDataListDao;
	}

	public static Indent_ListDao getIndent_listDao()
	{
		if (indent_listDao == null)
		{
			indent_listDao = new Indent_ListDaoImpl();
		}
		return indent_listDao;
	}

	public static IndentComponentListDao getIndentComponentListDao()
	{
		if (indentComponentListDao == null)
		{
			indentComponentListDao = new IndentComponentListDaoImpl();
		}
		return indentComponentListDao;
	}

	/**
	 * Backs the receivedStockUploadItemsDataDao field, so a caller that sets that field directly
	 * changes what this getter returns.
	 */
	public static ReceivedStockUploadItemsDataDao getReceivedStockUploadDataDao()
	{
		if (receivedStockUploadItemsDataDao == null)
		{
			receivedStockUploadItemsDataDao = new ReceivedStockUploadItemsDataDaoImpl();
		}
		return receivedStockUploadItemsDataDao;
	}

	public static ReceivedStockUploadObjectDao getReceivedStockUploadObjectDao()
	{
		if (receivedStockUploadObjectDao == null)
		{
			receivedStockUploadObjectDao = new ReceivedStockUploadObjectDaoImpl();
		}
		return receivedStockUploadObjectDao;
	}

	/**
	 * A new DAO added here needs its own static field and a matching null-check getter to be
	 * shared as a single instance the same way.
	 */
	public static TicketNoAllocatoinDao getTicketNoAllocatoinDao()
	{
		if (ticketNoAllocatoinDao == null)
		{
			ticketNoAllocatoinDao = new TicketNoAllocatoinDaoImpl();
		}
		return ticketNoAllocatoinDao;
	}

}
