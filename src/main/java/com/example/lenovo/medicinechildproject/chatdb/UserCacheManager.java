package com.example.lenovo.medicinechildproject.chatdb;

import com.example.lenovo.medicinechildproject.chat.DemoDBManager;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天用户缓存: the nickname and avatar of chat users (the logged-in member's own, saved after every
 * chat login, and others'), kept in the chat database so chat screens can show them.
 */
public class UserCacheManager {

    /**
     * 保存用户: chat id (e.g. "yt12"), nickname and avatar URL; a user saved before is replaced.
     */
    public static boolean save(String userId, String nickName, String avatarUrl) {
        if (userId == null) {
            return false;
        }
        return DemoDBManager.getInstance().saveUserCache(userId, nickName, avatarUrl);
    }

    /**
     * 获取用户: the cached user, or null when that chat id was never saved.
     */
    public static EaseUser get(String userId) {
        if (userId == null) {
            return null;
        }
        return DemoDBManager.getInstance().getUserCache(userId);
    }
}
