/*
 * Shows the member's profile summary and sends taps on its entries to other screens. Each onResume
 * checks the stored member_id. With one, it fetches the homepage data and fills the name, avatar,
 * balance, coins and four order badges. Without one, it resets all of them to logged-out defaults.
 * onViewClicked opens the about screen for anyone, and sends every other tap to the login/register
 * screen until a member_id exists. The response also sets shoptypes, which picks the open-shop
 * screen. bind is nulled in onDestroyView, which tells a late network callback that the views are
 * gone.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.AboutUs;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.activity.AlreadyOpen;
import com.example.lenovo.medicinechildproject.activity.ApplayOpenShop;
import com.example.lenovo.medicinechildproject.activity.Balance_Crash;
import com.example.lenovo.medicinechildproject.activity.Balance_Detail;
import com.example.lenovo.medicinechildproject.activity.Business_Work;
import com.example.lenovo.medicinechildproject.activity.Change;
import com.example.lenovo.medicinechildproject.activity.Coin_Child;
import com.example.lenovo.medicinechildproject.activity.FeedBack;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Invite_Fridends;
import com.example.lenovo.medicinechildproject.activity.MyCollection;
import com.example.lenovo.medicinechildproject.activity.MyFans;
import com.example.lenovo.medicinechildproject.activity.MyFoot;
import com.example.lenovo.medicinechildproject.activity.Repaly;
import com.example.lenovo.medicinechildproject.activity.TakeAddress;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.chat.Conversation;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 我的: 头像昵称、余额、金币、各状态订单数，以及各个入口(未登录时去登录/注册)
 */
public class MineFragment extends Fragment {

