/*
 * Shows the member's feedback thread as a list whose groups stay open, and lets the member post a
 * reply from a bottom sheet. onCreate binds the views and calls initview. initview fetches the
 * thread with the member_id stored in shared preferences, builds the CommendExpandAdapter from the
 * first data entry's user list, and routes the adapter's reply callback to showReplyDialog. A
 * non-empty reply goes to uploadService, whose success path adds it to group 0 of that same
 * adapter, so the adapter field is shared by the fetch and upload callbacks. Both requests are
 * tagged with the activity and cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.CommendExpandAdapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.CommentDetailBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class Repaly extends AppCompatActivity {


    @BindView(R.id.expandlistview)
    ExpandableListView expandlistview;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView helpYouFindName;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;

    /**
     * Created only in the fetch callback; uploadService's success path appends replies to it, so
     * the thread must have loaded before a reply is uploaded.
     */
    private CommendExpandAdapter adapter;
    /**
     * Replaced by a new sheet on every showReplyDialog call; the send button dismisses whichever
     * sheet is current.
     */
    private BottomSheetDialog dialog;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features have to be requested before content is set, so this comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repaly);

        // Binding needs the inflated layout, so it follows setContentView; helpYouFindName is null
        // until this line runs, so the title can only be set afterwards.
        bind = ButterKnife.bind(this);
        helpYouFindName.setText("意见反馈");
        initview();

    }

    private void initview() {

        // Passing null removes the default expand/collapse arrow; groups are kept open by the
        // group click listener instead.
        expandlistview.setGroupIndicator(null);

        // Asynchronous POST: the list stays empty until onSuccess installs the adapter, and the
        // tag lets onDestroy cancel it.
        OkGo.<String>post("http://api1.pharmacy.example:807/help/city/?op=feedback_reply")//
                .tag(this)//
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the response fails the shared check, the method returns without
                        // creating an adapter, so the list stays empty.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        CommentDetailBean commentDetailBean = GsonUitl.GsonToBean(response.body(), CommentDetailBean.class);
                        // Only the first element of data is used; its user list becomes the
                        // adapter's groups.
                        adapter = new CommendExpandAdapter(Repaly.this, commentDetailBean.getData().get(0).getUser());
                        expandlistview.setAdapter(adapter);

                        // Expands every group; three users give expandGroup(0), (1) and (2).
                        // Because the group click listener returns true, a tap cannot collapse
                        // them.
                        for (int i = 0; i < commentDetailBean.getData().get(0).getUser().size(); i++) {
                            expandlistview.expandGroup(i);
                        }


                        // The adapter reports reply taps through this callback, and only a true
                        // flag opens the reply sheet.
                        adapter.setOnReplayClick(new CommendExpandAdapter.OnReplayClick() {
                            @Override
                            public void onplayClick(boolean isclick) {

                                if (isclick) {
                                    showReplyDialog();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or parse error only shows a toast, and the list is left
                        // without an adapter.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

        // 当分组项(父项)被单击的时候，调用回调方法，return true表示不响应点击事件
        expandlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;    // 此处为true，否则父项默认点击还是可以展开

            }
        });
        // 子项的单机事件回调
        expandlistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Child taps are only logged; returning false leaves default handling to the list.
                LogUtils.a("2222222");

                return false;
            }
        });

    }

    /**
     * 显示回复dialog
     */
    private void showReplyDialog() {
        // A new sheet and view are built on every call, so text typed into a dismissed sheet is
        // not carried over.
        dialog = new BottomSheetDialog(Repaly.this);
        // Inflated without a parent; the sheet becomes its container through setContentView.
        View commentView = LayoutInflater.from(Repaly.this).inflate(R.layout.comment_dialog, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        commentText.setHint("请提交您的回复:");


        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the empty check. Input of only spaces is rejected
                // with the toast below, even though the watcher has already given the button the
                // active colour.
                String replyContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyContent)) {
                    dialog.dismiss();
                    // The reply is added to group 0 and the success toast shown once the server
                    // accepts the upload.
                    uploadService(1, replyContent);
                } else {
                    ToastUtils.showShort("回复内容不能为空");
                }
            }
        });
        //对commentText进行监听
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The colour follows the raw, untrimmed text, so even a single space switches it.
                // It only signals input; the button stays clickable either way.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 0) {

                    bt_comment.setBackgroundColor(Color.parseColor("#FF6F61"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Shown only after both listeners are attached.
        dialog.show();
    }


    /**
     * 上传反馈数据
     */
    private void uploadService(int city, final String content) {
        // Posts the reply with the stored member_id. The reply is listed only when the response
        // body reports success.
        OkGo.<String>post("http://api1.pharmacy.example:807/help/city/?op=feedback")//
                .tag(this)
                .params("city", city)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("content", content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that fails the shared check returns before parsing, so
                        // nothing is added to the list.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        // The body is parsed into BindEntity only to read its code and message.
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // code is compared as the string "200". Any other value shows the server's
                        // message, and the reply is not added to the adapter.
                        if (!ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                            return;
                        }
                        //反馈成功
                        CommentDetailBean.DataBean.UserBean.MsgBean detailBean = new CommentDetailBean.DataBean.UserBean.MsgBean(content, 2);
                        // The reply always goes to group 0, whichever group's tap opened the
                        // sheet, because the callback carries only a flag. Group 0 is then
                        // expanded again so the new row shows.
                        adapter.addTheReplyData(detailBean, 0);
                        expandlistview.expandGroup(0);
                        ToastUtils.showShort("回复成功");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views; after this, any callback still pending must not run, which the
        // next line ensures.
        bind.unbind();
        // Cancels both requests tagged with this activity so their callbacks cannot touch the
        // unbound views.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        // The back arrow and the header back area both close the activity.
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
        }
    }
}
