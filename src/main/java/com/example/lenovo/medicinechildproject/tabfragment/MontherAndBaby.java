/*
 * Shows one product category, class 26, as a scrolling page with an ad banner, a grid of its
 * sub-categories and a paged, sortable product grid. onCreateView binds the views and then sends
 * three separate network requests whose callbacks fill the banner, the sub-category grids and the
 * product list. Each request is tagged with this fragment so onDestroyView can cancel it. The
 * sales toggle and the sort popup call requestFillterData with page 0, which records the sort code
 * and page in sortNum and morePage. Load-more then asks for the next page under that same sort and
 * appends it to refreshList.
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

public class MontherAndBaby extends Fragment {


    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView chineseWesternrecycleview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixuLayout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout enter_topLayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout shouyeSalesLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Latest vertical scroll offset of scrollView, used only to decide whether the back-to-top
     * button shows; tapping that button resets it to 0.
     */
    private int mLastY = 0;
    private BannerEntity bannerEntity;
    private List<BannerImage_Entity> bannerImage;
    private List<String> banner_volume;
    private BannerImage_Entity bannerImage_entity;
    private View view;
    /**
     * Sub-categories whose parent_id is 26, rebuilt on each successful requestoneData; the top
     * grid and the drop-down grid each show a slice of it.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> classTwo_list;
    private ChineseWesternAdapter one_adapter;
    /**
     * First 10 entries of classTwo_list, filled only when it holds more than 10.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * Sort code of the most recent requestFillterData call; replies for any other code are
     * dropped, and load-more reuses it.
     */
    private int sortNum;
    /**
     * True while the sort popup is open from a tap; the popup's dismiss listener sets it back to
     * false.
     */
    private boolean isClickZonghe = false;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * Alternates on each sales tap: false means the next tap asks for sort code 4, true means sort
     * code 3.
     */
    private boolean isClickSales = false;
    /**
     * Page index last requested; load-more raises it by one and a failed later page lowers it
     * back.
     */
    private int morePage = 0;
    /**
     * All product rows loaded so far for the current sort, in page order; each adapter built in
     * requestFillterData wraps this same list.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();
        // Only the banner request depends on connectivity; the sub-category and product requests
        // below are sent either way.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // First product load for class 26 with sort code 0 and page 0, which also sets sortNum and
        // morePage to 0.
        requestFillterData(26, 0, 0);
        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so the only gesture left is pulling up to load the next page.
        refreshLayout.setEnableRefresh(false);//禁用刷新
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The next page is requested after a one-second delay, posted on the refresh
                // layout's view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment's view can be destroyed during the delay; returning here
                        // leaves morePage unchanged and sends nothing.
                        if (getView() == null) {
                            return;
                        }
                        morePage++;
                        requestFillterData(26, sortNum, morePage);
                        // The footer is closed as soon as the request is sent, not when the page
                        // arrives, so rows can appear after the footer is gone.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Fills the banner from the ad list of the class whose _id is 26. Any other class in the
     * answer is ignored.
     */
    private void requestBanner(int city) {
        // city goes into the query string; onCreateView always passes 1.
        OkGo.<String>get("http://api1.pharmacy-shop.example:807/product/?op=get_pro_class&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            LogUtils.a(response.body());
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            // The code is compared as the string "200"; any other code leaves the
                            // banner as it was.
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                bannerImage = new ArrayList<BannerImage_Entity>();
                                banner_volume = new ArrayList<String>();
                                for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                                    if (ObjectUtils.equals(data.get_id(), 26)) {
                                        List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = data.getAd_list();
                                        if (ObjectUtils.isNotEmpty(ad_list)) {
                                            for (int i = 0; i < ad_list.size(); i++) {
                                                bannerImage_entity = new BannerImage_Entity();
                                                bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                                bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                                banner_volume.add(ad_list.get(i).getPic_url());
                                                bannerImage.add(bannerImage_entity);
                                            }
                                        }else {
                                            // With no ads for class 26 the banner is hidden, yet
                                            // it is still given the empty image list below.
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // banner_volume and bannerImage are filled in the same loop and
                                // order, so banner position i matches bannerImage.get(i) when
                                // initBanner resolves a tap.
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
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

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

    private void inittwoRecycleview() {
        chineseWesternrecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        chineseWesternrecycleview.setHasFixedSize(true);
        chineseWesternrecycleview.setNestedScrollingEnabled(false);
    }

    /**
     * classoneId, store and page go into the class_one, stortord and currentPage query parameters.
     * store and page are kept in sortNum and morePage, so load-more goes on from the sort shown.
     */
    private void requestFillterData(int classoneId, int store, int page) {
        // Both fields are set before the request leaves, so the reply can compare its own store
        // with the sort that is current when it lands.
        sortNum = store;
        morePage = page;
        OkGo.<String>get("http://api1.pharmacy-shop.example:807/product/?op=get_pro_page" + "&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            LogUtils.a(response.body());
                            ShouYe_Chinese_Werst_Entity shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(shouye_entity.getCode(), "200")) {
                                // A reply for a sort the user has since left is dropped: with a
                                // sort-0 request pending, picking sort 2 sets sortNum to 2, and
                                // the sort-0 reply is ignored.
                                if (ObjectUtils.isNotEmpty(shouye_entity.getData()) && store == sortNum) {
                                    // Page 0 replaces refreshList and later pages are added to it; a
                                    // new adapter is built over the whole list. An empty or null page
                                    // changes nothing.
                                    if (page == 0) {
                                        refreshList.clear();
                                    }
                                    refreshList.addAll(shouye_entity.getData());
                                    // The adapter is rebuilt over the full list after each page
                                    // instead of being notified of the new rows.
                                    flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, chineseWesternrecycleview);
                                    chineseWesternrecycleview.setAdapter(flillterAdapter);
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
                        // Undoes a failed load-more so the next pull asks for the same page again;
                        // if page 3 fails while morePage is 3, morePage becomes 2 and the next
                        // pull requests 3. Page 0 and outdated pages are not rolled back.
                        if (page > 0 && page == morePage) {
                            morePage = page - 1;
                        }
                    }
                });
    }

    /**
     * Each banner position opens a product. Each tap reads the item at that position in data, so
     * data must hold at least that many entries.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        // Images load through Glide and advance every 2000 ms automatically.
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every branch does the same thing: a tap at position i opens the product details
                // with data.get(i).getGoods_id() as the "goodsId" extra.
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

    private void initoneRecycleview() {
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * Unlike requestBanner, this request sends no city parameter.
     */
    private void requestoneData() {
        OkGo.<String>get("http://api1.pharmacy-shop.example:807/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // The list is recreated on each successful reply, so the drop-down
                            // handler always slices the latest one.
                            classTwo_list = new ArrayList<Fenlei_left_entity.DataBean.ProClassTwoBean>();
                            Fenlei_left_entity fenlei_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            if (ObjectUtils.equals(fenlei_entity.getCode(), "200") && ObjectUtils.isNotEmpty(fenlei_entity.getData().getPro_class_one())
                                    && ObjectUtils.isNotEmpty(fenlei_entity)) {
                                Fenlei_left_entity.DataBean fenlei_Data = fenlei_entity.getData();
                                fenlei_Data.getPro_class_one();
                                fenlei_Data.getPro_class_two();
                                for (Fenlei_left_entity.DataBean.ProClassTwoBean data : fenlei_entity.getData().getPro_class_two()) {
                                    // Keeps only sub-categories whose parent is class 26, in the
                                    // order the server sent them.
                                    if (data.getParent_id() == 26) {
                                        classTwo_list.add(data);
                                    }
                                }
                                LogUtils.a(classTwo_list.size());
                                // With more than 10 entries, the first 10 go to the top grid and
                                // the expand button appears; 14 entries give 10 here and 4 for the
                                // drop-down. With 10 or fewer, all go to the top grid and this
                                // code does not touch the expand button.
                                if (classTwo_list.size() > 10) {
                                    dropDownlayout.setVisibility(View.VISIBLE);
                                    // subList is a view over classTwo_list, not a copy, so both
                                    // lists must stay unchanged while the adapters hold them.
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

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                    }
                });
    }


    @OnClick({R.id.chinese_westrn_sales, R.id.chinese_westrn_select_fillter, R.id.enter_droplayout,
            R.id.guess_like_totio, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_zonghe_Imageview,
            R.id.chinese_westrn_paixu_textview, R.id.shouye_sales_imageview, R.id.enter_toplayout, R.id.shouye_sales_layout})
    public void onViewClicked(View view) {
        // One handler serves every view listed in the annotation above; several ids share a
        // branch.
        switch (view.getId()) {
            case R.id.shouye_sales_imageview:
            case R.id.chinese_westrn_sales:
            case R.id.shouye_sales_layout:
                // The sales icon, the sales text and its layout share one toggle: the first tap
                // shows sales_top and asks for sort code 4, the next shows sales_low and asks for
                // sort code 3. Both restart at page 0.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(26, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(26, 4, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // This is the GridLayoutManager set in inittwoRecycleview, which starts at 2
                // columns; the first tap switches it to 1 column with the list icon, the next tap
                // back to 2.
                GridLayoutManager gridLayoutManager = (GridLayoutManager) chineseWesternrecycleview.getLayoutManager();
                int spanCount = gridLayoutManager.getSpanCount();
                if (ObjectUtils.equals(spanCount, 1)) {
                    fillter.setImageResource(R.mipmap.pubuliu);
                    gridLayoutManager.setSpanCount(2);
                    chineseWesternrecycleview.setLayoutManager(gridLayoutManager);
                } else {
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    gridLayoutManager.setSpanCount(1);
                    chineseWesternrecycleview.setLayoutManager(gridLayoutManager);
                }
                break;
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                enter_topLayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // Shows the entries after the first 10. This relies on classTwo_list having more
                // than 10 entries, the only case in which requestoneData reveals this button; 14
                // entries give the 4 at indexes 10 to 13.
                drop_intercept_data = classTwo_list.subList(10, classTwo_list.size());
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            // Collapses the drop-down grid and shows the expand button again, without clearing the
            // drop-down adapter.
            case R.id.enter_toplayout:
                enter_topLayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.guess_like_totio:
                // Jumps back to the top and resets mLastY, so the button stays hidden until the
                // user scrolls past one screen height again.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.chinese_westrn_paixu_layout:
            case R.id.chinese_westrn_paixu_textview:
            case R.id.chinese_westrn_zonghe_Imageview:
                // A tap while the flag is true only resets the icon and the flag; it does not
                // dismiss the popup.
                if (isClickZonghe) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
        }
    }

    private void initPopwindow() {
        // The popup is built once and reused; later calls dismiss a showing instance before
        // showing it again below paixuLayout.
        if (popupWindow == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // The background drawable, together with the outside-touchable and focusable settings,
            // lets a tap outside close the popup, which fires the dismiss listener below.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // Four labels in display order: combined ranking, price low to high, price high to low
            // and most positive reviews first; their positions map to sort codes in the click
            // switch below.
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
        popupWindow.showAsDropDown(paixuLayout);
        // The click listener is registered again on every open and replaces the previous one on
        // the same adapter.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // The chosen label is marked in the list and copied into paixu_textview before the
                // popup closes.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Positions map to sort codes 0→0, 1→2, 2→1 and 3→5, always from page 0, which
                // replaces refreshList with the new sort's first page.
                switch (position) {
                    case 0:
                        requestFillterData(26, 0, 0);
                        break;
                    case 1:
                        requestFillterData(26, 2, 0);
                        break;
                    case 2:
                        requestFillterData(26, 1, 0);
                        break;
                    case 3:
                        requestFillterData(26, 5, 0);
                        break;
                }
            }
        });
        // On every dismiss the sort icon and isClickZonghe are reset and the sales icon goes to
        // its neutral image; isClickSales keeps its value, so the next sales tap alternates from
        // where it was.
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
        // Restarts banner playback that onStop paused.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay while the fragment is not visible.
        banner.stopAutoPlay();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, then every pending request tagged with this fragment is
        // cancelled, which covers the banner, sub-category and product requests.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
