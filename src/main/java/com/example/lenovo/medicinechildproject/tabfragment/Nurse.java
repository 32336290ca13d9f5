/*
 * Shows one product category as a tab: an ad banner, a grid of sub-categories that can expand to
 * show more, and a sortable, paged product grid with load-more. onCreateView binds the views with
 * ButterKnife, sets up the scroll, grid and refresh widgets, and starts up to three OkGo requests
 * whose callbacks fill the banner, the sub-category grid and the product list. The sort buttons
 * and the popup menu call requestFillterData with page 0, and load-more calls it again with the
 * next page. sortNum and morePage hold the sort and page last asked for. Every request is tagged
 * with the fragment, so onDestroyView can cancel them all at once when the views are unbound.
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
 * The category id 22 is used in the banner filter, the sub-category filter and each product
 * request, so everything shown here belongs to that one category.
 */
public class Nurse extends Fragment {
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;

    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;

    //综合布局
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;

    //文本
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    //综合箭头
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;

    //销量
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    //销量箭头
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;

    //切换布局管理器
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;

    //销量布局
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;


    //下拉
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;

    private ChineseWesternAdapter one_adapter;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    private View view;
    Unbinder unbinder;
    private Shouye_PopAdapter popAdapter;
    private BannerImage_Entity bannerImage_entity;
    private BannerEntity bannerEntity;
    private RecyclerView popwindow_recyclerView;
    /**
     * Banner entries built from the ad list, each pairing an image URL with a product id.
     * initBanner reads the product id back by click position, so the order must match
     * banner_volume.
     */
    private List<BannerImage_Entity> bannerImage;
    /**
     * Image URLs alone, in the same order as bannerImage, handed to the banner widget through
     * setImages.
     */
    private List<String> banner_volume;
    //筛选选择分类
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;
    /**
     * The first ten sub-categories, shown in the main grid when more than ten arrive.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    /**
     * Sub-categories from index 10 to the end, shown in the dropdown grid when it is expanded; for
     * example, 14 entries give indexes 10 to 13.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;


    /**
     * Last vertical scroll offset reported by the scroll view; reset to 0 when the back-to-top
     * button is used.
     */
    private int mLastY = 0;
    //判断 标识
    private boolean isClickZonghe = false;
    //销量点击箭头判断
    private boolean isClickSales = false;

    //popwindow
    private PopupWindow popupWindow;
    private List<String> popwindowData;
    //加载更多
    private int morePage = 0;
    /**
     * Sort code of the product list last requested. Load-more reuses it, and requestFillterData
     * drops responses for any other code.
     */
    private int sortNum;
    /**
     * Products shown in the second grid, built up across pages and cleared when page 0 arrives for
     * the current sort.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();
    //刷新控件
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        // Binding must come before every other step, because each @BindView field used below stays
        // null until ButterKnife fills it from the inflated layout.
        unbinder = ButterKnife.bind(this, view);
        //禁用 嵌套RecyclerView滑动，不然影响效果
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();

        // Only the banner request is skipped when offline. The sub-category and product requests
        // below are sent either way, and their onError callbacks change nothing on screen.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // First product page with sort code 0, which is also the code sent by the first option of
        // the sort popup.
        requestFillterData(22, 0, 0);
        initDropDownRecycleview();

        // requestFillterData above has already set sortNum and morePage to 0 before its request
        // was sent, so the first load-more asks for page 1 of sort 0.
        initRefreshLayout();
        return view;

    }

    /**
     * 刷新控件初始化
     */
    private void initRefreshLayout() {
        // Pull-down refresh is turned off, so the list changes only through load-more, the sort
        // controls and the initial request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();

        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The work is posted with a one-second delay on the layout's own view, so it runs
                // on the main thread after the load-more footer has appeared.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment's view may have been destroyed during the delay. Returning
                        // here stops the code from touching unbound views or starting a request
                        // for a screen that is gone.
                        if (getView() == null) {
                            return;
                        }
                        // Increment first, then request: with morePage at 2 this asks for page 3
                        // of the current sort, and requestFillterData stores 3 back into morePage.
                        morePage++;
                        requestFillterData(22, sortNum, morePage);

                        // The footer is closed as soon as the request is sent, without waiting for
                        // the response; new items appear later when onSuccess adds them.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 加载banner图和列表数据
     *
     * @param city
     */
    private void requestBanner(int city) {
        // The city number is appended to the query, and onCreateView passes 1.
        OkGo.<String>get("http://api1.shop.example:807/product/?op=get_pro_class&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            // The code is compared as a string. Any code other than "200" leaves
                            // the banner untouched.
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                bannerImage = new ArrayList<>();
                                banner_volume = new ArrayList<>();
                                // Only entries whose id equals 22 add ads. Each ad adds one image
                                // URL and one banner entry at the same index.
                                for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                                    if (ObjectUtils.equals(data.get_id(), 22)) {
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
                                            // An entry with id 22 but an empty ad list hides the
                                            // whole banner. setImages and initBanner below still
                                            // run with the empty lists.
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Images are set before initBanner, because initBanner ends by
                                // calling start, which shows the images already set.
                                banner.setImages(banner_volume);
                                initBanner(bannerImage);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed banner request runs only the default callback handling, and the
                        // banner keeps its layout state.
                        super.onError(response);
                    }
                });
    }

