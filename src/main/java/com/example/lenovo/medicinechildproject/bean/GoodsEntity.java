/*
 * Holds one goods response as a tree of mutable holders. The outer object carries a string code, a
 * message, a row count and a list of DataBean entries. Each DataBean carries flat product fields
 * plus lists of SizeBean, CommentBean and ShopBean, and each ShopBean holds its own ActiveBean
 * list. No method computes anything: every getter returns the stored value or reference and every
 * setter replaces it, so a caller fills the tree from the top down and reads it back the same way.
 * Nothing checks any field, unset references stay null and unset numbers stay zero.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class GoodsEntity  {

    /**
     * Kept as a String, so any check of it against an expected status is a string comparison; it
     * is null until setCode runs.
     */
    private String code;
    private String resultMemsage;
    /**
     * Set on its own and never derived from data, so nothing keeps it equal to data.size(); code
     * that needs the real element count should ask the list.
     */
    private int rowcount;
    /**
     * Null until setData is called, so code that loops over getData() has to handle null as well
     * as an empty list.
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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself rather than a copy. Later changes the caller makes
     * to that list show up here, and changes made through the list returned by getData reach the
     * caller's list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods entry. Its fields are declared in several places across the class body, some after
     * their own accessors; Java resolves fields regardless of position, so moving a declaration
     * changes nothing at run time.
     */
    public static class DataBean {
        /**
         * comment_count : 评论数量
         * degree_praise : 好评度
         * photo : 展示头像
         * pro_pic_arr : 轮播图视频链接数组
         * size : 规格
         * comment : 评论
         * server : 服务标识
         * shop : 药店
         */
        private String doctor_id;
        private String add_car;
        private String focus;
        /**
         * bit_Purchase, bit_Share and bit_group are plain ints with no range check. Their default
         * is 0, so a stored 0 cannot be told apart from a value that was never set.
         */
        private int bit_Purchase;
        private int bit_Share;
        private int bit_group;
        /**
         * Independent of both comment_count and the size of the comment list; setting any one of
         * the three leaves the others unchanged.
         */
        private int int_comment;
        private String pro_group_model;//规格单位

        /**
         * An int kept separately from the String pro_group_model above; neither is derived from
         * the other.
         */
        private int pro_group_ID;

        /**
         * A String field distinct from the int shop_id further down. Their getters getShop_ID and
         * getShop_id differ only in letter case, and setting one leaves the other untouched.
         */
        private String shop_ID;//药店ID
        /**
         * Not tied to the comment list, so a list of 3 entries can sit beside a count of 0 or 50.
         */
        private int comment_count;
        private int degree_praise;
        private String instructions;
        /**
         * instructions and parameter are separate from pro_instructions and pro_parameter declared
         * further down; filling one pair does not fill the other.
         */
        private String details;
        private String parameter;
        private String photo;
        /**
         * A String, while pro_price_sale and pro_price_market are doubles, so any arithmetic with
         * this price needs the caller to parse it, and nothing keeps the three in agreement.
         */
        private String shop_price;//商品价格
        private String pro_name_com;//商品介绍
        private String pro_slogan;//商品标语
        private String pro_type;//商品类型

        /**
         * Typed as Object, so it can hold a value of any type or null; callers must check the
         * runtime type before casting.
         */
        private Object pro_id_erp;
        private String pro_model;
        private String pro_effect;//功效
        /**
         * These prices and the weight are binary doubles, so sums can carry rounding error: 0.1 +
         * 0.2 gives 0.30000000000000004, and amounts may need rounding before display.
         */
        private double pro_price_sale;
        private double pro_price_market;
        private double pro_weight;
        private String pro_address;
        private int pro_brand_id;
        /**
         * An int, separate from the String shop_ID above; see the accessor pair
         * getShop_id/setShop_id.
         */
        private int shop_id;
        private int member_id;

         /*
         * 补充转参
         */
        private String pro_instructions; //说明书
        /**
         * Like pro_instructions on the line above, this field gets its own accessor pair further
         * down and is not linked to the parameter field.
         */
        private String pro_parameter; //使用
        private String pro_producer;//产地
        private String pro_vod;//视频
        private String pro_name; // 商品名称


        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        /**
         * Declared between accessors; as an int it defaults to 0 and accepts any value, since the
         * setter does no check.
         */
        private int bit_prescription;//处方药物

        public int getBit_prescription() {
            return bit_prescription;
        }

        public void setBit_prescription(int bit_prescription) {
            this.bit_prescription = bit_prescription;
        }

        public int getPro_group_ID() {
            return pro_group_ID;
        }

        public void setPro_group_ID(int pro_group_ID) {
            this.pro_group_ID = pro_group_ID;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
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

        public String getPro_name() {
            return pro_name;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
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

        /**
         * Returns the field pro_id_cn declared just below this accessor pair; declaration order
         * does not affect it.
         */
        public String getPro_id_cn() {
            return pro_id_cn;
        }

        public void setPro_id_cn(String pro_id_cn) {
            this.pro_id_cn = pro_id_cn;
        }

        private String pro_id_cn;


        /**
         * A list of strings that stays null until its setter runs, as do size, comment, shop and
         * server.
         */
        private List<String> pro_pic_arr;

        private List<SizeBean> size;
        private List<CommentBean> comment;


        private List<ShopBean> shop;

        public Object getPro_id_erp() {
            return pro_id_erp;
        }

        public void setPro_id_erp(Object pro_id_erp) {
            this.pro_id_erp = pro_id_erp;
        }

        public String getPro_model() {
            return pro_model;
        }

        public void setPro_model(String pro_model) {
            this.pro_model = pro_model;
        }

        public String getPro_effect() {
            return pro_effect;
        }

        public void setPro_effect(String pro_effect) {
            this.pro_effect = pro_effect;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public void setPro_price_sale(double pro_price_sale) {
            this.pro_price_sale = pro_price_sale;
        }

        public double getPro_price_market() {
            return pro_price_market;
        }

        public void setPro_price_market(double pro_price_market) {
            this.pro_price_market = pro_price_market;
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

        public String getPro_vod() {
            return pro_vod;
        }

        public void setPro_vod(String pro_vod) {
            this.pro_vod = pro_vod;
        }

        /**
         * Independent of pro_brand_id; setting the name does not change the id or the reverse.
         */
        private String pro_brand;//品牌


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

        public int getDegree_praise() {
            return degree_praise;
        }

        public void setDegree_praise(int degree_praise) {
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

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public List<String> getPro_pic_arr() {
            return pro_pic_arr;
        }

        /**
         * Like every list setter in this class, it keeps the caller's reference, so the caller and
         * this entry share one list.
         */
        public void setPro_pic_arr(List<String> pro_pic_arr) {
            this.pro_pic_arr = pro_pic_arr;
        }

        public List<SizeBean> getSize() {
            return size;
        }

        public void setSize(List<SizeBean> size) {
            this.size = size;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }


        /**
         * Declared after most accessors; getServer returns null until setServer is called.
         */
        private List<String> server;


        public List<String> getServer() {
            return server;
        }

        public void setServer(List<String> server) {
            this.server = server;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        /**
         * One size option. Its pro_group_model and pro_price_sale are its own fields, separate
         * from the same-named fields of the enclosing entry, so editing a size leaves the parent's
         * values unchanged.
         */
        public static class SizeBean {
            /**
             * _id : 1
             * pro_group_model : 10
             * pro_price_sale : 100
             */

            private int _id;
            /**
             * Kept as a String even where the value looks numeric, so 10 is held as the text "10"
             * and compares as text, not by number.
             */
            private String pro_group_model;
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
         * One comment on a goods entry, with fields declared in two places; like the other beans,
         * it only stores and returns values.
         */
        public static class CommentBean {

            /**
             * The field name begins with a capital letter, while its accessors are getSource and
             * setSource; code must use those accessor names.
             */
            private String Source;
            /**
             * Typed as Object, so its runtime type has to be checked before any cast.
             */
            private Object appVersion;
            private String content;
            /**
             * images and max_img are two separate lists with no enforced link in length or order
             * between their elements.
             */
            private List<String> images;
            private String pro_group_model;


            /**
             * The pro_id and shop_id held here are the comment's own values; nothing checks them
             * against the enclosing entry's ids.
             */
            private int pro_id;

            private List<String> max_img;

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

            private String nickName;
            private String member_head_pic;
            private int shop_id;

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

            /**
             * Any int is accepted, since the setter does no range check, and 0 is both the default
             * and a storable value.
             */
            private int score;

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
         * One shop attached to a goods entry. Its active list holds this class's own nested
         * ActiveBean with double amounts, a different type from the int-valued ActiveBean nested
         * in the other entity classes.
         */
        public static class ShopBean {

            private int _id;
            private int member_ID;
            private int city_id;
            private String shop_name;
            private String shop_slogan;
            private String shop_logo;
            /**
             * set_express, set_lowPrice and price_shop are doubles defaulting to 0.0, so an unset
             * amount reads as zero.
             */
            private double set_express;
            private double set_lowPrice;
            private int int_MonthlySalesVolume;
            private double price_shop;
            /**
             * A String, while postion below is a double; the two are set independently and neither
             * is computed from the other.
             */
            private String distance;
            private String time;
            private double postion;
            private List<ActiveBean> active;
            /**
             * Declared after the other fields and read through getInt_type; defaults to 0.
             */
            private int int_type;

            public int getInt_type() {
                return int_type;
            }

            public void setInt_type(int int_type) {
                this.int_type = int_type;
            }

            public double getPostion() {
                return postion;
            }

            public void setPostion(double postion) {
                this.postion = postion;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public int getMember_ID() {
                return member_ID;
            }

            public void setMember_ID(int member_ID) {
                this.member_ID = member_ID;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_slogan() {
                return shop_slogan;
            }

            public void setShop_slogan(String shop_slogan) {
                this.shop_slogan = shop_slogan;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public double getSet_express() {
                return set_express;
            }

            public void setSet_express(double set_express) {
                this.set_express = set_express;
            }

            public double getSet_lowPrice() {
                return set_lowPrice;
            }

            public void setSet_lowPrice(double set_lowPrice) {
                this.set_lowPrice = set_lowPrice;
            }

            public int getInt_MonthlySalesVolume() {
                return int_MonthlySalesVolume;
            }

            public void setInt_MonthlySalesVolume(int int_MonthlySalesVolume) {
                this.int_MonthlySalesVolume = int_MonthlySalesVolume;
            }

            public double getPrice_shop() {
                return price_shop;
            }

            public void setPrice_shop(double price_shop) {
                this.price_shop = price_shop;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<ActiveBean> getActive() {
                return active;
            }

            public void setActive(List<ActiveBean> active) {
                this.active = active;
            }

            /**
             * Its amounts are doubles, unlike the int fields of the similarly named nested classes
             * in the other entities; unset values read as 0.0.
             */
            public static class ActiveBean {
                /**
                 * price_Full : 0
                 * price_Reduction : 0
                 */

                private double price_Full;
                private double price_Reduction;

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
}
