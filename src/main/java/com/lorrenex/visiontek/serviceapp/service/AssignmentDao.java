/*
 * Contract for storing Assignments records, listing them all, and fetching the single assignment
 * for a ticket number.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Assignments;

import java.util.List;

public interface AssignmentDao {
    public void insert(Assignments assignment) throws Exception;

    public void update(Assignments assignment) throws Exception;

    public void delete(Assignments assignment) throws Exception;

    public List<Assignments> getAssignments() throws Exception;

    public Assignments getAssignmentsByTicketNo(String ticketNo) throws Exception;
}
