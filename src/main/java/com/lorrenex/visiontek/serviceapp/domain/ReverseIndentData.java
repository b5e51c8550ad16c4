package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class ReverseIndentData {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String productCategory;
    @DatabaseField
    private String uom;
    @DatabaseField
    private boolean sync;
    @DatabaseField
    private String requestToBranch;

    private List<ReverseIndentDataList> reverseIndentDataLists;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public String getRequestToBranch() {
        return requestToBranch;
    }

    public void setRequestToBranch(String requestToBranch) {
        this.requestToBranch = requestToBranch;
    }

    public List<ReverseIndentDataList> getReverseIndentDataLists() {
        return reverseIndentDataLists;
    }

    public void setReverseIndentDataLists(List<ReverseIndentDataList> reverseIndentDataLists) {
        this.reverseIndentDataLists = reverseIndentDataLists;
    }
}
