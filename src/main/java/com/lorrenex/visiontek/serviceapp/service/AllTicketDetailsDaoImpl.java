/*
 * Stores ticket records through the database helper's ticket DAO and keeps each ticket's
 * ComponentReplaceObject children in step with it through LoadContext's component DAO. Children
 * are linked by the ticket's id: update rewrites them and getAllTicketDetails attaches them on
 * read, while insert and delete touch only the ticket row. The lookup methods return null rather
 * than an empty list when nothing matches.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.AllTicketDetails;
import com.lorrenex.visiontek.serviceapp.domain.ComponentReplaceObject;

import java.util.List;

public class AllTicketDetailsDaoImpl implements AllTicketDetailsDao {
    @Override
    public void insert(AllTicketDetails allTicketDetails) throws Exception {
        LoadContext.getDatabaseHelper().getAllTicketDetailsDao().createOrUpdate(allTicketDetails);
    }

    @Override
    public void update(AllTicketDetails allTicketDetails) throws Exception {
        // The ticket is saved first so that its id is available when the children are tied to it
        // below.
        LoadContext.getDatabaseHelper().getAllTicketDetailsDao().createOrUpdate(allTicketDetails);
        // A null child list leaves stored children untouched; a non-null but empty list deletes
        // them all and inserts none.
        if (allTicketDetails.getComponentReplaceObjects() != null) {
            List<ComponentReplaceObject> crobj = LoadContext.getComponentReplaceObjectDao().
                    getAllComponentReplaceObjectsById(allTicketDetails.getId());
            // The component lookup returns null instead of an empty list when the ticket has no
            // children, so both checks are needed.
            if (crobj != null && crobj.size() > 0) {
                System.out.println("======> Already present So Rows are Deleted");
                for (ComponentReplaceObject componentReplaceObject : crobj) {
                    LoadContext.getComponentReplaceObjectDao().delete(componentReplaceObject);
                }
            }
            System.out.println("======> Not present new Objects");
            // Each new child gets the ticket's id as its foreign key before insert; for example,
            // ticket 7 sent with two components ends with exactly those two rows pointing at 7.
            for (ComponentReplaceObject cob : allTicketDetails.getComponentReplaceObjects()) {
                cob.setAllTicketDetails_Id(allTicketDetails.getId());
                LoadContext.getComponentReplaceObjectDao().insert(cob);
            }
        }
    }

    @Override
    public void delete(AllTicketDetails allTicketDetails) throws Exception {
        LoadContext.getDatabaseHelper().getAllTicketDetailsDao().delete(allTicketDetails);
    }

    @Override
    public List<AllTicketDetails> getAllTicketDetails() throws Exception {
        List<AllTicketDetails> ticketDetails = LoadContext.getDatabaseHelper().getAllTicketDetailsDao().queryForAll();
        // Components are set only on tickets that have some; an empty result reaches the caller as
        // null.
        if(ticketDetails!=null &&  ticketDetails.size()>0){
            for (AllTicketDetails ticketDetail : ticketDetails) {
                List<ComponentReplaceObject> crobj = LoadContext.getComponentReplaceObjectDao().
                        getAllComponentReplaceObjectsById(ticketDetail.getId());
                if(crobj!=null && crobj.size()>0){
                    ticketDetail.setComponentReplaceObjects(crobj);
                }
            }
        }else{
            ticketDetails = null;
        }
        return ticketDetails;
    }

    @Override
    public List<AllTicketDetails> getAllTicketDetailsByNameAndTicketNo(String name,String ticketNo) throws Exception {
        // Matches rows whose customer column equals name and whose ticketNo column equals
        // ticketNo; both must hold, and no match gives null.
        List<AllTicketDetails> ticketDetails = LoadContext.getDatabaseHelper().getAllTicketDetailsDao().queryBuilder().where().eq("customer",name).and().eq("ticketNo",ticketNo).query();
        if(ticketDetails==null || ticketDetails.size()<=0){
            ticketDetails = null;
        }
        return ticketDetails;
    }

    @Override
    public List<AllTicketDetails> getAllTicketDetailsByNameAndEmail(String name,String email_Id) throws Exception {
        List<AllTicketDetails> ticketDetails = LoadContext.getDatabaseHelper().getAllTicketDetailsDao().queryBuilder().where().eq("customer",name).and().eq("email",email_Id).query();
        if(ticketDetails==null || ticketDetails.size()<=0){
            ticketDetails = null;
        }
        return ticketDetails;
    }

    @Override
    public List<AllTicketDetails> getAllTicketDetailsByTicketStatus(String ticketStatu) throws Exception {
        return null;
    }
}
