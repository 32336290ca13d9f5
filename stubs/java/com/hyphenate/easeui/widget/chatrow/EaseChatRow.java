// Stand-in for the Hyphenate chat UI kit (not rebuilt). EaseChatRow: one row of a chat list, a
// LinearLayout bound to one message. A subclass inflates its own layout into the row
// (onInflateView), looks up its views (onFindViewById), fills them from the message
// (onSetUpView, run by setUpView) and reacts to a change of the message's send status
// (onViewUpdate, run by updateView). It has no layout of its own.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        onInflateView();
        onFindViewById();
    }

    /** Binds the row to a message (a row may be reused for another one) and fills its views. */
    public void setUpView(EMMessage msg, int position) {
        this.message = msg;
        this.position = position;
        onSetUpView();
    }

    /** Called when the message's send status has changed. */
    public void updateView(EMMessage msg) {
        onViewUpdate(msg);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();
}
