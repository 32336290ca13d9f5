/*
 * Draws a product or news card in the chat list and lets the user send it on. onSetUpView reads
 * three required message attributes, fills the card's views, and wires the send button to post a
 * new text message carrying the same attributes and the flag "cards". After sending, it sends an
 * app-local broadcast. Each status update only redraws the adapter's list.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;

public class OwnChatRow extends EaseChatRow {
    private ImageView iv_pic;
    /**
     * All four views come from chat_sendmessage in onFindViewById.
     */
    private TextView tv_name,tv_price,send;
        public OwnChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            // Both directions use the same layout.
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                    R.layout.chat_sendmessage:R.layout.chat_sendmessage, this);
        }

        @Override
        protected void onFindViewById() {

            iv_pic = findViewById(R.id.chat_pic);
            tv_name     = findViewById(R.id.chat_name);
            tv_price    = findViewById(R.id.chat_price);
            send     = findViewById(R.id.chat_send);
        }

        @Override
        protected void onViewUpdate(EMMessage msg) {
            // Each status change causes the whole adapter to redraw, not just this row.
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onSetUpView() {
        try {
            // Without a default, a missing attribute throws HyphenateException. Control then jumps
            // to the catch, which skips every view update and the click listener, so the send
            // button does nothing.
            final String imageUrl = message.getStringAttribute(NewsConstant.newsImgUrl);
            final String title = message.getStringAttribute(NewsConstant.newsTitle);
            final String description = message.getStringAttribute(NewsConstant.newsDesc);

                // The default picture is set before the image load is requested.
                iv_pic.setImageDrawable(getResources().getDrawable(R.drawable.default_pic));
                GlideUtils.getInstance().shop(imageUrl, iv_pic, context);
                ControlUtil.setControlText(tv_name, title);
                ControlUtil.setControlText(tv_price, description);

            // The listener captures the three final strings, so a tap sends the values read when
            // the row was set up.
            send.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The card title becomes the text body, and the recipient is the chat the
                    // card sits in.
                    EMMessage message = EMMessage.createTxtSendMessage(title, OwnChatRow.this.message.conversationId());
                    // The "cards" flag lets a receiver tell these card messages apart from plain
                    // text.
                    message.setAttribute("cards", true);
                    message.setAttribute(NewsConstant.newsImgUrl, imageUrl);
                    message.setAttribute(NewsConstant.newsTitle, title);
                    message.setAttribute(NewsConstant.newsDesc, description);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // LocalBroadcastManager delivers this intent only to receivers registered in
                    // this app's process.
                    Intent intent = new Intent("android.intent.action.CHAT_BROADCAST");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            });

        } catch (HyphenateException e) {
            // The failure only goes to the stack trace, and the row stays as it was.
            e.printStackTrace();
        }
    }

}
