/*
 * Holds one int result, which is 0 until set.
 */
package com.selmetia.shool.entity;

public class BusValidate {
    private int result;
    public int getResult() {
        return result;
    }
    public void setResult(int result) {
        this.result = result;
    }
}
