package com.lorrenex.visiontek.serviceapp.domain;

import com.j256.ormlite.field.DatabaseField;

public class AllModels {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
