/*
 * A Fragment that builds a product screen for class 20 from three HTTP GET requests: an ad banner,
 * a grid of that class's sub-categories, and a paged product grid with sort options. onCreateView
 * binds the views, sets up each list, and sends the requests; their OkGo callbacks fill the
 * adapters later. Every sort or sales click goes through requestFillterData with page 0, and
 * load-more goes through it with the next page number. requestFillterData keeps the shared fields
 * sortNum, morePage and refreshList consistent with the latest request. Each request is tagged
 * with the fragment, and onDestroyView cancels them all along with the view bindings.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BridControl extends Fragment {
    private View view;
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;

    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;

    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;


    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    /**
     * True while the sort popup is meant to be open. A click on any of the three sort views reads
     * it to choose between opening the popup and resetting the icon, and the popup's dismiss
     * listener clears it.
     */
    private boolean isClickZonghe = false;
    /**
     * Banner image URLs, kept in the same order as bannerImage so that a banner position indexes
     * both lists alike.
     */
    private List<String> banner_volume;
    private Shouye_PopAdapter popAdapter;
    private PopupWindow popupWindow;
    private BannerEntity bannerEntity;
    /**
     * Sub-categories whose parent_id is 20, rebuilt by each successful requestoneData response.
     * Both the first grid and the expanded grid show views of this list.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;
    /**
     * Ad entries pairing each banner image URL with its goods id. The banner click handler reads
     * it by position.
     */
    private List<BannerImage_Entity> bannerImage;
    private BannerImage_Entity bannerImage_entity;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;

    /**
     * First ten entries of classTwo_list, set only when that list has more than ten.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    private ChineseWesternAdapter one_adapter;
    Unbinder unbinder;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * Sales sort direction: false sends sort code 3 on the next click, true sends code 4.
     */
    private boolean isClickSales = false;
    /**
     * Page number of the latest product request. Load-more increments it, and a failed later page
     * rolls it back.
     */
    private int morePage = 0;
    /**
     * Sort code of the latest product request. Responses carrying any other code are dropped.
     */
    private int sortNum;

    /**
     * Page 0 of a sort replaces this list and every later page is appended to it; the grid adapter
     * is rebuilt over the whole list.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();
    /**
     * Steps run in this order: bind the views, attach the scroll listener, request the banner
     * (only when a network is connected), set up and request the category grid, set up the product
     * grid and ask for page 0 with sort code 0, set up the expanded grid, and enable load-more.
     * Only the banner request depends on connectivity; the other two are sent either way. All
     * results arrive later through the callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The RecyclerViews inside the scroll view also have nested scrolling turned off, so this
        // custom scroll view moves the whole page as one unit.
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }

        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        requestFillterData(20, 0, 0);
        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    /**
     * Last vertical scroll offset reported by the scroll view. The back-to-top click resets it to
     * 0.
     */
    private int mLastY = 0;

    /**
     * Requests the class list for the given city, and from it builds the banner from the ads of
     * the class whose id equals 20. If no class matches, both lists stay empty and the banner is
     * started with no images.
     */
    private void requestBanner(int city) {
        OkGo.<String>get("http://api1.medicine.example:807/product/?op=get_pro_class&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            // Only a body whose code is "200" is used. Any other code leaves the
                            // banner untouched and shows no message.
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                bannerImage = new ArrayList<>();
                                banner_volume = new ArrayList<>();
                                for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                                    // Only class 20 supplies ads. Its ad list fills the URL list
                                    // and the entity list in the same loop, which keeps their
                                    // indexes aligned.
                                    if (ObjectUtils.equals(data.get_id(), 20)) {
                                        List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = data.getAd_list();
                                        if (ObjectUtils.isNotEmpty(ad_list)) {
                                            for (int i = 0; i < ad_list.size(); i++) {
                                                bannerImage_entity = new BannerImage_Entity();
                                                bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                                bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                                banner_volume.add(ad_list.get(i).getPic_url());
                                                bannerImage.add(bannerImage_entity);
                                            }
                                        } else {
                                            // With an empty ad list the banner is hidden. The
                                            // empty lists are still passed to it below.
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // The banner receives plain URLs for display, while initBanner
                                // receives the entities so that a click can find the goods id at
                                // the same position.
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


    /**
     * Only load-more is enabled, since pull-to-refresh is switched off. Each load-more waits 1000
     * ms, increments morePage and requests that page with the sort code kept in sortNum.
     * finishLoadmore runs right after the request is sent, not when the response arrives.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The callback runs 1000 ms after the gesture, by which time the view may
                        // have been destroyed. In that case it stops before sending a request.
                        if (getView() == null) {
                            return;
                        }
                        // Incremented before the request, so successive load-mores ask for pages
                        // 1, 2, 3 and so on. requestFillterData keeps the page and sort it asks for,
                        // so a sort click's page 0 starts the count again.
                        morePage++;
                        requestFillterData(20, sortNum, morePage);
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);

            }
        });
    }

    /**
     * Five columns, the same as the first category grid, so the expanded entries line up under it.
     */
    private void initDropDownRecycleview() {
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    /**
     * Shows the back-to-top button once the scroll offset passes one screen height and hides it
     * below that. For example, on an 1920-pixel-tall screen an offset of 2000 shows it and 1500
     * hides it.
     */
    private void initScrollview() {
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
     * Starts with two columns. The layout toggle in onViewClicked switches this between 1 and 2.
     */
    private void inittwoRecycleview() {
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * Requests one page of products for the given class and sort code. sortNum and morePage are
     * written before the request is sent, so the callback can compare its own store against
     * whichever sort was requested last.
     */
    private void requestFillterData(int classoneId, int store, int page) {
        sortNum = store;
        morePage = page;
        OkGo.<String>get("http://api1.medicine.example:807/product/?op=get_pro_page&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            ShouYe_Chinese_Werst_Entity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(shouye_entity.getCode(), "200")) {
                                // An empty page leaves refreshList and the grid as they are.
                                // morePage keeps the page just asked for, so the next load-more
                                // requests the page after it.
                                if (ObjectUtils.isNotEmpty(shouye_entity.getData())) {
                                    // Drops a late response for a sort that has since been
                                    // replaced. For example, if sales code 4 is requested and
                                    // popup code 2 follows before the first reply arrives, sortNum
                                    // is 2 when the code 4 reply lands, so it is ignored. Only the
                                    // sort code is compared, not the page.
                                    if (store != sortNum) {
                                        return;
                                    }
                                    // Page 0 starts the list again; any other page adds to what is
                                    // already shown.
                                    if (page == 0) {
                                        refreshList.clear();
                                    }
                                    refreshList.addAll(shouye_entity.getData());
                                    // A new adapter is built over the whole accumulated list on
                                    // every successful page.
                                    flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                    recyclerView_two.setAdapter(flillterAdapter);
                                }
                            } else {
                                CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                        // Rolls back a failed load-more page only if no newer page has been
                        // requested since. For example, if page 3 fails while morePage is still 3,
                        // morePage becomes 2 and the next load-more asks for page 3 again. Page 0
                        // is never rolled back.
                        if (page > 0 && page == morePage) {
                            morePage = page - 1;
                        }
                    }
                });
    }

    /**
     * Starts the banner with a 2000 ms auto-play interval and attaches the click handler. data
     * must hold one entry per banner image, in the banner's order.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every branch does the same thing: it opens Goods_Detailes with the goods id of
                // the entry at the clicked position. Cases 0 to 2 just spell out their index.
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
     * Five-column grid for the first ten sub-categories, or for all of them when there are ten or
     * fewer.
     */
    private void initoneRecycleview() {
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);

    }

    /**
     * Requests every class without a city and keeps the second-level entries whose parent_id is 20
     * for the category grids.
     */
    private void requestoneData() {
        OkGo.<String>get("http://api1.medicine.example:807/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // Replaced on every successful response, before the code is checked. A
                            // later expand click therefore always reads the most recent list.
                            classTwo_list = new ArrayList<>();
                            Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            if (ObjectUtils.equals(fenlei_entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one())) {
                                    if (ObjectUtils.isNotEmpty(fenlei_entity)) {
                                        Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();
                                        fenlei_Data.getPro_class_one();
                                        fenlei_Data.getPro_class_two();
                                        for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                            if (data.getParent_id() == 20) {
                                                classTwo_list.add(data);
                                            }
                                        }
                                        LogUtils.a(classTwo_list.size());
                                        // Example: with 14 matching entries, the grid shows
                                        // entries 0 to 9 and the expand control appears; the
                                        // expand click then shows entries 10 to 13. With 10 or
                                        // fewer, all of them are shown and the control keeps its
                                        // layout visibility.
                                        if (classTwo_list.size() > 10) {
                                            dropDownlayout.setVisibility(View.VISIBLE);
                                            // subList is a view backed by classTwo_list, not a copy.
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
     * The ten bound views fall into four groups: three views share the sort popup toggle, three
     * share the sales toggle, one switches the grid layout, and the rest handle back-to-top and
     * expanding or collapsing the category grid.
     */
    @OnClick({R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_select_fillter, R.id.guess_like_totio, R.id.enter_droplayout, R.id.enter_toplayout, R.id.chinese_westrn_sales, R.id.shouye_sales_layout, R.id.shouye_sales_imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_paixu_layout:
                // Opening sets the flag and shows the popup. A second click only resets the icon
                // and flag, and the popup's own dismiss listener does the same reset.
                if (isClickZonghe) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_paixu_textview:
                if (isClickZonghe) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_zonghe_Imageview:
                if (isClickZonghe) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_sales:
                // The first click sends code 4 and each later click alternates between 3 and 4.
                // Each click asks for page 0, which resets morePage and replaces the product list.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(20, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(20, 4, 0);
                }
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(20, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(20, 4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(20, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(20, 4, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // Reuses the grid's own layout manager, flipping it between 1 and 2 columns. The
                // icon changes to match the new column count.
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                int spanCount = gridLayoutManager.getSpanCount();
                if (ObjectUtils.equals(spanCount, 1)) {
                    fillter.setImageResource(R.mipmap.pubuliu);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView_two.setLayoutManager(gridLayoutManager);
                } else {
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    gridLayoutManager.setSpanCount(1);
                    recyclerView_two.setLayoutManager(gridLayoutManager);
                }
                break;
            case R.id.guess_like_totio:
                // Scrolls the page back to the top, hides the button at once, and resets the
                // stored offset to match.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.enter_droplayout:
                // Shows entries from index 10 onward in the expanded grid. This needs classTwo_list
                // to hold more than 10 entries, which is the only case in which requestoneData
                // makes the expand control visible.
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                drop_intercept_data = classTwo_list.subList(10, classTwo_list.size());
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            case R.id.enter_toplayout:
                // Collapses the expanded grid and brings back the expand control. The adapter
                // built on expand is left in place.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the popup and its four-entry list on the first call only. Later calls dismiss it if
     * it is already showing and then show it again below the sort row.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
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
        popupWindow.showAsDropDown(paixLayout);
        // The item listener is attached again on every show. Each time it replaces the previous
        // one on the same adapter.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Marks the chosen row, puts its label in the sort text, and dismisses the popup,
                // which in turn resets the icons through the dismiss listener.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Maps popup rows to sort codes: row 0 to 0, row 1 to 2, row 2 to 1, row 3 to 5.
                // Each asks for page 0 of class 20.
                switch (position) {
                    case 0:
                        requestFillterData(20, 0, 0);
                        break;
                    case 1:
                        requestFillterData(20, 2, 0);
                        break;
                    case 2:
                        requestFillterData(20, 1, 0);
                        break;
                    case 3:
                        requestFillterData(20, 5, 0);
                        break;
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal resets both the sort and sales icons. The isClickZonghe flag is
                // cleared, and the isClickSales flag keeps its value.
                isClickZonghe = false;
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
            }
        });
    }

    /**
     * Restarts the banner whenever the fragment comes back to the foreground, to pair with
     * stopAutoPlay in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Unbinds the views and cancels every request tagged with this fragment, which covers all
     * three request methods here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
