/*
 * Contract for storing AllTicketDetails records and looking them up: all of them, by customer name
 * with e-mail, by customer name with ticket number, or by ticket status.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.AllTicketDetails;

import java.util.List;

public interface AllTicketDetailsDao {
    public void insert(AllTicketDetails allTicketDetails) throws Exception;

    public void update(AllTicketDetails allTicketDetails) throws Exception;

    public void delete(AllTicketDetails allTicketDetails) throws Exception;

    public List<AllTicketDetails> getAllTicketDetails() throws Exception;

    public List<AllTicketDetails> getAllTicketDetailsByNameAndEmail(String name,String email_Id) throws Exception;

    public List<AllTicketDetails> getAllTicketDetailsByNameAndTicketNo(String name,String ticketNo) throws Exception;

    public List<AllTicketDetails> getAllTicketDetailsByTicketStatus(String ticketStatu) throws Exception;

}
