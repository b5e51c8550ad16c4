/*
 * Declares the persistence operations for ProductTypes records: insert, update and delete one
 * entity, and load every stored entry, any of which may throw.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;

import java.util.List;

public interface ProductTypesDao {
    void insert(ProductTypes productTypes) throws Exception;

    void update(ProductTypes productTypes) throws Exception;

    void delete(ProductTypes productTypes) throws Exception;

    List<ProductTypes> getProductTypes() throws Exception;
}
