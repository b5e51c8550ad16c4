/*
 * Wraps a single name string with a getter and setter; toString returns that string unchanged, so
 * code that renders the object by toString shows only the name.
 */
package com.lorrenex.visiontek.serviceapp.domain;

public class FeedBackRow {
    String compenyName;

    public FeedBackRow(String compenyName) {
        this.compenyName = compenyName;
    }

    public String getCompenyName() {
        return compenyName;
    }

    public void setCompenyName(String compenyName) {
        this.compenyName = compenyName;
    }

    @Override
    public String toString() {
        return compenyName;
    }

}
