/*
 * Hosts the home page: a city label, a search entry, and a scrollable tab row over a ViewPager.
 * Two fixed tabs are created first. A request for the top-level product classes then appends one
 * tab per class, picking the page type by class id. The city label shows a stored selection;
 * without one, it starts a location client. A local broadcast re-runs that check. An EventBus
 * event selects the tab titled 中药饮片, and onDestroyView releases everything that onCreateView
 * registers.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.CitySelect;
import com.example.lenovo.medicinechildproject.activity.SearchPage;
import com.example.lenovo.medicinechildproject.adapter.TabLayoutAdapter;
import com.example.lenovo.medicinechildproject.bean.EventBean;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.tabfragment.BridControl;
import com.example.lenovo.medicinechildproject.tabfragment.Glassess;
import com.example.lenovo.medicinechildproject.tabfragment.Machine;
import com.example.lenovo.medicinechildproject.tabfragment.MontherAndBaby;
import com.example.lenovo.medicinechildproject.tabfragment.Nurse;
import com.example.lenovo.medicinechildproject.tabfragment.Nutritious;
import com.example.lenovo.medicinechildproject.tabfragment.OtherTab;
import com.example.lenovo.medicinechildproject.tabfragment.Service;
import com.example.lenovo.medicinechildproject.tabfragment.Tab_ChnieseAndWestrn;
import com.example.lenovo.medicinechildproject.tabfragment.Tab_GuessNeed_Mecinice;
import com.example.lenovo.medicinechildproject.tabfragment.Tab_Nutrition;
import com.example.lenovo.medicinechildproject.tabfragment.Tab_NutritionAndHealthy;
import com.example.lenovo.medicinechildproject.tabfragment.Tab_Shouye_Fragment;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 首页: 城市、搜索栏，以及页签: 首页(Tab_Shouye_Fragment)、猜你需要(Tab_GuessNeed_Mecinice)，
 * 然后是后台的一级分类，每个分类一个页签(tabfragment/ 里按分类id对应的页面，其余分类用 OtherTab)
 */
public class ShouYe extends Fragment {

