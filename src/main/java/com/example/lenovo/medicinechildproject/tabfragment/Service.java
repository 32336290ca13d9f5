/*
 * Builds the medicine tab for one product category, id 24: a banner of ads, a grid of its
 * sub-categories and a paged, sortable product list. onCreateView binds the views and sends the
 * banner, sub-category and first product requests, and each OkGo callback fills its own views when
 * the reply code is 200. The product list lives in refreshList and is driven by
 * requestFillterData, whose sort and page arguments come from the load-more listener, the sales
 * toggle and the sort popup. sortNum and morePage are shared by these paths, so late pages of an
 * older sort are dropped and paging restarts with each new sort. Every request is tagged with the
 * fragment and cancelled in onDestroyView.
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
 * 中西药
 */
public class Service extends Fragment {

    //中西药顶部导航分类名称
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;

    //排序条件筛选
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;

    //   下拉时显示的recycleview
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;

    //   分类集合头部布局
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;

    //   分类集合底部布局
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;

    //   中西药p刷新控件
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //   无数据整体布局
    @BindView(R.id.nodata_layout)
    AutoLinearLayout nodataLayout;

    //   回到顶部
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;

    //   综合排序条件
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;

    //   综合文字
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;

    //   综合图片
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;

    //   销量
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;

    //   list布局或者grild 筛选
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;

    //   销量按钮区域
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;

    //   销量图片
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;

    //   banner图
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;

    //   NestScrollview以及自定义ScrollView
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    /**
     * Released in onDestroyView; the bound view fields must not be touched after that.
     */
    Unbinder unbinder;

    private View view;
    /**
     * Last vertical scroll offset reported by the scroll view; set back to 0 when the back-to-top
     * button is used.
     */
    private int mLastY = 0;
    /**
     * True while the combined-sort arrow points up and the sort popup has been opened; the popup's
     * dismiss listener sets it back to false.
     */
    private boolean isClickZonghe = false;
    /**
     * Chooses the next sales sort: while false, the next tap sends sort code 4, while true it
     * sends 3. The popup's dismiss listener also clears it.
     */
    private boolean isClickSales = false;
    private RecyclerView popwindow_recyclerView;
    private PopupWindow popupWindow;

    //  排序条件popwindow集合
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    private ChineseWesternAdapter one_adapter;

    //  中西药顶部导航栏
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;

    //  顶部拦截数据
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;

    //  下拉数据
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;

    //  排序条件适配器
    private Chinese_Wernst_FlillterAdapter flillterAdapter;

    /**
     * Sort code of the list now shown. It changes only when a page-0 reply succeeds, and load-more
     * uses it for the next page.
     */
    private int sortNum;

    /**
     * Last page number asked for by load-more. Every successful first page resets it to 0, and a
     * failure of that page lowers it again.
     */
    private int morePage = 0;

    //  banner图
    private List<BannerImage_Entity> bannerImage;
    /**
     * Picture URLs handed to the banner, kept in the same order as bannerImage so that a banner
     * position indexes both lists.
     */
    private List<String> banner_volume;
    private BannerImage_Entity bannerImage_entity;
    private BannerEntity bannerEntity;

    //刷新数据集合
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Nested scrolling is off on the outer scroll view; the inner RecyclerViews turn it off
        // too in their init methods.
        scrollView.setNestedScrollingEnabled(false);

        initScrollview();
        // Only the banner request waits for a connection. The category and product requests below
        // are sent either way and rely on their own error callbacks.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        initoneRecycleview();
        requestoneData();

