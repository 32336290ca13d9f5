/*
 * Lists the member's saved delivery addresses and lets the user open one of them, or a blank form,
 * in AddAddress. The list is requested again on every onResume using the member_id stored in
 * SPUtils, so it is fetched again each time the screen returns to the foreground. A reply either
 * fills the RecyclerView through a fresh TakeAddressAdapter or shows the empty-state view. Each
 * new adapter gets an item-click listener that passes the tapped entry to AddAddress.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.TakeAddressAdapter;
import com.example.lenovo.medicinechildproject.bean.AddressManger_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.List;

public class TakeAddress extends AppCompatActivity {
    private Unbinder bind;
    private TakeAddressAdapter adapter;
    /**
     * Last parsed reply, replaced on each successful request.
     */
    private AddressManger_Entity entity;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView right_btn;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.address_nodata)
    LinearLayout nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, as a window feature request requires.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_address);
        bind = ButterKnife.bind(this);

        title_name.setText("收货地址");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setText("新增地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    private void initView() {
        // The layout manager is set again on each resume, replacing the previous one.
        recycleview.setHasFixedSize(true);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        requestData();
    }

    private void requestData() {
        GetRequest<String> request = null;
        // The member_id read from SPUtils is appended as a query parameter, and tag(this) lets
        // onDestroy cancel the call.
        request = OkGo.<String>get("http://api1.pharmacy-app.example:807/member/?op=Manage_receiving_address" + "&" + "member_id="
                + SPUtils.getInstance().getString("member_id")).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    entity = GsonUitl.GsonToBean(response.body(), AddressManger_Entity.class);
                    if (ObjectUtils.isNotEmpty(entity)) {
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            // Only a "200" reply with non-empty data shows the list. A "200" with
                            // empty data shows the nodata view, and any other code leaves both
                            // views as they were.
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                recycleview.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.GONE);
                                //数据填充
                                adapter = new TakeAddressAdapter(entity.getData(), TakeAddress.this);
                                recycleview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                initClick(entity.getData());
                            } else {
                                nodata.setVisibility(View.VISIBLE);
                                recycleview.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network or HTTP failure the empty view replaces the list and a message is
                // shown.
                nodata.setVisibility(View.VISIBLE);
                recycleview.setVisibility(View.GONE);
                CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
            }
        });
    }

    /**
     * addressData is the same list the adapter was built with, so a position reported by the
     * adapter indexes the matching entry.
     */
    private void initClick(final List<AddressManger_Entity.DataBean> addressData) {
        adapter.setTakeOnItemClick(new TakeAddressAdapter.TakeOnItemClick() {
            @Override
            public void onitemclick(int position) {
                Intent goaddress = new Intent(TakeAddress.this, AddAddress.class);
                // The entry is cast to Serializable to travel as an extra, and the launch is
                // marked with addfrom=selectadd. The right-hand button below opens AddAddress with
                // no extras.
                goaddress.putExtra("takeaddress_list", (Serializable) addressData.get(position));
                goaddress.putExtra("addfrom","selectadd");
                startActivity(goaddress);
            }
        });
    }

    @OnClick({R.id.help_you_find_back, R.id.help_you_find_right, R.id.search_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls close the screen; the right-hand button opens an empty
            // AddAddress.
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.help_you_find_right:
                startActivity(new Intent(TakeAddress.this,AddAddress.class));
                break;
            case R.id.search_page_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views and cancels any pending request tagged in requestData.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
