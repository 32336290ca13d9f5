/*
 * Shows a product screen fixed to category 17, with an ad carousel, a grid of subcategories and a
 * sortable, paged product list. onCreateView binds the views and starts three separate OkGo
 * requests: banner ads, subcategories and page 0 of the product list. Each callback fills its own
 * view when its reply arrives. The sort controls and the popup menu call requestFillterData with a
 * sort code and page 0, and the load-more gesture reuses the stored sortNum with the next
 * morePage. Every request is tagged with the fragment, so onDestroyView can cancel any still
 * pending after the views are unbound.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.adapter.ChineseWesternAdapter;
import com.example.lenovo.medicinechildproject.adapter.Chinese_Wernst_FlillterAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.BannerEntity;
import com.example.lenovo.medicinechildproject.bean.BannerImage_Entity;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoader;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 营养保健
 */


public class Tab_NutritionAndHealthy extends Fragment {

    private View view;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    private PopupWindow popupWindow;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    /**
     * popwindow_recyclerView, popwindowData and popAdapter are created together the first time
     * initPopwindow runs, and later calls reuse them.
     */
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * The banner fields are rebuilt from scratch on each successful banner reply. bannerImage
     * pairs each slide's image URL with its product id, and banner_volume holds only the URLs in
     * the same order, so slide i in the carousel matches bannerImage item i.
     */
    private BannerEntity bannerEntity;
    private List<BannerImage_Entity> bannerImage;
    private BannerImage_Entity bannerImage_entity;
    private List<String> banner_volume;
    private ChineseWesternAdapter one_adapter;
    /**
     * classTwo_list is the subcategories whose parent id is 17, in reply order. interCept_data is
     * a view of its first ten items, and drop_intercept_data is a view of the items from index 10
     * onward.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    /**
     * Sort code of the most recent product request. Load-more reuses it, and replies whose own
     * sort code differs from it are dropped.
     */
    private int sortNum;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * Last vertical scroll offset reported by the scroll listener. It is reset to 0 when the
     * back-to-top button scrolls the page up.
     */
    private int mLastY = 0;
    /**
     * isClickZonghe and isClickSales record which way the sort-arrow and sales-arrow icons
     * currently point. They choose the branch of the next tap on those controls.
     */
    private boolean isClickZonghe = false;
    private boolean isClickSales = false;
    /**
     * The last page requested. A request for page 0 resets it, and onError moves it back one page
     * if the page it just asked for fails.
     */
    private int morePage = 0;  //分页加载更多
    /**
     * The product list shown in recyclerView_two. It is built from every page loaded under the
     * current sort, starting at page 0.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();



                                                                                                                                        /**
                                                                                                                                         * Order matters here: ButterKnife.bind must run
                                                                                                                                         * before any bound view is touched, and the
                                                                                                                                         * RecyclerViews get their layout managers before the
                                                                                                                                         * replies that set their adapters can arrive. Only
                                                                                                                                         * the banner request depends on connectivity. The
                                                                                                                                         * subcategory and product requests are sent whether
                                                                                                                                         * or not a network is present.
                                                                                                                                         */
                                                                                                                                        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn,
                container, false);
        unbinder = ButterKnife.bind(this, view);

        // Nested scrolling is turned off on the scroll view and on both inner grids, so the whole
        // page scrolls as one.
        scrollView.setNestedScrollingEnabled(false);
        //滚动事件
        initScrollview();

        //加载广告栏
        if(NetworkUtils.isConnected()) {
            // City code 1 is the only value passed to requestBanner.
            requestBanner(1);
        }else{
            // With no connection the banner is never requested, and the toast is the only
            // feedback.
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }

        initoneRecycleview();
        // Fills recyclerView_one asynchronously. classTwo_list stays null until this reply
        // arrives.
        requestoneData();
        //筛选数据
        inittwoRecycleview();

        //展示分类id=17的数据
        requestFillterData(17,0,0);

        //初始化下拉展示全部数据
        initDropDownRecycleview();

        //初始化刷新
        initRefreshLayout();

        return view;
    }

    /**
     * Only pull-up loading is enabled. Each pull waits one second, then asks for the next page
     * under the current sortNum.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);  //是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);  //是否启动上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);  //是否启用越界回弹
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After onDestroyView, unbind sets refreshLayout to null, so a runnable
                        // still queued when the view is gone returns without sending a request.
                        if (refreshLayout == null) {
                            return;
                        }
                        // For example, after the first load morePage is 0, so the first pull asks
                        // for page 1 and the next for page 2. If page 2 fails, onError sets
                        // morePage back to 1, and the following pull asks for page 2 again.
                        morePage = morePage+1;
                        requestFillterData(17,sortNum,morePage);
                        // The footer is closed as soon as the request is sent, before its reply
                        // arrives.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);

            }
        });

    }

    /**
     * Requests the category tree for the given city. It then builds the carousel from the ad list
     * of the top-level entry whose id is 17.
     */
    private void requestBanner(int city) {
        //加载轮播
        OkGo.<String>get("http://api.example:807/product/?op=get_pro_class&city="+city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            // The whole body is logged before parsing.
                            LogUtils.a(response.body());
                        bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                        // Any code other than "200" leaves the carousel untouched.
                        if(ObjectUtils.equals(bannerEntity.getCode(),"200")) {
                            List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                            bannerImage = new ArrayList<>();
                            banner_volume = new ArrayList<>();
                            // Entries with other ids are skipped. If several entries have id 17,
                            // their ads are all appended to the same lists.
                            for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                                if (ObjectUtils.equals(data.get_id(), 17)) { //获取数据的id等于17的图片
                                    List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = data.getAd_list();
                                    if(ObjectUtils.isNotEmpty(ad_list)){
                                        for (int i = 0; i < ad_list.size(); i++) {
                                            bannerImage_entity = new BannerImage_Entity();
                                            bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                            bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                            banner_volume.add(ad_list.get(i).getPic_url());
                                            bannerImage.add(bannerImage_entity);
                                        }
                                    }else{
                                        // A matching entry with an empty ad list hides the whole
                                        // carousel. It still gets an empty image list below.
                                        banner.setVisibility(View.GONE);
                                    }


                                }
                            }
                            // The URL list goes to the Banner for display, and the URL-and-id
                            // pairs go to initBanner for click handling.
                            banner.setImages(banner_volume);
                            initBanner(bannerImage);
                        }
                    }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.a(response.body());
            }
        });
    }

    //初始化下拉展示全部
    private void initDropDownRecycleview() {
        // The expanded subcategory grid has five columns, like recyclerView_one.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(),5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    /**
     * Shows the back-to-top button only while the page is scrolled down more than one screen
     * height. For example, on a 1920-pixel-tall screen the button appears at offset 1921 and hides
     * again at 1920 or less.
     */
    private void initScrollview() {
        //滚动监听
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Starts as a two-column grid. The layout toggle in onViewClicked switches it between one and
     * two columns.
     */
    private void inittwoRecycleview() {
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    //加载筛选数据
    private void requestFillterData(final int classoneId, int store, final int page){
        //记住当前排序和页码，加载更多时沿用
        sortNum=store;
        // Passing page 0 resets morePage, so the first load-more after a new sort asks for page 1
        // of that sort.
        morePage=page;
        // All three values go into the query string, with the sort code sent as the stortord
        // parameter.
        OkGo.<String>get("http://api.example:807/product/?op=get_pro_page&class_one="+classoneId+"&stortord="+store+"&currentPage="+page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                        LogUtils.a(response.body());
                        ShouYe_Chinese_Werst_Entity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                        if(ObjectUtils.equals(shouye_entity.getCode(),"200")){
                            // This drops a reply if a newer request with a different sort has been
                            // sent since this one. For example, tapping sales (code 4) and then
                            // picking price low-to-high (code 2) makes sortNum 2, so the late
                            // code-4 reply is ignored. Two requests with the same sort code are
                            // not told apart.
                            if(ObjectUtils.isNotEmpty(shouye_entity.getData()) && store == sortNum){
                                // A response for page 0 replaces refreshList, and later pages are
                                // appended to it. An empty or missing data list leaves the
                                // previous items in place.
                                if (page == 0) {
                                    refreshList.clear();
                                }
                                refreshList.addAll(shouye_entity.getData());
                                // A new adapter is built over the shared refreshList on every
                                // accepted reply and replaces the old one.
                                flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList,recyclerView_two);
                                recyclerView_two.setAdapter(flillterAdapter);
                                flillterAdapter.notifyDataSetChanged();

                            }
                        }else{
                            // Only a non-200 code shows this message. An empty data list with code
                            // 200 is silent.
                            CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                        }

                    }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.a(response.body());
                // The page counter is wound back only when the failed request is still the latest
                // one and is beyond page 0. For example, a failure of page 3 while morePage is 3
                // sets it to 2. A failure for page 0 leaves morePage unchanged.
                if (page > 0 && page == morePage) {
                    morePage = page - 1;
                }
            }
        });
    }

    /**
     * Sets up the carousel started after the image list is set. Slides change every 2000
     * milliseconds with autoplay on.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            // Opens Goods_Detailes with the product id of the tapped slide under the extra key
            // "goodsId". For example, tapping slide 4 reads data.get(4).
            @Override
            public void OnBannerClick(int position) {
                // Every slide opens the product at the same position.
                // Each position reads the same index in data, so data must hold at least that many
                // items.
                switch (position) {
                    case 0:
                        Intent goodsInfo = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo.putExtra("goodsId",data.get(0).getGoods_id());
                        startActivity(goodsInfo);
                        break;
                    case 1:
                        Intent goodsInfo_two = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo_two.putExtra("goodsId",data.get(1).getGoods_id());
                        startActivity(goodsInfo_two);
                        break;
                    case 2:
                        Intent goodsInfo_three = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo_three.putExtra("goodsId",data.get(2).getGoods_id());
                        startActivity(goodsInfo_three);
                        break;
                    default:
                        Intent goodsInfo_more = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo_more.putExtra("goodsId",data.get(position).getGoods_id());
                        startActivity(goodsInfo_more);
                        break;
                }
            }
        });
    }


    /**
     * Five-column grid for the subcategories. It shows ten of them at most when more than ten
     * exist.
     */
    private void initoneRecycleview() {
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(),5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the full category tree with no city, then keeps the subcategories whose parent id is
     * 17.
     */
    private void requestoneData() {

        OkGo.<String>get("http://api.example:807/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            // A fresh list is made on every successful reply, so earlier sublist
                            // views keep the previous list.
                            classTwo_list = new ArrayList<>();
                        Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                        // A non-200 code leaves recyclerView_one without an adapter and
                        // classTwo_list empty.
                        if (ObjectUtils.equals(fenlei_entity.getCode(),"200")){
                            if(ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one())){
                                if(ObjectUtils.isNotEmpty(fenlei_entity)) {
                                    Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();
                                    fenlei_Data.getPro_class_one();
                                    fenlei_Data.getPro_class_two();
                                    for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                        if (data.getParent_id()==17){ //获取父分类id等于17的数据
                                            classTwo_list.add(data);
                                        }
                                    }
                                    LogUtils.a(classTwo_list.size());
                                    // For example, 14 matching subcategories show the first 10
                                    // here and reveal the expand control. The remaining 4 appear
                                    // in the drop-down grid when it is opened. Exactly 10 or fewer
                                    // are all shown here.
                                    if (classTwo_list.size()>10){
                                        dropDownlayout.setVisibility(View.VISIBLE);
                                        // subList returns a view backed by classTwo_list, so
                                        // classTwo_list must not be structurally changed while this
                                        // adapter uses it. requestoneData builds a fresh list on
                                        // each response rather than editing the old one.
                                        interCept_data = classTwo_list.subList(0, 10);
                                        one_adapter = new ChineseWesternAdapter(getActivity(),interCept_data);
                                        recyclerView_one.setAdapter(one_adapter);
                                        LogUtils.a(interCept_data.size());
                                    }else{
                                        one_adapter = new ChineseWesternAdapter(getActivity(),classTwo_list);
                                        recyclerView_one.setAdapter(one_adapter);
                                        LogUtils.a(classTwo_list.size());
                                    }
                                }
                            }
                        }

                    }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.a(response.body());
            }
        });

    }

    /**
     * The three sales controls share one toggle, and the three sort controls share another. A tap
     * on any control of a pair's group behaves the same.
     */
    @OnClick({R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_select_fillter,
            R.id.shouye_sales_layout, R.id.shouye_sales_imageview,R.id.chinese_westrn_zonghe_Imageview,R.id.enter_droplayout,
            R.id.guess_like_totio,R.id.enter_toplayout,R.id.chinese_westrn_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_sales:
                // The sales toggle flips the arrow and reloads page 0: sales_low with code 3, or
                // sales_top with code 4.
                if (isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(17,3,0);
                }else{
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(17,4,0);
                }
                break;
            // Collapses the expanded subcategory grid and brings back the expand control.
            case R.id.enter_toplayout:
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);

                break;
            case R.id.guess_like_totio:
                // Jumps to the top and hides the button right away, without waiting for the scroll
                // listener.
                scrollView.scrollTo(0,0);
                layoutTotop.setVisibility(View.GONE);
                mLastY=0;
                break;
            // Opens the drop-down grid with every subcategory after the first ten.
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                //获取后面的数据——》显示在下拉框里面
                drop_intercept_data = classTwo_list.subList(10, classTwo_list.size());//10到list最大位置
                // This replaces one_adapter's reference, but recyclerView_one keeps the adapter it
                // was given earlier.
                one_adapter = new ChineseWesternAdapter(getActivity(),drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());

                break;
            case R.id.chinese_westrn_zonghe_Imageview:
                // isClickZonghe tracks the sort arrow: false opens the popup, true only turns
                // the arrow back down. The same toggle is repeated for the sort text and the sort
                // layout.
                if (isClickZonghe){
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                }else{
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.shouye_sales_layout:

                if (isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(17,3,0);
                }else{
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(17,4,0);
                }

                break;
            case R.id.shouye_sales_imageview:

                if (isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(17,3,0);
                }else{
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(17,4,0);
                }

                break;
            case R.id.chinese_westrn_paixu_textview:
                if (isClickZonghe){
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                }else{
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }

                break;
            case R.id.chinese_westrn_paixu_layout:
                if (isClickZonghe){
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                }else{
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }

                break;
            case R.id.chinese_westrn_select_fillter:
                // The layout manager was set in inittwoRecycleview. Changing its span count
                // switches recyclerView_two between a one-column list and a two-column grid. For
                // example, a count of 2 becomes 1 and the icon changes to liebiaozhanshi.
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                int spanCount_Recycleview = gridLayoutManager.getSpanCount();
                if (ObjectUtils.equals(spanCount_Recycleview, 1)){
                    //此时是直线型
                    fillter.setImageResource(R.mipmap.pubuliu);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView_two.setLayoutManager(gridLayoutManager);
                }else{//此时是瀑布流
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    gridLayoutManager.setSpanCount(1);
                    recyclerView_two.setLayoutManager(gridLayoutManager);
                }

                break;
        }
    }

    /**
     * Builds the sort popup the first time it is called and reuses it after that. If it is already
     * showing, it is dismissed first, which runs the dismiss listener. Then it is shown under the
     * sort layout, and the click and dismiss listeners are set again, replacing the ones from
     * earlier calls.
     */
    private void initPopwindow() {
        if (popupWindow==null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            // The last argument makes the popup focusable. Together with the outside-touch and
            // background settings below, this lets a tap outside the popup close it.
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);


            //设置数据
            popwindowData = new ArrayList<>();
            // The order of these labels must match the position-to-code mapping in the click
            // listener below.
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");

            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);

        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popupWindow.showAsDropDown(paixLayout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // The selection is highlighted and its label copied to the sort text before the
                // popup closes.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Positions map to sort codes: 0 to 0, 1 to 2, 2 to 1 and 3 to 5. Each reloads
                // page 0, so refreshList is replaced.
                switch (position) {
                    case 0:  //综合排序
                        requestFillterData(17,0,0);
                        break;
                    case 1:  //价格由低到高
                        requestFillterData(17,2,0);
                        break;
                    case 2:  //价格由高到低
                        requestFillterData(17,1,0);
                        break;
                    case 3:  //好评最多优先,5
                        requestFillterData(17,5,0);
                        break;
                    default:
                        break;
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup resets both arrows and isClickZonghe, so the next tap on the
                // sort header opens the popup again. isClickSales keeps its value.
                isClickZonghe = false;
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts the carousel again each time the fragment resumes, after autoplay was stopped in
        // onStop.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the bound views. Cancelling by this tag then stops the replies
        // still pending from every request in this fragment.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }

}
