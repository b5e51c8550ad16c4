/*
 * Declares persistence for Spares: insert, update and delete one spare, load all spares, or load
 * the spares whose product model or product category equals a given string.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.Spares;

import java.util.List;

public interface SparesDao {
    void insert(Spares spares) throws Exception;

    void update(Spares spares) throws Exception;

    void delete(Spares spares) throws Exception;

    List<Spares> getSpares() throws Exception;

    List<Spares> getSparesByProductModel(String productModel) throws Exception;

    List<Spares> getSparesByProductCategory(String productCategory) throws Exception;
}
