/*
 * Getter-only list of reviews with a code. Each DataBean has the reviewer's nickname and head
 * picture, the text, an int score, pro_group_model and a list of image strings.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class All_Evaluate_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickName;
        private String member_head_pic;
        private String content;
        /**
         * An int, so a missing score reads as 0.
         */
        private int score;
        private String pro_group_model;
        /**
         * Stays null unless set, so check it before iterating.
         */
        private List<String> images;

        public String getNickName() {
            return nickName;
        }

        public String getMember_head_pic() {
            return member_head_pic;
        }

        public String getContent() {
            return content;
        }

        public int getScore() {
            return score;
        }

        public String getPro_group_model() {
            return pro_group_model;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