    /**
     * head and nickName are display fields and also click targets. When logged in, both open
     * Change, the same screen as mine_setting.
     */
    @BindView(R.id.mine_head)
    ImageView head;
    @BindView(R.id.mine_nickname)
    TextView nickName;
    @BindView(R.id.mine_balance)
    TextView balance;
    @BindView(R.id.mine_coin)
    TextView coin;
    @BindView(R.id.mine_order_payment_num)
    TextView paymentNum;
    @BindView(R.id.mine_order_deliver_num)
    TextView deliverNum;
    @BindView(R.id.mine_order_receive_num)
    TextView receiveNum;
    @BindView(R.id.mine_order_comment_num)
    TextView commentNum;
    /**
     * Set in onCreateView and nulled in onDestroyView. The request callback reads null as "views
     * destroyed" and returns without touching them.
     */
    private Unbinder bind;
    /**
     * Shop status from the last profile response. It is null when logged out or before any
     * response arrives, and then the open-shop entry goes to ApplayOpenShop.
     */
    private String shoptypes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding happens before the view is returned, so the fields are already set when onResume
        // reads them.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //从各页面返回时刷新余额、订单数
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("member_id"))) {
            requestPersonInfo();
        } else {
            // Every field is reset, so values from a member who has logged out do not remain on
            // screen.
            nickName.setText("登录/注册");
            head.setImageResource(R.drawable.default_pic);
            // Clearing this keeps a logged-out tap on open-shop from reaching AlreadyOpen, even
            // though that tap first stops at the login check.
            shoptypes = null;
            balance.setText("0.0");
            coin.setText("0");
            // A count of 0 makes showNum hide each badge rather than show "0".
            showNum(paymentNum, 0);
            showNum(deliverNum, 0);
            showNum(receiveNum, 0);
            showNum(commentNum, 0);
        }
    }

    private void requestPersonInfo() {
        // The stored member_id goes into the query string. tag(this) lets onDestroyView cancel
        // this request with cancelTag(this).
        OkGo.<String>get("http://api.medchild.example:807/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // After onDestroyView the bound fields are null, so the null bind check
                        // must come first. A failing CheckUtils.responseCheck also ends the
                        // callback here.
                        if (bind == null || !CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        Person_Info_Entity entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        // Only code "200" with a non-empty data list updates the views, and only
                        // the first list entry is used. Any other response leaves the previous
                        // values shown.
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                            Person_Info_Entity.DataBean data = entity.getData().get(0);
                            nickName.setText(data.getNickName());
                            // An empty head_pic leaves the current image in place, for example
                            // default_pic set while logged out.
                            if (ObjectUtils.isNotEmpty(data.getHead_pic())) {
                                GlideUtils.getInstance().shop(data.getHead_pic(), head, getActivity());
                            }
                            // Stored for onViewClicked, which compares it with "1" when the
                            // open-shop entry is tapped.
                            shoptypes = data.getShoptypes();
                            balance.setText(String.valueOf(data.getBalance()));
                            coin.setText(String.valueOf(data.getCurrency()));
                            showNum(paymentNum, data.getOrder_payment_num());
                            showNum(deliverNum, data.getOrder_deliver_num());
                            showNum(receiveNum, data.getOrder_receive_num());
                            showNum(commentNum, data.getOrder_comment_num());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the views keep whatever they showed before; only a
                        // toast appears.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Example: num 3 shows the badge with text "3". A num of 0 or less sets it GONE, so it takes
     * no space.
     */
    private void showNum(TextView textView, int num) {
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(num));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    //订单页签: "1"待付款, "4"待发货, "2"待收货, "3"待评价
    private void goOrder(String order_type) {
        // A null order_type adds no extra, so AllOrder opens with no order_type set; the
        // all-orders entry uses this.
        Intent order = new Intent(getActivity(), AllOrder.class);
        if (order_type != null) {
            order.putExtra("order_type", order_type);
        }
        startActivity(order);
    }

    @OnClick({R.id.mine_head, R.id.mine_nickname, R.id.mine_message, R.id.mine_setting, R.id.mine_balance_layout,
            R.id.mine_coin_layout, R.id.mine_crash, R.id.mine_all_order, R.id.mine_order_payment, R.id.mine_order_deliver,
            R.id.mine_order_receive, R.id.mine_order_comment, R.id.mine_address, R.id.mine_collection, R.id.mine_foot,
            R.id.mine_fans, R.id.mine_invite, R.id.mine_feedback, R.id.mine_reply, R.id.mine_business,
            R.id.mine_open_shop, R.id.mine_about})
    public void onViewClicked(View view) {
        // About is the only entry that works without logging in, which is why it is handled before
        // the member_id check.
        if (view.getId() == R.id.mine_about) {
            startActivity(new Intent(getActivity(), AboutUs.class));
            return;
        }
        //其余入口需要登录
        if (ObjectUtils.isEmpty(SPUtils.getInstance().getString("member_id"))) {
            // Any entry other than about ends here while no member_id is stored, and opens
            // GoRegister with no_login set to "mine".
            Intent mine = new Intent(getActivity(), GoRegister.class);
            mine.putExtra("no_login", "mine");
            startActivity(mine);
            return;
        }
        switch (view.getId()) {
            // These three ids fall through to one case and open the same screen.
            case R.id.mine_head:
            case R.id.mine_nickname:
            case R.id.mine_setting:
                startActivity(new Intent(getActivity(), Change.class));
                break;
            case R.id.mine_message:
                startActivity(new Intent(getActivity(), Conversation.class));
                break;
            case R.id.mine_balance_layout:
                startActivity(new Intent(getActivity(), Balance_Detail.class));
                break;
            case R.id.mine_coin_layout:
                startActivity(new Intent(getActivity(), Coin_Child.class));
                break;
            case R.id.mine_crash:
                startActivity(new Intent(getActivity(), Balance_Crash.class));
                break;
            // The four order-state entries below pass the codes listed above goOrder. This one
            // passes null, so no order_type extra is set.
            case R.id.mine_all_order:
                goOrder(null);
                break;
            case R.id.mine_order_payment:
                goOrder("1");
                break;
            case R.id.mine_order_deliver:
                goOrder("4");
                break;
            case R.id.mine_order_receive:
                goOrder("2");
                break;
            case R.id.mine_order_comment:
                goOrder("3");
                break;
            case R.id.mine_address:
                startActivity(new Intent(getActivity(), TakeAddress.class));
                break;
            case R.id.mine_collection:
                startActivity(new Intent(getActivity(), MyCollection.class));
                break;
            case R.id.mine_foot:
                startActivity(new Intent(getActivity(), MyFoot.class));
                break;
            case R.id.mine_fans:
                startActivity(new Intent(getActivity(), MyFans.class));
                break;
            case R.id.mine_invite:
                startActivity(new Intent(getActivity(), Invite_Fridends.class));
                break;
            case R.id.mine_feedback:
                startActivity(new Intent(getActivity(), FeedBack.class));
                break;
            case R.id.mine_reply:
                startActivity(new Intent(getActivity(), Repaly.class));
                break;
            case R.id.mine_business:
                startActivity(new Intent(getActivity(), Business_Work.class));
                break;
            case R.id.mine_open_shop://"1": 已申请开店
                // shoptypes equals "1" only after a successful response reports it. A null or any
                // other value opens ApplayOpenShop.
                startActivity(new Intent(getActivity(), ObjectUtils.equals(shoptypes, "1") ? AlreadyOpen.class : ApplayOpenShop.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests tagged with this fragment are cancelled before the views are released.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
        // Nulling bind is what the request callback checks to skip updates to the released views.
        bind = null;
    }
}
