/*
 * Shows the user's saved receiving addresses and the current device location, and lets the user
 * pick a city, add an address or open an existing one. onCreate binds the views and starts the
 * location client. Every onResume refetches the address list for the stored member_id and restores
 * the city label from preferences. Location fixes keep arriving at MyLocationListener, but the
 * isFirstLoc flag lets only the first fix after a start or reset write the address text. Both the
 * reset button and onDestroy stop the current client and unregister the shared listener, and
 * onDestroy also cancels pending requests tagged with this activity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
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
import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;
import java.util.List;

public class OftenUser_Ad extends AppCompatActivity {


    @BindView(R.id.pic_contact_back)
    ImageView picContactBack;
    @BindView(R.id.city_select_cityname)
    TextView citySelectCityname;
    @BindView(R.id.city_select_search_address)
    TextView citySelectSearchAddress;
    @BindView(R.id.city_select_address)
    TextView address;
    @BindView(R.id.city_select_reset_location)
    TextView citySelectResetLocation;
    @BindView(R.id.often_use_ad)
    RecyclerView rv;
    @BindView(R.id.add_address)
    TextView add_ad;
    /**
     * Kept so onDestroy can release the bound views.
     */
    private Unbinder bind;
    private TakeAddressAdapter adapter;
    private LatLng latLng;
    /**
     * Holds the last parsed address response and is replaced on each successful fetch.
     */
    private AddressManger_Entity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.often_user__ad);
        // Binding must follow setContentView so the ids resolve to real views.
        bind = ButterKnife.bind(this);
        initmap();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from AddAddress refetches the list and builds a new
        // adapter.
        initview();
        //读取保存的城市名称，没有则显示定位到的省份
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("city_select_name"))) {
            citySelectCityname.setText(SPUtils.getInstance().getString("city_select_name"));
        } else {
            citySelectCityname.setText(SPUtils.getInstance().getString("map_province"));
        }

    }

    private void initview() {
        //设置recycleview的一些属性
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        requestData();
    }

    private void requestData() {
        //网络请求数据
        GetRequest<String> getdata = OkGo.get("http://api1.pharmacy.example:807/member/?op=Manage_receiving_address&member_id=" + SPUtils.getInstance().getString("member_id"));
        // Tagging the request with this activity lets onDestroy cancel it before its callback can
        // touch cleared views.
        getdata.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //检验数据
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    entity = GsonUitl.GsonToBean(response.body(), AddressManger_Entity.class);
                    // There are three outcomes: code "200" with data shows the list, code "200"
                    // with no data hides it, and any other code or a null entity leaves the list
                    // as it was.
                    if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                        rv.setVisibility(View.VISIBLE);
                        // Each successful load creates a new adapter, so initClick must run again
                        // to attach the item click handler to it.
                        adapter = new TakeAddressAdapter(entity.getData(), OftenUser_Ad.this);
                        rv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        initClick(entity.getData());
                    } else if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200")) {
                        rv.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or HTTP failure only shows a toast, and the previous list stays on
                // screen.
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });

    }

    /**
     * addressData is the same list that was given to the adapter, so the clicked position indexes
     * the row that was tapped.
     */
    private void initClick(final List<AddressManger_Entity.DataBean> addressData) {
        adapter.setTakeOnItemClick(new TakeAddressAdapter.TakeOnItemClick() {
            @Override
            public void onitemclick(int position) {
                Intent goaddress = new Intent(OftenUser_Ad.this, AddAddress.class);
                // The tapped DataBean is sent as a Serializable extra along with
                // addfrom="selectadd". The add_address button starts AddAddress with neither
                // extra, which is how that screen can tell the two cases apart.
                goaddress.putExtra("takeaddress_list", (Serializable) addressData.get(position));
                goaddress.putExtra("addfrom","selectadd");
                startActivity(goaddress);
            }
        });


    }

    @OnClick({R.id.pic_contact_back, R.id.city_select_cityname, R.id.city_select_reset_location, R.id.add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pic_contact_back:
                this.finish();
                break;
            case R.id.city_select_cityname://跳转到城市选择页，选择城市
                Intent cityselect = new Intent(this, CitySelect.class);
                // Request code 0x01 is the one onActivityResult matches to read back the chosen
                // city.
                startActivityForResult(cityselect, 0x01);
                break;
            case R.id.add_address:  //添加一个新的地址
                startActivity(new Intent(this, AddAddress.class));
                break;
            case R.id.city_select_reset_location://重新定位
                // Setting the flag before initmap lets the first fix from the new client rewrite
                // the address text.
                isFirstLoc = true;
                initmap();
                break;
        }
    }

    /**
     * A single listener instance is used so that the object registered in initmap is the same one
     * unregistered there and in onDestroy.
     */
    public BDLocationListener myListener = new MyLocationListener();

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // This is refreshed on every callback, including those that arrive after the first fix
            // has been handled.
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // With a 1000 ms scan span, callbacks repeat about once a second, and only the first
            // one after a start or reset enters this block.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                Address address = location.getAddress();
                String street = address.street;
                String streetNumber = address.streetNumber;
                // Shows the full address string when the concatenated street and street number are
                // non-empty, and a locating placeholder otherwise.
                if (ObjectUtils.isNotEmpty(street + streetNumber)) {
                    OftenUser_Ad.this.address.setText(location.getAddrStr());
                } else {
                    OftenUser_Ad.this.address.setText("定位中..");
                }


                // These branches only log a marker for the location type. GPS and unlisted types
                // log nothing, and no branch changes the UI.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    //GPS定位成功，不做记录
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    //网络定位结果，网络定位成功
                    LogUtils.a("0");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    //离线定位结果，离线定位成功，离线定位请求并不是由GPS或网络等方式触发
                    LogUtils.a("1");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    //服务端网络定位失败
                    LogUtils.a("2");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    //网络不通导致定位失败，请检查网络是否通畅
                    LogUtils.a("3");

                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    //无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机
                    LogUtils.a("4");

                }

            }
        }
    }

    //百度地图
    private LocationClient mLocationClient;
    /**
     * Starts true so the first callback updates the address text. The reset button sets it back to
     * true.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    private void initmap() {
        // The previous client is stopped and the listener detached before a new client replaces
        // it, so a reset never leaves two clients feeding the same listener.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        // 声明LocationClient类
        initLocation();
        // Options are applied in initLocation before the listener is registered and the client is
        // started.
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
        // 注册监听函数
    }

    /**
     * 配置定位SDK参数
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        // A non-zero span keeps requesting fixes periodically after the first one.
        int span = 1000;
        option.setScanSpan(span);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(false);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(false);// 可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(false);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        // This later call overrides the earlier setOpenGps(false), so GPS is enabled in the final
        // options.
        option.setOpenGps(true);// 设置是否开启gps定位
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        // Relies on initmap having already assigned the new client.
        mLocationClient.setLocOption(option);
    }

    // 城市选择页返回的结果，回显选择的城市
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据上面发送过去的请求码来区别
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x01:
                    Bundle extras = data.getExtras();
                    String city = extras.getString("city");
                    // If the result carries no "city" extra, the current label is kept.
                    if (city != null) {
                        citySelectCityname.setText(city);
                    }

                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels any address request still in flight, since its callback would otherwise write to
        // the view fields that unbind just cleared.
        OkGo.getInstance().cancelTag(this);
        // Stops periodic location updates so the listener no longer receives fixes for this
        // destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

}
