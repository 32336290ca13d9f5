/*
 * Draws a news-card chat row from a text message. It inflates one layout, finds four views, fills
 * the title and description from message attributes, and sets a fixed picture. Status changes go
 * through a switch to four handlers whose bodies are empty.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class NewsChatRow extends EaseChatRow {

    private ImageView chat_pic;
    private TextView name;
    private TextView price;
    private TextView send;

    public NewsChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Both directions inflate chat_sendmessage, so sent and received cards look the same.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.chat_sendmessage:R.layout.chat_sendmessage, this);

    }

    @Override
    protected void onFindViewById() {

        // These IDs must exist in chat_sendmessage, or the fields stay null and onSetUpView fails
        // when it uses them.
        chat_pic = findViewById(R.id.chat_pic);
        name     = findViewById(R.id.chat_name);
        price    = findViewById(R.id.chat_price);
        send     = findViewById(R.id.chat_send);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

        // Any status outside these four cases runs nothing.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
        }
    }

    @Override
    protected void onSetUpView() {

        // The cast assumes a text body; a message with any other body type throws
        // ClassCastException here.
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();

        if (message.direct() == EMMessage.Direct.RECEIVE){
            LogUtils.a(body.getMessage());
        }

        // A missing attribute gives null. TextUtils.isEmpty treats null and "" alike, so in either
        // case the view is left unchanged.
        String title = message.getStringAttribute(NewsConstant.newsTitle, null);
        String description = message.getStringAttribute(NewsConstant.newsDesc, null);
        String pic_path = message.getStringAttribute(NewsConstant.newsImgUrl, null);

        if(!TextUtils.isEmpty(title)){

            name.setText(title);
        }

        if(!TextUtils.isEmpty(description)){

            price.setText(description);
        }

        // The picture is always the mipmap resource, whatever pic_path holds.
        GlideUtils.getInstance().load(R.mipmap.fans,chat_pic,context);
    }

        /**
         * Called from onViewUpdate for the CREATE status.
         */
        private void onMessageCreate() {

        }

        private void onMessageSuccess() {

        }

        private void onMessageError() {

        }

        private void onMessageInProgress() {

        }
    }
