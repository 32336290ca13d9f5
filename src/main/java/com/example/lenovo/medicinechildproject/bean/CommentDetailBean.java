/*
 * A nested reply: data holds entries, each with a user list, and each user carries head_pic,
 * nickName, pubdate, content and a msg list of MsgBean items. Unlike most replies here it has no
 * code field. The only mutable parts are UserBean.setMsg and the MsgBean constructor, so calling
 * code can build MsgBean items itself and attach them to a user.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class CommentDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<UserBean> user;

        public List<UserBean> getUser() {
            return user;
        }

        public static class UserBean {

            private String head_pic;
            private String nickName;
            private String pubdate;
            private String content;
            private List<MsgBean> msg;

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPubdate() {
                return pubdate;
            }

            public String getContent() {
                return content;
            }

            public List<MsgBean> getMsg() {
                return msg;
            }

            /**
             * setMsg replaces the whole list reference; it does not merge with the old list.
             */
            public void setMsg(List<MsgBean> msg) {
                this.msg = msg;
            }

            public static class MsgBean {

                private String content;
                private int int_type;

                /**
                 * Java code creating a MsgBean must pass both values, since no no-argument
                 * constructor is declared.
                 */
                public MsgBean(String content, int int_type) {
                    this.content = content;
                    this.int_type = int_type;
                }

                public String getContent() {
                    return content;
                }

                public int getInt_type() {
                    return int_type;
                }
            }
        }
    }
}
