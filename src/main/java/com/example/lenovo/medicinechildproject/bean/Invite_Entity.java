/*
 * A reply whose data is one object, not a list, holding a word string and img, a list of image
 * strings; getData returns null when data was never filled.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Invite_Entity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String word;
        private List<String> img;

        public String getWord() {
            return word;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
