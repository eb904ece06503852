/*
 * Holds three strings, headphone, headmail and schoolphone, with plain getters and setters.
 * Nothing here checks their format or whether they are null, so callers must validate them before
 * use.
 */
package com.selmetia.shool.entity;

public class VheadmailboxModel {
    private String headphone;
    private String headmail;
    private String schoolphone;
    public String getHeadphone() {
        return headphone;
    }
    public void setHeadphone(String headphone) {
        this.headphone = headphone;
    }
    public String getHeadmail() {
        return headmail;
    }
    public void setHeadmail(String headmail) {
        this.headmail = headmail;
    }
    public String getSchoolphone() {
        return schoolphone;
    }
    public void setSchoolphone(String schoolphone) {
        this.schoolphone = schoolphone;
    }
}
