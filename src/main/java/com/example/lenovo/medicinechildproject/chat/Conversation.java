/*
 * Shows the conversation list screen: it hides the title bar, inflates the chat_list layout, binds
 * its container view, makes the status bar text dark, and places a ConversationListFragment in
 * that container.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.gyf.immersionbar.ImmersionBar;

public class Conversation extends AppCompatActivity {
    @BindView(R.id.conversation_framelayout)
    FrameLayout frameLayout;
    private Unbinder bind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompat accepts window features only before content is set, so this call must stay
        // ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_list);
        // The binding must happen after setContentView; before that call, the container view
        // cannot be found.
        bind = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The container ID must exist in chat_list, or the fragment has nowhere to attach.
        getSupportFragmentManager().beginTransaction().add(R.id.conversation_framelayout,new ConversationListFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
