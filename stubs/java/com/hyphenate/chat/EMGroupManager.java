// Stand-in for the Hyphenate chat service (not rebuilt; messages stay on this machine, no server).
// EMGroupManager: there are no chat groups here, so loading them reads nothing.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
