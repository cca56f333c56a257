/*
 * Keeps one shared instance that holds region names and codes at three depths: a top-level array,
 * maps from an Integer key to city arrays, and maps from one Integer key to a second map from
 * another Integer key to country arrays. newInstance creates the instance on the first call and
 * returns that same object on every later call, holding the class lock while it checks. Setters
 * replace whole arrays or maps, and the getters hand back those same objects without copying.
 */
package com.entity;

import android.app.Application;

import java.util.HashMap;

/** Region tables parsed once and kept for the life of the application, shared by the address pickers. */
public class AddressSaveAllEntity {
    private static AddressSaveAllEntity instance;

    /**
     * Starts false and changes only through setSave.
     */
    private boolean save;
    private String[] area;
    private String[] areacode;
    private HashMap<Integer, String[]> area_city;
    private HashMap<Integer, String[]> area_citycode;
    /**
     * Two Integer lookups reach a String array here: the outer key selects an inner map, whose key
     * selects the array, and either lookup returns null for a missing key.
     */
    private HashMap<Integer, HashMap<Integer, String[]>> area_country;
    private HashMap<Integer, HashMap<Integer, String[]>> area_countrycode;

    public static synchronized AddressSaveAllEntity newInstance(Application application) {
        if (instance == null) {
            instance = new AddressSaveAllEntity();
        }
        return instance;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public String[] getArea() {
        return area;
    }

    public void setArea(String[] area) {
        this.area = area;
    }

    public String[] getAreacode() {
        return areacode;
    }

    public void setAreacode(String[] areacode) {
        this.areacode = areacode;
    }

    public HashMap<Integer, String[]> getArea_city() {
        return area_city;
    }

    public void setArea_city(HashMap<Integer, String[]> area_city) {
        this.area_city = area_city;
    }

    public HashMap<Integer, String[]> getArea_citycode() {
        return area_citycode;
    }

    public void setArea_citycode(HashMap<Integer, String[]> area_citycode) {
        this.area_citycode = area_citycode;
    }

    public HashMap<Integer, HashMap<Integer, String[]>> getArea_country() {
        return area_country;
    }

    public void setArea_country(HashMap<Integer, HashMap<Integer, String[]>> area_country) {
        this.area_country = area_country;
    }

    public HashMap<Integer, HashMap<Integer, String[]>> getArea_countrycode() {
        return area_countrycode;
    }

    public void setArea_countrycode(HashMap<Integer, HashMap<Integer, String[]>> area_countrycode) {
        this.area_countrycode = area_countrycode;
    }
}
