/*
 * Shows product class 18 in one fragment: a banner of that class's ads, a grid of its
 * sub-categories with a drop-down for any beyond ten, and a paged, sortable product grid.
 * onCreateView binds the views and sends three independent OkGo requests (banner, categories and
 * the first product page), and each callback fills its widget when its reply arrives, in whatever
 * order that happens. Sort and paging state live in sortNum and morePage. requestFillterData
 * writes both on every call, and the load-more listener, the sort popup and the sales toggle all
 * call back into it. Every request is tagged with the fragment, so onDestroyView can cancel them
 * together after the views are unbound.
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

public class Tab_Nutrition extends Fragment {


    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, after which
     * the bound view fields must not be used.
     */
    Unbinder unbinder;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    private View view;
    private BannerImage_Entity bannerImage_entity;
    /**
     * Built in requestBanner in step with banner_volume: index i in both lists refers to the same
     * ad, so a banner click position indexes this list directly.
     */
    private List<BannerImage_Entity> bannerImage;
    /**
     * Last vertical scroll offset reported by the scroll view; the back-to-top button resets it to
     * 0.
     */
    private int mLastY = 0;
    private List<String> banner_volume;
    private BannerEntity bannerEntity;
    /**
     * Sub-categories whose parent id is 18, in server order. Each category response replaces it
     * with a new list, and both the top grid and the drop-down show slices of it.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;
    /**
     * Holds whichever category adapter was created last, for the top grid or for the drop-down
     * grid.
     */
    private ChineseWesternAdapter one_adapter;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    /**
     * True while the sort popup is treated as open. The three sort views toggle it, and the
     * popup's dismiss listener sets it back to false.
     */
    private boolean isClickZonghe = false;
    /**
     * Chooses the next sales sort: while false, the next tap sends sort code 4; while true, it
     * sends code 3.
     */
    private boolean isClickSales = false;
    private PopupWindow popupWindow;
    private Shouye_PopAdapter popAdapter;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    /**
     * Sort code of the newest product request, written by requestFillterData before it sends;
     * replies carrying another sort code are ignored.
     */
    private int sortNum;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * Page index of the newest product request, starting at 0. Load-more raises it by one, and a
     * failed request for that same page steps it back.
     */
    private int morePage = 0;
    /**
     * Holds the product pages received since the last page 0, in request order.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();


    /**
     * OkGo delivers callbacks on the main thread, so none can run before this method returns;
     * every layout manager is therefore in place before any adapter is attached, even though
     * requests are sent between the set-up calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();
        // The banner is requested only when a connection is reported; otherwise a long toast is
        // shown and the banner stays empty. The category and product requests below are sent
        // either way.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // First product page: class 18, sort code 0, page 0, which also sets sortNum and morePage
        // to 0.
        requestFillterData(18, 0, 0);
        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    /**
     * Pull-down refresh is off; only pull-up load-more is enabled, and it appends the next page of
     * the current sort.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The request is delayed by one second after the pull starts. morePage and sortNum
                // are the page and sort requestFillterData asked for last.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable can fire after onDestroyView; with no view left
                        // there are no bound widgets, so the load is skipped.
                        if (getView() == null) {
                            return;
                        }
                        // Example: after pages 0 and 1, morePage is 1; this makes it 2 and
                        // requests page 2 with the same sort, and requestFillterData writes those
                        // same values back.
                        morePage += 1;
                        requestFillterData(18, sortNum, morePage);
                        // The loading indicator is closed as soon as the request is sent, not when
                        // its reply arrives.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Fetches class data for the given city and builds the banner from the ad list of each class
     * whose id equals 18.
     */
    private void requestBanner(int city) {
        OkGo.<String>get("http://api1.medshop.example:807/product/?op=get_pro_class&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            LogUtils.a(response.body());
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                bannerImage = new ArrayList<>();
                                banner_volume = new ArrayList<>();
                                // If several classes match, their ads are appended in the order
                                // the server sent them.
                                for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                                    if (ObjectUtils.equals(data.get_id(), 18)) {
                                        List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = data.getAd_list();
                                        if (ObjectUtils.isNotEmpty(ad_list)) {
                                            for (int i = 0; i < ad_list.size(); i++) {
                                                bannerImage_entity = new BannerImage_Entity();
                                                bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                                bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                                banner_volume.add(ad_list.get(i).getPic_url());
                                                bannerImage.add(bannerImage_entity);
                                            }
                                        }else{
                                            // A matching class with no ads hides the banner;
                                            // setImages and initBanner below still run with
                                            // whatever was collected.
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Images reach the banner before initBanner calls start(), and
                                // bannerImage, in the same order, is what a click looks up.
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

    private void initDropDownRecycleview() {
        // The drop-down shows the overflow categories five per row; its adapter is attached only
        // when the drop-down is opened.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    private void initScrollview() {

        // Shows the back-to-top button once the scroll offset passes the value from
        // CheckUtils.getScreenHeight. Example: if that returns 1920, t = 2000 shows the button and
        // t = 1500 hides it.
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

    private void inittwoRecycleview() {

        // The product grid starts with two columns; the filter button switches it between one and
        // two.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);

    }

    /**
     * Requests one product page of class classoneId with sort code store. sortNum and morePage are
     * written before sending, so they always describe the newest request, and the callbacks
     * compare their own store and page with them to discard stale replies.
     */
    private void requestFillterData(int classoneId, int store, int page) {
        //记住当前排序和页码，加载更多时沿用
        sortNum = store;
        morePage = page;
        OkGo.<String>get("http://api1.medshop.example:807/product/?op=get_pro_page&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            LogUtils.a(response.body());
                            ShouYe_Chinese_Werst_Entity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(shouye_entity.getCode(), "200")) {
                                // Example: page 2 is in flight when the user picks a new sort and
                                // page 0 is requested. When page 2 arrives, store no longer equals
                                // sortNum, or 2 > morePage 0 if the same sort was picked again, so
                                // it is dropped instead of being appended to the new list.
                                if (ObjectUtils.isNotEmpty(shouye_entity.getData()) && store == sortNum && page <= morePage) {
                                    // Page 0 replaces refreshList and later pages are appended; the
                                    // adapter is then rebuilt over the whole accumulated list. A
                                    // response with an empty data list leaves the grid as it was.
                                    if (page == 0) {
                                        refreshList.clear();
                                    }
                                    refreshList.addAll(shouye_entity.getData());
                                    flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                    recyclerView_two.setAdapter(flillterAdapter);
                                    flillterAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A non-200 code only shows a short message; the grid and morePage
                                // are left as they are.
                                CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                        // Steps morePage back only when the failed page is still the newest, so
                        // the next load-more asks for it again. Example: page 3 fails, morePage
                        // becomes 2, and the next pull requests page 3 again. Failures of page 0
                        // or of an overtaken request leave it alone.
                        if (page > 0 && page == morePage) {
                            morePage = page - 1;
                        }
                    }
                });


    }

    /**
     * Sets GlideImageLoader as the image loader, a 2000 ms slide interval and auto-play, then
     * starts the banner with the images the caller already set. A click opens Goods_Detailes with
     * the goodsId of the ad at that position.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Each slide opens its detail page. data.get(position) assumes the list built in
                // requestBanner has an entry at that position.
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
                    // Cases 0 to 2 and default all pass data.get(position), so every position is
                    // handled the same way.
                    default:
                        Intent goodsInfo_more = new Intent(getActivity(), Goods_Detailes.class);
                        goodsInfo_more.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(goodsInfo_more);
                        break;
                }
            }
        });
    }


    private void initoneRecycleview() {
        // Five-column category grid; nested scrolling is off so it does not scroll on its own
        // inside the scroll view.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches all classes and keeps the second-level categories under parent 18 for the top grid,
     * moving any beyond the first ten to the drop-down.
     */
    private void requestoneData() {
        OkGo.<String>get("http://api1.medshop.example:807/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            LogUtils.a(response.body());
                            classTwo_list = new ArrayList<>();
                            Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            if (ObjectUtils.equals(fenlei_entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one()) && ObjectUtils.isNotEmpty(fenlei_entity)) {
                                    Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();
                                    fenlei_Data.getPro_class_one();
                                    fenlei_Data.getPro_class_two();
                                    for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                        // Example: 14 matches put entries 0 to 9 in the top grid
                                        // and 10 to 13 in the drop-down, and the expand toggle
                                        // becomes visible.
                                        if (data.getParent_id() == 18) {
                                            classTwo_list.add(data);
                                        }
                                    }
                                    LogUtils.a(classTwo_list.size());
                                    // only the first ten categories are shown; the rest open in the drop-down list
                                    if (classTwo_list.size() > 10) {
                                        dropDownlayout.setVisibility(View.VISIBLE);
                                        // subList returns a view backed by classTwo_list, so
                                        // interCept_data stays tied to the list built in this
                                        // response. classTwo_list is replaced, not cleared, on the
                                        // next response.
                                        interCept_data = classTwo_list.subList(0,10);
                                        one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                                        recyclerView_one.setAdapter(one_adapter);
                                        LogUtils.a(interCept_data.size());
                                    } else {
                                        // With ten or fewer matches, all of them go to the top
                                        // grid, and this branch leaves dropDownlayout's visibility
                                        // unchanged.
                                        one_adapter = new ChineseWesternAdapter(getActivity(), classTwo_list);
                                        recyclerView_one.setAdapter(one_adapter);
                                        LogUtils.a(classTwo_list.size());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged.
                        super.onError(response);
                        LogUtils.a(response.body());
                    }
                });
    }

    /**
     * One handler for all ten bound click targets, dispatched on view id. Three ids open or close
     * the sort popup, three toggle the sales sort, and the other four handle back-to-top,
     * expanding and collapsing the drop-down, and the grid span.
     */
    @OnClick({R.id.guess_like_totio, R.id.chinese_westrn_sales, R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_paixu_textview, R.id.enter_droplayout, R.id.chinese_westrn_select_fillter, R.id.enter_toplayout, R.id.shouye_sales_layout, R.id.shouye_sales_imageview, R.id.chinese_westrn_paixu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guess_like_totio:
                // Jumps to the top; the button and mLastY are reset here directly rather than left
                // to the scroll listener.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // subList(10, size) needs at least ten entries in classTwo_list. The only place this
                // layout is set visible before a drop-down is opened is the branch in
                // requestoneData that runs when more than ten categories arrived, so the drop-down
                // then holds entries 11 onward.
                drop_intercept_data = classTwo_list.subList(10,classTwo_list.size());
                // one_adapter now points at the drop-down's adapter, while the top grid keeps the
                // adapter that requestoneData attached.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            case R.id.enter_toplayout:
                // Collapses the drop-down and brings back the expand toggle; the drop-down's
                // adapter stays attached until the next expand replaces it.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            // The sort image, the sort text and the sort layout share one toggle: a tap while it
            // is off turns it on and shows the popup, and a tap while it is on only resets the
            // icon and the flag.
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

            case R.id.chinese_westrn_sales:
                // The three sales views share one toggle. A tap while the flag is false shows
                // sales_top and requests code 4; a tap while it is true shows sales_low and
                // requests code 3. Both restart paging at page 0.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(18, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(18, 4, 0);

                }
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(18, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(18, 4, 0);

                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(18, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(18, 4, 0);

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
            case R.id.chinese_westrn_select_fillter:
                // Flips the existing GridLayoutManager between one and two columns and swaps the
                // filter icon; the adapter and its data are left unchanged.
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
        }
    }

    /**
     * Creates the sort popup on first use and reuses it afterwards. Each call shows it below
     * paixLayout and registers its item-click and dismiss listeners again, replacing the earlier
     * ones.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            // Focusable and touchable outside, so a tap elsewhere closes the popup, which also
            // runs the dismiss listener set below.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // Entry order matters: the click handler maps positions 0 to 3 to sort codes. The
            // labels read overall sort, price low to high, price high to low, and most positive
            // reviews first.
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            // A popup that is already showing is dismissed before showAsDropDown opens it again.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(paixLayout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                // Example: choosing price low to high (position 1) puts that label in the sort
                // text, closes the popup and requests sort code 2 from page 0.
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // map the popup entry to the server's sort code
                switch (position) {
                    case 0:
                        requestFillterData(18, 0, 0);
                        break;
                    case 1:
                        requestFillterData(18, 2, 0);
                        break;
                    case 2:
                        requestFillterData(18, 1, 0);
                        break;
                    case 3:
                        requestFillterData(18, 5, 0);
                        break;
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // However the popup closes, the sort arrow and isClickZonghe are reset and the
                // sales icon returns to its neutral image; isClickSales is not touched, so the
                // next sales tap continues its toggle.
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                isClickZonghe = false;
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
            }
        });
    }


    /**
     * Restarts the banner each time the fragment resumes; onStop below stops its auto-play.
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
     * Unbinds the views, then cancels every pending OkGo request tagged with this fragment; all
     * three request methods here use that tag.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
