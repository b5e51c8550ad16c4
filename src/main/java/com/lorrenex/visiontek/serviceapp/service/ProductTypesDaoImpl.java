/*
 * Implements ProductTypesDao by forwarding each call to the ProductTypes DAO from LoadContext's
 * database helper, which is fetched again on every call rather than kept in a field.
 */
package com.lorrenex.visiontek.serviceapp.service;

import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;

import java.util.List;

public class ProductTypesDaoImpl implements ProductTypesDao {
    @Override
    public void insert(ProductTypes productTypes) throws Exception {
        // Calls createOrUpdate rather than create, as most sibling DAOs here do for insert.
        LoadContext.getDatabaseHelper().getProductTypesDao().createOrUpdate(productTypes);
    }

    @Override
    public void update(ProductTypes productTypes) throws Exception {
        LoadContext.getDatabaseHelper().getProductTypesDao().update(productTypes);
    }

    @Override
    public void delete(ProductTypes productTypes) throws Exception {
        LoadContext.getDatabaseHelper().getProductTypesDao().delete(productTypes);
    }

    @Override
    public List<ProductTypes> getProductTypes() throws Exception {
        // The list is returned as the query gave it, so unlike most sibling reads an empty result
        // is not turned into null.
        List<ProductTypes> productTypesLIst = LoadContext.getDatabaseHelper().getProductTypesDao().queryForAll();
        // Prints each name to standard output before returning; the loop does not change the list.
        for (ProductTypes name : productTypesLIst) {
            System.out.println("Product Type Name:::" + name.getName());
        }
        return productTypesLIst;
    }
}
