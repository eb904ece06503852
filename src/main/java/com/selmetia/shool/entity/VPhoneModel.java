/*
 * Adds a data member to BaseResult. getData returns null until setData is called, so check it
 * before reading curBalance or remainingTime, which are both kept as strings.
 */
package com.selmetia.shool.entity;

public class VPhoneModel extends BaseResult {
    private DataBean data;
    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Declared static, so a DataBean can be created on its own without an enclosing VPhoneModel
     * instance.
     */
    public static class DataBean {
        private String curBalance;
        private String remainingTime;
        public String getCurBalance() {
            return curBalance;
        }
        public void setCurBalance(String curBalance) {
            this.curBalance = curBalance;
        }
        public String getRemainingTime() {
            return remainingTime;
        }
        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }
    }
}
