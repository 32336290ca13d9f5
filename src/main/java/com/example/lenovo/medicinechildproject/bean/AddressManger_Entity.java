/*
 * Getter-only list of saved addresses with a code. Each DataBean has the id, name, sex, phone,
 * address and area that TakeAddressAdapter shows.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.io.Serializable;
import java.util.List;

public class AddressManger_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can be carried whole wherever Java serialization is accepted.
     */
    public static class DataBean implements Serializable {

        private int _id;
        private String fullname;
        /**
         * An int, so a missing value stays 0, which TakeAddressAdapter shows as an empty label. It
         * treats 1 and 2 as the two titles.
         */
        private int sex;
        private String mobile;
        private String address;
        private String address_area;

        public int get_id() {
            return _id;
        }

        public String getFullname() {
            return fullname;
        }

        public int getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_area() {
            return address_area;
        }
    }
}
