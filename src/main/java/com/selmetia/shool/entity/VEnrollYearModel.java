/*
 * Holds a single years string, read and written through a plain getter and setter.
 */
package com.selmetia.shool.entity;

public class VEnrollYearModel {
    private String years;
    public String getYears() {
        return years;
    }
    public void setYears(String years) {
        this.years = years;
    }
}
