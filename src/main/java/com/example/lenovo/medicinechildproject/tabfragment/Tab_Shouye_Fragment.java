/*
 * Builds the home tab from a chain of network requests that starts in onCreateView. The banner
 * request, on success, builds the ten-entry shortcut grid; that starts the headline ticker, whose
 * success loads the hot ranking, whose success loads the brand grid. Each onResume starts the
 * carousel, asks for permissions (a grant restarts location tracking) and fetches group-buy items,
 * whose success reloads the nearby-shop list. Pull-to-refresh, the sort controls and paging call
 * the same shop endpoint with a sort code, and paging appends to the shared groupData list using
 * morePage and moreStore. The first location fix writes the coordinates that every shop request
 * sends as x and y.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Assemble;
import com.example.lenovo.medicinechildproject.activity.Brand;
import com.example.lenovo.medicinechildproject.activity.Concrete;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.HelpYouFindMedicine;
import com.example.lenovo.medicinechildproject.activity.Invite_Fridends;
import com.example.lenovo.medicinechildproject.activity.JuHuaSuan;
import com.example.lenovo.medicinechildproject.activity.QueryChuFang;
import com.example.lenovo.medicinechildproject.activity.RecommendToday;
import com.example.lenovo.medicinechildproject.activity.ShopMore;
import com.example.lenovo.medicinechildproject.adapter.HotRakingAdapter;
import com.example.lenovo.medicinechildproject.adapter.ShouYeNew_Adapter;
import com.example.lenovo.medicinechildproject.adapter.ShouYe_Guess_Like_Adapter;
import com.example.lenovo.medicinechildproject.adapter.ShouYe_Pic_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_Choice_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_HotAssemble_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.AssemmBleEntity;
import com.example.lenovo.medicinechildproject.bean.BannerEntity;
import com.example.lenovo.medicinechildproject.bean.BannerImage_Entity;
import com.example.lenovo.medicinechildproject.bean.EventBean;
import com.example.lenovo.medicinechildproject.bean.HotRankingEntity;
import com.example.lenovo.medicinechildproject.bean.IndexShopEntity;
import com.example.lenovo.medicinechildproject.bean.PhycistBean;
import com.example.lenovo.medicinechildproject.bean.ProtocolEntity;
import com.example.lenovo.medicinechildproject.bean.ShouYeChoiceEntity;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_GroupEntity;
import com.example.lenovo.medicinechildproject.bean.ShouyeOneEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.dialog.ChangeCity;
import com.example.lenovo.medicinechildproject.dialog.PhoneDialog;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.recycleview.RecycleviewDecorRation;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoader;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.example.lenovo.medicinechildproject.view.NoticeView;
import com.example.lenovo.medicinechildproject.view.VersonUpdateManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class Tab_Shouye_Fragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, JDHeaderView.RefreshDistanceListener {
    //banner 轮播图
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Pull-to-refresh header; initRefresh gives it a PtrHandler that calls updateData and
     * registers this fragment for distance callbacks.
     */
    @BindView(R.id.index_headview)
    JDHeaderView indexHeadview;
    /**
     * Root view inflated in onCreateView, also the target of the ButterKnife binding.
     */
    private View view;
    /**
     * Five-column grid of the ten shortcut entries that initview builds once the banner request
     * succeeds.
     */
    @BindView(R.id.recycleview_one)
    RecyclerView recycleviewOne;
    /**
     * Scrolling ticker filled by initNoticeview with product names from the class 14 request.
     */
    @BindView(R.id.shouye_noticeView)
    NoticeView noticeView;
    @BindView(R.id.shouye_shopNum)
    TextView shouyeShopNum;
    @BindView(R.id.shouye_distance)
    TextView shouyeDistance;
    @BindView(R.id.shouye_recommend)
    TextView shouyeRecommend;
    @BindView(R.id.shouye_sales)
    TextView shouyeSales;
    @BindView(R.id.shouye_paixu_layout)
    AutoLinearLayout shouyePaixuLayout;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout shouyeSalesLayout;
    /**
     * Nearby-shop list; requestAreaShop gives it a new adapter each time it gets data, while
     * AllsortData and loadMoreData reuse that adapter.
     */
    @BindView(R.id.shouye_explandListview)
    RecyclerView shop_recycleview;
    /**
     * Two-column fallback grid, shown only when the shop response has code "200" but an empty data
     * list.
     */
    @BindView(R.id.shouye_noshop_rv)
    RecyclerView noshop_rv;
    //拼团
    @BindView(R.id.shouye_assemble)
    TextView assemble_tv;
    @BindView(R.id.shouye_hotAssemble_recycleview)
    RecyclerView recyclerViewTwo;
    /**
     * Shop area header, shown and hidden together with sort_layout and shop_recycleview;
     * guessLike_layout and noshop_rv always get the opposite visibility.
     */
    @BindView(R.id.shouye_layout_area_layout)
    AutoRelativeLayout area_shop_layout;
    @BindView(R.id.shouye_guesslike_layout)
    LinearLayout guessLike_layout;
    @BindView(R.id.sort_layout)
    AutoLinearLayout sort_layout;
    //热门排行
    @BindView(R.id.shouye_hotRaking)
    RecyclerView recyclerView_hotraking;
    //精选
    @BindView(R.id.shouye_choice)
    AutoRelativeLayout jingxuan_layout;
    @BindView(R.id.shouye_choice_recycleview)
    RecyclerView recyclerView_choice;
    //综合排序
    @BindView(R.id.shouye_zonghe_paixu)
    TextView zhonghe_textview;
    @BindView(R.id.shouye_zonghe_imageview)
    ImageView zonghe_imageview;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    @BindView(R.id.shouye_juhuasuan_imageview)
    ImageView juhuasuan_pic;
    @BindView(R.id.shouye_choice_image)
    ImageView shouyeChoiceImage;
    /**
     * Latest nearby-shop response. group_adapter is handed its data list, and loadMoreData appends
     * later pages to that same list before it notifies the adapter.
     */
    private ShouYe_GroupEntity groupData;
    /**
     * Adapter for shop_recycleview, created in requestAreaShop. AllsortData and loadMoreData need
     * it to already exist.
     */
    private ShouYeNew_Adapter group_adapter;
    private HotRakingAdapter rakingAdapter;
    private Shouye_Choice_Adapter choiceAdapter;
    /**
     * Shared by initNoticeview and requestHotRakingData. The second request is sent only after the
     * first succeeds, so this ends up holding the ranking response.
     */
    private HotRankingEntity hotRanking;
    private List<HotRankingEntity.DataBean> hotRankingData;
    private List<ShouYeGuessEntity.DataBean> gueess_data;
    private List<ShouYeChoiceEntity.DataBean> shouye_choice_data;
    private ShouYeChoiceEntity choiceData;
    /**
     * Set only when shortcut position 9 is tapped, from the stored member_id.
     */
    private String is_login;
    /**
     * Installed version name, read once in onCreateView and compared in initVersion with the
     * server's Android version.
     */
    private String appVersionName;
    /**
     * Title i goes with icon pic[i]. initview reads exactly ten of each, and the positions in
     * initClick's switch follow this order, so reordering one array means reordering the other and
     * the switch.
     */
    private String[] shouyeTitle = new String[]{"药师指导", "中药饮片", "今日推荐", "聚划算", "拼团", "药店", "品牌专区", "开处方", "帮你找药", "邀请好友"};
    private int[] pic = new int[]{R.mipmap.yaoshi, R.mipmap.yinpian, R.mipmap.jinrtuijian,
            R.mipmap.juhuasuan, R.mipmap.shouyepintuan, R.mipmap.yaodian,
            R.mipmap.pinpai, R.mipmap.chufang, R.mipmap.bangni, R.mipmap.yaoqing
    };
    /**
     * Backing list for one_adapter, rebuilt each time initview runs.
     */
    private List<ShouyeOneEntity> one_data;
    /**
     * True while the composite-sort popup is shown through one of its three triggers. The popup's
     * dismiss listener sets it back to false and restores the down-arrow icon.
     */
    private boolean isClickZonghe = false;
    /**
     * Sales sort toggle. It starts false, so the first tap sends sort code 4 and the next sends 3.
     */
    private boolean isClickSales = false;
    private ShouYeNew_Adapter shouYeNew_adapter;
    private Shouye_HotAssemble_Adapter hotadapter;
    private List<AssemmBleEntity.DataBean> pro_shop;
    private AssemmBleEntity assemmbleData;
    private List<IndexShopEntity> indexshopList;
    private ShouYe_Pic_Adapter one_adapter;
    /**
     * Sort popup, created on the first initPopwindow call and reused after that.
     */
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * Login marker read from the stored member_id when the view is created.
     */
    private String is_suressful;
    /**
     * Overwritten with the coordinates of every location callback, not only the first.
     */
    private LatLng latLng;
    private List<String> noticesData;
    /**
     * The parsed banner response is kept here. banner_volume holds only the image URLs passed to
     * the carousel, and bannerImage holds URL and product id in the same order, so a carousel
     * click position indexes bannerImage directly.
     */
    private BannerEntity bannerEntity;
    private List<BannerImage_Entity> bannerImage;
    private BannerImage_Entity bannerImage_entity;
    private List<String> banner_volume;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates and binds the layout, registers for EventBus, then starts the banner chain and the
     * version check. Returns the root view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__shouye, container, false);
        // The binding handle is kept for onDestroyView, which unbinds and so sets the bound view
        // fields to null.
        unbinder = ButterKnife.bind(this, view);
        // EventBus rejects a second register call for the same subscriber, so the check keeps a
        // recreated view from registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Read once here and used when the version response arrives.
        appVersionName = AppUtils.getAppVersionName();
        //通过member_id获取登录状态
        is_suressful = SPUtils.getInstance().getString("member_id");
        // The banner request is the head of the chain that builds the shortcut grid, ticker,
        // ranking and brand grid. When offline at creation, none of these load until the view is
        // created again.
        if (NetworkUtils.isConnected()) {
            // Passes a fixed city id of 1, not the stored city_select_cityID used by the shop
            // requests.
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        // The version check is sent whether or not the connectivity check above passed.
        initVersion();
        noshop_rv.addItemDecoration(new RecycleviewDecorRation(getActivity(), 8, R.color.shouye_guessyou_like));
        initRefresh();
        return view;
    }

    /**
     * Wires pull-to-refresh: a pull calls onRefreshBegin, which calls updateData. Distance changes
     * go to onPositionChange.
     */
    private void initRefresh() {
        //刷新
        indexHeadview.setOnRefreshDistanceListener(this);
        indexHeadview.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    //下拉刷新数据
    private void updateData() {
        // The refresh work runs one second after the pull. refreshComplete is called right after
        // the shop request is sent, without waiting for its response.
        indexHeadview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable can fire after onDestroyView has unbound the views, which leaves
                // this field null. Returning here avoids calling into a view that is gone.
                if (indexHeadview == null) {
                    return;
                }
                // A refresh always uses sort code 0, so the list returns to the default order even
                // if another sort was picked.
                requestAreaShop(0, SPUtils.getInstance().getInt("city_select_cityID", 1));
                indexHeadview.refreshComplete();
            }
        }, 1000);
    }

    //app版本信息
    private void initVersion() {
        // Asks the server for the latest Android version and download URL, then shows an update
        // dialog when that version is newer than the installed one.
        OkGo.<String>get("http://api1.medicine-shop.example:807/member/?op=regard_to_yaotong").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When CheckUtils.responseCheck rejects the response, the callback returns
                        // before parsing.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        ProtocolEntity protocolEntity = GsonUitl.GsonToBean(response.body(), ProtocolEntity.class);
                        // The status code is compared as the string "200"; any other code ends the
                        // callback without a message.
                        if (ObjectUtils.equals(protocolEntity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(protocolEntity.getData())) {
                                // Only the first data entry is used. isNewer is given the server
                                // version first and the local version second.
                                if (VersonUpdateManager.isNewer(protocolEntity.getData().get(0).getVersions_android(), appVersionName)) {
                                    // The update manager gets the server version, the download
                                    // URL, a true flag and the notice text, and its dialog is
                                    // shown on the host activity.
                                    VersonUpdateManager updateManager = new VersonUpdateManager(getActivity(),
                                            protocolEntity.getData().get(0).getVersions_android(),
                                            protocolEntity.getData().get(0).getUrl(), true,
                                            "如不更新将无法正常使用");
                                    updateManager.showUpdateDialog(getActivity());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String tag) {
    }


    //城市选择弹框
    private void ejectDialog() {
        // The city-change dialog always offers the same fixed city name.
        ChangeCity changeCity = new ChangeCity(getActivity(), R.style.dialog, "北京市", new ChangeCity.ChangeCityClick() {
            @Override
            public void click(Dialog dialog, boolean click) {
                // On confirm, the shop list reloads for city id 1 with the default sort, and the
                // stored city name is replaced. The log call reads the key right after it is
                // removed.
                if (click) {
                    requestAreaShop(0, 1);
                    SPUtils.getInstance().remove("city_select_name");
                    LogUtils.a(SPUtils.getInstance().getString("city_select_name"));
                    SPUtils.getInstance().put("city_select_name", "北京市");
                    dialog.dismiss();
                } else {
                    LogUtils.a("22222");
                    dialog.dismiss();
                }
            }
        });
        changeCity.show();
    }

    //百度定位客户端
    private LocationClient mLocationClient;

    //开始定位
    private void initMap() {
        // onResume calls this after every permission grant. Unregistering and stopping the old
        // client first keeps earlier clients from staying active and delivering to myListener
        // alongside the new one.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        // A new client is created for the host activity, and initLocation configures, registers
        // and starts it.
        mLocationClient = new LocationClient(getActivity());
        initLocation();
    }

    //百度地图定位
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // Asks for a new fix every 1000 ms, so myListener keeps receiving callbacks after the
        // first one.
        int span = 1000;
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(false);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(false);//不需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);
        // setOpenGps was called with false above; this later call with true is the one that takes
        // effect.
        option.setOpenGps(true);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        // The listener is registered before start so that the first fix is delivered to it.
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
        // The local broadcast goes out right after start, before any fix has arrived, so receivers
        // cannot count on new coordinates being stored yet.
        Intent intent = new Intent("change_city_broadcast");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    //获取轮播图广告图片地址
    private void requestBanner(int city_id) {
        // Loads the carousel images and the promo image, then starts the shortcut grid and the
        // rest of the chain through initview.
        OkGo.<String>get("http://api1.medicine-shop.example:807/product/?op=get_pro_class&city=" + city_id).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                bannerEntity=GsonUitl.GsonToBean(response.body(),BannerEntity.class);
                if(ObjectUtils.equals(bannerEntity.getCode(),"200")){
                    // Builds the two parallel lists in the same order: entry i holds the image URL
                    // and product id of up[i].
                    List<BannerEntity.DataBean.UpBean> banner_data = bannerEntity.getData().getUp();
                    bannerImage=new ArrayList<>();
                    banner_volume=new ArrayList<>();
                    for (int i = 0; i < banner_data.size(); i++) {
                        bannerImage_entity=new BannerImage_Entity();
                        bannerImage_entity.setImageUrl(banner_data.get(i).getPic_url());
                        bannerImage_entity.setGoods_id(banner_data.get(i).getPro_id());
                        banner_volume.add(banner_data.get(i).getPic_url());
                        bannerImage.add(bannerImage_entity);
                    }
                    // The images are set before initBanner, which calls start, so the carousel
                    // starts with this list.
                    banner.setImages(banner_volume);
                    initBanner(bannerImage);
                    // Index 0 of the down list is used for both the promo image and its click, so
                    // the response needs at least one down entry.
                    List<BannerEntity.DataBean.DownBean> juhuasuan_data = bannerEntity.getData().getDown();
                    GlideUtils.getInstance().shop(juhuasuan_data.get(0).getPic_url(),juhuasuan_pic,getActivity());
                    // Called only on success, so the grid, ticker, ranking and brand sections
                    // depend on this response.
                    initview();
                    // The click listener captures this response's down list. A tap opens the
                    // product detail page for down[0]'s product id.
                    juhuasuan_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent goodsInfo = new Intent(getActivity(), Goods_Detailes.class);
                            goodsInfo.putExtra("goodsId", juhuasuan_data.get(0).getPro_id());
                            startActivity(goodsInfo);
                        }
                    });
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
     * Restarts the carousel, asks for permissions again, and reloads the group-buy block, which in
     * turn reloads the nearby-shop list on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.start();
        //权限申请
        AndPermission.with(this).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        initMap();
                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                PermissionUtils.gopermissionManger(getActivity());
            }
        }).start();
        // The group-buy request is sent on every resume, whatever the permission outcome.
        initAssemble();
    }


    //拼团
    private void initAssemble() {
        // Layout managers are replaced on each call, because initAssemble runs on every resume.
        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewTwo.setHasFixedSize(true);
        //不滑动
        recyclerViewTwo.setNestedScrollingEnabled(false);
        // Uses the stored city id, or 1 when none has been stored.
        OkGo.<String>get("http://api1.medicine-shop.example:807/product/?op=get_shop_pro_pin_top3&city=" + SPUtils.getInstance().getInt("city_select_cityID", 1)).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                assemmbleData = GsonUitl.GsonToBean(response.body(), AssemmBleEntity.class);
                pro_shop = assemmbleData.getData();
                List<AssemmBleEntity.ShopBean> shopBean = assemmbleData.getShop();
                List<AssemmBleEntity.HeadPicBean> shop_PicBean = assemmbleData.getHead_pic();
                // The adapter gets the product list together with the shop and head-picture lists
                // from the same response.
                hotadapter = new Shouye_HotAssemble_Adapter(getActivity(), pro_shop, shopBean, shop_PicBean);
                recyclerViewTwo.setAdapter(hotadapter);
                // The shop list's layout manager is set here, just before requestAreaShop fills
                // it.
                shop_recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                shop_recycleview.setNestedScrollingEnabled(false);
                requestAreaShop(0, SPUtils.getInstance().getInt("city_select_cityID", 1));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }


    //区域门店
    private void requestAreaShop(int store, int city) {
        // Sends the sort code as stortord, the stored coordinates as x and y, the city, page 0 and
        // the member id. A refresh, the city dialog and initAssemble all reload the list through
        // this method.
        OkGo.<String>get("http://api1.medicine-shop.example:807/shop/?op=get_shop_nearby&stortord=" + store + "&x=" + SPUtils.getInstance().getString("x") + "&y=" + SPUtils.getInstance().getString("y") + "&city=" + city + "&currentPage=0&member_id=" + SPUtils.getInstance().getString("member_id")).tag(this).execute(new StringDialogCallback(getActivity(), "") {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                groupData = GsonUitl.GsonToBean(response.body(), ShouYe_GroupEntity.class);
                // A code other than "200" leaves the current views and adapter as they were.
                if (ObjectUtils.equals(groupData.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(groupData.getData())) {
                        // A new adapter is built around groupData's list and attached. AllsortData
                        // later reuses it.
                        group_adapter = new ShouYeNew_Adapter(R.layout.shouye_shop_group_layout, groupData.getData());
                        shop_recycleview.setAdapter(group_adapter);
                        shop_recycleview.setVisibility(View.VISIBLE);
                        sort_layout.setVisibility(View.VISIBLE);
                        area_shop_layout.setVisibility(View.VISIBLE);
                        noshop_rv.setVisibility(View.GONE);
                        guessLike_layout.setVisibility(View.GONE);
                        group_adapter.notifyDataSetChanged();
                        // Re-registers paging on the new adapter. morePage goes back to 0 so the
                        // next page asked for is 1, and moreStore keeps the sort code so later
                        // pages use the same order.
                        loadMore();
                        morePage = 0;
                        moreStore = store;
                    } else {
                        // With no shops, the shop section and sort bar are hidden and the
                        // recommendation grid is shown and loaded instead.
                        area_shop_layout.setVisibility(View.GONE);
                        sort_layout.setVisibility(View.GONE);
                        shop_recycleview.setVisibility(View.GONE);
                        guessLike_layout.setVisibility(View.VISIBLE);
                        noshop_rv.setVisibility(View.VISIBLE);
                        initnoshopView();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器出错啦~~");
            }
        });
    }


    /**
     * Registers this fragment as the adapter's load-more listener, then turns paging off when the
     * first page does not fill the list.
     */
    private void loadMore() {
        group_adapter.setOnLoadMoreListener(this, shop_recycleview);
        group_adapter.disableLoadMoreIfNotFullPage();
    }


    /**
     * Sets up the two-column fallback grid, then requests its items.
     */
    private void initnoshopView() {
        noshop_rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        noshop_rv.setHasFixedSize(true);
        noshop_rv.setNestedScrollingEnabled(false);
        initNoShopData();
    }

    private void initNoShopData() {
        // Requests product class 13 with sort 0 and page 0. When no member_id is stored, it sends
        // "0" as the member id.
        OkGo.<String>get("http://api1.medicine-shop.example:807/product/?op=get_pro_app_class&member_id=" + SPUtils.getInstance().getString("member_id", "0") + "&pro_class_id=13&stortord=0&currentPage=0").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                ShouYeGuessEntity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYeGuessEntity.class);
                if (ObjectUtils.equals(shouye_entity.getCode(), "200")) {
                    gueess_data = shouye_entity.getData();
                    // A new adapter is attached on each success.
                    ShouYe_Guess_Like_Adapter adapter = new ShouYe_Guess_Like_Adapter(getActivity(), gueess_data);
                    noshop_rv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                }
            }

            // Failures here show no message.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //头条信息
    private void initNoticeview() {
        // Loads product class 14 with stortord 1. Its product names become the ticker lines, and
        // success goes on to the hot ranking.
        OkGo.<String>get("http://api1.medicine-shop.example:807/product/?op=get_pro_app_class&pro_class_id=14&stortord=1").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                hotRanking = GsonUitl.GsonToBean(response.body(), HotRankingEntity.class);
                if (ObjectUtils.equals(hotRanking.getCode(), "200")) {
                    hotRankingData = hotRanking.getData();
                    noticesData = new ArrayList<String>();
                    // One ticker line is added per product name, in response order.
                    for (int i = 0; i < hotRankingData.size(); i++) {
                        String notice = hotRankingData.get(i).getPro_name();
                        noticesData.add(notice);
                    }
                    noticeView.addNotice(noticesData);
                    noticeView.startFlipping();
                    // The ranking request is sent only after this response succeeds.
                    inithotRaking();
                    // Tapping ticker position 1 or 2 opens the same Concrete page with class 14
                    // and the same extras. Position 0 and any higher position do nothing.
                    noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                        @Override
                        public void onNotieClick(int position, String notice) {
                            switch (position) {
                                case 0:
                                    break;
                                case 1:
                                    Intent topmessage = new Intent(getActivity(), Concrete.class);
                                    topmessage.putExtra("classId", 14);
                                    topmessage.putExtra("headname", "药童头条");
                                    topmessage.putExtra("fromPage", "topmessage");
                                    startActivity(topmessage);
                                    break;
                                case 2:
                                    Intent intent = new Intent(getActivity(), Concrete.class);
                                    intent.putExtra("classId", 14);
                                    intent.putExtra("headname", "药童头条");
                                    intent.putExtra("fromPage", "topmessage");
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                } else {
                    CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //精选
    private void initChoice() {
        // Four-column grid of brands, which ends the loading chain.
        recyclerView_choice.setHasFixedSize(true);
        recyclerView_choice.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView_choice.setNestedScrollingEnabled(false);
        requestChoiceData();
    }

    private void requestChoiceData() {
        // Loads the brand list. With code "200" and a non-empty list, it attaches a new adapter;
        // otherwise the grid keeps its previous content.
        OkGo.<String>get("http://api1.medicine-shop.example:807/product/?op=get_brand_top8").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                choiceData = GsonUitl.GsonToBean(response.body(), ShouYeChoiceEntity.class);
                if (ObjectUtils.equals(choiceData.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(choiceData.getData())) {
                        shouye_choice_data = choiceData.getData();
                        choiceAdapter = new Shouye_Choice_Adapter(getActivity(), shouye_choice_data);
                        recyclerView_choice.setAdapter(choiceAdapter);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    //热门排行
    private void inithotRaking() {
        // Horizontal, non-nested list for the ranking items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置方向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_hotraking.setLayoutManager(linearLayoutManager);
        recyclerView_hotraking.setHasFixedSize(true);
        recyclerView_hotraking.setNestedScrollingEnabled(false);
        requestHotRakingData();
    }

    private void requestHotRakingData() {
        // Requests product class 15 with stortord 1, and on success goes on to the brand grid.
        OkGo.<String>get("http://api1.medicine-shop.example:807/product/?op=get_pro_app_class&pro_class_id=15&stortord=1").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                hotRanking = GsonUitl.GsonToBean(response.body(), HotRankingEntity.class);
                if (ObjectUtils.equals(hotRanking.getCode(), "200")) {
                    hotRankingData = hotRanking.getData();
                    rakingAdapter = new HotRakingAdapter(getActivity(), hotRankingData);
                    recyclerView_hotraking.setAdapter(rakingAdapter);
                    //精选
                    initChoice();
                } else {
                    CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Configures the carousel and routes each click to the detail page of the clicked entry. Every
     * branch, including default, resolves to data.get(position).getGoods_id(). For example, a tap
     * on the third image (position 2) opens the product id at index 2 of bannerImage.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        // The image loader must be set before start, because it is what draws each URL from
        // setImages.
        banner.setImageLoader(new GlideImageLoader());
        //轮播间隔
        banner.setDelayTime(2000);
        //自动轮播
        banner.isAutoPlay(true);
        //轮播开始
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (position) {
                    case 0:
                        Intent goodsInfo = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo.putExtra("goodsId", data.get(0).getGoods_id());
                        startActivity(goodsInfo);
                        break;
                    case 1:
                        Intent goodsInfo_two = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo_two.putExtra("goodsId", data.get(1).getGoods_id());
                        startActivity(goodsInfo_two);
                        break;
                    case 2:
                        Intent goodsInfo_three = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo_three.putExtra("goodsId", data.get(2).getGoods_id());
                        startActivity(goodsInfo_three);
                        break;
                    case 3:
                        Intent goodsInfo_four = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo_four.putExtra("goodsId", data.get(3).getGoods_id());
                        startActivity(goodsInfo_four);
                        break;
                    default:
                        Intent goodsInfo_more = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo_more.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(goodsInfo_more);
                        break;
                }
            }
        });
    }


    /**
     * Fills the five-column shortcut grid. The loop bound of 10 matches the length of both
     * shouyeTitle and pic, so two full rows are shown.
     */
    private void initview() {
        recycleviewOne.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recycleviewOne.setHasFixedSize(true);
        recycleviewOne.setNestedScrollingEnabled(false);
        one_adapter = new ShouYe_Pic_Adapter(getActivity());
        one_data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ShouyeOneEntity entity = new ShouyeOneEntity();
            entity.setName(shouyeTitle[i]);
            entity.setPic(pic[i]);
            one_data.add(entity);
        }
        // Click handling is attached before the ticker request is sent, and the ticker request
        // continues the chain.
        one_adapter.setNewData(one_data);
        recycleviewOne.setAdapter(one_adapter);
        initClick();
        initNoticeview();
    }


    /**
     * Maps each shortcut position to an action, in shouyeTitle order.
     */
    private void initClick() {
        one_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Position 0 fetches the pharmacist's phone number and offers to dial it.
                        pharmacist();
                        break;
                    case 1:
                        // Position 1 posts an EventBean with "select_tab" instead of opening a
                        // page, and leaves the reaction to EventBus subscribers.
                        EventBus.getDefault().post(new EventBean("select_tab"));
                        break;
                    case 2:
                        Intent today_recommend = new Intent(getActivity(), RecommendToday.class);
                        startActivity(today_recommend);
                        break;
                    case 3:
                        Intent juhuasuan = new Intent(getActivity(), JuHuaSuan.class);
                        startActivity(juhuasuan);
                        break;
                    case 4:
                        Intent assemble = new Intent(getActivity(), Assemble.class);
                        startActivity(assemble);
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), ShopMore.class));
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), Brand.class));
                        break;
                    case 7:
                        // Position 7 opens the prescription page only when a member_id is stored.
                        // Otherwise it opens GoRegister with no_login set to "mine".
                        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("member_id"))) {
                            startActivity(new Intent(getActivity(), QueryChuFang.class));
                        } else {
                            Intent mine = new Intent(getActivity(), GoRegister.class);
                            mine.putExtra("no_login", "mine");
                            startActivity(mine);
                        }
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), HelpYouFindMedicine.class));
                        break;
                    case 9:
                        // Position 9 runs the same login check, but stores the member id in
                        // is_login first.
                        is_login = SPUtils.getInstance().getString("member_id");
                        if (ObjectUtils.isNotEmpty(is_login)) {
                            startActivity(new Intent(getActivity(), Invite_Fridends.class));
                        } else {
                            Intent mine = new Intent(getActivity(), GoRegister.class);
                            mine.putExtra("no_login", "mine");
                            startActivity(mine);
                        }
                        break;
                }
            }
        });
    }


    //扫码跳转的目标页面与标题
    private Class<?> cls;
    /**
     * checkPermission passes cls and title to startScan as they stand when it runs.
     */
    private String title;

    //检查权限并跳入到调用摄像头
    private void checkPermission() {
        // 判断是否在7.0以上
        if (Build.VERSION.SDK_INT > 23) {
            //权限申请
            AndPermission.with(this).permission(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            startScan(cls, title);
                        }
                    }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    PermissionUtils.gopermissionManger(getActivity());
                }
            }).start();
        } else {
            startScan(cls, title);
        }
    }

    /**
     * Intent extra keys read by the scan page: its title and whether scanning is continuous.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    private boolean isContinuousScan;
    /**
     * Request code for the scan page, checked again in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 0X01;

    /**
     * @param cls   跳转目标页面
     * @param title 标题名称
     */
    private void startScan(Class<?> cls, String title) {
        // Opens the scan page with the custom in and out animations. The page is started through
        // the host activity, so the result is delivered with REQUEST_CODE_SCAN to that activity's
        // onActivityResult.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.in, R.anim.out);
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, options.toBundle());
    }


    public static final int REQUEST_CODE_PHOTO = 0X02;

    //药师指导
    private void pharmacist() {
        // Fetches the pharmacist contact. With code "200" and non-empty data, it shows a dialog
        // with the mobile number; confirming dials it, and cancelling only dismisses the dialog.
        OkGo.<String>get("http://api1.medicine-shop.example:807/pharmacist/").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                PhycistBean phycistBean = GsonUitl.GsonToBean(response.body(), PhycistBean.class);
                if (ObjectUtils.equals(phycistBean.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(phycistBean.getData())) {
                        PhoneDialog phoneDialog = new PhoneDialog(getActivity(),
                                phycistBean.getData().getMobile(),
                                new PhoneDialog.PharmacistInterface() {
                                    @Override
                                    public void pharmacistPhone(Dialog dialog, boolean phone) {
                                        if (phone) {
                                            // The dialog callback reads the number from the
                                            // response captured when the dialog was built.
                                            callPhone(phycistBean.getData().getMobile());
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                        phoneDialog.show();

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //拨打药师电话
    private void callPhone(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Handles a result only when it is RESULT_OK and carries data, then dispatches on the request
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 有数据返回
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 获取选择器返回的数据
            switch (requestCode) {
                // 处理扫描结果
                case REQUEST_CODE_SCAN:

                    break;
            }
        }
    }


    //百度定位监听
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * An instance field that initMap never resets, so only the first fix in this fragment's
     * lifetime is stored, even across client restarts.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * Receives periodic fixes. Every fix updates latLng, and only the first one also writes
     * location data to SPUtils.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // First fix only. Longitude is stored under "x" and latitude under "y" as strings; for
            // example, a longitude of 116.4 is stored as "116.4" under "x". The shop requests send
            // these values.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                double longitude = location.getLongitude();
                SPUtils.getInstance().put("x", String.valueOf(longitude));
                double latitude = location.getLatitude();
                SPUtils.getInstance().put("y", String.valueOf(latitude));
                // The province is stored twice: under "province" and as city_select_name.
                String province = location.getProvince();
                SPUtils.getInstance().put("province", province);
                String city = location.getAddrStr();
                Address address = location.getAddress();
                String street = address.street;
                String streetNumber = address.streetNumber;
                // The street and street number from the address are stored for other screens under
                // the shouye_tab_ keys.
                SPUtils.getInstance().put("shouye_tab_street", street);
                SPUtils.getInstance().put("shouye_tab_streetNumber", streetNumber);
                SPUtils.getInstance().put("city_select_name", province);
                if (location.getLocType() == 61
                        || location.getLocType() == 161
                        || location.getLocType() == 66
                        || location.getLocType() == 167
                        || location.getLocType() == 63
                        || location.getLocType() != 62) {
                }
            }
        }
    }

    //排序及入口点击
    @OnClick({R.id.shouye_shopNum, R.id.shouye_paixu_layout, R.id.shouye_sales, R.id.shouye_distance, R.id.shouye_recommend, R.id.shouye_sales_layout,
            R.id.shouye_zonghe_paixu, R.id.shouye_zonghe_imageview, R.id.shouye_sales_imageview, R.id.shouye_choice, R.id.shouye_assemble})
    public void onViewClicked(View view) {
        // The three composite-sort triggers share one toggle: when it is off, they switch to the
        // up icon, set the flag and open the popup; when it is on, they only reset the icon and
        // flag. The two sales triggers alternate sort codes, sending 4 and then 3. Recommend sends
        // 6 and distance sends 5. Choice and assemble open their pages.
        switch (view.getId()) {
            case R.id.shouye_choice:
                startActivity(new Intent(getActivity(), Brand.class));
                break;
            case R.id.shouye_assemble:
                startActivity(new Intent(getActivity(), Assemble.class));
                break;
            case R.id.shouye_zonghe_paixu:
                // Shown-popup taps usually close the popup first, and its dismiss listener clears
                // the flag, so the next tap normally takes the opening branch.
                if (isClickZonghe) {
                    zonghe_imageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zonghe_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.shouye_zonghe_imageview:
                if (isClickZonghe) {
                    zonghe_imageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zonghe_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }

                break;
            case R.id.shouye_sales:
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    AllsortData(3);
                } else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    AllsortData(4);
                }
                break;

            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    AllsortData(3);
                } else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    AllsortData(4);
                }
                break;
            case R.id.shouye_paixu_layout:
                if (isClickZonghe) {
                    zonghe_imageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zonghe_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.shouye_recommend:
                AllsortData(6);
                break;
            case R.id.shouye_distance:
                AllsortData(5);
                break;
        }
    }


    //综合排序
    private void AllsortData(int store) {
        // Same shop endpoint as requestAreaShop, but it reads the city from storage and refills
        // the existing group_adapter. It needs a prior successful, non-empty requestAreaShop, and
        // an empty result leaves the list as it is.
        OkGo.<String>get("http://api1.medicine-shop.example:807/shop/?op=get_shop_nearby&stortord=" + store + "&x=" + SPUtils.getInstance().getString("x") + "&y=" + SPUtils.getInstance().getString("y") + "&city=" + SPUtils.getInstance().getInt("city_select_cityID", 1) + "&currentPage=0&member_id=" + SPUtils.getInstance().getString("member_id")).tag(this).execute(new StringDialogCallback(getActivity(), "") {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                groupData = GsonUitl.GsonToBean(response.body(), ShouYe_GroupEntity.class);
                if (ObjectUtils.equals(groupData.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(groupData.getData())) {
                        group_adapter.setNewData(groupData.getData());
                        group_adapter.notifyDataSetChanged();
                        // Like requestAreaShop, it resets paging to page 0 and records the sort
                        // code, so loading more continues in the newly chosen order.
                        loadMore();
                        morePage = 0;
                        moreStore = store;

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器出错啦~~");
            }
        });
    }

    /**
     * Builds the four-option sort popup on first use and reuses it later, dismissing it first if
     * it is open. Each call replaces the item-click and dismiss listeners and shows the popup
     * under the sort bar.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable lets outside touches dismiss the popup on older platform
            // versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("评分最高");
            popwindowData.add("起送价最低");
            popwindowData.add("配送费最低");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(shouyePaixuLayout);
        // Options map to sort codes as 0→0, 1→6, 2→1 and 3→2. The highest-rating option sends the
        // same code 6 as the recommend tab.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // The selected row is highlighted and its label replaces the sort text before the
                // popup closes.
                popAdapter.setSelection(position);
                zhonghe_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                switch (position) {
                    case 0:
                        //综合
                        AllsortData(0);
                        break;
                    case 1:
                        //评分
                        AllsortData(6);
                        break;
                    case 2:
                        //起送价最低
                        AllsortData(1);
                        break;
                    case 3:
                        //配送费
                        AllsortData(2);
                        break;
                }
            }
        });
        // Any dismissal puts both icons back and clears isClickZonghe. isClickSales keeps its
        // value, so the next sales tap continues its alternation.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zonghe_imageview.setImageResource(R.mipmap.zonghexia);
                isClickZonghe = false;
                sales_imageview.setImageResource(R.mipmap.sales_normal);
            }
        });

    }


    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Last page number requested. It is 0 after a fresh list, so the first load-more asks for page
     * 1.
     */
    private int morePage = 0;
    /**
     * Sort code of the list currently shown, reused for every later page.
     */
    private int moreStore = 0;

    /**
     * Called by group_adapter when the list is scrolled to its end while paging is on.
     */
    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    /**
     * Asks for the next page with the stored sort code and appends it. morePage is raised before
     * the request and lowered again on a rejected response or an error, so a retry asks for the
     * same page. For example, 0 becomes 1, and a failure brings it back to 0.
     */
    private void loadMoreData() {
        morePage++;
        OkGo.<String>get("http://api1.medicine-shop.example:807/shop/?op=get_shop_nearby&stortord=" + moreStore + "&x=" + SPUtils.getInstance()
                .getString("x") + "&y=" + SPUtils.getInstance().getString("y") + "&city=" + SPUtils.getInstance().getInt("city_select_cityID", 1) + "&currentPage=" + morePage + "&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this).execute(new StringDialogCallback(getActivity(), "") {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    morePage--;
                    group_adapter.loadMoreComplete();
                    return;
                }
                ShouYe_GroupEntity loadmoreData = GsonUitl.GsonToBean(response.body(), ShouYe_GroupEntity.class);
                if (ObjectUtils.equals(loadmoreData.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(loadmoreData.getData())) {
                        if (loadmoreData.getData().size() > 0) {
                            for (int i = 0; i < loadmoreData.getData().size(); i++) {
                                groupData.getData().add(loadmoreData.getData().get(i));
                            }
                            LogUtils.a(groupData.getData().size());
                            // A full page of 10 means more may follow, so paging stays open. A
                            // shorter page, for example 7 items, ends paging with loadMoreEnd.
                            if (loadmoreData.getData().size() == 10) {
                                group_adapter.loadMoreComplete();
                            } else {
                                group_adapter.loadMoreEnd();
                            }
                            group_adapter.notifyDataSetChanged();
                        } else {
                            group_adapter.loadMoreEnd();
                        }
                    } else {
                        group_adapter.loadMoreEnd();
                    }
                } else {
                    // A non-"200" code ends paging, but morePage keeps the raised number.
                    group_adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                morePage--;
                group_adapter.loadMoreComplete();
                ToastUtils.showShort("服务器出错啦~~");
            }
        });
    }

    /**
     * Part of the refresh-distance listener; the pull position is ignored.
     */
    @Override
    public void onPositionChange(int currentPosY) {
    }

    /**
     * Stops auto play when the fragment stops; the next onResume calls start again.
     */
    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        banner.stopAutoPlay();
    }

    /**
     * Tears down what onCreateView and onResume set up. Every request in this fragment is tagged
     * with the fragment, so cancelTag drops all pending requests, and stopping the location client
     * ends the periodic fixes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }
}
