/*
 * Wraps a list of VStudentModel. students stays null until setStudents is called, so check it
 * before iterating.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class VweiduModel {
    private List<VStudentModel> students;
    public List<VStudentModel> getStudents() {
        return students;
    }
    public void setStudents(List<VStudentModel> students) {
        this.students = students;
    }
}
