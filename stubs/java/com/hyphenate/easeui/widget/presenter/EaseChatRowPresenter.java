// Stand-in for the Hyphenate chat UI kit (not rebuilt). EaseChatRowPresenter: makes and drives
// the row for one message. A subclass says which EaseChatRow to make (onCreateChatRow); a chat
// list's adapter calls createChatRow once per row view and setup for each message shown in it.
// setup fills the row, passes a tap on it to onBubbleClick, and, for a message still being sent,
// has the row updated (updateView) when the send ends.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {

    private EaseChatRow chatRow;
    private EMMessage message;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        this.message = message;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    public void setup(final EMMessage msg, int position) {
        this.message = msg;
        chatRow.setUpView(msg, position);
        chatRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick(message);
            }
        });
        if (msg.direct() == EMMessage.Direct.SEND
                && (msg.status() == EMMessage.Status.CREATE || msg.status() == EMMessage.Status.INPROGRESS)) {
            msg.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    updateRow(msg);
                }

                @Override
                public void onError(int code, String error) {
                    updateRow(msg);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
    }

    private void updateRow(final EMMessage msg) {
        // The row only shows this message while it is still bound to it (rows are reused).
        if (msg == message) {
            chatRow.post(new Runnable() {
                @Override
                public void run() {
                    chatRow.updateView(msg);
                }
            });
        }
    }

    public EaseChatRow getChatRow() {
        return chatRow;
    }

    /** A tap on the row; does nothing unless a subclass handles it. */
    public void onBubbleClick(EMMessage message) {
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);
}
