/*
 * Pairs contactsName with contactsCall, both strings, through plain getters and setters. Neither
 * is checked, so either may be null or empty.
 */
package com.selmetia.shool.entity;

public class VstudentContactModel {
    private String contactsName;
    private String contactsCall;
    public String getContactsName() {
        return contactsName;
    }
    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }
    public String getContactsCall() {
        return contactsCall;
    }
    public void setContactsCall(String contactsCall) {
        this.contactsCall = contactsCall;
    }
}
