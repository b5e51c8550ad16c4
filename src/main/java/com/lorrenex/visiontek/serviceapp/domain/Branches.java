package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

public class Branches {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String code;
    @DatabaseField
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
