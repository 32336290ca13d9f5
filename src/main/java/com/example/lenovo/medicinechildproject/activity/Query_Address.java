/*
 * Lets the user pick an address from the device's current location. onCreate binds the views and
 * sets a list click handler, then initmap starts a location client. Its listener builds a
 * one-entry list from each fix and shows it through a SimpleAdapter. Picking the row saves the
 * longitude and latitude in shared preferences as "x" and "y", and returns the street name to the
 * caller as the "address" extra with RESULT_OK. The places list is shared between the location
 * callback, which fills it, and the click handler, which reads from it by position. onDestroy
 * stops location updates and sets bind to null, which the listener checks so it ignores late
 * callbacks.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图选址: 列出定位到的地点，选中后把"address"(街道门牌)返回给新增地址页
 */
public class Query_Address extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.query_address_locating)
    TextView locating;
    @BindView(R.id.query_address_list)
    ListView listView;
    private Unbinder bind;
    /**
     * Backs the list adapter; each entry holds the keys name, address, x and y. The click handler
     * reads it by position, so it must match what the list shows.
     */
    private List<Map<String, String>> places = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query__address);
        bind = ButterKnife.bind(this);
        titleName.setText("选择地址");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes straight into places, which works because the adapter was built
                // on this same list.
                Map<String, String> place = places.get(position);
                // Coordinates are saved as strings: x is the longitude and y is the latitude,
                // taken from the fix that built this entry.
                SPUtils.getInstance().put("x", place.get("x"));
                SPUtils.getInstance().put("y", place.get("y"));
                Intent intent = new Intent();
                // The returned "address" is the street plus number ("name"), not the full address
                // string kept under the "address" key.
                intent.putExtra("address", place.get("name"));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Called after the binding, because the listener writes to locating and listView.
        initmap();
    }

    //百度地图
    private LocationClient mLocationClient;

    /**
     * Configures and starts location updates; the listener must be registered before start() so
     * that the first fix is delivered.
     */
    private void initmap() {
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Requests coordinates in the bd09ll system, so the stored x and y values are in that
        // system.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);//需要地址信息
        // A POI list is requested, but the listener below only builds a single entry from the main
        // address.
        option.setIsNeedLocationPoiList(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Runs for each location fix, so the list is rebuilt every time a new fix arrives.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // bind is set to null in onDestroy, so a fix that arrives after the screen is gone
            // returns before it touches cleared views.
            if (bind == null) {
                return;
            }
            Address address = location.getAddress();
            // An empty street counts as a failed fix: the message is shown and the previous list,
            // if there is one, stays as it was.
            if (ObjectUtils.isEmpty(address.street)) {
                locating.setText("定位失败,请稍后再试");
                return;
            }
            locating.setVisibility(View.GONE);
            // Cleared so that the list always holds only the latest fix, never one row per fix
            // received.
            places.clear();
            Map<String, String> place = new HashMap<>();
            // Street and number are joined with no separator, for example "Zhongshan Rd" and "12"
            // give "Zhongshan Rd12".
            place.put("name", address.street + address.streetNumber);
            place.put("address", location.getAddrStr());
            place.put("x", String.valueOf(location.getLongitude()));
            place.put("y", String.valueOf(location.getLatitude()));
            places.add(place);
            // A new adapter on every fix; the row shows name and address in the item's two text
            // views.
            listView.setAdapter(new SimpleAdapter(Query_Address.this, places, R.layout.query_address_item,
                    new String[]{"name", "address"},
                    new int[]{R.id.query_address_item_name, R.id.query_address_item_address}));
        }
    };

    /**
     * The back icon and the back row both just close the screen with no result set, so the caller
     * gets no "address" extra.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed and the client stopped before the views are unbound, and bind is
        // set to null last so the listener's guard takes effect.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        bind.unbind();
        bind = null;
    }
}
