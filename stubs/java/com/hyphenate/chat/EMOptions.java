// Stand-in for the Hyphenate chat service (not rebuilt; messages stay on this machine, no server).
// EMOptions: the settings handed to EMClient.init. With no server to reach (no app key, no push
// service) the stand-in has no settings to keep.
package com.hyphenate.chat;

public class EMOptions {
}
