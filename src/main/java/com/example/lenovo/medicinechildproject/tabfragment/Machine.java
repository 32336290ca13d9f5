/*
 * Shows one product category (class id 21) as a scrolling page with an ad banner, a grid of its
 * subcategories with an expandable overflow, and a paged, sortable product grid. onCreateView
 * binds the views and then sends separate OkGo requests. Their callbacks fill the banner, the
 * subcategory grid and the product grid, and each request is tagged with the fragment so
 * onDestroyView can cancel them together. Sorting and paging share sortNum, morePage and
 * refreshList: a sort change restarts at page 0 and replaces the list, while load-more increments
 * the page and appends. Toggle flags and the popup's dismiss listener keep the sort icons in step
 * with the chosen order.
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
import android.view.WindowManager;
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
 * A simple {@link Fragment} subclass.
 * 中药西药界面
 */
public class Machine extends Fragment {


    //初始化banner商家ID    对应的图片url
    private List<BannerImage_Entity> bannerImage;
    /**
     * Scratch reference used by requestBanner's loop; each pass assigns a new instance before
     * adding it to bannerImage, so list entries are distinct objects.
     */
    private BannerImage_Entity bannerImage_entity;
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    //RecycleView第一行
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    //第一行recycle数据
    private ChineseWesternAdapter one_adapter;
    //第二行RecycleVIew
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sales-order toggle shared by the three sales click targets: false means the next click asks
     * for sort code 4, true means code 3. The popup dismiss listener resets the sales icon but not
     * this flag.
     */
    private boolean isClickSales = false;
    /**
     * True once the sort popup has been opened from one of the three sort targets; cleared by a
     * second click or by the popup's dismiss listener.
     */
    private boolean isClickZonghe = false;
    //第二行RecycleView数据
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    //第二行的布局
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    /**
     * The popup members below are created on the first initPopwindow call and reused afterwards.
     */
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;


    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    private BannerEntity bannerEntity;
    private View view;
    /**
     * Picture URLs given to the banner, index-aligned with bannerImage so banner position i opens
     * the goods id held in bannerImage entry i.
     */
    private List<String> banner_volume;
    /**
     * Subcategories whose parent id is 21, rebuilt on each successful requestoneData; the
     * first-ten view and the overflow view are both subLists of this list.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;
    /**
     * Latest vertical scroll offset reported by the scroll listener; reset to 0 when the to-top
     * button scrolls back.
     */
    private int mLastY = 0;
    Unbinder unbinder;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    //切割获得的ListView集合
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    //点击展开的recycleview
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    //点击展开获得剩余的集合数据
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    /**
     * Sort code of the most recent product request; load-more reuses it, and responses carrying a
     * different code are dropped.
     */
    private int sortNum;
    /**
     * Zero-based page of the most recent product request; load-more increments it and a failed
     * request can roll it back.
     */
    private int morePage = 0;
    /**
     * Accumulates product items across pages of the current sort; a page-0 response clears it
     * before adding.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList=new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        // Binding must come before every helper below, since they all use the @BindView fields.
        unbinder = ButterKnife.bind(this, view);
        //设置scrollview  不滑到最底下
        scrollView.setNestedScrollingEnabled(false);
        //scrollview距离顶部的距离，判断是否需要展示回到顶部的图片
        initScrollview();
        //请求网络，获取banner数据
        if (NetworkUtils.isConnected()){
            // Only the banner request is gated on connectivity; the subcategory and product
            // requests below are sent either way and fall back on their own error callbacks.
            requestBanner(1);
        }else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        //初始化第一个recyclerView
        initoneRecycleview();
        //请求网络获得第一个reccyclerView数据
        requestoneData();
        //初始化第二个recycleivew
        inittwoRecycleview();
        // Initial product load: class 21, sort code 0, page 0, which also sets sortNum and
        // morePage to 0.
        requestFillterData(21,0,0);
        //初始化点击展开的recycleview
        initDropDownRecycleview();
        //初始化刷新layout
        initRefershLayout();
        return view;
    }

    /**
     * Disables pull-to-refresh and enables load-more; each load-more waits one second, then
     * requests the next page with the current sort.
     */
    private void initRefershLayout() {
        //关闭下拉刷新
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        //加载更多
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable can run after the view is destroyed; ButterKnife's
                        // unbind sets bound fields to null, so this check stops a request for a
                        // view that is gone.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Example: after the initial load morePage is 0, so the first load-more
                        // asks for page 1 with the same sortNum, and requestFillterData stores 1
                        // back into morePage.
                        morePage++;
                        requestFillterData(21,sortNum,morePage);
                        // The footer is finished as soon as the request is sent; the appended
                        // items arrive later in the request callback.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }


    /**
     * 请求banner图片
     */
    @SuppressWarnings("unchecked")
    private void requestBanner(int city) {
        // city goes straight into the query string; the only caller passes 1.
        OkGo.<String>get("http://api.medshop.example:807/product/?op=get_pro_class&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsing is attempted only when CheckUtils.responseCheck accepts the
                        // response.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                // Both lists are rebuilt on each success, so a repeated call does
                                // not stack old slides on new ones.
                                bannerImage = new ArrayList<>();
                                banner_volume = new ArrayList<>();

                                for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                                    // Only the first-level class with id 21 contributes slides;
                                    // other classes are skipped.
                                    if (ObjectUtils.equals(data.get_id(), 21)) {
                                        List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = data.getAd_list();
                                        if (ObjectUtils.isNotEmpty(ad_list)) {
                                            // Each ad adds its picture URL to banner_volume and a
                                            // URL/goods-id pair to bannerImage at the same index,
                                            // which is what lets the click handler map a slide
                                            // position back to a goods id.
                                            for (int i = 0; i < ad_list.size(); i++) {
                                                bannerImage_entity = new BannerImage_Entity();
                                                bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                                bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                                banner_volume.add(ad_list.get(i).getPic_url());
                                                bannerImage.add(bannerImage_entity);
                                            }
                                        } else {
                                            // With no ads for class 21 the banner is hidden; the
                                            // lists stay empty but are still passed on below.
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Images are set before initBanner calls start().
                                banner.setImages(banner_volume);
                                initBanner(bannerImage);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; the banner is left as it was.
                        LogUtils.a(response.body());
                    }
                });
    }

    //初始点击展开的recycleview
    private void initDropDownRecycleview() {
        // Five columns, the same as the top subcategory grid, so the overflow items line up under
        // the first ten.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    //scrollview距离顶部的距离，来判断是否需要展示回到顶部的图片
    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                // t is the new vertical offset. Example: on a screen 1920 pixels high, t = 2000
                // shows the to-top button and t = 1500 hides it.
                mLastY = t;
                // scrollView.getScrollY()即为scrollview滑动的距离
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化第二出recycleview
     */
    private void inittwoRecycleview() {
        // Starts as a two-column grid; the filter button switches this same manager between one
        // and two columns.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        // Nested scrolling is off so this grid scrolls with the enclosing scroll view rather than
        // on its own.
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * 请求下面 刷选的数据
     *
     * @param classoneId 一级分类ID
     * @param store      排序方式
     * @param page       页码
     */
    @SuppressWarnings("unchecked")
    private void requestFillterData(int classoneId, final int store, final int page) {
        //记住当前排序和页码，加载更多时沿用
        sortNum = store;
        morePage = page;

        // class_one is the category, stortord the sort code and currentPage the zero-based page.
        // Sort codes come from the click handlers: 0, 1, 2 and 5 from the popup, 3 and 4 from the
        // sales toggle.
        OkGo.<String>get("http://api.medshop.example:807/product/?op=get_pro_page&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                           ShouYe_Chinese_Werst_Entity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(shouye_entity.getCode(), "200")) {
                                // A response whose sort differs from the latest requested one is
                                // discarded, so a slow reply for an older sort cannot overwrite
                                // the list of a newer one. Example: sort 3 is requested, then sort
                                // 4; if the sort-3 reply arrives last, store is 3 and sortNum is
                                // 4, so it is ignored.
                                if (store != sortNum) {
                                    return;
                                }
                                // An empty page leaves refreshList and the adapter untouched, so
                                // loading past the last page changes nothing on screen.
                                if (ObjectUtils.isNotEmpty(shouye_entity.getData())) {
                                    //第一页替换原有数据，后续页追加
                                    if (page == 0) {
                                        refreshList.clear();
                                    }
                                    // Example: page 0 returns 10 items and the list holds 10; page
                                    // 1 then returns 10 more and it holds 20.
                                    refreshList.addAll(shouye_entity.getData());
                                    // Each success sets a fresh adapter over the whole accumulated
                                    // list rather than notifying the previous one.
                                    flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                    recyclerView_two.setAdapter(flillterAdapter);
                                }
                            } else {
                                // A non-200 code only shows a message; the list keeps its
                                // contents.
                                CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                        // The page counter is rolled back only when this failed request is still
                        // the latest page, so the next load-more retries it. Example: morePage
                        // reached 3 and page 3 fails, so morePage returns to 2 and the next
                        // load-more asks for page 3 again.
                        if (page > 0 && page == morePage) {
                            morePage = page - 1;
                        }
                    }
                });
    }




    /**
     * Slides rotate every 2000 ms. Each banner position opens the goods page of the same entry
     * in data.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播间隔
        banner.setDelayTime(2000);
        //开始
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every branch opens Goods_Detailes with the goods id of data.get(position); cases
                // 0 to 2 differ from the default only in the variable name. Example: a tap on
                // slide 4 sends the goods id stored in data.get(4) under the extra key goodsId.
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
     * 初始化recycleview
     */
    private void initoneRecycleview() {
        // Five columns, so the up to ten items requestoneData places here fill at most two rows.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * 请求第一个列表数据
     */
    @SuppressWarnings("unchecked")
    private void requestoneData() {
        // Same class endpoint as the banner but without a city parameter; here the second-level
        // classes are what is used.
        OkGo.<String>get("http://api.medshop.example:807/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // A new list on each success, so the subList views taken below and in
                            // the expand handler refer to the latest response.
                            classTwo_list = new ArrayList<>();
                            Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            if (ObjectUtils.equals(fenlei_entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one())) {
                                    if (ObjectUtils.isNotEmpty(fenlei_entity)) {
                                        Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();
                                        fenlei_Data.getPro_class_one();
                                        fenlei_Data.getPro_class_two();
                                        for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                            // Keeps only subcategories whose parent is class 21,
                                            // in response order.
                                            if (data.getParent_id() == 21) {
                                                classTwo_list.add(data);
                                            }
                                        }
                                        LogUtils.a(classTwo_list.size());
                                        // Example: 13 matches put the first 10 here and make the
                                        // expand control visible; the other 3 appear only after
                                        // tapping it. With 10 or fewer, all of them go in this
                                        // grid.
                                        if (classTwo_list.size() > 10) {
                                            //list大于10切割List
                                            dropDownlayout.setVisibility(View.VISIBLE);
                                            // subList is a view backed by classTwo_list, not a
                                            // copy; that list is not modified afterwards, so the
                                            // view stays usable.
                                            interCept_data = classTwo_list.subList(0, 10);
                                            one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                                            recyclerView_one.setAdapter(one_adapter);
                                            LogUtils.a(interCept_data.size());
                                        } else {
                                            //list集合的大小小于10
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


    //控件点击事件
    @OnClick({R.id.guess_like_totio, R.id.shouye_sales_layout, R.id.shouye_sales_imageview, R.id.chinese_westrn_sales,
            R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_zonghe_Imageview,
            R.id.chinese_westrn_select_fillter, R.id.enter_droplayout, R.id.enter_toplayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击回到Top
            case R.id.guess_like_totio:
                // Jumps back to the top and hides the button at once instead of waiting for the
                // next scroll callback.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            //第二行的点击事件
            case R.id.shouye_sales_layout:
                // Each click flips the order and restarts at page 0: the first click shows
                // sales_top and requests sort 4, the next shows sales_low and requests sort 3. The
                // sales image and sales text cases below repeat the same logic.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(21,3,0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(21,4,0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(21,3,0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(21,4,0);
                }
                break;
            //点击销量
            case R.id.chinese_westrn_sales:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(21,3,0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(21,4,0);
                }
                break;
            //点击综合
            case R.id.chinese_westrn_paixu_textview:
                // Opening sets the raised icon and shows the popup; a second click only resets the
                // icon and flag. The layout and image cases below do the same.
                if (isClickZonghe) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_paixu_layout:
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
            //点击筛选：listview==GridV
            case R.id.chinese_westrn_select_fillter:
                // Relies on the layout manager being the GridLayoutManager set in
                // inittwoRecycleview.
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                int spanCount = gridLayoutManager.getSpanCount();
                // One column switches to two and shows the pubuliu icon; any other span count
                // switches to one column with the liebiaozhanshi icon. The items themselves are
                // not requested again.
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
            //点击展开图标
            case R.id.enter_droplayout:
                // Expanding swaps the expand control for the collapse control and fills the
                // dropdown grid with items from index 10 onward. This relies on classTwo_list
                // holding at least ten items, and requestoneData makes the expand control visible
                // only when it holds more than ten.
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                drop_intercept_data = classTwo_list.subList(10, classTwo_list.size());
                // one_adapter now refers to the dropdown adapter; the top grid keeps the adapter
                // it was given.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            //点击收起图标
            case R.id.enter_toplayout:
                // Collapsing only hides the dropdown; its adapter stays set and is replaced on the
                // next expand.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * popWindow弹出窗体
     */
    private void initPopwindow() {
        // Built on the first call and reused; later calls skip straight to showing it.
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            //宽match_parent，高wrap_content
            popupWindow = new PopupWindow(popview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            //设置popwindow 可以点击
            popupWindow.setTouchable(true);
            //点击外部可以消失
            popupWindow.setFocusable(true);
            //点击popWindow外边 pop消失
            popupWindow.setOutsideTouchable(true);
            //设置一个背景 drawable，点击外部可以消失
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            //初始化控件
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            //添加数据
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            //初始化adapter
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        //控件的下面弹出 popwindow
        popupWindow.showAsDropDown(paixLayout);
        // Both listeners are set again on every call to this method.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Selecting an option marks it in the adapter, copies its label onto the sort
                // text, closes the popup and reloads from page 0 with the matching sort code:
                // position 0 sends 0, 1 sends 2, 2 sends 1 and 3 sends 5.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                switch (position) {
                    case 0:
                        requestFillterData(21,0,0);
                        break;
                    case 1:
                        requestFillterData(21,2,0);
                        break;
                    case 2:
                        requestFillterData(21,1,0);
                        break;
                    case 3:
                        requestFillterData(21,5,0);
                        break;

                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether by selection or by an outside touch, resets the sort
                // arrow and flag and sets the sales icon to sales_normal; isClickSales keeps its
                // value.
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                isClickZonghe = false;
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner each time the fragment resumes, paired with stopAutoPlay in onStop.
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
        // Unbinding clears the view fields; cancelling by tag then stops every pending OkGo
        // request sent from this class, since each was tagged with this fragment.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }


}
