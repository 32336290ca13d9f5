/*
 * A reply with a code string and a list of entries: nickName, head_pic and pubdate, all strings.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Fans_Entity {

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
         * InviteCode_Entity entries share nickName and head_pic but have no pubdate.
         */
        private String nickName;
        private String head_pic;
        private String pubdate;

        public String getNickName() {
            return nickName;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getPubdate() {
            return pubdate;
        }
    }
}
