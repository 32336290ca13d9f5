/*
 * Shows the member's saved delivery addresses fetched from the server and hands the one the user
 * taps back to the calling activity. onResume re-runs the request each time the screen returns to
 * the foreground, so an address added on the AddAddress screen shows up on return. A response with
 * code "200" and a non-empty data list fills the RecyclerView through TakeAddressAdapter and wires
 * item clicks, while an empty list or a network error shows the no-data layout instead. Requests
 * are tagged with this activity so onDestroy can cancel any still pending.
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
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.TakeAddressAdapter;
import com.example.lenovo.medicinechildproject.bean.AddressManger_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 选择收货地址
 */
public class SubmitAddress extends AppCompatActivity {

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

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can release the view references.
     */
    private Unbinder bind;
    private TakeAddressAdapter adapter;
    private AddressManger_Entity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this precedes
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_address);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        bind = ButterKnife.bind(this);
        title_name.setText("收货地址");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setText("新增地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume rather than only in onCreate, so the list is reloaded after
        // returning from AddAddress or any other screen.
        initView();
    }

    private void initView() {
        recycleview.setHasFixedSize(true);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        requestData();
    }

    private void requestData() {
        // The member id comes from the default SPUtils preferences, and the tag lets onDestroy
        // cancel this request.
        OkGo.<String>get("http://api1.shop.example:807" + "/member/"
                + "?op=Manage_receiving_address&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            entity = GsonUitl.GsonToBean(response.body(), AddressManger_Entity.class);
                            // Only a parsed entity whose code string equals "200" updates the
                            // views.
                            if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    nodata.setVisibility(View.GONE);
                                    recycleview.setVisibility(View.VISIBLE);
                                    // A new adapter is created on each successful load, so
                                    // initClick has to attach the item listener again to this
                                    // instance.
                                    adapter = new TakeAddressAdapter(entity.getData(), SubmitAddress.this);
                                    recycleview.setAdapter(adapter);
                                    initClick(entity.getData());
                                }else {
                                    nodata.setVisibility(View.VISIBLE);
                                    recycleview.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure the no-data layout replaces the list and a short
                        // toast is shown.
                        nodata.setVisibility(View.VISIBLE);
                        recycleview.setVisibility(View.GONE);
                        ToastUtils.showShort("网络错误,请稍后在试~~");
                    }
                });
    }


    //地址item的点击回调方法
    private void initClick(List<AddressManger_Entity.DataBean> addressData) {
        adapter.setTakeOnItemClick(new TakeAddressAdapter.TakeOnItemClick() {
            @Override
            public void onitemclick(int position) {
                // The launching intent is reused as the result, so any extras it already carried
                // are returned along with the four address fields.
                Intent intent = getIntent();
                intent.putExtra("divername", addressData.get(position).getFullname());
                intent.putExtra("divernphone", addressData.get(position).getMobile());
                intent.putExtra("diveraddress", addressData.get(position).getAddress());
                // Prefixing with "" stores the id as a String extra, so the receiver has to read
                // it as a string.
                intent.putExtra("diveraddress_Id", "" + addressData.get(position).get_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.help_you_find_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.help_you_find_right:
                // AddAddress is started without expecting a result. The new address appears
                // because onResume reloads the list.
                startActivity(new Intent(this, AddAddress.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancelling by tag stops the pending request from requestData, so its callbacks do not
        // reach views after unbinding.
        OkGo.getInstance().cancelTag(this);
    }
}
