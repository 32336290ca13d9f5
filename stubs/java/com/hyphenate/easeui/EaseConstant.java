// Stand-in for the Hyphenate chat UI kit (not rebuilt). EaseConstant: the keys a chat screen is
// opened with; the app's callback.Constant extends it. EXTRA_USER_ID is the "userId" extra that
// Goods_Detailes puts on the Chat intent (the peer to chat with).
package com.hyphenate.easeui;

public class EaseConstant {

    public static final String EXTRA_USER_ID = "userId";
}
