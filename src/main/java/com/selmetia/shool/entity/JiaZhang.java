/*
 * Mutable contact record of a name, a call string and a phone string. It is Serializable, so it
 * can be written whole by Java serialization, for example as an Intent extra.
 */
package com.selmetia.shool.entity;

import java.io.Serializable;

public class JiaZhang implements Serializable {
    private String contactsName;
    private String contactsCall;
    private String contactsPhone;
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
    public String getContactsPhone() {
        return contactsPhone;
    }
    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }
}
