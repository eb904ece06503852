/*
 * Holds u_id, u_account and u_name as strings, plus a list of VStudentModel. VStudentModel is
 * itself Serializable, so a user and its students can be serialized together. students stays null
 * until setStudents is called.
 */
package com.selmetia.shool.entity;

import java.io.Serializable;
import java.util.List;

public class VUserModel implements Serializable {
    private String u_id;
    private String u_account;
    private String u_name;
    private List<VStudentModel> students;
    public String getU_id() {
        return u_id;
    }
    public void setU_id(String u_id) {
        this.u_id = u_id;
    }
    public String getU_account() {
        return u_account;
    }
    public void setU_account(String u_account) {
        this.u_account = u_account;
    }
    public String getU_name() {
        return u_name;
    }
    public void setU_name(String u_name) {
        this.u_name = u_name;
    }
    public List<VStudentModel> getStudents() {
        return students;
    }
    public void setStudents(List<VStudentModel> students) {
        this.students = students;
    }
}
