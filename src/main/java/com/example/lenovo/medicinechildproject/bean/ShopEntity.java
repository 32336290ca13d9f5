/*
 * Holds one product-detail style response: a status code, a message string, a row count and a list
 * of DataBean records. Each DataBean nests its own lists of size entries (SizeBean), comments
 * (CommentBean) and active entries (ActiveBean). Every class here is a plain mutable holder with
 * the default no-argument constructor and matching get/set pairs, so values only enter through
 * setters and leave through getters. No method validates, copies or derives anything, and a getter
 * returns exactly the primitive or reference last stored. Fields that were never set keep Java
 * defaults: 0 or 0.0 for numbers and null for strings, objects and lists.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * code and resultMemsage are both Strings, so any status check is a text comparison; a null code
 * means nothing ever set it.
 */
public class ShopEntity {

    private String code;
    private String resultMemsage;
    /**
     * rowcount is stored on its own and nothing keeps it equal to data.size(), so a holder with
     * rowcount 5 and an empty or null list is possible.
     */
    private int rowcount;
    /**
     * data stays null until setData is called, so a for-each over getData() would throw
     * NullPointerException unless the caller checks first.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }

    public void setResultMemsage(String resultMemsage) {
        this.resultMemsage = resultMemsage;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this holder's contents as well.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a ShopEntity instance; DataBean holds these in
     * its size list.
     */
    public static class SizeBean {

        private String pro_group_model;
        /**
         * An int left unset reads back as 0, so a stored 0 cannot be told apart from a missing
         * value.
         */
        private int _id;
        /**
         * Stored as a double, and binary floating point holds most decimal fractions inexactly,
         * e.g. 0.1 + 0.2 gives 0.30000000000000004, so totals built from these prices need
         * rounding before display.
         */
        private double pro_price_sale;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getPro_group_model() {
            return pro_group_model;
        }

        public void setPro_group_model(String pro_group_model) {
            this.pro_group_model = pro_group_model;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public void setPro_price_sale(double pro_price_sale) {
            this.pro_price_sale = pro_price_sale;
        }
    }

    /**
     * One record of the response; most fields are primitives or Strings, three are typed Object,
     * and five are lists (size, pro_pic_arr, comment, server, active).
     */
    public static class DataBean {

        private String doctor_id;
        /**
         * price_shop_pin and price_shop are two independent doubles; no method here relates them
         * or chooses between them.
         */
        private double price_shop_pin;
        /**
         * int_type has no range check, so any int can be stored and an unset one reads 0.
         */
        private int int_type;
        private int pro_group_ID;
        private int member_id;
        private String pro_instructions;
        private String pro_parameter;
        /**
         * pro_name_shop, pro_id_erp and pro_model_shop are typed Object, so the stored value keeps
         * whatever runtime type it was given; callers must test with instanceof before casting or
         * risk a ClassCastException.
         */
        private Object pro_name_shop;
        private String pro_name_com;
        private String pro_slogan;
        private String pro_type;
        /**
         * pro_id_cn is a String while pro_brand_id, pro_group_ID and member_id are ints, so
         * comparing these identifiers with each other or with ints elsewhere needs an explicit
         * conversion.
         */
        private String pro_id_cn;
        private Object pro_id_erp;
        private Object pro_model_shop;
        private String pro_effect;
        private double price_shop;
        private double pro_weight;
        private String pro_address;
        private int pro_brand_id;
        private String pro_brand;
        private String pro_producer;
        /**
         * pro_pic is a single String and pro_pic_arr a separate list; neither is filled from the
         * other.
         */
        private String pro_pic;
        private String pro_vod;
        private String shop_ID;
        private String add_car;
        /**
         * comment_count and int_comment are separate ints; setting one leaves the other unchanged,
         * so readers must use whichever field was actually filled.
         */
        private int comment_count;
        /**
         * focus, add_car and degree_praise are Strings, not numbers or booleans, so any test on
         * them is a string comparison and a null value is possible.
         */
        private String focus;
        private String degree_praise;
        /**
         * instructions, details and parameter sit beside pro_instructions and pro_parameter as
         * distinct fields; no method copies values between the two sets.
         */
        private String instructions;
        private String details;
        private String parameter;
        /**
         * Each SizeBean carries its own pro_group_model and pro_price_sale, stored separately from
         * this record's pro_group_model and price_shop.
         */
        private List<SizeBean> size;
        private List<String> pro_pic_arr;
        private List<CommentBean> comment;
        /**
         * server is a list of plain Strings with no structure enforced; it may be null or empty.
         */
        private List<String> server;
        private List<ActiveBean> active;
        /**
         * bit_Purchase, bit_Share and bit_group are plain ints with no range check; any int can be
         * stored and an unset one reads 0.
         */
        private int bit_Purchase;
        private int bit_Share;
        private int int_comment;//：评论数量
        private int bit_group;
        /**
         * The same field name also appears in SizeBean and CommentBean; each copy is independent
         * and setting one changes none of the others.
         */
        private String pro_group_model;

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public double getPrice_shop_pin() {
            return price_shop_pin;
        }