    @BindView(R.id.shouye_city)
    TextView city;
    @BindView(R.id.shouye_search)
    LinearLayout search;
    @BindView(R.id.shouye_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.shouye_viewpager)
    ViewPager viewPager;
    /**
     * Nulled in onDestroyView. The request and location callbacks check it before writing to
     * views.
     */
    private Unbinder bind;
    /**
     * tabTitleName and fragments are parallel lists: entry i of each is the title and page of tab
     * i.
     */
    private ArrayList<String> tabTitleName;
    private ArrayList<Fragment> fragments;
    private TabLayoutAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shou_ye, container, false);
        bind = ButterKnife.bind(this, view);
        // The check prevents a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initTab must run before requestTabs, because the response appends to the lists that
        // initTab creates.
        initTab();
        showCity();
        //首页定位后发出的广播，显示定位到的城市
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The receiver only calls showCity, so a stored selection takes priority over any location
        // result.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showCity();
            }
        };
        // This action string must match the one the sender uses, or showCity is never re-run.
        broadcastManager.registerReceiver(mReceiver, new IntentFilter("change_city_broadcast"));
        requestTabs();
        return view;
    }

    private void initTab() {
        tabTitleName = new ArrayList<>();
        fragments = new ArrayList<>();
        // The fixed tabs take indices 0 and 1, so tabs for the server's classes start at index 2.
        tabTitleName.add("首页");
        fragments.add(new Tab_Shouye_Fragment());
        tabTitleName.add("猜你需要");
        fragments.add(new Tab_GuessNeed_Mecinice());
        adapter = new TabLayoutAdapter(getChildFragmentManager(), tabTitleName, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's page titles. Scrollable mode lets
        // many class tabs run past the screen width.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 一级分类，每个分类一个页签
     */
    private void requestTabs() {
        // The query always sends city=1, whatever city is shown. tag(this) allows cancellation in
        // onDestroyView.
        OkGo.<String>get("http://api1.medicine-shop.example:807/product/?op=get_pro_class&city=1")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (bind == null || !CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        Fenlei_left_entity entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                        // Code "200", data and pro_class_one must all be non-empty. Otherwise only
                        // the two fixed tabs remain.
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())
                                && ObjectUtils.isNotEmpty(entity.getData().getPro_class_one())) {
                            for (Fenlei_left_entity.DataBean.ProClassOneBean classOne : entity.getData().getPro_class_one()) {
                                // Title and page are added together, which keeps the two lists
                                // aligned. Example: class ids 16 and 30 become tab 2,
                                // Tab_ChnieseAndWestrn with "16", and tab 3, OtherTab with "30".
                                tabTitleName.add(classOne.getName_app());
                                fragments.add(classFragment(classOne.get_id()));
                            }
                            // The lists given to the adapter in initTab are the ones just appended
                            // to. This call is what prompts the ViewPager and tabs to pick up the
                            // new pages.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * 分类id对应的页签页面
     */
    private Fragment classFragment(int classId) {
        // Id 16 and every unlisted id, such as 25, receive the id as a string argument. The other
        // listed ids get pages built with no arguments.
        switch (classId) {
            case 16:
                return Tab_ChnieseAndWestrn.newInstance(String.valueOf(classId));
            case 17:
                return new Tab_NutritionAndHealthy();
            case 18:
                return new Tab_Nutrition();
            case 19:
                return new Nutritious();
            case 20:
                return new BridControl();
            case 21:
                return new Machine();
            case 22:
                return new Nurse();
            case 23:
                return new Glassess();
            case 24:
                return new Service();
            case 26:
                return new MontherAndBaby();
            default:
                return OtherTab.newInstance(String.valueOf(classId));
        }
    }

    //选择的城市，没有则显示定位到的城市
    private void showCity() {
        // A stored city selection always wins, and then no location client is started.
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("city_select_name"))) {
            city.setText(SPUtils.getInstance().getString("city_select_name"));
        } else {
            city.setText("定位中..");
            // The placeholder text stays until the location listener reports a non-empty city.
            initLocation();
        }
    }

    //百度定位客户端
    private LocationClient mLocationClient;

    private void initLocation() {
        // showCity can run again on each broadcast, and this return keeps a second client from
        // being created.
        if (mLocationClient != null) {
            return;
        }
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Address data is required so that getAddress().city can be filled in the listener.
        option.setIsNeedAddress(true);//需要地址信息
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The label changes only if the view still exists, no city has been selected in
                // the meantime, and the reported city is not empty.
                if (bind != null && ObjectUtils.isEmpty(SPUtils.getInstance().getString("city_select_name"))
                        && ObjectUtils.isNotEmpty(location.getAddress().city)) {
                    city.setText(location.getAddress().city);
                }
            }
        });
        // The client is not stopped after the first fix. It keeps running until onDestroyView.
        mLocationClient.start();
    }

    //首页"中药饮片"入口切换到中药饮片页签
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTab(EventBean eventBean) {
        if (ObjectUtils.equals(eventBean.getMessage(), "select_tab")) {
            // indexOf returns -1 before the class tabs have loaded, or when no class has that
            // title. In that case nothing is selected.
            int index = tabTitleName.indexOf("中药饮片");
            if (index >= 0 && tabLayout.getTabAt(index) != null) {
                tabLayout.getTabAt(index).select();
            }
        }
    }

    @OnClick({R.id.shouye_city, R.id.shouye_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shouye_city:
                // The request code 0x01 is matched in onActivityResult.
                startActivityForResult(new Intent(getActivity(), CitySelect.class), 0x01);
                break;
            case R.id.shouye_search:
                startActivity(new Intent(getActivity(), SearchPage.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0x01 that carries data is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x01 && data != null) {
            String cityName = data.getStringExtra("city");
            if (cityName != null) {
                // Only the label changes here. showCity later reads the stored city_select_name,
                // not this text.
                city.setText(cityName);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every registration from onCreateView is released here: the receiver, EventBus, tagged
        // requests, the location client and the view bindings.
        broadcastManager.unregisterReceiver(mReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        OkGo.getInstance().cancelTag(this);
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        // After unbind the bound fields are null. Setting bind to null makes the callbacks skip
        // them.
        bind.unbind();
        bind = null;
    }
}
