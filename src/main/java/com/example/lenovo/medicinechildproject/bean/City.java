/*
 * One letter group: a letter string and a list of CityNameBean entries, each an int _id and a NAME
 * string.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class City {

    private String letter;
    /**
     * Nothing here sorts city_name or checks it against letter; the list keeps the order it was
     * filled in.
     */
    private List<CityNameBean> city_name;

    public String getLetter() {
        return letter;
    }

    public List<CityNameBean> getCity_name() {
        return city_name;
    }

    public static class CityNameBean {

        private int _id;
        private String NAME;

        public int get_id() {
            return _id;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
