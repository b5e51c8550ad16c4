package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

public class ReverseIndentDataList {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Integer indentData_Id;
    @DatabaseField
    private String item_name;
    @DatabaseField
    private String item_code;
    @DatabaseField
    private String warrenatyMode;
    @DatabaseField
    private int item_quantity;
    @DatabaseField
    private String total;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIndentData_Id() {
        return indentData_Id;
    }

    public void setIndentData_Id(Integer indentData_Id) {
        this.indentData_Id = indentData_Id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_code() {
        return item_code;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public String getWarrenatyMode() {
        return warrenatyMode;
    }

    public void setWarrenatyMode(String warrenatyMode) {
        this.warrenatyMode = warrenatyMode;
    }

    public int getItem_quantity() {
        return item_quantity;
    }

    public void setItem_quantity(int item_quantity) {
        this.item_quantity = item_quantity;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
