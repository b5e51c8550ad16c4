/*
 * Keeps the app's local SQLite store through ORMLite: it declares the schema of 32 entity tables,
 * hands out one lazily built DAO per entity, and empties tables on demand. Android calls onCreate
 * when the database file is new and onUpgrade when the stored version is below DATABASE_VERSION.
 * The upgrade drops every table and rebuilds them through onCreate, so any version bump discards
 * all local rows. Each getter caches its DAO in a field on first success, and the clear methods
 * delete rows through the inherited connectionSource while keeping the tables. Every SQLException
 * is caught and only printed, so callers may get a null DAO or partly cleared tables and never an
 * exception.
 */
package com.lorrenex.visiontek.serviceapp.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrenex.visiontek.serviceapp.domain.AllModels;
import com.lorrenex.visiontek.serviceapp.domain.AllTicketDetails;
import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.Branches;
import com.lorrenex.visiontek.serviceapp.domain.BusinessDate;
import com.lorrenex.visiontek.serviceapp.domain.ComponentReplaceObject;
import com.lorrenex.visiontek.serviceapp.domain.Customers;
import com.lorrenex.visiontek.serviceapp.domain.FeedBackSavedData;
import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;
import com.lorrenex.visiontek.serviceapp.domain.IndentData;
import com.lorrenex.visiontek.serviceapp.domain.IndentItemsList;
import com.lorrenex.visiontek.serviceapp.domain.IndentList;
import com.lorrenex.visiontek.serviceapp.domain.LoginDetails;
import com.lorrenex.visiontek.serviceapp.domain.NotificationList;
import com.lorrenex.visiontek.serviceapp.domain.ProblemObserved;
import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;
import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadItemsData;
import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadObject;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssues_Names;
import com.lorrenex.visiontek.serviceapp.domain.Resolution;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentData;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentDataList;
import com.lorrenex.visiontek.serviceapp.domain.Spares;
import com.lorrenex.visiontek.serviceapp.domain.StatusTypes;
import com.lorrenex.visiontek.serviceapp.domain.StockAvailability;
import com.lorrenex.visiontek.serviceapp.domain.TicketNoAllocatoin;
import com.lorrenex.visiontek.serviceapp.domain.UpdateTIcketReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.domain.UploadReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;
import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Extends ORMLite's Android helper, which supplies getDao and the connectionSource field used by
 * every clear method; an instance is bound to the database file named in its constructor. Adding
 * an entity means keeping several places in step: a DAO field and getter, a createTable call in
 * onCreate, a dropTable call in onUpgrade, and a clear method if its rows should be wipeable.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 3;

    /**
     * Cached DAO per entity, each keyed by Integer ids. Each starts null and is set only by its
     * getter; a failed getDao leaves it null, so the next getter call tries again instead of
     * keeping a bad value.
     */
    private Dao<BusinessDate, Integer> businessDateDao;
    private Dao<LoginDetails, Integer> loginDetailsesDao;
    private Dao<ReportedIssue, Integer> reportedIssuesDao;
    private Dao<Assignments, Integer> assignmentsesDao;
    private Dao<ComponentReplaceObject,Integer> componentReplaceObjectsDao;
    private Dao<AllModels, Integer> allModelsDao;
    private Dao<Branches, Integer> branchesDao;
    private Dao<Customers, Integer> customersDao;
    private Dao<NotificationList, Integer> notificationListDao;
    private Dao<ProblemObserved, Integer> problemObservedDao;
    private Dao<ProductTypes, Integer>productTypesDao;
    private Dao<Resolution, Integer> resolutionDao;
    private Dao<StatusTypes, Integer> statusTypesDao;
    private Dao<StockAvailability, Integer> stockAvailabilityDao;
    private Dao<WarrantyModes, Integer> warrantyModesDao;
    private Dao<Spares, Integer> sparesDao;

    /**
     * Backs the ReportedIssues_Names table, whose rows are emptied both by clearData and by
     * clearRepotedIssue_NamesData.
     */
    private Dao<ReportedIssues_Names, Integer> reportedIssues_namesDao;

    //AllTicketDetails database
    private Dao<AllTicketDetails, Integer> allTicketDetailsDao;

    //Total Indent
    private Dao<IndentData, Integer> totalIndentDataDao;
    /**
     * Tables for feedback, ticket uploads, updated tickets and their issues. Of these, clearData
     * empties only UpdatedTickets and UpdateTIcketReportedIssues; the others are left for their
     * own clear methods.
     */
    private Dao<FeedBackSavedData, Integer> feedBackSavedDataDao;
    private Dao<UploadTicketDetails, Integer> uploadTicketDetailsDao;
    private Dao<UploadReportedIssues, Integer> uploadReportedIssuesDao;
    private Dao<UpdatedTickets, Integer> updatedTicketsDao;

    private Dao<UpdateTIcketReportedIssues, Integer> updateTIcketReportedIssuesDao;

    /**
     * Indent tables. IndentList and IndentComponentList are wiped by clearData, while
     * IndentItemsList, ReverseIndentData and ReverseIndentDataList survive it and are emptied only
     * through clearTotalIndentData, clearReverseIndentData and clearTotalReverseIndentData.
     */
    private Dao<IndentItemsList, Integer> indentItemsListDao;
    private Dao<ReverseIndentData, Integer> reverseIndentDataDao;
    private Dao<IndentList, Integer> indent_listDao;
    private Dao<IndentComponentList, Integer> indentComponentListDao;
    private Dao<ReverseIndentDataList, Integer> reverseIndentDataListDao;

    /**
     * Received-stock upload tables and the ticket-number allocation table; clearData touches none
     * of them, and each has a dedicated clear method.
     */
    private Dao<ReceivedStockUploadItemsData, Integer> receivedStockUploadItemsDataDao;
    private Dao<ReceivedStockUploadObject, Integer> receivedStockUploadObjectDao;
    private Dao<TicketNoAllocatoin, Integer> ticketNoAllocatoinsDao;

    /**
     * The file name comes from the caller rather than a constant, so different names give separate
     * database files that share this schema and version.
     */
    public DatabaseHelper(Context context, String DATABASE_NAME) {
        // The null argument selects SQLite's default cursor factory. Opening is deferred: the
        // superclass only records name and version here, and onCreate or onUpgrade runs the first
        // time the database is actually opened.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        System.out.println("Comming::::::::::::11");

    }

    /**
     * Lazy getter pattern shared by every getter below: build the DAO on the first call, store it
     * in its field, and return the cached one afterwards. If getDao throws, the trace is printed
     * and null is returned, so callers must expect null. BusinessDate rows are never removed by
     * any clear method here; they go only when onUpgrade drops the table.
     */
    public Dao<BusinessDate,Integer> getBusinessDateDao(){
        if (businessDateDao==null){
            try {
                businessDateDao=getDao(BusinessDate.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return businessDateDao;
    }

    /**
     * Like BusinessDate, the LoginDetails table has no clear method in this class, so its rows
     * persist across clearData and every other wipe until a version upgrade drops them.
     */
    public Dao<LoginDetails,Integer> getLoginDetailsesDao(){
        if (loginDetailsesDao==null){
            try {
                loginDetailsesDao=getDao(LoginDetails.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return loginDetailsesDao;
    }

    /**
     * Assignments rows are emptied only together with ReportedIssue rows, by clearAssignments.
     */
    public Dao<Assignments,Integer> getAssignmentsDao(){
        if (assignmentsesDao==null){
            try {
                assignmentsesDao=getDao(Assignments.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return assignmentsesDao;
    }

    /**
     * ReportedIssue is a separate table from ReportedIssues_Names and UploadReportedIssues; it is
     * cleared only through clearAssignments, so clearData leaves it intact.
     */
    public Dao<ReportedIssue,Integer> getReportedIssueDao(){
        if (reportedIssuesDao==null){
            try {
                reportedIssuesDao=getDao(ReportedIssue.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return reportedIssuesDao;
    }

    /**
     * AllModels rows are removed by clearModelsData and by clearData.
     */
    public Dao<AllModels,Integer> getAllModelsDao(){
        if (allModelsDao==null){
            try
            {
                allModelsDao=getDao(AllModels.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return allModelsDao;
    }

    public Dao<Branches,Integer> getBranchesDao(){
        if (branchesDao==null)
        {
            try
            {
                branchesDao=getDao(Branches.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return branchesDao;
    }

    public Dao<Customers,Integer> getCustomersDao(){
        if (customersDao==null){
            try
            {
                customersDao=getDao(Customers.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return customersDao;
    }

    /**
     * Notification rows survive clearData; only clearNotificationListData empties them.
     */
    public Dao<NotificationList,Integer> getNotificationListDao(){
        if (notificationListDao==null){
            try
            {
                notificationListDao=getDao(NotificationList.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return notificationListDao;
    }

    public Dao<ProblemObserved,Integer> getProblemObservedDao(){
        if (problemObservedDao==null){
            try
            {
                problemObservedDao=getDao(ProblemObserved.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return problemObservedDao;
    }

    public Dao<ProductTypes,Integer> getProductTypesDao(){
        if (productTypesDao==null){
            try
            {
                productTypesDao=getDao(ProductTypes.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return productTypesDao;
    }

    /**
     * Resolution rows are removed by clearResolutionSavedData, by clearData, and by the table drop
     * in onUpgrade.
     */
    public Dao<Resolution,Integer> getResolutionDao(){
        if (resolutionDao==null){
            try
            {
                resolutionDao=getDao(Resolution.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return resolutionDao;
    }

    public Dao<StatusTypes,Integer> getStatusTypesDao(){
        if (statusTypesDao==null){
            try
            {
                statusTypesDao=getDao(StatusTypes.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return statusTypesDao;
    }

    /**
     * Cleared both by clearData and by clearStockAvailability.
     */
    public Dao<StockAvailability,Integer> getStockAvailabilityDao(){
        if (stockAvailabilityDao==null){
            try
            {
                stockAvailabilityDao=getDao(StockAvailability.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return stockAvailabilityDao;
    }

    public Dao<WarrantyModes,Integer> getWarrantyModesDao(){
        if (warrantyModesDao==null){
            try
            {
                warrantyModesDao=getDao(WarrantyModes.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return warrantyModesDao;
    }

    public Dao<Spares, Integer> getSparesDao() {
        if (sparesDao == null) {
            try {
                sparesDao = getDao(Spares.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return sparesDao;
    }

    public Dao<ReportedIssues_Names, Integer> getReportedIssues_NamesDao() {
        if (reportedIssues_namesDao == null) {
            try {
                reportedIssues_namesDao = getDao(ReportedIssues_Names.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return reportedIssues_namesDao;
    }

    /**
     * ComponentReplaceObject rows are removed by clearReplaceObjects and also as the second step
     * of clearAllTicketDetails, so wiping ticket details drops these rows too.
     */
    public Dao<ComponentReplaceObject, Integer> getComponentReplaceObjectsDao() {
        if (componentReplaceObjectsDao == null) {
            try {
                componentReplaceObjectsDao = getDao(ComponentReplaceObject.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return componentReplaceObjectsDao;
    }

    //AllTicketDetails database
    public Dao<AllTicketDetails, Integer> getAllTicketDetailsDao() {
        // The AllTicketDetails table is not part of clearData; only clearAllTicketDetails empties
        // it.
        if (allTicketDetailsDao == null) {
            try {
                allTicketDetailsDao = getDao(AllTicketDetails.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return allTicketDetailsDao;
    }

    /**
     * Returns the DAO kept in the field totalIndentDataDao; its table is emptied only by
     * clearTotalIndentData, after IndentItemsList.
     */
    public Dao<IndentData, Integer> getIndentDataDao() {
        if (totalIndentDataDao == null) {
            try {
                totalIndentDataDao = getDao(IndentData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return totalIndentDataDao;
    }

    /**
     * FeedBackSavedData has its own clearFeedbackSavedData and is untouched by clearData.
     */
    public Dao<FeedBackSavedData, Integer> getFeedBackSavedDataDao() {
        if (feedBackSavedDataDao == null) {
            try {
                feedBackSavedDataDao = getDao(FeedBackSavedData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return feedBackSavedDataDao;
    }

    /**
     * UploadTicketDetails and UploadReportedIssues are cleared only as a pair, by
     * clearUploadTicketData; neither has a single-table clear.
     */
    public Dao<UploadTicketDetails, Integer> getUploadTicketDetailsDao() {
        if (uploadTicketDetailsDao == null) {
            try {
                uploadTicketDetailsDao = getDao(UploadTicketDetails.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return uploadTicketDetailsDao;
    }

    public Dao<UploadReportedIssues, Integer> getUploadReportedIssuesDao() {
        if (uploadReportedIssuesDao == null) {
            try {
                uploadReportedIssuesDao = getDao(UploadReportedIssues.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return uploadReportedIssuesDao;
    }

    /**
     * UpdatedTickets is emptied by clearUpdatedTickets and by clearData.
     */
    public Dao<UpdatedTickets, Integer> getUpdatedTicketsDao() {
        if (updatedTicketsDao == null) {
            try {
                updatedTicketsDao = getDao(UpdatedTickets.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return updatedTicketsDao;
    }

    public Dao<UpdateTIcketReportedIssues, Integer> getUpdateTIcketReportedIssuesDao() {
        if (updateTIcketReportedIssuesDao == null) {
            try {
                updateTIcketReportedIssuesDao = getDao(UpdateTIcketReportedIssues.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return updateTIcketReportedIssuesDao;
    }

    /**
     * ReverseIndentData is emptied alone by clearReverseIndentData, or after ReverseIndentDataList
     * by clearTotalReverseIndentData.
     */
    public Dao<ReverseIndentData, Integer> getReverseIndentDataDao() {
        if (reverseIndentDataDao == null) {
            try {
                reverseIndentDataDao = getDao(ReverseIndentData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return reverseIndentDataDao;
    }

    public Dao<IndentItemsList, Integer> getIndentItemsListDao() {
        if (indentItemsListDao == null) {
            try {
                indentItemsListDao = getDao(IndentItemsList.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return indentItemsListDao;
    }

    public Dao<ReverseIndentDataList, Integer> getReverseIndentDataListDao() {
        if (reverseIndentDataListDao == null) {
            try {
                reverseIndentDataListDao = getDao(ReverseIndentDataList.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return reverseIndentDataListDao;
    }

    /**
     * IndentList rows are removed by clearIndentList or by clearData.
     */
    public Dao<IndentList, Integer> getIndent_listDao() {
        if (indent_listDao == null) {
            try {
                indent_listDao = getDao(IndentList.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return indent_listDao;
    }

    public Dao<IndentComponentList, Integer> getIndentComponentListDao() {
        if (indentComponentListDao == null) {
            try {
                indentComponentListDao = getDao(IndentComponentList.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return indentComponentListDao;
    }

    public Dao<ReceivedStockUploadItemsData, Integer> getReceivedStockUploadItemsDataDao() {
        if (receivedStockUploadItemsDataDao == null) {
            try {
                receivedStockUploadItemsDataDao = getDao(ReceivedStockUploadItemsData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return receivedStockUploadItemsDataDao;
    }

    public Dao<ReceivedStockUploadObject, Integer> getReceivedStockUploadObjectDao() {
        if (receivedStockUploadObjectDao == null) {
            try {
                receivedStockUploadObjectDao = getDao(ReceivedStockUploadObject.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return receivedStockUploadObjectDao;
    }

    /**
     * The ticket-number allocation table is emptied only by clearTicketNoAllocatoin.
     */
    public Dao<TicketNoAllocatoin, Integer> getTicketNoAllocatoinDao() {
        if (ticketNoAllocatoinsDao == null) {
            try {
                ticketNoAllocatoinsDao = getDao(TicketNoAllocatoin.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return ticketNoAllocatoinsDao;
    }

    /**
     * Runs when the database file does not yet exist, and again at the end of onUpgrade.
     * createTable, unlike ORMLite's createTableIfNotExists, fails if a table is already there, so
     * this relies on an empty schema, which onUpgrade provides by dropping first. All 32 creates
     * share one try: an SQLException stops the remaining creates and is only printed, so the
     * tables after it are not created.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        System.out.println("*****************CREATING TABLES******************");
        try {
            // Each class here needs a matching dropTable in onUpgrade; a class created here but
            // not dropped there would make the rebuild fail on its existing table.
            TableUtils.createTable(connectionSource, BusinessDate.class);
            TableUtils.createTable(connectionSource, LoginDetails.class);
            TableUtils.createTable(connectionSource,Assignments.class);
            TableUtils.createTable(connectionSource,ReportedIssue.class);
            TableUtils.createTable(connectionSource,AllModels.class);
            TableUtils.createTable(connectionSource,Branches.class);
            TableUtils.createTable(connectionSource,Customers.class);
            TableUtils.createTable(connectionSource,NotificationList.class);
            TableUtils.createTable(connectionSource,ProblemObserved.class);
            TableUtils.createTable(connectionSource,ProductTypes.class);
            TableUtils.createTable(connectionSource,Resolution.class);
            TableUtils.createTable(connectionSource,StatusTypes.class);
            TableUtils.createTable(connectionSource,StockAvailability.class);
            TableUtils.createTable(connectionSource,WarrantyModes.class);
            TableUtils.createTable(connectionSource,Spares.class);
            TableUtils.createTable(connectionSource,ReportedIssues_Names.class);
            TableUtils.createTable(connectionSource,ComponentReplaceObject.class);

            TableUtils.createTable(connectionSource, AllTicketDetails.class);
            TableUtils.createTable(connectionSource, IndentData.class);
            TableUtils.createTable(connectionSource, FeedBackSavedData.class);
            TableUtils.createTable(connectionSource, UploadTicketDetails.class);
            TableUtils.createTable(connectionSource, UploadReportedIssues.class);
            TableUtils.createTable(connectionSource, UpdatedTickets.class);
            TableUtils.createTable(connectionSource, UpdateTIcketReportedIssues.class);

            TableUtils.createTable(connectionSource, IndentItemsList.class);
            TableUtils.createTable(connectionSource, ReverseIndentData.class);
            TableUtils.createTable(connectionSource, IndentList.class);
            TableUtils.createTable(connectionSource, IndentComponentList.class);
            TableUtils.createTable(connectionSource, ReverseIndentDataList.class);
            TableUtils.createTable(connectionSource, ReceivedStockUploadItemsData.class);
            TableUtils.createTable(connectionSource, ReceivedStockUploadObject.class);
            TableUtils.createTable(connectionSource, TicketNoAllocatoin.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the stored version is lower than DATABASE_VERSION, for example a device holding
     * version 2 after an install carrying 3. oldVersion and newVersion are not consulted: every
     * table is dropped and rebuilt, so the rows of every table, LoginDetails included, are lost on
     * any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.i(DatabaseHelper.class.getName(), "onUpgrade");
        try {
            // The true flag tells ORMLite to ignore drop errors, so a table that does not exist in
            // the old file, such as one first defined in the new version, does not abort the
            // remaining drops.
            TableUtils.dropTable(connectionSource, BusinessDate.class, true);
            TableUtils.dropTable(connectionSource, LoginDetails.class, true);
            TableUtils.dropTable(connectionSource,Assignments.class,true);
            TableUtils.dropTable(connectionSource,ReportedIssue.class,true);
            TableUtils.dropTable(connectionSource,AllModels.class,true);
            TableUtils.dropTable(connectionSource,Branches.class,true);
            TableUtils.dropTable(connectionSource,Customers.class,true);
            TableUtils.dropTable(connectionSource,NotificationList.class,true);
            TableUtils.dropTable(connectionSource,ProblemObserved.class,true);
            TableUtils.dropTable(connectionSource,ProductTypes.class,true);
            TableUtils.dropTable(connectionSource,Resolution.class,true);
            TableUtils.dropTable(connectionSource,StatusTypes.class,true);
            TableUtils.dropTable(connectionSource,StockAvailability.class,true);
            TableUtils.dropTable(connectionSource,WarrantyModes.class,true);
            TableUtils.dropTable(connectionSource,Spares.class,true);
            TableUtils.dropTable(connectionSource,ReportedIssues_Names.class,true);
            TableUtils.dropTable(connectionSource,ComponentReplaceObject.class,true);

            TableUtils.dropTable(connectionSource, AllTicketDetails.class, true);
            TableUtils.dropTable(connectionSource, IndentData.class, true);
            TableUtils.dropTable(connectionSource, FeedBackSavedData.class, true);
            TableUtils.dropTable(connectionSource, UploadTicketDetails.class, true);
            TableUtils.dropTable(connectionSource, UploadReportedIssues.class, true);
            TableUtils.dropTable(connectionSource, UpdatedTickets.class, true);
            TableUtils.dropTable(connectionSource, UpdateTIcketReportedIssues.class, true);
            // The drop order differs slightly from the create order; each of the 32 classes is
            // still dropped exactly once.
            TableUtils.dropTable(connectionSource, ReverseIndentData.class, true);

            TableUtils.dropTable(connectionSource, IndentItemsList.class, true);
            TableUtils.dropTable(connectionSource, ReverseIndentDataList.class, true);
            TableUtils.dropTable(connectionSource, IndentList.class, true);
            TableUtils.dropTable(connectionSource, IndentComponentList.class, true);
            TableUtils.dropTable(connectionSource, ReceivedStockUploadItemsData.class, true);
            TableUtils.dropTable(connectionSource, ReceivedStockUploadObject.class, true);
            TableUtils.dropTable(connectionSource, TicketNoAllocatoin.class, true);

        } catch (SQLException e) {
            // A thrown exception skips the remaining drops but not the rebuild, since the onCreate
            // call sits outside the try.
            e.printStackTrace();
        }
        // recreate the dropped tables with the new schema
        onCreate(sqLiteDatabase, connectionSource);
    }

    /**
     * Empties 15 distinct tables while keeping their schema. BusinessDate, LoginDetails,
     * Assignments, ReportedIssue, NotificationList, ComponentReplaceObject, AllTicketDetails,
     * IndentData, IndentItemsList, FeedBackSavedData, UploadTicketDetails, UploadReportedIssues,
     * ReverseIndentData, ReverseIndentDataList, the two received-stock tables and
     * TicketNoAllocatoin keep their rows.
     */
    public void clearData() {
        Log.i(DatabaseHelper.class.getName(), "clearing data...");

        // One try covers every clear: if one throws, the tables after it keep their rows, and the
        // caller gets no signal because the exception is only printed.
        try {
            // clearTable deletes all rows but leaves the table, so the DAOs cached above stay
            // usable afterwards.
            TableUtils.clearTable(connectionSource, Customers.class);

            TableUtils.clearTable(connectionSource, ProductTypes.class);
            TableUtils.clearTable(connectionSource, AllModels.class);
            TableUtils.clearTable(connectionSource, StatusTypes.class);

            TableUtils.clearTable(connectionSource, Spares.class);
            TableUtils.clearTable(connectionSource, WarrantyModes.class);
            TableUtils.clearTable(connectionSource, ReportedIssues_Names.class);
            TableUtils.clearTable(connectionSource, Branches.class);
            TableUtils.clearTable(connectionSource, ProblemObserved.class);
            TableUtils.clearTable(connectionSource, Resolution.class);
            TableUtils.clearTable(connectionSource, StatusTypes.class);
            TableUtils.clearTable(connectionSource, IndentList.class);
            TableUtils.clearTable(connectionSource, IndentComponentList.class);
            TableUtils.clearTable(connectionSource, StockAvailability.class);

            TableUtils.clearTable(connectionSource, UpdatedTickets.class);
            TableUtils.clearTable(connectionSource, UpdateTIcketReportedIssues.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each single-table clear follows the same shape: delete all rows of one table, ignore the
     * returned row count, and print any SQLException instead of passing it on.
     */
    public void clearFeedbackSavedData() {
        try {
            TableUtils.clearTable(connectionSource, FeedBackSavedData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the same table that clearData empties, but without touching any other table.
     */
    public void clearResolutionSavedData() {
        try {
            TableUtils.clearTable(connectionSource, Resolution.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearUpdatedTickets() {
        try {
            TableUtils.clearTable(connectionSource, UpdatedTickets.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearUpdateTIcketReportedIssues() {
        try {
            TableUtils.clearTable(connectionSource, UpdateTIcketReportedIssues.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearTicketNoAllocatoin() {
        try {
            TableUtils.clearTable(connectionSource, TicketNoAllocatoin.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * ReceivedStockUploadObject and ReceivedStockUploadItemsData are cleared by separate methods;
     * clearing one leaves the other's rows in place.
     */
    public void clearReceivedStockUploadObject() {
        try {
            TableUtils.clearTable(connectionSource, ReceivedStockUploadObject.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearReceivedStockUploadData() {
        try {
            TableUtils.clearTable(connectionSource, ReceivedStockUploadItemsData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Customers only; clearData clears the same table along with the other lists.
     */
    public void clearCustomersData() {
        try {
            TableUtils.clearTable(connectionSource, Customers.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearIndentList() {
        try {
            TableUtils.clearTable(connectionSource, IndentList.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearProductTypeData() {
        try {
            TableUtils.clearTable(connectionSource, ProductTypes.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearModelsData() {
        try {
            TableUtils.clearTable(connectionSource, AllModels.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearStatusTypesData() {
        try {
            TableUtils.clearTable(connectionSource, StatusTypes.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearSparesData() {
        try {
            TableUtils.clearTable(connectionSource, Spares.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearWarrantyModesData() {
        try {
            TableUtils.clearTable(connectionSource, WarrantyModes.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearRepotedIssue_NamesData()
    {
        try {

            TableUtils.clearTable(connectionSource, ReportedIssues_Names.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearBranchData()
    {
        try {

            TableUtils.clearTable(connectionSource, Branches.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Assignments first, then ReportedIssue; if the first clear throws, ReportedIssue keeps
     * its rows.
     */
    public void clearAssignments() {

        try {
            TableUtils.clearTable(connectionSource, Assignments.class);
            TableUtils.clearTable(connectionSource, ReportedIssue.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearProblemObservedData() {

        try {
            TableUtils.clearTable(connectionSource, ProblemObserved.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both upload tables in one try, details before reported issues; a failure on the first
     * leaves the second untouched.
     */
    public void clearUploadTicketData() {
        try {
            TableUtils.clearTable(connectionSource, UploadTicketDetails.class);
            TableUtils.clearTable(connectionSource, UploadReportedIssues.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same table is also cleared by clearAllTicketDetails, after AllTicketDetails.
     */
    public void clearReplaceObjects() {
        try {
            System.out.println("clearing Data");
            TableUtils.clearTable(connectionSource, ComponentReplaceObject.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearNotificationListData() {
        try {
            TableUtils.clearTable(connectionSource, NotificationList.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears IndentItemsList before IndentData; with both in one try, a failure on the items table
     * leaves IndentData intact.
     */
    public void clearTotalIndentData() {
        try {
            TableUtils.clearTable(connectionSource, IndentItemsList.class);
            TableUtils.clearTable(connectionSource, IndentData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only ReverseIndentData, leaving ReverseIndentDataList; clearTotalReverseIndentData
     * clears both.
     */
    public void clearReverseIndentData() {
        try {
            TableUtils.clearTable(connectionSource, ReverseIndentData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * ReverseIndentDataList goes first, then ReverseIndentData; a failure on the list skips the
     * second clear.
     */
    public void clearTotalReverseIndentData() {
        try {
            TableUtils.clearTable(connectionSource, ReverseIndentDataList.class);
            TableUtils.clearTable(connectionSource, ReverseIndentData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearIndentComponentListData() {
        try {
            TableUtils.clearTable(connectionSource, IndentComponentList.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also empties ComponentReplaceObject, so its rows do not outlive the ticket details; the
     * print runs before either clear, so it appears even when the first clear fails.
     */
    public void clearAllTicketDetails() {
        try {
            System.out.println("Clearing AllTicketDetails==>");
            TableUtils.clearTable(connectionSource, AllTicketDetails.class);
            TableUtils.clearTable(connectionSource, ComponentReplaceObject.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same table that clearData empties; the print only writes to standard output before the
     * clear.
     */
    public void clearStockAvailability() {
        try {
            System.out.println("Clearing StockAvailability==>");
            TableUtils.clearTable(connectionSource, StockAvailability.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
