// Stand-in for the UMeng share SDK (not served): the share targets the app names (WeChat friends and
// WeChat Moments).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
