/*
 * Holds five strings, name, cname, score, comment and shijian, with plain getters and setters.
 * score is text, so computing with it needs parsing: Double.parseDouble("89.5") gives 89.5, while
 * a null value throws NullPointerException and non-numeric text throws NumberFormatException.
 */
package com.selmetia.shool.entity;

public class VscoreModelNew {
    private String name;
    private String cname;
    private String score;
    private String comment;
    private String shijian;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getCname() {
        return cname;
    }
    public void setCname(String cname) {
        this.cname = cname;
    }
    public String getScore() {
        return score;
    }
    public void setScore(String score) {
        this.score = score;
    }
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public String getShijian() {
        return shijian;
    }
    public void setShijian(String shijian) {
        this.shijian = shijian;
    }
}