        inittwoRecycleview();
        // First load: category 24, sort code 0 (the same code as the popup's first entry) and page
        // 0.
        requestFillterData(24, 0, 0);

        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    /**
     * 刷新
     */
    private void initRefreshLayout() {
        // Pull-down refresh is off; the layout is used only for pull-up load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The next page is asked for after a one-second delay, and the getView check skips
                // the request if the view was destroyed in the meantime.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        morePage++;
                        // morePage is raised before the request, so each pull asks for the next
                        // page of the current sort. For example, after pages 0 and 1 the next pull
                        // asks for page 2.
                        requestFillterData(24, sortNum, morePage);
                        // The load-more animation ends as soon as the request is sent, not when
                        // its reply arrives.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 轮播图
     */
    private void requestBanner(int city) {
        // Fetches the category list with ads for the given city. The reply holds the first-level
        // categories, and only id 24 is used.
        OkGo.<String>get("http://api1.medicine.example:807/product/?op=get_pro_class&city=" + city).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When CheckUtils.responseCheck fails, nothing below runs and the banner keeps
                // what it had.
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                    if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                        List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                        // Both lists are rebuilt on every reply, so a second call does not add to
                        // an earlier banner.
                        bannerImage = new ArrayList<>();
                        banner_volume = new ArrayList<>();
                        for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                            // Only the category with id 24 adds ads; if no entry matches, the
                            // banner gets empty lists.
                            if (ObjectUtils.equals(data.get_id(), 24)) {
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
                                    // An empty ad list hides the banner, but initBanner is still
                                    // called below with the empty data.
                                    banner.setVisibility(View.GONE);
                                }
                            }
                        }
                        // setImages gets the URL list and initBanner keeps the entity list for the
                        // click lookup, so the two must stay aligned by index.
                        banner.setImages(banner_volume);
                        initBanner(bannerImage);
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
     * 分类侧滑下拉集合
     */
    private void initDropDownRecycleview() {
        // Five columns, matching the top category grid, for the entries beyond the first ten.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    /**
     * 发现侦听滑动事件
     */
    private void initScrollview() {

        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                // The back-to-top button appears once the scroll offset passes the value from
                // CheckUtils.getScreenHeight. With 1920, for example, it shows at 2000 and hides
                // again at 1500.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 排序筛选
     */
    private void inittwoRecycleview() {
        // Starts as a two-column grid; the filter button switches the span between 2 and 1.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * 请求默认的商品数据
     */
    private void requestFillterData(int classoneId, int store, int page) {

        // store goes out as the stortord parameter and page as currentPage, with page 0 as the
        // first page.
        OkGo.<String>get("http://api1.medicine.example:807/product/?op=get_pro_page&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + page).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Drops a later page whose sort is no longer current. Example: page 1 of sort 0 is
                // pending and the user picks sort 2; its page 0 sets sortNum to 2, so the late
                // page-1 reply for sort 0 is ignored. Page-0 replies are always applied.
                if (page != 0 && store != sortNum) {
                    return;
                }
                // A reply that fails the check shows the message and changes neither the list nor
                // the paging state.
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    ShouYe_Chinese_Werst_Entity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                    if (ObjectUtils.equals(shouye_entity.getCode(), "200")) {
                        // 第一页为新的排序结果，重置列表与分页
                        if (page == 0) {
                            refreshList.clear();
                            morePage = 0;
                            // A sort becomes current only once its first page has arrived, so
                            // load-more pulls made before that still use the previous sort.
                            sortNum = store;
                        }
                        if (ObjectUtils.isNotEmpty(shouye_entity.getData())) {
                            // Each successful page is appended, so refreshList holds the pages
                            // from 0 up to the last one loaded, in order.
                            refreshList.addAll(shouye_entity.getData());
                            recyclerView_two.setVisibility(View.VISIBLE);
                            nodataLayout.setVisibility(View.GONE);
                            // A new adapter is built over the whole accumulated list for every
                            // page.
                            flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                            recyclerView_two.setAdapter(flillterAdapter);
                            flillterAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-data layout; an empty later page
                            // leaves the loaded items on screen.
                            if (page == 0) {
                                recyclerView_two.setVisibility(View.GONE);
                                nodataLayout.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();

                        }
                    } else {
                        // A parsed reply with a code other than 200 only shows a message and
                        // leaves the list as it was.
                        CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request stops the load-more animation. morePage is lowered again so the
                // failed page is asked for on the next pull.
                if (page > 0 && page == morePage) {
                    // Example: a pull raises morePage to 3 and page 3 fails, so morePage goes back
                    // to 2. A failure of an older page, or of page 0, leaves it alone.
                    morePage--;
                }
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * 轮播图
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // A new click listener is set on each call, and it finds the goods id in the data list
        // passed in.
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // The clicked position is used as an index into the ad list built in
                // requestBanner.
                switch (position) {
                    case 0:
                        Intent goodsInfo = new Intent(getActivity(), Goods_Detailes.class);
                        // The product id is passed under the extra key goodsId. Cases 0 to 2 and
                        // the default branch all read the entry at the clicked position.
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
     * 顶部分类集合
     */
    private void initoneRecycleview() {
        // Five columns: with more than ten categories, the first ten fill two rows and the rest go
        // to the dropdown grid.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * Loads all categories, keeps the second-level ones whose parent id is 24 and shows them in
     * the top grid, with the dropdown for any beyond ten.
     */
    private void requestoneData() {
        OkGo.<String>get("http://api1.medicine.example:807/product/?op=get_pro_class").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    // Rebuilt on each reply; the dropdown branch of onViewClicked slices this same
                    // list.
                    classTwo_list = new ArrayList<>();
                    Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                    if (ObjectUtils.equals(fenlei_entity.getCode(), "200")) {
                        if (ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one())) {
                            if (ObjectUtils.isNotEmpty(fenlei_entity)) {
                                Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();
                                fenlei_Data.getPro_class_one();
                                fenlei_Data.getPro_class_two();
                                for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                    // Only children of category 24 are kept, in reply order.
                                    if (data.getParent_id() == 24) {
                                        classTwo_list.add(data);
                                    }

                                }

                                /**
                                 * 拦截数据源
                                 */
                                LogUtils.a(classTwo_list.size());
                                // Example: 13 children put 10 in the top grid and make the expand
                                // layout visible, and tapping it shows the other 3. With 10 or
                                // fewer, all go to the top grid and the expand layout keeps the
                                // visibility the layout file gives it.
                                if (classTwo_list.size() > 10) {
                                    dropDownlayout.setVisibility(View.VISIBLE);
                                    // subList returns a view backed by classTwo_list, not a copy.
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
            }
        });
    }

    @OnClick({R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_sales, R.id.shouye_sales_imageview, R.id.chinese_westrn_select_fillter, R.id.guess_like_totio, R.id.enter_droplayout, R.id.enter_toplayout, R.id.chinese_westrn_paixu_layout, R.id.shouye_sales_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_zonghe_Imageview:
                // isClickZonghe tracks whether the sort arrow points up. The popup is opened
                // only on the switch to up. The same logic is repeated for the text and the
                // layout.
                if (isClickZonghe == true) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();

                }
                break;
            case R.id.chinese_westrn_paixu_textview:
                if (isClickZonghe == true) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();

                }
                break;
            // Each tap on the sales text, layout or icon flips isClickSales and reloads page 0:
            // sort code 4 with the sales_top icon, then code 3 with the sales_low icon.
            case R.id.chinese_westrn_sales:
                if (isClickSales == true) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(24, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(24, 4, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // The same GridLayoutManager is kept; only its span count flips between 2 and 1,
                // and the icon shows the other mode.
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
                // Scrolls the outer view to the top, hides the button at once and clears mLastY to
                // match.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;

            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // The slice starts at index 10, so this assumes classTwo_list has at least 10
                // entries. Only requestoneData makes dropDownlayout visible, and only when there
                // are more than 10.
                drop_intercept_data = classTwo_list.subList(10, classTwo_list.size());
                // one_adapter now points to the dropdown's adapter; the top grid keeps the adapter
                // it was given.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            // Collapses the dropdown and shows the expand control again.
            case R.id.enter_toplayout:
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;

            case R.id.chinese_westrn_paixu_layout:
                if (isClickZonghe == true) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales == true) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(24, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(24, 4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales == true) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(24, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(24, 4, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 追复排序条件
     */

    private void initPopwindow() {

        // The popup, its list and the four labels are built once and then reused; on later calls
        // an open popup is closed before it is shown again.
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            // With focus, outside touch and a background drawable set, a touch outside closes the
            // popup and fires the dismiss listener below.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);

            popwindowData = new ArrayList<>();
            // The order of the labels fixes the sort codes chosen by position in the click
            // listener.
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
        // Both listeners are set again on every call.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Choosing an entry updates the sort label, closes the popup and reloads page 0.
                // Positions map to codes 0, 2, 1 and 5; for example, the second label, price low
                // to high, sends 2.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                switch (position) {
                    case 0:
                        requestFillterData(24, 0, 0);
                        break;
                    case 1:
                        requestFillterData(24, 2, 0);
                        break;
                    case 2:
                        requestFillterData(24, 1, 0);
                        break;
                    case 3:
                        requestFillterData(24, 5, 0);
                        break;
                    default:
                        break;
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, by a choice or by an outside touch, resets both arrow icons and
                // both toggle flags, so the next sales tap starts again with code 4.
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
                isClickZonghe = false;
                isClickSales = false;
            }
        });
    }

    //开始轮播
    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner each time the fragment resumes, including the first time after
        // onCreateView.
        banner.start();
    }

    //结束轮播
    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, so the banner does not rotate while the fragment is stopped.
        banner.stopAutoPlay();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels every request tagged with this fragment, so no reply reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
    }
}
