/*
 * Holds the endpoint addresses the app calls, as public string constants with no methods or state.
 * All but four of them point at one API host on port 807. Most of these pick an action through an
 * op query parameter, and some also carry fixed parameters. Two constants point at a separate h5
 * host for web pages, and two point at the WeChat open-platform API over HTTPS. Each value is a
 * compile-time constant, so classes that read it inline the literal, and a change here reaches
 * only code compiled again against it.
 */
package com.example.lenovo.medicinechildproject.utils;

/**
 * Serves only as a namespace; every member is static, so no instance is needed.
 */
public class AddressUrl {

    /**
     * Ends in a slash, so a relative path resolved against it lands under the host root rather
     * than replacing a last segment.
     */
    public static final String BASE_URL = "http://api.pharmacy-app.example:807/";
    /**
     * Web base on its own host with no port; ONEPAGE below is a page beneath it, written out in
     * full rather than built from this constant.
     */
    public static final String H5BASE_URL = "http://h5.pharmacy-app.example/doctor_app/";

    /**
     * Same text as BASE_URL but a separate literal, so editing one leaves the other unchanged.
     */
    public static final String WX_PAY = "http://api.pharmacy-app.example:807/";
    public static final String ONEPAGE = "http://h5.pharmacy-app.example/doctor_app/record.html";
    /**
     * A bare path with a trailing slash and no query, so any parameters must be appended by the
     * caller starting with a question mark.
     */
    public static final String VIDEO = "http://api.pharmacy-app.example:807/doctor/binding/";
    public static final String PHYMICIST_PHONE = "http://api.pharmacy-app.example:807/pharmacist/";
    /**
     * VERIFYCATION_PHONE_CODE further down holds this same op=register string; to move the action,
     * both literals need editing.
     */
    public static final String REGISTER = "http://api.pharmacy-app.example:807/member/?op=register";
    public static final String LOGIN = "http://api.pharmacy-app.example:807/member/?op=login_password";
    /**
     * DAO_HANG_LAN, GOODS_LISTELSE and SHOUYE_CHINESE_WESTRN are identical get_pro_page strings.
     * SHOUYE_HEALTHY uses the same action with its filters fixed in the string.
     */
    public static final String DAO_HANG_LAN = "http://api.pharmacy-app.example:807/product/?op=get_pro_page";
    /**
     * Same string as SHOUYE_TODAY_RECCOMEND. SHOUYE_HOT_RAKING and SHOUYE_CHILD call this action
     * too but fix pro_class_id and stortord.
     */
    public static final String SHOUYE_GUESSLIKE = "http://api.pharmacy-app.example:807/product/?op=get_pro_app_class";
    public static final String GOODS_LISTELSE = "http://api.pharmacy-app.example:807/product/?op=get_pro_page";
    public static final String GOODS_DEATILES = "http://api.pharmacy-app.example:807/product/?op=get_pro_one";
    public static final String HELP_YOU_FIND_MEININE = "http://api.pharmacy-app.example:807/product/?op=member_bnzy";
    /**
     * Identical to CLASSIFY_LEFT_DATA, so either name produces the same request.
     */
    public static final String INDEX_BANNER = "http://api.pharmacy-app.example:807/product/?op=get_pro_class";
    /**
     * Carries city=1 inside the string, so any further parameter must follow it with an ampersand.
     */
    public static final String SEARCH_HOT = "http://api.pharmacy-app.example:807/product/?op=get_hot_search&city=1";
    /**
     * ADD_SHOP_CAR below names a different action, add_buycar, so the two constants are not
     * interchangeable.
     */
    public static final String ADD_SHOPCAR = "http://api.pharmacy-app.example:807/order/?op=add_car";
    public static final String CHECK_SHOPCAR = "http://api.pharmacy-app.example:807/order/?op=get_car";
    public static final String SHOPCAR_NUM = "http://api.pharmacy-app.example:807/order/?op=car_shop_numbers";     //购物车购物数量获取
    public static final String EDIT_SHOPCAR = "http://api.pharmacy-app.example:807/order/?op=edit_car";
    public static final String SHOPCAR_EMPTY = "http://api.pharmacy-app.example:807/order/?op=del_car";       //清空购物车
    public static final String SHOPCAR_GOSETTLE = "http://api.pharmacy-app.example:807/order/?op=account_settlement";
    public static final String CLASSIFY_LEFT_DATA = "http://api.pharmacy-app.example:807/product/?op=get_pro_class";
    public static final String SHOPSEARCH_CLASSFY = "http://api.pharmacy-app.example:807/shop/?op=shop_pro_class";
    public static final String SHOP_SEARCH = "http://api.pharmacy-app.example:807/product/?op=shop_pro_search";
    public static final String SHOP_DETAILS = "http://api.pharmacy-app.example:807/shop/?op=get_shop_one";
    public static final String SHOUYE_AREA_SHOP = "http://api.pharmacy-app.example:807/shop/?op=get_shop_nearby";
    public static final String SHOUYE_CHOICE = "http://api.pharmacy-app.example:807/product/?op=get_brand_top8";  //优选品牌
    /**
     * SEARCH_SHOP_MANY at the end of the class holds exactly this string.
     */
    public static final String SEARCH_SHOP = "http://api.pharmacy-app.example:807/product/?op=get_pro_search";
    public static final String SHOP_DETAILS_HORIZONTAL = "http://api.pharmacy-app.example:807/product/?op=get_shop_class_oneShop";
    /**
     * Like SEARCH_HOT, it fixes city=1 in the literal itself rather than taking it from the
     * caller.
     */
    public static final String SHOP_DETALIES_CLASSIFY = "http://api.pharmacy-app.example:807/shop/?op=get_shop_pro&city=1";
    public static final String SHOP_LIST = "http://api.pharmacy-app.example:807/shop/?op=get_shop_page";
    public static final String ASSEMBLE_MORE = "http://api.pharmacy-app.example:807/product/?op=get_shop_pro_pin_page";
    /**
     * The class_one, class_two and stortord values live in the literal, so changing these filters
     * means editing this string, not the call sites.
     */
    public static final String SHOUYE_HEALTHY = "http://api.pharmacy-app.example:807/product/?op=get_pro_page&class_one=16&class_two=28&stortord=0";
    public static final String MESSAGE_VERIFYCATION = "http://api.pharmacy-app.example:807/member/?op=login_mobile";
    public static final String SEND_CODE = "http://api.pharmacy-app.example:807/member/?op=get_verification";
    /**
     * Holds the op=register action, the same text as REGISTER above.
     */
    public static final String VERIFYCATION_PHONE_CODE = "http://api.pharmacy-app.example:807/member/?op=register";//验证码登录
    public static final String FORGET_PASSWORD = "http://api.pharmacy-app.example:807/member/?op=forget_password";
    public static final String MYCOLLECT_GOODS = "http://api.pharmacy-app.example:807/member/?op=get_person_focus_pro";
    public static final String MYCOLLECT_BRAND = "http://api.pharmacy-app.example:807/member/?op=get_person_focus_brand";
    public static final String MYCOLLECT_SHOP = "http://api.pharmacy-app.example:807/member/?op=get_person_focus_shop";
    public static final String PERSONAL_INFO = "http://api.pharmacy-app.example:807/member/?op=my_homepage";
    /**
     * FEEDBACK and LIUYAN sit under the help/city path rather than member, and differ only in
     * their op value.
     */
    public static final String FEEDBACK = "http://api.pharmacy-app.example:807/help/city/?op=feedback";
    public static final String LIUYAN = "http://api.pharmacy-app.example:807/help/city/?op=feedback_reply";
    public static final String ALL_ORDER = "http://api.pharmacy-app.example:807/order/?op=get_orderinfo";
    public static final String REMIND_TAKEOVER = "http://api.pharmacy-app.example:807/order/?op=Remind_delivery";
    /**
     * These three match SHOPDETAILES_CENTER, BRANDDETAILES_CENTER and GOODS_COLLECT in turn, so
     * each fans action is reachable under two names.
     */
    public static final String MINE_CANCLE_SHOP_COLLECTION = "http://api.pharmacy-app.example:807/shop/?op=shop_fans";
    public static final String MINE_CANCLE_BRAND_COLLECTION = "http://api.pharmacy-app.example:807/product/?op=brand_fans";
    public static final String MINE_CANCLE_GOODS_COLLECTION = "http://api.pharmacy-app.example:807/product/?op=pro_fans";
    public static final String FOOT = "http://api.pharmacy-app.example:807/member/?op=get_person_foot";
    public static final String BRAND_SEARCH = "http://api.pharmacy-app.example:807/product/?op=brand_search";

