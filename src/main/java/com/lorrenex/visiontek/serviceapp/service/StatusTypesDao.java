/*
 * Declares persistence for StatusTypes: insert, update and delete one status type, and fetch every
 * stored status type.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.StatusTypes;

import java.util.List;

public interface StatusTypesDao {
    void insert(StatusTypes statusTypes) throws Exception;

    void update(StatusTypes statusTypes) throws Exception;

    void delete(StatusTypes statusTypes) throws Exception;

    List<StatusTypes> getStatusTypes() throws Exception;
}
