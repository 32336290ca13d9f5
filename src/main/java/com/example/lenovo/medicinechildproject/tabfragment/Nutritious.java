/*
 * Shows one product category tab: an ad banner, a grid of subcategories, and a paged, sortable
 * product grid inside a scroll view with a back-to-top button. onCreateView binds the views and
 * starts three GET requests: the banner, the subcategories, and the first product page with sort
 * code 0. It also wires the load-more footer. Every request is tagged with the fragment, so
 * onDestroyView can cancel them all at once. The sort popup, the sales toggle and load-more all
 * fetch products through requestFillterData, which keeps the current sort code in sortNum, the
 * last loaded page in morePage and the gathered rows in refreshList. All three requests use
 * class-one id 19.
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

//营 养 保 健
public class Nutritious extends Fragment {
    private View view;
    Unbinder unbinder;
    /**
     * Only load-more is enabled on it; initRefreshLayout sets this up.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Top subcategory grid; it shows at most the first ten entries of classTwo_list.
     */
    @BindView(R.id.chinese_westrn_recycleview_one)           //category recycleview one
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_banner)     //banner
    Banner banner;
    /**
     * Anchor view that the sort popup drops down from.
     */
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    /**
     * Shows the label of the row last picked in the sort popup.
     */
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    /**
     * Tapping it switches the product grid between one and two columns.
     */
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_select_recycleview)       //商品信息
    RecyclerView recyclerView_two;
    /**
     * Visible only while the scroll offset is more than one screen height.
     */
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;             //返回顶部
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    /**
     * Made visible only when more than ten subcategories match; tapping it reveals the rest.
     */
    @BindView(R.id.enter_droplayout)                //下滑线
    AutoLinearLayout dropDownlayout;
    /**
     * Shows the subcategories from index 10 onward once the drop-down row is tapped.
     */
    @BindView(R.id.dropdown_recycleview)                //下拉列表recycleView
    RecyclerView dropdownRecycleview;
    @BindView(R.id.enter_toplayout)                 //上滑线
    AutoLinearLayout dropToplayout;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    /**
     * Built again over refreshList after every product page that returns rows.
     */
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    private BannerEntity bannerEntity;
    /**
     * Same order as banner_volume, so slide i and entry i refer to the same ad; the banner click
     * handler reads goods ids from here.
     */
    private List<BannerImage_Entity> bannerImage;
    private int mLastY = 0;            //滚动设置条件
    /**
     * True while the sort popup is treated as open; any dismissal of the popup sets it back to
     * false.
     */
    private boolean isClickZonghe = false;
    /**
     * Decides which sales sort code the next sales tap sends: when false the tap sends code 4 and
     * sets it true; when true it sends code 3 and sets it false.
     */
    private boolean isClickSales = false;
    private BannerImage_Entity bannerImage_entity;
    private List<String> banner_volume;
    private ChineseWesternAdapter one_adapter;
    /**
     * Subcategories whose parent id is 19, built again on each successful response; it stays null
     * until requestoneData gets a 200 code.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;//截取classTwo_list里10条数据
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;    //截取classTwo_list里10条以下的数据
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;                 //popwindow标题集合
    private Shouye_PopAdapter popAdapter;
    /**
     * Sort code of the current listing. It changes only when a page-0 request starts, and
     * responses carrying any other code are dropped.
     */
    private int sortNum;                      //请求排序标签
    /**
     * Index of the last page loaded for the current sort. It is 0 right after a new sort.
     */
    private int morePage = 0;              //加载更多标签
    /**
     * Rows of every page loaded for the current sort, in load order; only a successful page-0
     * response clears it.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        scrollView.setNestedScrollingEnabled(false);
        //滚动监听事件
        initScrollview();
        //网络 判断
        if (NetworkUtils.isConnected()) {
            // The banner is requested only when connected, with city 1; the subcategory and
            // product requests below go out either way.
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        //初始化 category横向recyclerview
        initoneRecycleview();
        requestoneData();
        //初始化 商品信息recyclerview
        inittwoRecycleview();
        // Page 0 with sort code 0 starts a new listing, so sortNum and morePage both begin at 0.
        requestFillterData(19, 0, 0);
        //初始化下滑列表recycleview
        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    //初始刷新loading up
    private void initRefreshLayout() {
        // Pull-down refresh is off, and finishRefresh clears any refresh state, so the footer's
        // load-more is the only gesture this layout handles.
        refreshLayout.setEnableRefresh(false);         //禁止下拉刷新
        refreshLayout.finishRefresh();             //关闭下拉刷新
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Waits 1000 ms before asking for the next page. morePage is raised only when a
                // page returns data, so for example three successful load-mores after a new sort
                // ask for pages 1, 2 and 3.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the view is gone; getView() is then null
                        // and no request is sent, since the bound views could no longer be used.
                        if (getView() == null) {
                            return;
                        }
                        requestFillterData(19, sortNum, morePage + 1);
                        // The footer closes as soon as the request is sent, not when its rows
                        // arrive.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }


    /**
     * Fetches the class list for a city, collects the ads of class-one id 19 into two parallel
     * lists (image URLs and goods ids) and passes them to the banner.
     */
    private void requestBanner(int city) {
        OkGo.<String>get("http://api1.pharmacy.example:807/product/" + "?op=get_pro_class" + "&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsing goes ahead only when CheckUtils.responseCheck returns true for
                        // this response.
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            // The code field is compared as the string "200"; any other value
                            // leaves the banner untouched.
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                // Both lists are made new on each response, so a repeated call
                                // replaces the ads instead of adding to them.
                                bannerImage = new ArrayList<>();
                                banner_volume = new ArrayList<>();
                                for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                                    // Only the entry with id 19 is read; if none matches, both
                                    // lists stay empty and the banner gets no images.
                                    if (ObjectUtils.equals(data.get_id(), 19)) {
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
                                            // A matching entry with no ads hides the banner; the
                                            // empty image list is still set below.
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Images are set before initBanner because initBanner calls start,
                                // which builds the slides from them.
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

    private void initDropDownRecycleview() {
        // Five columns, like the top grid, so the hidden entries continue the same row layout.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    private void initScrollview() {
        //实现接口
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                // Example: with a screen height of 1920, an offset t of 2000 shows the button and
                // an offset of 1500 hides it.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void inittwoRecycleview() {
        // Starts with two columns; the filter icon switches between one and two.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        // Nested scrolling is off so the grid scrolls as part of the outer scroll view.
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches one product page. classoneId picks the category, store is the sort code and page is
     * zero-based; page 0 starts a new listing, and any higher page adds to the current one.
     */
    private void requestFillterData(int classoneId, int store, final int page) {
        // 新的排序从第一页开始,加载更多沿用该排序
        if (page == 0) {
            sortNum = store;
            morePage = 0;
        }
        // Query parameters are class_one, stortord (as spelled here) and currentPage, all taken
        // from the arguments.
        OkGo.<String>get("http://api1.pharmacy.example:807/product/" + "?op=get_pro_page" + "&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if( CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            ShouYe_Chinese_Werst_Entity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(shouye_entity.getCode(), "200")) {
                                // Drops rows from an outdated sort. Example: tapping sales (code
                                // 4) and then picking popup row 0 sets sortNum to 0, so a late
                                // reply for code 4 is ignored. An empty page changes nothing,
                                // morePage stays put, and the next load-more asks for the same
                                // page again.
                                if(ObjectUtils.isNotEmpty(shouye_entity.getData()) && store == sortNum){
                                    if (page == 0) {
                                        // The list is cleared only here, after the new sort's
                                        // first page has rows, so the old rows stay visible while
                                        // it loads.
                                        refreshList.clear();
                                    }
                                    refreshList.addAll(shouye_entity.getData());
                                    // Example: page 2 returns rows, so morePage becomes 2 and the
                                    // next load-more asks for page 3.
                                    morePage = page;
                                    flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                    recyclerView_two.setAdapter(flillterAdapter);
                                    flillterAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A parsed reply whose code is not "200" only shows a toast and
                                // leaves the list and morePage as they were.
                                CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure morePage is unchanged, so the next load-more
                        // retries the same page.
                        CheckUtils.shortMsg("网络开会小差,请稍后在试~~");
                    }
                });
    }

    /**
     * Sets Glide as the image loader, a 2000 ms slide interval and auto-play, then starts the
     * banner with the images set in requestBanner.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Each slide opens the product page of the same entry in data.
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
                        // Positions 3 and up also go to the goods id at the same index; for
                        // example, the fifth slide (position 4) opens data.get(4).
                        goodsInfo_more.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(goodsInfo_more);
                        break;
                }
            }
        });
    }

    private void initoneRecycleview() {
        // Five columns, so the first ten subcategories fill two rows.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    private void requestoneData() {
        // Same op as requestBanner but without the city parameter; this reply is parsed into
        // subcategories instead of ads.
        OkGo.<String>get("http://api1.pharmacy.example:807/product/" + "?op=get_pro_class").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            // A new list replaces the old one on each response; the drop-down
                            // click later reads whichever list is current.
                            classTwo_list = new ArrayList<>();
                            Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            if (ObjectUtils.equals(fenlei_entity.getCode(), "200")) {
                            } else {
                                // A code other than "200" returns early, so the grid and the
                                // drop-down row stay as they were.
                                return;
                            }
                            if (ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one())&&ObjectUtils.isNotEmpty(fenlei_entity)) {
                                Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();
                                fenlei_Data.getPro_class_one();
                                fenlei_Data.getPro_class_two();
                                for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                    // Keeps only the subcategories whose parent id is 19, in the
                                    // order the server sent them.
                                    if (data.getParent_id()==19) {
                                        classTwo_list.add(data);
                                    }
                                }
                                // Example: 14 matches put the first 10 in the top grid and show
                                // the drop-down row, and tapping that row shows the other 4. With
                                // 10 or fewer matches, all of them go in the top grid.
                                if (classTwo_list.size() > 10) {
                                    dropDownlayout.setVisibility(View.VISIBLE);
                                    // subList is a view over classTwo_list, not a copy, so both
                                    // lists share the same entries.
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
                    }
                });
    }


    @OnClick({R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_paixu_layout,
            R.id.chinese_westrn_sales, R.id.chinese_westrn_select_fillter, R.id.shouye_sales_layout, R.id.shouye_sales_imageview,
            R.id.enter_droplayout, R.id.enter_toplayout, R.id.guess_like_totio})
    public void onViewClicked(View view) {
        // The ten bound views form three groups: the sort popup toggle, the sales sort toggle and
        // the column toggle, plus the drop-down rows and back-to-top.
        switch (view.getId()) {
            // The sort layout, its label and its icon all act as one toggle. When the flag is
            // clear the popup opens; when it is set, the tap only resets the icon and the flag.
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
            // The sales label, layout and icon all act as one toggle. Each tap starts a new
            // listing at page 0, alternating sort codes 4 and 3 and starting with 4.
            case R.id.chinese_westrn_sales:
                if (isClickSales) {
                    //点那个下
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(19, 3, 0);
                } else {
                    //点上
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(19, 4, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // The cast depends on inittwoRecycleview having set a GridLayoutManager.
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                int spanCount = gridLayoutManager.getSpanCount();
                if (ObjectUtils.equals(spanCount, 1)) {
                    fillter.setImageResource(R.mipmap.pubuliu);
                    gridLayoutManager.setSpanCount(2);
                    // The same manager is set again after its span count changes, so the grid lays
                    // out with the new column count.
                    recyclerView_two.setLayoutManager(gridLayoutManager);
                } else {
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    gridLayoutManager.setSpanCount(1);
                    recyclerView_two.setLayoutManager(gridLayoutManager);
                }
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(19, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(19, 4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(19, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(19, 4, 0);
                }
                break;
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // This row is visible only when classTwo_list holds more than ten entries.
                // Example: with 14 entries, subList(10, 14) gives indices 10 to 13.
                drop_intercept_data = classTwo_list.subList(10, classTwo_list.size());
                // one_adapter now points at the drop-down adapter; the top grid keeps the adapter
                // it was given before.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                break;
            case R.id.enter_toplayout:
                // Only hides the drop-down; its adapter and data stay, and the next drop-down tap
                // builds them again.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.guess_like_totio:
                //返回顶部 事件
                scrollView.scrollTo(0, 0);
                // The button and mLastY are reset here directly instead of waiting for the scroll
                // callback.
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Builds the popup once, on first use. Later calls close it first if it is showing and then
     * show it again. The row-click and dismiss listeners are set again on every call.
     */
    private void initPopwindow() {
        //创建布局
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            // The background drawable goes with setOutsideTouchable so a touch outside the popup
            // dismisses it, and that dismissal runs the listener below.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            // Rows are added in the order the click switch below expects: index 0 to 3.
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();   //点了完了再次显示
            }
        }
        //显示窗口位置
        popupWindow.showAsDropDown(paixLayout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Maps popup rows to sort codes: row 0 sends 0, row 1 sends 2, row 2 sends 1 and
                // row 3 sends 5; each starts a new listing at page 0.
                switch (position) {
                    case 0:
                        requestFillterData(19, 0, 0);
                        break;
                    case 1:
                        requestFillterData(19, 2, 0);
                        break;
                    case 2:
                        requestFillterData(19, 1, 0);
                        break;
                    case 3:
                        requestFillterData(19, 5, 0);
                        break;
                    default:
                        break;
                }
            }
        });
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
        // Starts the banner again on resume; onStop stops its auto-play.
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
        // Unbinds the views, then cancels every request tagged with this fragment, so their
        // callbacks do not run against unbound views.
        unbinder.unbind();
        //根据Tag 关闭所有网络请求
        OkGo.getInstance().cancelTag(this);
    }
}
