/*
 * Shows the review list for one order. onCreate binds the views, reads the order id from the
 * launching intent and calls initView, which sets up the RecyclerView and then has
 * evaulatelistData post the id to the comment endpoint. An adapter is attached only when the
 * response passes CheckUtils, parses with code "200" and carries non-empty data; otherwise the
 * list keeps no adapter. Requests are tagged with the activity, so onDestroy can cancel any still
 * in flight while unbinding the views.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.EvaulateList_Adapter;
import com.example.lenovo.medicinechildproject.bean.EvaulateList_Bean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class EvaulateList extends AppCompatActivity {


    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Unbinder bind;
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaulate_list);
        bind = ButterKnife.bind(this);
        title.setText("晒单评价");
        // A missing extra falls back to 0, and that 0 is still posted as order_id.
        orderId = this.getIntent().getIntExtra("evaulatelist", 0);
        initView();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        evaulatelistData();
    }

    private void evaulatelistData() {
        OkGo.<String>post("http://api.medicine.example:807/comment/page/?op=product_comment")
                .tag(this)
                .params("order_id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops here when CheckUtils rejects the response, handing it the message
                        // to use.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        final EvaulateList_Bean evaulateList_bean = GsonUitl.GsonToBean(response.body(), EvaulateList_Bean.class);
                        if (ObjectUtils.equals(evaulateList_bean.getCode(), "200")) {
                            // An empty data list returns without an adapter, so the screen simply
                            // shows no rows.
                            if (ObjectUtils.isEmpty(evaulateList_bean.getData())) {
                                return;
                            }
                            EvaulateList_Adapter adapter = new EvaulateList_Adapter(R.layout.evaulatelist_item,
                                    evaulateList_bean.getData());
                            rv.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

   @OnClick({R.id.help_you_find_back, R.id.search_page_back})
    public void onViewClicked(View view) {
        // Both back controls do the same thing and close the screen.
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancelling by tag keeps late callbacks from calling setAdapter after the views are
        // unbound.
        OkGo.getInstance().cancelTag(this);
    }
}
