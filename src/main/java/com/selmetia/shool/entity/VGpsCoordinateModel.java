/*
 * Holds five strings: latitude and longitude, parklatitude and parklongitude, and bus_num, each
 * with a getter and setter. The coordinate values are kept as text, so a caller needing numbers
 * must parse them, for example Double.parseDouble, and handle null or non-numeric text itself.
 * Nothing here validates them.
 */
package com.selmetia.shool.entity;

public class VGpsCoordinateModel {
    private String latitude;
    private String longitude;
    private String parklatitude;
    private String parklongitude;
    private String bus_num;
    public String getLatitude() {
        return latitude;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public String getParklatitude() {
        return parklatitude;
    }
    public void setParklatitude(String parklatitude) {
        this.parklatitude = parklatitude;
    }
    public String getParklongitude() {
        return parklongitude;
    }
    public void setParklongitude(String parklongitude) {
        this.parklongitude = parklongitude;
    }
    public String getBus_num() {
        return bus_num;
    }
    public void setBus_num(String bus_num) {
        this.bus_num = bus_num;
    }
}
