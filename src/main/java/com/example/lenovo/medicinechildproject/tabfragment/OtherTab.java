/*
 * Shows one first-level product category: a header with an ad banner, a grid of its second-level
 * categories and sort controls, above a paged product list that can switch between a grid and a
 * single-column list. onCreateView wires the header views and starts a chain of requests, each
 * fired from the previous one's success callback. The category and ad request fills the banner and
 * then requests the second-level classes; that success attaches the header and loads page 0 of
 * products. The store and morepage fields carry the current sort code and page from the sort
 * handlers to the load-more path. Every request is tagged with the fragment so onDestroyView can
 * cancel them together.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.adapter.ChineseWesternAdapter;
import com.example.lenovo.medicinechildproject.adapter.Chinese_Wernst_FlillterAdapter;
import com.example.lenovo.medicinechildproject.adapter.OtherTab_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.BannerEntity;
import com.example.lenovo.medicinechildproject.bean.BannerImage_Entity;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.itemdecoration.SpaceItemDecoration;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoader;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the click listener for every header control, the pull distance listener
 * of the refresh header and the adapter's load-more listener.
 */
public class OtherTab extends Fragment implements View.OnClickListener, JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Banner banner;
    private List<BannerImage_Entity> bannerImage;
    private BannerImage_Entity bannerImage_entity;
    private RecyclerView rv;//商品列表
    private ChineseWesternAdapter one_adapter;
    private RecyclerView recyclerView_one;//二级分类列表
    private LinearLayout dropDownlayout;//下拉控件
    /**
     * Rebuilt on each successful second-level response and holds only entries whose parent_id
     * equals the parsed tab id.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;//二级分类数据
    /**
     * Made with subList, so it is a view backed by classTwo_list rather than a copy; it is set
     * only when more than 10 entries match.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;//二级分类数据前10条
    /**
     * Also a subList view, from index 10 to the end; for example, 14 matches gives indices 10 to
     * 13 in the expanded grid.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;//二级分类数据第10条之后 下拉展示
    private RecyclerView dropdownRecycleview;//下拉列表
    private LinearLayout dropToplayout;//下拉收起
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    private List<String> banner_volume;//banner集合
    private BannerEntity bannerEntity;
    private JDHeaderView jdHeaderView;
    private ImageView fillter_icon;//一个筛选图标
    private View headview;
    private RecyclerView popwindow_recyclerView;
    private LinearLayout sort_layout;
    private PopupWindow popupWindow;
    private List<String> popwindowData;//添加popwindwo数据
    private Shouye_PopAdapter popAdapter;
    private TextView sort_tv, sales_tv;//综合排序,销量
    private ImageView sort_icon, sales_icon;
    /**
     * Latest parsed product page from either the first load or a sort request; each success
     * overwrites it.
     */
    ShouYe_Chinese_Werst_Entity listingData;
    /**
     * A layout toggle replaces this with a new instance, so code that must notice a swap compares
     * the adapter's data list by reference (see loadMoreData).
     */
    private OtherTab_Adapter filtterAdapter;
    /**
     * Last page number asked for by load-more; page 0 is the initial load, and a successful sort
     * request sets it back to 0.
     */
    int morepage;
    /**
     * Category id used by load-more; the first-load and sort requests pass mTabName instead.
     */
    String classoneId;
    /**
     * Sort code reused by load-more; it stays 0 until a sort request succeeds.
     */
    int store;
    /**
     * Bundle key under which newInstance stores the category id.
     */
    private static final String TYPE = "param1";
    private int mLastY = 0;
    private boolean isClickZonghe = false;
    private boolean isClickSales = false;
    /**
     * onCreateView overwrites this with the category id argument; the response handlers run
     * Integer.parseInt on it, which throws NumberFormatException if it is not numeric, including
     * this default text when no arguments are set.
     */
    private String mTabName = "分类";
    /**
     * True while rv uses the two-column grid; the filter icon flips it.
     */
    private boolean mIsGridManager = true;

    /**
     * Puts the category id in the arguments bundle, which Android keeps when it re-creates the
     * fragment, rather than passing it to a constructor.
     */
    public static OtherTab newInstance(String classOneId) {
        OtherTab fragment = new OtherTab();
        Bundle args = new Bundle();
        args.putString(TYPE, classOneId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.other_layout, container, false);
        if (getArguments() != null) {
            mTabName = getArguments().getString(TYPE);
            classoneId = mTabName;
        }

        // The header is inflated apart from the main layout and is attached to the product adapter
        // only after the second-level classes load, so its child views are found through headview
        // rather than view.
        headview = getLayoutInflater().inflate(R.layout.othertab_headview, container, false);

        rv = view.findViewById(R.id.other_rv);
        jdHeaderView = view.findViewById(R.id.jdheadview);
        banner = headview.findViewById(R.id.other_banner);
        recyclerView_one = headview.findViewById(R.id.chinese_westrn_recycleview_one);
        dropDownlayout = headview.findViewById(R.id.enter_droplayout);
        dropDownlayout.setOnClickListener(this);
        dropdownRecycleview = headview.findViewById(R.id.dropdown_recycleview);
        dropToplayout = headview.findViewById(R.id.enter_toplayout);
        dropToplayout.setOnClickListener(this);
        sort_tv = headview.findViewById(R.id.sort_tv);
        sort_tv.setOnClickListener(this);
        sort_icon = headview.findViewById(R.id.sort_icon);
        sort_icon.setOnClickListener(this);
        sales_tv = headview.findViewById(R.id.sales_tv);
        sales_tv.setOnClickListener(this);
        sales_icon = headview.findViewById(R.id.sales_icon);
        sales_icon.setOnClickListener(this);
        fillter_icon = headview.findViewById(R.id.icon);
        fillter_icon.setOnClickListener(this);
        sort_layout = headview.findViewById(R.id.sort_layout);
        // initview must run after the lookups above, because it sets layout managers on the
        // header's grids and starts the request chain.
        initview();
        initRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels every pending request this fragment started, since each one is tagged with it,
        // before the views its callbacks update go away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /**
     * Required by JDHeaderView.RefreshDistanceListener; the pull distance is ignored.
     */
    @Override
    public void onPositionChange(int currentPosY) {

    }

    /**
     * Runs after initview in onCreateView, so the page counter is reset while the first product
     * request may still be in flight.
     */
    private void initRefresh() {
        morepage = 0;
        jdHeaderView.setOnRefreshDistanceListener(this);
        jdHeaderView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    /**
     * A pull-to-refresh requests no data: it only ends the refresh animation 1000 ms later, posted
     * on the header view so it runs on the main thread.
     */
    private void updateData() {
        jdHeaderView.postDelayed(new Runnable() {

            @Override
            public void run() {
                jdHeaderView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * The product adapter starts with null data so the header and load-more can be attached once
     * responses arrive. The 5-column managers put five cells per row, so the 10-item preview of
     * second-level classes fills two rows.
     */
    private void initview() {
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        filtterAdapter = new OtherTab_Adapter(getContext(), 2, R.layout.chindes_weserntypetwo, null);
        rv.setAdapter(filtterAdapter);
        bannerdata(1);
    }

    //banner数据
    private void bannerdata(int city) {
        // The city in the query is read from the SPUtils key city_select_cityID, defaulting to 1.
        OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_class&city=" + SPUtils.getInstance().getInt("city_select_cityID", 1))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            // Only code "200" with non-empty data goes on; otherwise the chain
                            // stops here and neither the second-level nor the product request is
                            // made.
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200") && ObjectUtils.isNotEmpty(bannerEntity.getData())) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                bannerImage = new ArrayList<>();
                                banner_volume = new ArrayList<>();
                                for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                                    // Picks the first-level entry whose id equals the tab id. Only
                                    // a matching entry changes the banner's visibility, so with no
                                    // match the banner keeps its layout visibility and gets an
                                    // empty image list.
                                    if (ObjectUtils.equals(data.get_id(), Integer.parseInt(mTabName))) {
                                        List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = data.getAd_list();
                                        if (ObjectUtils.isNotEmpty(ad_list)) {
                                            banner.setVisibility(View.VISIBLE);
                                            // Fills two lists in the same index order:
                                            // banner_volume holds the URLs the banner displays,
                                            // and bannerImage keeps each slide's product id, which
                                            // the click handler reads by position.
                                            for (int i = 0; i < ad_list.size(); i++) {
                                                bannerImage_entity = new BannerImage_Entity();
                                                bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                                bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                                banner_volume.add(ad_list.get(i).getPic_url());
                                                bannerImage.add(bannerImage_entity);
                                            }
                                        } else {
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Images are set before initBanner calls start, so playback begins
                                // with this list.
                                banner.setImages(banner_volume);
                                initBanner(bannerImage);
                                // The second-level request starts only after the banner data
                                // succeeded.
                                listingOneData();//二级分类数据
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

    //当前一级分类下的二级分类
    private void listingOneData() {
        // Fetches every class with no city or category filter; the matching children are picked
        // out locally by parent_id.
        OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // A fresh list per response keeps entries from an earlier load out of
                            // this one.
                            classTwo_list = new ArrayList<>();
                            Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            if (ObjectUtils.equals(fenlei_entity.getCode(), "200") && ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one()) && ObjectUtils.isNotEmpty(fenlei_entity)) {
                                for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                    if (data.getParent_id() == Integer.parseInt(mTabName)) {
                                        classTwo_list.add(data);
                                    }
                                }
                                LogUtils.a(classTwo_list.size());
                                // More than 10 matches shows the first 10 and reveals the expand
                                // control; for example, 14 matches shows 10 now and the other 4 in
                                // the drop-down. Ten or fewer shows all of them and leaves the
                                // expand control as the layout defines it.
                                if (classTwo_list.size() > 10) {
                                    dropDownlayout.setVisibility(View.VISIBLE);
                                    //截取前10条
                                    interCept_data = classTwo_list.subList(0, 10);
                                    one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                                    recyclerView_one.setAdapter(one_adapter);
                                    LogUtils.a(interCept_data.size());
                                } else {
                                    one_adapter = new ChineseWesternAdapter(getActivity(), classTwo_list);
                                    recyclerView_one.setAdapter(one_adapter);
                                    LogUtils.a(classTwo_list.size());
                                }
                            }
                            // The header is attached here once its second-level grid has data;
                            // this also runs when the response code was not 200.
                            if (filtterAdapter != null) {
                                filtterAdapter.addHeaderView(headview);
                            }
                            // Loads page 0 with sort code 0, the same code the sort menu's first
                            // entry sends.
                            listingData(mTabName, 0, 0);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

    }

    //初始化banner
    private void initBanner(final List<BannerImage_Entity> data) {
        // Autoplay moves to the next slide every 2000 ms.
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        //banner点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Each slide opens the goods detail page of the same entry in data.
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
                    // Positions 0 to 2 do the same as this branch; for example, position 4 opens
                    // the product id stored at index 4, which follows the order the ads were added
                    // in bannerdata.
                    default:
                        Intent goodsInfo_more = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo_more.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(goodsInfo_more);
                        break;
                }
            }
        });
    }

    //商品列表数据
    private void listingData(String classoneId, int store, int page) {
        // Used only for the first page. It replaces the adapter data and then attaches the
        // load-more listener, so load-more can fire only after a first page has arrived. store and
        // morepage are left as they are.
        OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_page&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            listingData = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(listingData.getCode(), "200") && ObjectUtils.isNotEmpty(listingData.getData())) {
                                // setNewData swaps the adapter's list, so a load-more response
                                // still pending for the old list is dropped by the reference check
                                // in loadMoreData.
                                filtterAdapter.setNewData(listingData.getData());
                                filtterAdapter.notifyDataSetChanged();
                                loadMore();//更多加载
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

    //条件查询商品数据
    private void select_listingData(String classoneId, final int store, int page) {
        // Same request as listingData, used by the sort menu and sales controls. On success it
        // also records the sort code and resets the page, so the next load-more asks for page 1
        // under the new sort. A failure or non-200 code keeps the old store and morepage.
        OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_page&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            listingData = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(listingData.getCode(), "200") && ObjectUtils.isNotEmpty(listingData.getData())) {
                                filtterAdapter.setNewData(listingData.getData());
                                filtterAdapter.notifyDataSetChanged();
                                OtherTab.this.store = store;//加载更多沿用当前排序
                                morepage = 0;//重置为0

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

    /**
     * Each text label and its icon share the same branch body, so tapping either behaves the same.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_droplayout://展开布局
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // subList needs at least 10 entries; listingOneData makes this control visible
                // only when there are more than 10. Each expand builds a new adapter.
                drop_intercept_data = classTwo_list.subList(10, classTwo_list.size());
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                break;
            case R.id.enter_toplayout://收起布局
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.icon://列表样式切换

                if (mIsGridManager) {
                    mIsGridManager = false;
                    // The header view must leave the old adapter before the new one adds it,
                    // because an Android view can have only one parent.
                    filtterAdapter.removeAllHeaderView();
                    // Removes the spacing decoration added for grid mode; the grid branch adds a
                    // fresh one, so decorations do not pile up across toggles.
                    if (rv.getItemDecorationCount() > 0 && rv.getItemDecorationAt(0) != null) {
                        rv.removeItemDecoration(rv.getItemDecorationAt(0));
                    }
                    rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    // The new adapter uses type 1 and the list row layout and is built from the
                    // current items, so loaded products, load-more pages included, stay on screen.
                    filtterAdapter = new OtherTab_Adapter(getActivity(), 1, R.layout.chinest_westrn_onetype, filtterAdapter.getData());
                    filtterAdapter.addHeaderView(headview);
                    rv.setAdapter(filtterAdapter);
                    fillter_icon.setImageResource(R.mipmap.liebiaozhanshi);
                    // The load-more listener belongs to the adapter, so it is registered again on
                    // the new instance.
                    loadMore();

                } else {
                    mIsGridManager = true;
                    filtterAdapter.removeAllHeaderView();
                    rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rv.addItemDecoration(new SpaceItemDecoration(3));
                    filtterAdapter = new OtherTab_Adapter(getActivity(), 2, R.layout.chindes_weserntypetwo, filtterAdapter.getData());
                    filtterAdapter.addHeaderView(headview);
                    rv.setAdapter(filtterAdapter);
                    fillter_icon.setImageResource(R.mipmap.pubuliu);
                    loadMore();
                }
                break;
            case R.id.sales_icon://销量点击切换图标
                // The first tap sends sort code 4 with the up icon and the next sends 3 with the
                // down icon, alternating after that; each request starts at page 0.
                if (isClickSales) {
                    sales_icon.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    //销量切换
                    select_listingData(mTabName, 3, 0);
                } else {
                    sales_icon.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    //销量切换
                    select_listingData(mTabName, 4, 0);
                }

                break;
            case R.id.sales_tv:
                // Same toggle as the sales icon, sharing the isClickSales flag.
                if (isClickSales) {
                    sales_icon.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    //销量切换
                    select_listingData(mTabName, 3, 0);
                } else {
                    sales_icon.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    //销量切换
                    select_listingData(mTabName, 4, 0);
                }

                break;
            case R.id.sort_icon://综合切换图标
                // The menu opens only when the flag was false; a tap while it is true just
                // restores the down icon. The menu's dismiss listener also sets the flag back to
                // false.
                if (isClickZonghe) {
                    sort_icon.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    sort_icon.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    //弹出popwindow
                    initPopwindow();
                }
                break;
            case R.id.sort_tv:
                if (isClickZonghe) {
                    sort_icon.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    sort_icon.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    //弹出popwindow
                    initPopwindow();
                }
                break;
        }
    }

    //popwindwo初始化
    private void initPopwindow() {
        // The window and its list are built on first use and reused; on later calls a window that
        // is still showing is dismissed before being shown again.
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置可触
            popupWindow.setTouchable(true);
            //获取焦点
            popupWindow.setFocusable(true);
            //点击外部可关闭
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that touches outside can dismiss the window; older
            // Android versions ignore outside touches on a PopupWindow without one.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            //加载xml 列表
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            //popwindow 添加数据
            popwindowData = new ArrayList<>();
            // The order of these labels is the position order the click handler maps to sort
            // codes.
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(sort_layout);
        //popwindow item点击事件
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                sort_tv.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Positions map to sort codes 0, 2, 1 and 5 in label order, so position and code
                // differ; for example, the third label, position 2, sends code 1. Each request
                // starts at page 0.
                switch (position) {
                    case 0:
                        //综合排序
                        select_listingData(mTabName, 0, 0);
                        break;
                    case 1:
                        //价格由低到高
                        select_listingData(mTabName, 2, 0);
                        break;
                    case 2:
                        //价格由高到低
                        select_listingData(mTabName, 1, 0);
                        break;
                    case 3:
                        //好评最多优先
                        select_listingData(mTabName, 5, 0);
                        break;
                }
            }
        });
        //popwindow关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_icon.setImageResource(R.mipmap.zonghexia);
                isClickZonghe = false;
                sales_icon.setImageResource(R.mipmap.sales_normal);
            }
        });
    }

    //加载更多数据
    public void loadMore() {
        // Has to be called again after each adapter swap, since the listener lives on the adapter;
        // disableLoadMoreIfNotFullPage keeps load-more from firing when the first page does not
        // fill the screen.
        filtterAdapter.setOnLoadMoreListener(this, rv);
        filtterAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    private void loadMoreData() {
        // The counter goes up before the request, so after page 0 the first load-more asks for
        // page 1. It goes back down when the request fails.
        morepage++;
        // Captures the list being shown so the callbacks can tell, by reference, whether a sort
        // request or layout toggle replaced it while this request was pending.
        final List<ShouYe_Chinese_Werst_Entity.DataBean> shown = filtterAdapter.getData();
        // Uses the classoneId and store fields; store is the sort chosen in the header.
        OkGo.<String>get("http://api.shop.example:807/product/?op=get_pro_page&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + morepage)
                .tag(this)
                .execute(new StringDialogCallback(getContext(), "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response for a list no longer shown is discarded without touching the
                        // adapter's load state.
                        if (shown != filtterAdapter.getData()) {
                            return;
                        }
                        // A failed check ends this load as complete so another load-more can fire;
                        // the page counter stays advanced on this path.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            filtterAdapter.loadMoreComplete();
                        } else {
                            ShouYe_Chinese_Werst_Entity loadmoreData = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(loadmoreData.getCode(), "200") && ObjectUtils.isNotEmpty(loadmoreData.getData())) {
                                if (loadmoreData.getData().size() > 0) {
                                    for (int i = 0; i < loadmoreData.getData().size(); i++) {
                                        // New items are appended to the list shown, and the
                                        // adapter is then notified.
                                        shown.add(loadmoreData.getData().get(i));
                                    }
                                    // A full page of 20 means more may follow; fewer ends paging,
                                    // so for example 13 items calls loadMoreEnd and no further
                                    // load-more request is made.
                                    if (loadmoreData.getData().size() == 20) {
                                        filtterAdapter.loadMoreComplete();
                                    } else {
                                        filtterAdapter.loadMoreEnd();
                                    }
                                    filtterAdapter.notifyDataSetChanged();
                                } else {
                                    filtterAdapter.loadMoreEnd();
                                }
                            } else {
                                // A non-200 code or empty data counts as the last page.
                                filtterAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error marks the load as complete rather than ended, so
                        // scrolling can trigger another request for the same page.
                        if (shown == filtterAdapter.getData()) {
                            // The page rolls back only while the list is unchanged; if a sort
                            // succeeded in the meantime it has already reset morepage to 0, and
                            // decrementing would make it -1.
                            morepage--;
                        }
                        filtterAdapter.loadMoreComplete();
                    }
                });
    }

}
