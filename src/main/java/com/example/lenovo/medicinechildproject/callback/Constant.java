/*
 * Collects the app's string and number keys in one class: WeChat and QQ login credentials,
 * usernames for special chat-list entries, account-logout reasons, conference extras and message
 * attributes, and broadcast actions. Because it extends EaseConstant, callers can read the
 * inherited chat-UI constants and these new ones through the single name Constant.
 */
package com.example.lenovo.medicinechildproject.callback;

import com.hyphenate.easeui.EaseConstant;

/**
 * 各种常量
 */

public class Constant extends EaseConstant  {
    //登录APPID
    public static final String WX_LOGIN_APPID ="YOUR_WX_APP_ID";
    /**
     * Pairs with WX_LOGIN_APPID; both go together to the WeChat login flow.
     */
    public static final String WX_LOGIN_SECRET ="YOUR_WX_APP_SECRET";

    /**
     * QQ login uses an app id and app key, while WeChat uses an app id and secret.
     */
    public static final String QQ_LOGIN_APPID  = "YOUR_QQ_APP_ID";
    public static final String QQ_LOGIN_APPKEY = "YOUR_QQ_APP_KEY";

    /**
     * Reserved usernames like this one and GROUP_USERNAME mark list entries that are not real
     * contacts.
     */
    public static final String CHAT_ROOM                = "item_chatroom";
    public static final String CHAT_ROBOT               = "item_robots";

    /**
     * In milliseconds, so 10000 is a 10-second default.
     */
    public static final long   DEFAULT_MILLISECONDS      = 10000;

    /**
     * These five values name different reasons an account session can end, so each needs its own
     * distinct string.
     */
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    /**
     * Keys for conference data carried in Intent extras.
     */
    public static final String EXTRA_CONFERENCE_GROUP_ID = "group_id";
    public static final String EXTRA_CONFERENCE_ID = "confId";
    public static final String EXTRA_CONFERENCE_PASS="password";
    public static final String EXTRA_CONFERENCE_INVITER="inviter";
    public static final String EXTRA_CONFERENCE_IS_CREATOR="is_creator";

    /**
     * MSG_ATTR_CONF_PASS and EXTRA_CONFERENCE_PASS share the value "password", so both refer to
     * the same key.
     */
    public static final String MSG_ATTR_CONF_ID = "conferenceId";
    public static final String MSG_ATTR_CONF_PASS = "password";
    public static final String MSG_ATTR_EXTENSION = "msg_extension";

    public static final String EM_CONFERENCE_PASSWORD="em_conference_password";
    public static final String EM_CONFERENCE_OP="em_conference_op";
    public static final String EM_CONFERENCE_ID="em_conference_id";
    public static final String EM_CONFERENCE_TYPE="em_conference_type";
    public static final String EM_MEMBER_NAME="em_member_name";

    public static final String OP_INVITE = "invite";

    public static final String OP_REQUEST_TOBE_SPEAKER = "request_tobe_speaker";
    public static final String OP_REQUEST_TOBE_AUDIENCE = "request_tobe_audience";
    /**
     * The constant names say CHANAGED, but the string values spell "changed" correctly.
     */
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    /**
     * 群组默认的用户名
     */
    public static final String GROUP_USERNAME = "item_groups";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}
