/*
 * Lists every conversation that has a last message and opens Chat for the tapped row. The list is
 * rebuilt on onResume and whenever the CHAT_BROADCAST local broadcast arrives. The same
 * conversations field feeds both the adapter and the click handler, so row positions match list
 * indexes. The receiver is registered in onCreateView and unregistered in onDestroyView, pairing
 * it with the view's life.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表: each peer the member has chatted with and the last message; a row opens Chat.
 */
public class ConversationListFragment extends Fragment {

    @BindView(R.id.conversation_listview)
    ListView listView;
    @BindView(R.id.conversation_empty)
    TextView empty;
    private Unbinder bind;
    /**
     * Replaced with a new list on each refresh; the adapter and the click handler both read it.
     */
    private List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_list, container, false);
        bind = ButterKnife.bind(this, view);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        // The click position indexes conversations directly; this holds because the adapter shows
        // that same list in the same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent chat = new Intent(getActivity(), Chat.class);
                // Passes the conversation id as the peer id that Chat reads.
                chat.putExtra(EaseConstant.EXTRA_USER_ID, conversations.get(position).conversationId());
                startActivity(chat);
            }
        });
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh();
            }
        };
        // Registered per created view; onDestroyView removes it, so each registration is paired
        // with one removal.
        broadcastManager.registerReceiver(mReceiver, new IntentFilter("android.intent.action.CHAT_BROADCAST"));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on each return to the screen, so messages sent or read in Chat show up here.
        refresh();
    }

    /**
     * Rebuilds from the chat manager's map: conversations with no last message are skipped, and
     * the empty label shows only when nothing is left. With three conversations of which one is
     * empty, two rows appear and the label is hidden.
     */
    private void refresh() {
        conversations = new ArrayList<>();
        // The map's own iteration order is kept; no sort is applied.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        adapter.notifyDataSetChanged();
        empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_item, parent, false);
            }
            EMConversation conversation = getItem(position);
            // Not null here, because refresh drops conversations without a last message.
            EMMessage last = conversation.getLastMessage();
            ((TextView) convertView.findViewById(R.id.conversation_name)).setText(Chat.peerName(conversation.conversationId()));
            ((TextView) convertView.findViewById(R.id.conversation_message)).setText(((EMTextMessageBody) last.getBody()).getMessage());
            return convertView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver before the view bindings are released, so no refresh can touch
        // cleared views.
        broadcastManager.unregisterReceiver(mReceiver);
        bind.unbind();
    }
}
