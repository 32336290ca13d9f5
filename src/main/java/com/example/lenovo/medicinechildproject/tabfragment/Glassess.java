/*
 * Shows the goods of product class 23 as a scrolling screen with three parts: an ad banner, a grid
 * of that class's sub-classes that can expand past its first ten entries, and a sortable, paged
 * goods grid under a load-more layout. onCreateView binds the views, wires the scroll listener and
 * sends three OkGo requests, each tagged with this fragment. Their callbacks fill the banner, the
 * sub-class grid and the goods grid. The sort popup and the sales toggle call requestFillterData
 * with page 0, which resets paging and clears refreshList; each load-more requests the next page
 * with the sort kept in sortNum and appends it. onDestroyView cancels all requests carrying the
 * fragment tag.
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
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Glassess extends Fragment {


    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    private View view;
    private BannerEntity bannerEntity;
    private List<BannerImage_Entity> bannerImage;
    private List<String> banner_volume;
    private BannerImage_Entity bannerImage_entity;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;
    private ChineseWesternAdapter one_adapter;
    /**
     * Last vertical scroll offset reported by the scroll view; it decides whether the back-to-top
     * button shows, and is reset to 0 when that button is tapped.
     */
    private int mLastY = 0;
    /**
     * First ten sub-classes shown in recyclerView_one; it is only set when more than ten
     * sub-classes exist.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    /**
     * isClickZonghe is true while the sort popup is treated as open, and isClickSales picks which
     * sales sort code the next tap requests.
     */
    private boolean isClickZonghe = false;
    private boolean isClickSales = false;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * Sort code of the goods grid's current request, kept so load-more pages use the same order
     * and so stale responses can be recognised.
     */
    private int sortNum;
    /**
     * Page index of the most recent load-more request; 0 is the first page, and a failed load-more
     * moves it back by one.
     */
    private int morePage = 0;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * Goods accumulated over all loaded pages for the current sort; a page-0 response clears it
     * before adding.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Unbinder from ButterKnife.bind is kept so onDestroyView can release the bound views.
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Nested scrolling is turned off on the outer scroll view, and each inner RecyclerView
        // turns it off too, so the page scrolls as one surface inside the refresh layout.
        scrollView.setNestedScrollingEnabled(false);

        initScrollview();

        // Only the banner request waits for a connection; the sub-class and goods requests below
        // are sent either way and rely on their own error callbacks.
        if (NetworkUtils.isConnected()) {    //判断网络是否连接
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // First load of the goods grid: class 23, sort code 0 (the popup's default entry), page 0.
        requestFillterData(23, 0, 0);
        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    /**
     * Pull-to-refresh is switched off and only load-more is active, so the goods grid grows
     * downward one page at a time.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);

        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The one-second delay keeps the load-more footer visible before the next page is
                // requested; getView() returns null if the view was destroyed in the meantime, and
                // then the runnable does nothing.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        // Incrementing before the request means that with morePage at 2 the next
                        // call asks for page 3.
                        morePage++;

                        requestFillterData(23, sortNum, morePage);

                        // The footer is closed as soon as the request is sent, not when its
                        // response arrives; the response appends to refreshList on its own.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Loads the class list for the given city and builds the banner from the ads of the class with
     * _id 23.
     */
    private void requestBanner(int city) {
        GetRequest<String> request = OkGo.get("http://api1.pharmacy-shop.example:807/product/?op=get_pro_class&city=" + city);
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                    // The code field is compared as the string "200"; any other value leaves the
                    // banner without images.
                    if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                        List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                        bannerImage = new ArrayList<>();
                        banner_volume = new ArrayList<>();
                        // For each ad, two parallel lists grow at the same index: banner_volume
                        // gets the picture URL for display, and bannerImage gets the URL with its
                        // product id for clicks.
                        for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                            if (ObjectUtils.equals(data.get_id(), 23)) {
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
                                    // With no ads for class 23 the banner is hidden, and the empty
                                    // lists are still passed to it below.
                                    banner.setVisibility(View.GONE);
                                }
                            }
                        }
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
     * The overflow grid of sub-classes uses five columns, like recyclerView_one, so the expanded
     * rows line up with the first ten.
     */
    private void initDropDownRecycleview() {
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    /**
     * Shows the back-to-top button once the scroll offset passes one screen height. For example,
     * with a 1920-pixel screen, an offset of 2000 shows it and an offset of 1500 hides it again.
     */
    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else
                    layoutTotop.setVisibility(View.GONE);
            }
        });


    }

    /**
     * The goods grid starts with two columns; the filter icon switches it between one and two.
     */
    private void inittwoRecycleview() {

        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * Requests one page of goods in class 23, sorted by code store. The sort code is kept in sortNum
     * so load-more pages reuse it, and page 0 resets morePage so a new sort starts again from the
     * first page. The popup maps position 0→0, 1→2, 2→1 and 3→5, and the sales toggle uses 3 and
     * 4.
     */
    private void requestFillterData(int classoneId, final int store, final int page) {
        // 记住当前排序方式，加载更多时沿用；新的排序从第0页开始
        sortNum = store;
        if (page == 0) {
            morePage = 0;
        }
        // The sort code goes in the stortord parameter and the page index in currentPage.
        GetRequest<String> request = OkGo.get("http://api1.pharmacy-shop.example:807/product/?op=get_pro_page&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + page);
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    // A response whose sort code no longer matches sortNum belongs to a sort the
                    // user has since replaced, so it is dropped rather than mixed into the list.
                    if (store != sortNum) return;
                    ShouYe_Chinese_Werst_Entity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                    if (ObjectUtils.equals(shouye_entity.getCode(), "200")) {
                        // An empty data list leaves refreshList and the adapter as they were, so a
                        // page-0 response with no goods keeps the previous items on screen.
                        if (ObjectUtils.isNotEmpty(shouye_entity.getData())) {
                            if (page == 0) {
                                refreshList.clear();
                            }
                            refreshList.addAll(shouye_entity.getData());
                            // A new adapter is built over the whole refreshList after every page,
                            // so the grid shows all pages loaded so far.
                            flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                            recyclerView_two.setAdapter(flillterAdapter);
                        }
                    } else
                        CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.a(response.body());
                // Only a failed load-more page that is still the latest one rolls back the
                // counter. For example, if page 3 fails with morePage at 3, morePage becomes 2,
                // and the next load-more asks for page 3 again.
                if (page > 0 && page == morePage) {
                    morePage = page - 1;
                }
            }
        });
    }


    /**
     * data must be the bannerImage list built in requestBanner, in the same order as the URLs
     * given to setImages, because a click position is used directly as an index into it.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //轮播图片间的停留时间,单位毫秒
        banner.setDelayTime(2000);
        //设置是否为自动轮播
        banner.isAutoPlay(true);
        // Auto-play starts here once images and loader are set; onResume and onStop later restart
        // and stop it.
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Each banner position opens the goods page of the same entry in data.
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
     * Sub-class grid with five columns, so the first ten sub-classes fill two rows.
     */
    private void initoneRecycleview() {
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * Loads every class and keeps the second-level classes whose parent_id is 23, in server order.
     */
    private void requestoneData() {
        GetRequest<String> request = OkGo.get("http://api1.pharmacy-shop.example:807/product/?op=get_pro_class");
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                    // The list is rebuilt on each successful response, so a repeated request does
                    // not add duplicates.
                    classTwo_list = new ArrayList<>();
                    Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);

                    if (ObjectUtils.equals(fenlei_entity.getCode(), "200") && ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one())
                            && ObjectUtils.isNotEmpty(fenlei_entity)) {
                        Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();
                        fenlei_Data.getPro_class_one();
                        fenlei_Data.getPro_class_two();
                        for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                            if (data.getParent_id() == 23)
                                classTwo_list.add(data);
                        }

                        // More than ten sub-classes shows the expand control and puts only the
                        // first ten in the main grid. For example, 14 sub-classes show 10 here,
                        // and the other 4 (indices 10 to 13) go to the overflow grid when it is
                        // opened. With ten or fewer, all of them appear and the expand control
                        // keeps its layout visibility.
                        if (classTwo_list.size() > 10) {
                            dropDownlayout.setVisibility(View.VISIBLE);
                            // subList is a view backed by classTwo_list, not a separate copy.
                            interCept_data = classTwo_list.subList(0, 10);
                            one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                            recyclerView_one.setAdapter(one_adapter);
                        } else {
                            one_adapter = new ChineseWesternAdapter(getActivity(), classTwo_list);
                            recyclerView_one.setAdapter(one_adapter);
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
     * The three sales views share one branch, and the sort layout, sort text and sort icon each
     * run the same popup toggle.
     */
    @OnClick({R.id.chinese_westrn_sales, R.id.shouye_sales_layout, R.id.shouye_sales_imageview, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_zonghe_Imageview, R.id.guess_like_totio, R.id.enter_droplayout, R.id.enter_toplayout, R.id.chinese_westrn_select_fillter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_sales:
            case R.id.shouye_sales_imageview:
            case R.id.shouye_sales_layout:
                // Each tap flips the sales order. The flag starts false, so the first tap shows
                // the sales_top icon and requests code 4, and the next tap shows sales_low and
                // requests code 3, each from page 0.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(23, 3, 0);

                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(23, 4, 0);
                }
                break;
            case R.id.chinese_westrn_paixu_layout:
                // When the flag is already true, this tap only resets the icon and flag; the popup
                // is opened only when the flag was false.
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
            //综合排序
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
            case R.id.chinese_westrn_select_fillter:
                // The same GridLayoutManager is kept and only its span count changes between 1
                // (list) and 2 (two columns), so the loaded items stay in place.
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
            //顶部的回顶按钮
            case R.id.guess_like_totio:
                // Jumping to the top also hides the button and resets mLastY, so the state is
                // right before the next scroll event arrives.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // The overflow grid shows the sub-classes from index 10 to the end. This branch is
                // reached through the expand control, which requestoneData only shows when more
                // than ten sub-classes exist.
                drop_intercept_data = classTwo_list.subList(10, classTwo_list.size());
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                //将适配器添加到recyclerview中
                dropdownRecycleview.setAdapter(one_adapter);
                break;

            // Collapsing only hides the overflow grid and shows the expand control again; its
            // adapter is rebuilt on the next expand.
            case R.id.enter_toplayout:
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Builds the sort popup once and reuses it, dismissing any copy already on screen before
     * showing it under the sort layout. The click and dismiss listeners are set again on every
     * call.
     */
    private void initPopwindow() {

        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set because on older Android versions a PopupWindow only
            // closes on outside touches and the back key when it has a background.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // The order of these four labels must match the position switch in the click listener
            // below, which maps positions 0, 1, 2 and 3 to sort codes 0, 2, 1 and 5.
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
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {

                // The chosen label is marked in the adapter and copied into the sort text, so the
                // bar shows the active order after the popup closes.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                switch (position) {
                    //综合
                    case 0:
                        requestFillterData(23, 0, 0);
                        break;

                    case 1:
                        //价格由低到高
                        requestFillterData(23, 2, 0);
                        break;
                    case 2:
                        //价格有高到底
                        requestFillterData(23, 1, 0);
                        break;
                    case 3:
                        //好评最高
                        requestFillterData(23, 5, 0);
                        break;
                }
            }
        });
        // Closing the popup by any path, whether a pick, an outside tap or a re-show, resets the
        // sort icon and flag and returns the sales icon to its neutral image.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                isClickZonghe = false;
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play restarts each time the fragment resumes, pairing with the stop in
        // onStop.
        banner.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay(); //停止自动轮播
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
