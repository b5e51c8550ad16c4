/*
 * Declares persistence for Resolution records: insert, update and delete a single entity, and
 * fetch every stored resolution.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Resolution;

import java.util.List;

public interface ResolutionDao {
    void insert(Resolution resolution) throws Exception;
    void update(Resolution resolution) throws Exception;
    void delete(Resolution resolution) throws Exception;
    List<Resolution> getResolutions() throws Exception;

}
