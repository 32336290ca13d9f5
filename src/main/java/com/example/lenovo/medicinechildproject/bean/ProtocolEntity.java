/*
 * A reply with a code string and a list of entries each holding versions_android, url and protocol
 * strings.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ProtocolEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * versions_android is a String, so comparing versions means parsing it; a plain text
         * comparison ranks "10" before "9".
         */
        private String versions_android;
        private String url;
        private String protocol;

        public String getVersions_android() {
            return versions_android;
        }

        public String getUrl() {
            return url;
        }

        public String getProtocol() {
            return protocol;
        }
    }
}