    public static final String BRAND = "http://api.pharmacy-app.example:807/product/?op=get_brand_list";
    public static final String BRANDS_DETAILES_LOGO = "http://api.pharmacy-app.example:807/product/?op=get_one_brand";
    public static final String BRANDS_DETAILES = "http://api.pharmacy-app.example:807/product/?op=get_brand_pro";
    public static final String BRANDDETAILES_CENTER = "http://api.pharmacy-app.example:807/product/?op=brand_fans";
    public static final String SHOPDETAILES_CENTER = "http://api.pharmacy-app.example:807/shop/?op=shop_fans";
    public static final String SHOUYE_HOT_ASSEBLE = "http://api.pharmacy-app.example:807/product/?op=get_shop_pro_pin_top3";
    public static final String PROVINCE = "http://api.pharmacy-app.example:807/help/city/?op=get_city";
    /**
     * The only HTTPS addresses here and the only ones off the app's hosts. They take no op
     * parameter, so every query parameter comes from the caller.
     */
    public static final String WX_PERSON_INFO = "https://api.weixin.qq.com/sns/userinfo";
    public static final String ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Points back at the app's own member path, not at the WeChat host above.
     */
    public static final String PASS_WX_OPENId = "http://api.pharmacy-app.example:807/member/?op=login_wechat";
    /**
     * The comment actions live under a two-level comment/page path, and these three constants
     * differ only in op.
     */
    public static final String ALL_ENVALUE = "http://api.pharmacy-app.example:807/comment/page/?op=save_comment";
    public static final String EVAULATE_ALL = "http://api.pharmacy-app.example:807/comment/page/?op=get_comment";
    public static final String EVAULATE_LIST = "http://api.pharmacy-app.example:807/comment/page/?op=product_comment";
    public static final String SHOUYE_TODAY_RECCOMEND = "http://api.pharmacy-app.example:807/product/?op=get_pro_app_class";
    /**
     * pro_class_id and stortord are fixed here; SHOUYE_CHILD below differs only in the
     * pro_class_id value.
     */
    public static final String SHOUYE_HOT_RAKING = "http://api.pharmacy-app.example:807/product/?op=get_pro_app_class&pro_class_id=15&stortord=1";
    public static final String SHOUYE_CHILD = "http://api.pharmacy-app.example:807/product/?op=get_pro_app_class&pro_class_id=14&stortord=1";
    public static final String SHOUYE_CHINESE_WESTRN = "http://api.pharmacy-app.example:807/product/?op=get_pro_page";
    public static final String ORDER_DETAILES = "http://api.pharmacy-app.example:807/order/?op=order_details";  //订单详情
    public static final String MINE_SHARE_GOODS = "http://api.pharmacy-app.example:807/member/?op=get_protocol";
    public static final String PROVINCE_CITY = "http://api.pharmacy-app.example:807/help/city/?op=get_area";
    public static final String ADDRESS_MANGER = "http://api.pharmacy-app.example:807/member/?op=Manage_receiving_address";
    /**
     * Uses the nested pharmacist/chat path, unlike PHYMICIST_PHONE, which is the bare pharmacist
     * path with no op.
     */
    public static final String CHAT_USER = "http://api.pharmacy-app.example:807/pharmacist/chat/?op=head_portrait";
    public static final String PHYMICIST_SHOP = "http://api.pharmacy-app.example:807/shop/?op=shop_pharmacist_tel";
    public static final String TIXIAN = "http://api.pharmacy-app.example:807/member/?op=alipay_withdraw_deposit";
    public static final String COIN_DETAILES = "http://api.pharmacy-app.example:807/member/?op=Check_currency_details";
    public static final String MINE_BALANCE_DETAILES = "http://api.pharmacy-app.example:807/member/?op=Check_balance_details";
    public static final String BANLANCE_PAY = "http://api.pharmacy-app.example:807/order/?op=get_balance";
    public static final String BIND_WX = "http://api.pharmacy-app.example:807/member/?op=binding_wechat";
    public static final String BIND_APLIAY = "http://api.pharmacy-app.example:807/member/?op=binding_alipay";
    public static final String SHOPCAR_SUBMIT_WX = "http://api.pharmacy-app.example:807/order/?op=create_order_info";
    public static final String ORDER_WX_PAY = "http://api.pharmacy-app.example:807/order/?op=affirm_payment";
    public static final String INVITE_FRIENDS = "http://api.pharmacy-app.example:807/member/?op=get_invited_pic";
    public static final String REICEPT = "http://api.pharmacy-app.example:807/order/?op=invoice_information";
    public static final String INVITE_CODE = "http://api.pharmacy-app.example:807/member/?op=get_invite_code";
    public static final String AGAINBUY = "http://api.pharmacy-app.example:807/order/?op=buy_again";
    public static final String BUSINESSWORK = "http://api.pharmacy-app.example:807/help/city/?op=cooperation";
    public static final String ABOUT_US_WEB = "http://api.pharmacy-app.example:807/member/?op=regard_to_app";
    public static final String APPLY_OPEN_SHOP = "http://api.pharmacy-app.example:807/shop/?op=apply_set_shop";
    public static final String ADD_SHOP_CAR = "http://api.pharmacy-app.example:807/order/?op=add_buycar";
    public static final String ADDRESS_CHANGE = "http://api.pharmacy-app.example:807/member/?op=address_change";
    public static final String CHANGE_NICKNAME = "http://api.pharmacy-app.example:807/member/?op=Modify_personal_information";
    public static final String GOODS_COLLECT = "http://api.pharmacy-app.example:807/product/?op=pro_fans";
    /**
     * TRANSPORT_NEW below holds the same string, so both names reach one action.
     */
    public static final String TRANSPORT = "http://api.pharmacy-app.example:807/order/?op=check_the_logistics";
    public static final String TRANSPORT_NEW = "http://api.pharmacy-app.example:807/order/?op=check_the_logistics";   //新的物流api;
    public static final String FANS = "http://api.pharmacy-app.example:807/member/?op=get_person_fans";

    /**
     * Same text as SEARCH_SHOP, so either name yields an identical request.
     */
    public static final String SEARCH_SHOP_MANY = "http://api.pharmacy-app.example:807/product/?op=get_pro_search";
}
