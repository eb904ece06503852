/*
 * Mutable holder of a flag string, four general-purpose strings and a list of JiaZhang contact
 * records. Every field starts null and changes only through its setter.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class BaseFlag {
    private String flag;
    private String data1;
    private String data2;
    private String data3;
    private String data4;
    /**
     * The setter stores the caller's list and the getter returns that same object, so both
     * references see any change.
     */
    private List<JiaZhang> datas;
    public String getFlag() {
        return flag;
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }
    public String getData1() {
        return data1;
    }
    public void setData1(String data1) {
        this.data1 = data1;
    }
    public String getData2() {
        return data2;
    }
    public void setData2(String data2) {
        this.data2 = data2;
    }
    public String getData3() {
        return data3;
    }
    public void setData3(String data3) {
        this.data3 = data3;
    }
    public String getData4() {
        return data4;
    }
    public void setData4(String data4) {
        this.data4 = data4;
    }
    public List<JiaZhang> getDatas() {
        return datas;
    }
    public void setDatas(List<JiaZhang> datas) {
        this.datas = datas;
    }
}