        public void setPrice_shop_pin(double price_shop_pin) {
            this.price_shop_pin = price_shop_pin;
        }

        public int getInt_type() {
            return int_type;
        }

        public void setInt_type(int int_type) {
            this.int_type = int_type;
        }

        public int getPro_group_ID() {
            return pro_group_ID;
        }

        public void setPro_group_ID(int pro_group_ID) {
            this.pro_group_ID = pro_group_ID;
        }

        /**
         * Like the other list getters here, returns the stored list reference, so edits through it
         * reach this record.
         */
        public List<SizeBean> getSize() {
            return size;
        }

        public void setSize(List<SizeBean> size) {
            this.size = size;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getPro_instructions() {
            return pro_instructions;
        }

        public void setPro_instructions(String pro_instructions) {
            this.pro_instructions = pro_instructions;
        }

        public String getPro_parameter() {
            return pro_parameter;
        }

        public void setPro_parameter(String pro_parameter) {
            this.pro_parameter = pro_parameter;
        }

        public Object getPro_name_shop() {
            return pro_name_shop;
        }

        public void setPro_name_shop(Object pro_name_shop) {
            this.pro_name_shop = pro_name_shop;
        }

        public String getPro_name_com() {
            return pro_name_com;
        }

        public void setPro_name_com(String pro_name_com) {
            this.pro_name_com = pro_name_com;
        }

        public String getPro_slogan() {
            return pro_slogan;
        }

        public void setPro_slogan(String pro_slogan) {
            this.pro_slogan = pro_slogan;
        }

        public String getPro_type() {
            return pro_type;
        }

        public void setPro_type(String pro_type) {
            this.pro_type = pro_type;
        }

        public String getPro_id_cn() {
            return pro_id_cn;
        }

        public void setPro_id_cn(String pro_id_cn) {
            this.pro_id_cn = pro_id_cn;
        }

        public Object getPro_id_erp() {
            return pro_id_erp;
        }

        public void setPro_id_erp(Object pro_id_erp) {
            this.pro_id_erp = pro_id_erp;
        }

        public Object getPro_model_shop() {
            return pro_model_shop;
        }

        public void setPro_model_shop(Object pro_model_shop) {
            this.pro_model_shop = pro_model_shop;
        }

        public String getPro_effect() {
            return pro_effect;
        }

        public void setPro_effect(String pro_effect) {
            this.pro_effect = pro_effect;
        }

        public double getPrice_shop() {
            return price_shop;
        }

        public void setPrice_shop(double price_shop) {
            this.price_shop = price_shop;
        }

        public double getPro_weight() {
            return pro_weight;
        }

        public void setPro_weight(double pro_weight) {
            this.pro_weight = pro_weight;
        }

        public String getPro_address() {
            return pro_address;
        }

        public void setPro_address(String pro_address) {
            this.pro_address = pro_address;
        }

        public int getPro_brand_id() {
            return pro_brand_id;
        }

        public void setPro_brand_id(int pro_brand_id) {
            this.pro_brand_id = pro_brand_id;
        }

        public String getPro_brand() {
            return pro_brand;
        }

        public void setPro_brand(String pro_brand) {
            this.pro_brand = pro_brand;
        }

        public String getPro_producer() {
            return pro_producer;
        }

        public void setPro_producer(String pro_producer) {
            this.pro_producer = pro_producer;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public void setPro_pic(String pro_pic) {
            this.pro_pic = pro_pic;
        }

        public String getPro_vod() {
            return pro_vod;
        }

        public void setPro_vod(String pro_vod) {
            this.pro_vod = pro_vod;
        }

        public int getBit_Purchase() {
            return bit_Purchase;
        }

        public void setBit_Purchase(int bit_Purchase) {
            this.bit_Purchase = bit_Purchase;
        }

        public int getBit_Share() {
            return bit_Share;
        }

        public void setBit_Share(int bit_Share) {
            this.bit_Share = bit_Share;
        }

        public int getInt_comment() {
            return int_comment;
        }

        public void setInt_comment(int int_comment) {
            this.int_comment = int_comment;
        }

        public int getBit_group() {
            return bit_group;
        }

        public void setBit_group(int bit_group) {
            this.bit_group = bit_group;
        }

        public String getPro_group_model() {
            return pro_group_model;
        }

        public void setPro_group_model(String pro_group_model) {
            this.pro_group_model = pro_group_model;
        }

        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public String getShop_ID() {
            return shop_ID;
        }

        public void setShop_ID(String shop_ID) {
            this.shop_ID = shop_ID;
        }

        public String getAdd_car() {
            return add_car;
        }

        public void setAdd_car(String add_car) {
            this.add_car = add_car;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public String getDegree_praise() {
            return degree_praise;
        }

        public void setDegree_praise(String degree_praise) {
            this.degree_praise = degree_praise;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public List<String> getPro_pic_arr() {
            return pro_pic_arr;
        }

        public void setPro_pic_arr(List<String> pro_pic_arr) {
            this.pro_pic_arr = pro_pic_arr;
        }

        /**
         * The comment list may be null or of any length and is not tied to comment_count or
         * int_comment.
         */
        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<String> getServer() {
            return server;
        }

        public void setServer(List<String> server) {
            this.server = server;
        }

        /**
         * Returns the stored ActiveBean list unchanged; null when setActive was never called.
         */
        public List<ActiveBean> getActive() {
            return active;
        }

        public void setActive(List<ActiveBean> active) {
            this.active = active;
        }

        /**
         * Nested inside DataBean, so its full name is ShopEntity.DataBean.CommentBean; classes
         * with the same simple name in other beans are distinct types.
         */
        public static class CommentBean {

            /**
             * The field Source is capitalized while its accessors are getSource and setSource;
             * keep the field and both accessors in step if any one is renamed.
             */
            private String Source;
            private int shop_id;
            /**
             * score has no range check; any int can be stored and an unset score reads 0.
             */
            private int score;
            private String pro_group_model;
            private String member_head_pic;
            private String nickName;
            private int pro_id;
            /**
             * appVersion is typed Object, so its runtime type depends on what was stored; test
             * with instanceof before casting.
             */
            private Object appVersion;
            private String content;
            /**
             * max_img and images are two independent String lists; nothing keeps their lengths or
             * order aligned.
             */
            private List<String> max_img;
            private List<String> images;

            public List<String> getMax_img() {
                return max_img;
            }

            public void setMax_img(List<String> max_img) {
                this.max_img = max_img;
            }

            public int getPro_id() {
                return pro_id;
            }

            public void setPro_id(int pro_id) {
                this.pro_id = pro_id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getMember_head_pic() {
                return member_head_pic;
            }

            public void setMember_head_pic(String member_head_pic) {
                this.member_head_pic = member_head_pic;
            }


            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getPro_group_model() {
                return pro_group_model;
            }

            public void setPro_group_model(String pro_group_model) {
                this.pro_group_model = pro_group_model;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public Object getAppVersion() {
                return appVersion;
            }

            public void setAppVersion(Object appVersion) {
                this.appVersion = appVersion;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }

        /**
         * This ActiveBean holds just two doubles; the ActiveBean classes in ShopList_Bean and
         * ShouYe_GroupEntity are separate types with an extra shop_id, so instances cannot be
         * assigned across them.
         */
        public static class ActiveBean {

            /**
             * No rule links price_Reduction to price_Full; either can be any double, including
             * zero or negative, and an unset one reads 0.0.
             */
            private double price_Reduction;
            private double price_Full;

            public double getPrice_Full() {
                return price_Full;
            }

            public void setPrice_Full(double price_Full) {
                this.price_Full = price_Full;
            }

            public double getPrice_Reduction() {
                return price_Reduction;
            }

            public void setPrice_Reduction(double price_Reduction) {
                this.price_Reduction = price_Reduction;
            }
        }
    }
}
