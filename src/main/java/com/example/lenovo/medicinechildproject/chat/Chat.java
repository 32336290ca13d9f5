/*
 * A chat screen for one peer, whose id comes from the EaseConstant.EXTRA_USER_ID extra. onCreate
 * opens or creates the conversation and binds a three-type ListView adapter. refreshMessages
 * reloads the messages, marks them read, redraws and scrolls to the end; it runs at start, after
 * each send, and on the CHAT_BROADCAST local broadcast. Text rows are inflated directly; card rows
 * are drawn by EaseChatRowPresenter subclasses that are cached on the row view. onDestroy
 * unregisters the receiver and releases the ButterKnife bindings.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面: the messages exchanged with one peer (extra EaseConstant.EXTRA_USER_ID) and an input
 * with 发送. Product cards (attribute "own": the card from the product page, with its 发送 button;
 * "cards": a card that was sent) are drawn by OwnPersenter / EaseChatNewsCallPresenter.
 */
public class Chat extends AppCompatActivity {

    /**
     * View type ids must run from 0 to getViewTypeCount() - 1, so 0, 1 and 2 here.
     */
    private static final int TYPE_TXT = 0;
    private static final int TYPE_OWN = 1;
    private static final int TYPE_CARDS = 2;

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.chat_listview)
    ListView listView;
    @BindView(R.id.chat_input)
    EditText input;
    @BindView(R.id.chat_send_button)
    Button send;
    private Unbinder bind;
    /**
     * Peer id from the intent; it is used as the conversation id, the send target and the title.
     */
    private String toChatUsername;
    private EMConversation conversation;
    /**
     * Reassigned on each refresh; the adapter reads this field on each call, so swapping the
     * reference and then notifying is enough.
     */
    private List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, since a window feature cannot be
        // requested once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
        bind = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toChatUsername = getIntent().getStringExtra(EaseConstant.EXTRA_USER_ID);
        titleName.setText(peerName(toChatUsername));
        // The final true creates the conversation when none exists yet, so conversation is not
        // null for later calls.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        // Runs only after the adapter is attached, because refreshMessages notifies it and asks
        // for its count.
        refreshMessages();
        //商品卡片点"发送"后刷新消息列表
        broadcastManager = LocalBroadcastManager.getInstance(this);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshMessages();
            }
        };
        // The action string must match the one the product-card senders broadcast, or the list
        // will not refresh after a card is sent.
        broadcastManager.registerReceiver(mReceiver, new IntentFilter("android.intent.action.CHAT_BROADCAST"));
    }

    /**
     * 会话对方的显示名: 药师的会话 id 以 "doc_" 开头
     */
    public static String peerName(String userId) {
        // Peer ids starting with "doc_" show as 药师: "doc_12" gives 药师, "alice" stays "alice", and
        // null is returned as null.
        if (userId != null && userId.startsWith("doc_")) {
            return "药师";
        }
        return userId;
    }

    /**
     * Reloads from the conversation, then marks everything read, then redraws, and finally scrolls
     * to the last row.
     */
    private void refreshMessages() {
        messages = conversation.getAllMessages();
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message: with 5 messages this selects position 4.
        listView.setSelection(adapter.getCount() - 1);
    }

    /**
     * Both back controls close the screen; the send button sends the trimmed input.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.chat_send_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.chat_send_button:
                String content = input.getText().toString().trim();
                // Input that is empty or only spaces is ignored, and the field keeps its text.
                if (ObjectUtils.isEmpty(content)) {
                    return;
                }
                // The text is sent to toChatUsername; the input is cleared only after sendMessage
                // has been called.
                EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
                EMClient.getInstance().chatManager().sendMessage(message);
                input.setText("");
                // Reloads so the message just sent shows at once, without waiting for a broadcast.
                refreshMessages();
                break;
        }
    }

    /**
     * Reads the activity's messages field directly, so every count and item reflects the latest
     * refresh.
     */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            // "own" is tested first, so a message carrying both "own" and "cards" is drawn as
            // TYPE_OWN.
            if (message.getBooleanAttribute("own", false)) {
                return TYPE_OWN;
            } else if (message.getBooleanAttribute("cards", false)) {
                return TYPE_CARDS;
            }
            return TYPE_TXT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            int type = getItemViewType(position);
            // Plain text rows are inflated here; the two card types go through a presenter below.
            if (type == TYPE_TXT) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(Chat.this).inflate(R.layout.chat_text_item, parent, false);
                }
                // A row counts as mine only when it was sent by this device and its sender is null
                // or the current user; anything else is aligned left under the peer's name.
                boolean mine = message.direct() == EMMessage.Direct.SEND
                        && (message.getFrom() == null || message.getFrom().equals(EMClient.getInstance().getCurrentUser()));
                LinearLayout layout = convertView.findViewById(R.id.chat_text_layout);
                layout.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
                ((TextView) convertView.findViewById(R.id.chat_text_name)).setText(mine ? "我" : peerName(message.getFrom()));
                ((TextView) convertView.findViewById(R.id.chat_text_content)).setText(((EMTextMessageBody) message.getBody()).getMessage());
                return convertView;
            }
            EaseChatRowPresenter presenter;
            if (convertView == null) {
                // A recycled view only comes back for the same view type, so the presenter kept in
                // its tag always matches the type.
                presenter = type == TYPE_OWN ? new OwnPersenter() : new EaseChatNewsCallPresenter();
                convertView = presenter.createChatRow(Chat.this, message, position, this);
                convertView.setTag(presenter);
            } else {
                presenter = (EaseChatRowPresenter) convertView.getTag();
            }
            // Rebinds the cached or new presenter to this position's message on every call.
            presenter.setup(message, position);
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver so a late broadcast cannot refresh a destroyed activity, then
        // releases the view bindings.
        broadcastManager.unregisterReceiver(mReceiver);
        bind.unbind();
    }
}