    /**
     * 下拉列表初始化
     */
    private void initDropDownRecycleview() {
        // Five columns, the same as the main sub-category grid, so the extra entries line up under
        // the first ten.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    /**
     * 监听滑动距离
     */
    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                // t is the new vertical scroll offset in pixels.
                mLastY = t;
                // The back-to-top button shows only after scrolling more than one screen height.
                // For example, with a height of 1920, offset 2000 shows it and 1500 hides it.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 加载 第二个列表
     */
    private void inittwoRecycleview() {
        // Starts with two columns; the layout toggle in onViewClicked switches the span between 2
        // and 1.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        // Nested scrolling is off, so the outer ListenNestScrollView does the scrolling and
        // reports the offset used for the back-to-top button.
        recyclerView_two.setNestedScrollingEnabled(false);

    }

    /**
     * store is the sort code sent as stortord. Page 0 replaces the shown list and any other page
     * appends to it. A response with no data leaves the list as it was. store and page are kept in
     * sortNum and morePage, so load-more goes on from the sort shown.
     */
    private void requestFillterData(int classoneId, final int store, final int page) {
        // Both fields are written before the request is sent. A later call replaces them, which
        // lets the callbacks below tell whether their own request is still the latest one.
        sortNum = store;
        morePage = page;
        OkGo.<String>get("http://api1.shop.example:807/product/?op=get_pro_page&class_one=" + classoneId
                + "&stortord=" + store + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            ShouYe_Chinese_Werst_Entity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);

                            if (ObjectUtils.equals(shouye_entity.getCode(), "200")) {
                                // The store == sortNum check drops a response whose sort has been
                                // replaced by a newer request, for example a sales sort 4 answered
                                // after the user picked code 2 from the popup. Pages of the same
                                // sort are not compared here.
                                if (ObjectUtils.isNotEmpty(shouye_entity.getData()) && store == sortNum) {
                                    // 第一页为新的排序结果，替换旧数据
                                    if (page == 0) {
                                        refreshList.clear();
                                    }
                                    refreshList.addAll(shouye_entity.getData());
                                    // A new adapter is built over the shared refreshList on each
                                    // successful response and set on the grid, so the grid shows
                                    // the whole list built up so far.
                                    flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                    recyclerView_two.setAdapter(flillterAdapter);
                                    flillterAdapter.notifyDataSetChanged();
                                }
                            } else {
                                CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Steps the page back only when this failed request is still the latest,
                        // so the next load-more asks for the same page again. For example, if page
                        // 3 fails, morePage goes back to 2 and the next load-more requests 3. Page
                        // 0 is never stepped back.
                        if (page > 0 && page == morePage && store == sortNum) {
                            morePage = page - 1;
                        }
                    }
                });
    }


    /**
     * 设置banner加载图片和点击事件
     *
     * @param data
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播间隔时间
        banner.setDelayTime(2000);
        //设置是否为自动轮播
        banner.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            // position is the index of the clicked image, and it matches the index in data because
            // both lists were filled in one loop in requestBanner.
            @Override
            public void OnBannerClick(int position) {

                // Each banner position opens the product of the same entry in data.
                switch (position) {
                    case 0:
                        // The product id is passed to Goods_Detailes as the "goodsId" extra.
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
     * 加载第一个列表
     */
    private void initoneRecycleview() {
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * 请求第一个列表数据
     */
    private void requestoneData() {
        // No city or category is sent. The sub-categories with parent id 22 are picked out of the
        // full response below.
        OkGo.<String>get("http://api1.shop.example:807/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // A fresh list is made for each successful response, so sub-lists
                            // taken from an earlier list keep their entries.
                            classTwo_list = new ArrayList<>();
                            final Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            if (ObjectUtils.equals(fenlei_entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one()) && ObjectUtils.isNotEmpty(fenlei_entity)) {
                                    Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();
                                    fenlei_Data.getPro_class_one();
                                    fenlei_Data.getPro_class_two();
                                    for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                        // Keeps only second-level classes whose parent id is 22,
                                        // in response order.
                                        if (data.getParent_id() == 22) {
                                            classTwo_list.add(data);
                                        }
                                    }

                                    // With more than ten entries, the grid shows ten (two rows of
                                    // five) and the expand toggle appears; for example, 14 entries
                                    // show 10 here and 4 in the dropdown.
                                    if (classTwo_list.size() > 10) {
                                        dropDownlayout.setVisibility(View.VISIBLE);
                                        // subList returns a view backed by classTwo_list. Each new
                                        // response assigns a fresh list to classTwo_list rather than
                                        // changing the old one, so this view keeps the entries it
                                        // was built from.
                                        interCept_data = classTwo_list.subList(0, 10);
                                        one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                                        recyclerView_one.setAdapter(one_adapter);
                                        //展开
                                    } else {
                                        // With ten or fewer entries, all of them fit in the main
                                        // grid, and this branch does not show the expand toggle.
                                        one_adapter = new ChineseWesternAdapter(getActivity(), classTwo_list);
                                        recyclerView_one.setAdapter(one_adapter);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Handles taps on the sort controls, the grid layout toggle, the back-to-top button and the
     * dropdown expand and collapse toggles. The three sort views act the same, and so do the three
     * sales views.
     */
    @OnClick({R.id.chinese_westrn_paixu_textview,
            R.id.chinese_westrn_zonghe_Imageview,
            R.id.chinese_westrn_sales,
            R.id.shouye_sales_imageview,
            R.id.chinese_westrn_select_fillter,
            R.id.guess_like_totio,
            R.id.enter_droplayout,
            R.id.enter_toplayout,
            R.id.shouye_sales_layout,
            R.id.chinese_westrn_paixu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_paixu_layout:
                // isClickZonghe tracks whether the sort arrow points up. The popup opens only on
                // the tap that turns it up, and the popup's dismiss listener turns it back down.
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
            // The sales sort alternates between codes 4 and 3 on each tap, starting with 4 on the
            // first tap, and always restarts at page 0.
            case R.id.chinese_westrn_sales:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(22, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(22, 4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(22, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(22, 4, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                //最外层GridLayoutManager
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                // A span count of 1 gives a single-column list and 2 gives a two-column grid. Each
                // tap flips between them and changes the icon.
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
                // Resetting mLastY keeps it in line with the new offset of 0 at the top.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            //下拉 显示
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // Takes entries from index 10 to the end of classTwo_list, so it expects that list
                // to hold more than ten entries, as it does when requestoneData shows this toggle.
                drop_intercept_data = classTwo_list.subList(10, classTwo_list.size());
                // one_adapter now refers to the dropdown adapter, while the main grid keeps the
                // adapter it was given.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                break;
            //上拉 隐藏
            case R.id.enter_toplayout:
                // Collapsing only hides the dropdown grid and its toggle. Its adapter stays set
                // until the next expand builds a new one.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(22, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(22, 4, 0);
                }
                break;
        }
    }

    /**
     * popwindow提示弹窗
     */
    private void initPopwindow() {

        // The popup and its list are built once and reused. A later call that finds the popup
        // already showing dismisses it, which runs the dismiss listener, and then shows it again.
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);

            //实例化popwindow
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Focusable, with outside touch and a background drawable, so a tap outside or the
            // back key closes it and triggers the dismiss listener.
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);

            //选项
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Opens just under the sort bar.
        popupWindow.showAsDropDown(paixLayout);


        // Set on each call. The sort code sent does not follow the option index: positions 0, 1, 2
        // and 3 send codes 0, 2, 1 and 5.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Marks the chosen option, copies its label onto the sort text and closes the
                // popup before the new page 0 request is sent.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                switch (position) {
                    case 0:
                        requestFillterData(22, 0, 0);
                        break;
                    case 1:
                        requestFillterData(22, 2, 0);
                        break;
                    case 2:
                        requestFillterData(22, 1, 0);
                        break;
                    case 3:
                        requestFillterData(22, 5, 0);
                        break;
                }
            }
        });
        // Any dismissal resets the sort arrow and its flag, and also puts the sales arrow in its
        // neutral state; isClickSales is left as it was.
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
        // banner继续开始滚动
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // banner暂停滚动
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound here, so any callback still pending after this would find null
        // views; the next line cancels those requests.
        unbinder.unbind();
        // Cancels every OkGo request tagged with this fragment, which covers all three request
        // methods in this class.
        OkGo.getInstance().cancelTag(this);
    }
}
