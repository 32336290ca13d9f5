/*
 * Supplies OwnChatRow rows to the chat UI's presenter scheme and overrides bubble clicks with an
 * empty handler.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class OwnPersenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message,
                                          int position, BaseAdapter adapter) {

        // A fresh row is built from the same four inputs that were passed in.
        return new OwnChatRow(cxt, message, position, adapter);
    }

    /**
     * Because the body is empty, a bubble tap runs no code in this class.
     */
    @Override
    public void onBubbleClick(EMMessage message) {
    }
}
