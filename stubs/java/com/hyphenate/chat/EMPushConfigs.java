// Stand-in for the Hyphenate chat service (not rebuilt; messages stay on this machine, no server).
// EMPushConfigs: the push settings of the logged-in user: the nickname shown in notifications.
package com.hyphenate.chat;

public class EMPushConfigs {

    private final String displayNickname;

    EMPushConfigs(String displayNickname) {
        this.displayNickname = displayNickname;
    }

    public String getDisplayNickname() {
        return displayNickname;
    }
}
