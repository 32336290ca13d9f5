// Stand-in for the Hyphenate chat service (not rebuilt; messages stay on this machine, no server).
// EMPushManager: keeps each user's push nickname in memory; the "server" copy is that memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMPushManager {

    private final Map<String, String> nicknames = new HashMap<String, String>();

    EMPushManager() {
    }

    public synchronized EMPushConfigs getPushConfigsFromServer() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(201, "User is not logged in");
        }
        return new EMPushConfigs(nicknames.get(user));
    }

    /** Saves the current user's push nickname; false when nobody is logged in or the name is empty. */
    public synchronized boolean updatePushNickname(String nickname) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || nickname == null || nickname.isEmpty()) {
            return false;
        }
        nicknames.put(user, nickname);
        return true;
    }
}
