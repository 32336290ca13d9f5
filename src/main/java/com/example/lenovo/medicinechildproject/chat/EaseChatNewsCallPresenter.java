/*
 * Plugs custom news-card rows into the chat UI's row presenter scheme: whenever the chat list
 * needs a row for a message, this presenter builds a NewsChatRow for it.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class EaseChatNewsCallPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message,
                                          int position, BaseAdapter adapter) {

        // The row gets the adapter so it can work with the list that holds it.
        return new NewsChatRow(cxt, message, position, adapter);
    }
}
