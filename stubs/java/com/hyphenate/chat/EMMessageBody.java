// Stand-in for the Hyphenate chat service (not rebuilt; messages stay on this machine, no server).
// EMMessageBody: the content of a message; the stand-in has text bodies only (EMTextMessageBody).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
