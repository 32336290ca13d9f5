/*
 * Shows one shop's page. It has a header with the shop's name, logo, fan and goods counts and a
 * follow button, a horizontal strip of the shop's product categories, and a paged grid of its
 * products that can be sorted, filtered by category and switched between one and two columns.
 * onCreate reads the shop id and fires the cart-count, header and first product-page requests, and
 * the header's success then triggers the category request. Product loads go through
 * requestFinalData or repeatFinalData, which fill the shared refreshList and rebuild the inner
 * adapter. The last sort code, the page and the category id stored in SPUtils under
 * "shopdetailes_classid" are reused by load-more, the sort popup and the sales toggle. Add-to-cart
 * taps in the inner adapter post the item, refetch the cart count and animate the product image
 * toward the cart button.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Shop_Horinal_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.animotorutil.Goods_AddShopCar;
import com.example.lenovo.medicinechildproject.animotorutil.Goods_AddShopCar_Drawee;
import com.example.lenovo.medicinechildproject.bean.AddShopEntity;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.bean.Shop_DetailesEntity;
import com.example.lenovo.medicinechildproject.bean.Shop_Detailes_Finally_Entity;
import com.example.lenovo.medicinechildproject.bean.Shop_Detailes_HorizontalEntity;
import com.example.lenovo.medicinechildproject.bean.Shop_Medicist_Phone_Bean;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.dialog.PhoneDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.RoundBackGroundColorSpan;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreate and released in onDestroy. The plain fields hold the
 * paging and sort state and the loaded header that the asynchronous OkGo callbacks read and write
 * on the main thread.
 */
public class ShopDetails extends AppCompatActivity {
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView swich_imageview;
    @BindView(R.id.shop_detailes_guidance)
    AutoLinearLayout medicist_person;
    @BindView(R.id.scrollview)
    ListenNestScrollView scrollview;
    @BindView(R.id.toTop)
    ImageView toTop;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout sort_layout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView sort_textview;
    @BindView(R.id.shop_detailes_text_select)
    TextView select_textvoew;
    @BindView(R.id.shop_detailes_deletelayout)
    AutoRelativeLayout delete_layout;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sort_imageview;
    @BindView(R.id.horizontal_finally)
    RecyclerView horizontalFinally;
    private boolean isCollect = false;
    private int mLastY = 0;                //统计当前页面已滑过的Y轴
    /**
     * Flips on each tap of the sort text. The popup opens only on taps that set it to true, and
     * dismissing the popup resets the arrow icon but leaves this flag as it is.
     */
    private boolean isClickZonghe = false;
    /**
     * Chooses which sales sort code the next sales tap sends. While false, the next tap sends 4
     * and sets it true; while true, the next tap sends 3 and sets it false.
     */
    private boolean isClickSales = false;
    /**
     * Built once, on the first call to initPopwindow, and reused on every later call.
     */
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    /**
     * Sort labels shown in the popup. The index of each label is the position that the popup's
     * switch maps to a sort code, so their order must stay in step with that switch.
     */
    private List<String> data;
    private Shouye_PopAdapter popAdapter;
    private Shop_Horinal_Adapter horizontalAdapter;
    /**
     * Replaced by a new instance after every successful product load, always wrapping refreshList.
     */
    private ShopDetailes_Switch_Adapter adapter_final;
    @BindView(R.id.shop_detailes_shopCar_bottom)
    AutoLinearLayout bottom_shopcar;
    @BindView(R.id.shop_detailes_shopcard_pic)
    ImageView addShopCar;
    @BindView(R.id.shop_detailes_total_view)
    AutoRelativeLayout total_view;
    @BindView(R.id.horizontal_recycleview)
    RecyclerView horizontalRecycleview;
    private ShopCarNumBean shopCarNumBean;
    /**
     * Member id read once in onCreate. An empty value is treated as not logged in, so follow and
     * add-to-cart taps open GoRegister instead.
     */
    private String is_login;
    @BindView(R.id.search_back)
    AutoLinearLayout layout_back;
    @BindView(R.id.searchmore_edittext)
    EditText editText;
    @BindView(R.id.searchmore_back)
    ImageView imageview_backj;
    /**
     * Products shown in the grid. It grows as load-more pages arrive, is cleared when a page-0
     * response arrives in requestFinalData, and is replaced wholesale by repeatFinalData.
     */
    List<Shop_Detailes_Finally_Entity.DataBean> refreshList = new ArrayList<>();
    //刷新加载
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Zero-based page index of the last product request. requestFinalData and repeatFinalData
     * overwrite it with the page they were asked for.
     */
    private int page = 0;
    /**
     * Sort code of the last product request, kept so that load-more asks for the next page in the
     * same order.
     */
    private int currentStord = 0;
    //界面赋值
    @BindView(R.id.shop_detailes_simpleDraweeView)
    SimpleDraweeView simpleDraweeView;  //shop对应的图片
    @BindView(R.id.shop_detailes_shopname)
    TextView shopName;
    @BindView(R.id.shop_detailes_total_fans)
    TextView total_fans;
    @BindView(R.id.shop_detailes_total_goods)
    TextView total_goods;
    @BindView(R.id.shop_detailes_addfollow)
    TextView shop_follow;    //关注
    @BindView(R.id.shop_detailes_messageNum)
    TextView carNum_tv;  //购物车数量
    private Unbinder bind;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;   //销售
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;   //数据为空显示
    @BindView(R.id.shop_detailes_seay_layout)
    TextView seat_layout;

    @BindView(R.id.shop_detailes_small_layout)
    AutoLinearLayout shopDetailesSmallLayout;
    /**
     * Set from the header response and flipped between "0" and "1" by the follow button. While it
     * is still null, before the header loads, follow taps change nothing.
     */
    private String isfocus;                //判断是否关注
    private int service_carNum;    //购物车数量
    /**
     * Raw data list of the most recent requestFinalData response, before it is merged into
     * refreshList.
     */
    private List<Shop_Detailes_Finally_Entity.DataBean> pageData;
    private Shop_Detailes_Finally_Entity entity;
    private Shop_DetailesEntity shop_detailesEntity;
    /**
     * supportRequestWindowFeature has to run before any content is set, so it precedes
     * super.onCreate and setContentView. ButterKnife.bind must come before any bound view is
     * touched by the init calls below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_details);
        bind = ButterKnife.bind(this);
        // Missing extra gives shop id 0, which is then used unchanged in every request URL.
        shopIdnum = getIntent().getIntExtra("shopId", 0);
        // The stored category id outlives the activity in SharedPreferences. It is reset to 0 here
        // so that a category picked on an earlier visit does not filter this shop's first loads.
        SPUtils.getInstance().put("shopdetailes_classid", 0);
        // Turning off nested scrolling on the outer scroll view leaves the inner RecyclerViews,
        // which also have it off, laid out at full height inside it.
        scrollview.setNestedScrollingEnabled(false);
        is_login = SPUtils.getInstance().getString("member_id");
        ShopcarData();
        initRefreshLayout();
        initScrollview();
        initView();
        // The header request starts the category strip request only after it succeeds. The product
        // grid below is requested in parallel with both.
        requestData(shopIdnum);
        initFinallist();
    }

    /**
     * Sets up a horizontal linear list for the categories and a two-column grid for the products.
     * The product adapter decides its item layout from this grid's span count, so the initial 2
     * yields the two-column item type.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecycleview.setLayoutManager(linearLayoutManager);
        horizontalRecycleview.setHasFixedSize(true);
        horizontalRecycleview.setNestedScrollingEnabled(false);
        horizontalFinally.setLayoutManager(new GridLayoutManager(this, 2));
        horizontalFinally.setNestedScrollingEnabled(false);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Fetches the member's cart count. When the first entry's number is above 0 it is shown in the
     * badge, otherwise the badge is hidden. An empty data list leaves the badge as it was.
     */
    private void ShopcarData() {
        OkGo.<String>post("http://api1.medshop.example:807/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            // Only the first entry of the returned list is read.
                            service_carNum = shopCarNumBean.getData().get(0).getNumber();
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                carNum_tv.setText(String.valueOf(shopCarNumBean.getData().get(0).getNumber()));
                                carNum_tv.setVisibility(View.VISIBLE);
                            } else {
                                carNum_tv.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Pull-down refresh is switched off, so only pull-up load-more triggers requests. Each
     * load-more waits 2000 ms, then asks for the next page with the last sort code and the stored
     * category id.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after the first load page is 0, so this makes it 1.
                        // requestFinalData then appends instead of clearing, because only page 0
                        // clears refreshList.
                        page++;
                        requestFinalData(currentStord, page, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        // Runs right after the request is sent, so the load-more footer closes
                        // before the new page has arrived.
                        refreshlayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Records the scroll offset on each change and shows the back-to-top button once the content
     * has been scrolled more than one screen height. For example, with a 1920-pixel screen an
     * offset of 2000 shows it and 1800 hides it.
     */
    private void initScrollview() {
        scrollview.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                if (mLastY > CheckUtils.getScreenHeight(ShopDetails.this)) {
                    toTop.setVisibility(View.VISIBLE);
                } else {
                    toTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private int shopIdnum;

    /**
     * First product load uses sort code 0, page 0 and category 0, the same arguments the
     * delete-category tap uses to return to the unfiltered list.
     */
    private void initFinallist() {
        requestFinalData(0, 0, shopIdnum, 0);
    }

    //查询店铺商品
    private void requestFinalData(final int stord, final int page, final int shopId,int classShopId) {
        currentStord = stord;
        this.page = page;
        OkGo.<String>get("http://api1.medshop.example:807/shop/?op=get_shop_pro&city=1&stortord="+stord+"&currentPage=" + page + "&shop_ID=" +shopId+"&class_shop_two=" + classShopId)
                .tag(this)
                .execute(new StringDialogCallback(this,"正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            entity = GsonUitl.GsonToBean(response.body(), Shop_Detailes_Finally_Entity.class);
                            if(ObjectUtils.equals(entity.getCode(),"200")){
                                pageData = entity.getData();
                                // Page 0 starts a fresh list. Example: page 0 returns 10 items and
                                // the list holds 10; page 1 then returns 10 more and it holds 20.
                                if (page == 0) {
                                    refreshList.clear();
                                }
                                if (ObjectUtils.isNotEmpty(pageData)) {
                                    refreshList.addAll(pageData);
                                }
                                // Checks the merged list, not just this response. An empty later
                                // page therefore keeps the grid showing what was already loaded.
                                if (ObjectUtils.isNotEmpty(refreshList)) {
                                    nodata_layout.setVisibility(View.GONE);
                                    horizontalFinally.setVisibility(View.VISIBLE);
                                    // The filler view below the grid is only ever shown here, once
                                    // more than 8 items are loaded. This method never hides it
                                    // again.
                                    if(refreshList.size()>8){
                                        seat_layout.setBackgroundColor(Color.parseColor("#F7F7F7"));
                                        seat_layout.setVisibility(View.VISIBLE);
                                    }
                                    // The adapter gets refreshList itself, so later additions to
                                    // that list are what it draws on the next notify.
                                    adapter_final = new ShopDetailes_Switch_Adapter(refreshList, horizontalFinally, shopId);
                                    horizontalFinally.setAdapter(adapter_final);
                                    adapter_final.notifyDataSetChanged();
                                } else {
                                    nodata_layout.setVisibility(View.VISIBLE);
                                    horizontalFinally.setVisibility(View.GONE);
                                }
                            }else{
                                CheckUtils.shortMsg(entity.getResultMemsage());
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
     * Called from the header request's success, so the category strip loads only after the shop
     * header has loaded.
     */
    private void initHortinol() {
        requestHorizontal();
    }

    //获取商店的商品分类
    private void requestHorizontal() {
        OkGo.<String>get("http://api1.medshop.example:807/product/?op=get_shop_class_oneShop&shop_id="+shopIdnum)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            Shop_Detailes_HorizontalEntity horizontalEntity = GsonUitl.GsonToBean(response.body(), Shop_Detailes_HorizontalEntity.class);
                            if(ObjectUtils.equals(horizontalEntity.getCode(),"200")){
                                final List<Shop_Detailes_HorizontalEntity.DataBean> data = horizontalEntity.getData();
                                if(ObjectUtils.isNotEmpty(data)){
                                    horizontalAdapter = new Shop_Horinal_Adapter(ShopDetails.this, data);
                                    horizontalRecycleview.setAdapter(horizontalAdapter);
                                    initHoritonzalClick(data);
                                }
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
     * A category tap shows the removable category chip with its name, highlights the tapped item
     * and reloads page 0 with sort code 0 filtered to that category. The id is also stored in
     * SPUtils so that later sort, sales and load-more requests keep the same filter.
     */
    private void initHoritonzalClick(final List<Shop_Detailes_HorizontalEntity.DataBean> data) {
        horizontalAdapter.setOnClickListener(new Shop_Horinal_Adapter.OnClickListener() {
            @Override
            public void onclick(int position) {
                delete_layout.setVisibility(View.VISIBLE);
                select_textvoew.setText(data.get(position).getName_app());
                horizontalAdapter.setSelection(position);
                // The category id is passed directly, so this request does not rely on the SPUtils
                // write below having happened yet.
                repeatFinalData(0, 0, shopIdnum, data.get(position).getId());
                if (ObjectUtils.isNotEmpty(data.get(position).getId())) {
                    SPUtils.getInstance().put("shopdetailes_classid", data.get(position).getId());
                }
            }
        });
    }

    /**
     * 按分类查询店铺商品
     */
    private void repeatFinalData(final int stord, int page, final int shopId, int shopClassId) {
        currentStord = stord;
        this.page = page;
        OkGo.<String>get("http://api1.medshop.example:807/shop/?op=get_shop_pro&city=1&stortord="+stord+"&currentPage=" + page + "&shop_ID=" + shopId+"&class_shop_two="+shopClassId)
                .tag(this)
                .execute(new StringDialogCallback(this,"正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            Shop_Detailes_Finally_Entity repeat_data = GsonUitl.GsonToBean(response.body(), Shop_Detailes_Finally_Entity.class);
                            if(ObjectUtils.equals(repeat_data.getCode(),"200")){
                                if (ObjectUtils.isNotEmpty(repeat_data)) {
                                    final List<Shop_Detailes_Finally_Entity.DataBean> repeat_dataData = repeat_data.getData();
                                    if (ObjectUtils.isNotEmpty(repeat_dataData)) {
                                        if(repeat_dataData.size()>8){
                                            seat_layout.setBackgroundColor(Color.parseColor("#F7F7F7"));
                                            seat_layout.setVisibility(View.VISIBLE);
                                        }
                                        nodata_layout.setVisibility(View.GONE);
                                        horizontalFinally.setVisibility(View.VISIBLE);
                                        // Clearing before adding drops any pages loaded under the
                                        // previous filter.
                                        refreshList.clear();
                                        refreshList.addAll(repeat_dataData);
                                        adapter_final = new ShopDetailes_Switch_Adapter(refreshList, horizontalFinally, shopId);
                                        horizontalFinally.setAdapter(adapter_final);
                                        adapter_final.notifyDataSetChanged();
                                    }
                                }
                            }else{
                                CheckUtils.shortMsg(repeat_data.getResultMemsage());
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
     * Loads the shop header. The member id is sent so that the response carries this member's
     * follow state for the shop. On code "200" the first data entry fills the name, counts, logo
     * and follow button, and the category strip request is then started.
     */
    private void requestData(int shopId) {
        OkGo.<String>get("http://api1.medshop.example:807/shop/?op=get_shop_one&shop_id=" + shopId+"&member_id="+SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringDialogCallback(this,"正在加载..") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            shop_detailesEntity = GsonUitl.GsonToBean(response.body(), Shop_DetailesEntity.class);
                            if(ObjectUtils.equals(shop_detailesEntity.getCode(),"200")){
                                if (ObjectUtils.isNotEmpty(shop_detailesEntity)) {
                                    List<Shop_DetailesEntity.DataBean> shopdata = shop_detailesEntity.getData();
                                    // The focus value is kept so the follow button can toggle from
                                    // it. "0" gives the unfollowed style; any other value gives
                                    // the followed style.
                                    isfocus = shopdata.get(0).getFocus();
                                    if (ObjectUtils.equals(shopdata.get(0).getFocus(), "0")) {
                                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_follow_bg);
                                        shop_follow.setTextColor(Color.parseColor("#FF6F61"));
                                        shop_follow.setText("+ 关注");
                                    } else {
                                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_collect_select);
                                        shop_follow.setTextColor(Color.parseColor("#999999"));
                                        shop_follow.setText("已关注");
                                    }
                                    shopName.setText(shopdata.get(0).getShop_name());
                                    total_goods.setText("全部商品:  "+String.valueOf(shopdata.get(0).getInt_pro_count()));
                                    total_fans.setText("粉丝:  "+String.valueOf(shopdata.get(0).getInt_Fans()));
                                    // The logo is set only when non-empty, so a shop without one
                                    // keeps whatever the layout shows by default.
                                    if (ObjectUtils.isNotEmpty(shopdata.get(0).getShop_logo())) {
                                        simpleDraweeView.setImageURI(Uri.parse(shopdata.get(0).getShop_logo()));
                                    }
                                    initHortinol();
                                }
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
     * Single click dispatcher for every bound view. Both back buttons close the activity, and the
     * remaining ids drive follow, scrolling, sorting, layout switching, cart navigation and
     * category reset.
     */
    @OnClick({R.id.search_back, R.id.shop_detailes_text_delete, R.id.shop_detailes_addfollow, R.id.toTop, R.id.shouye_sales_layout, R.id.shop_detailes_small_layout ,
            R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_select_fillter, R.id.shop_detailes_shopCar_bottom,
            R.id.shop_detailes_guidance,R.id.searchmore_back,R.id.shop_detailes_shopcard_pic,
            R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchmore_back:
                finish();
                break;
            case R.id.search_back:
                finish();
                break;
            // The button's look and isfocus switch at once, before the follow request returns. "1"
            // sends state "0" to unfollow and "0" sends "1" to follow. A member id that is empty
            // opens the register screen instead.
            case R.id.shop_detailes_addfollow:
                if (ObjectUtils.isNotEmpty(is_login)) {
                    if (ObjectUtils.equals(isfocus, "1")) {
                        shopCentre("0");
                        isfocus = "0";
                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_follow_bg);
                        shop_follow.setTextColor(Color.parseColor("#FF6F61"));
                        shop_follow.setText("+ 关注");
                    } else if (ObjectUtils.equals(isfocus, "0")) {
                        shopCentre("1");
                        isfocus = "1";
                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_collect_select);
                        shop_follow.setTextColor(Color.parseColor("#999999"));
                        shop_follow.setText("已关注");
                    }
                } else {
                    startActivity(new Intent(ShopDetails.this, GoRegister.class));
                }
                break;
            // Scrolls the outer view back to the top and clears the saved offset, so the button
            // stays hidden until the user scrolls past a screen height again.
            case R.id.toTop:
                scrollview.scrollTo(0, 0);
                toTop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.shop_detailes_guidance:   //导诊人员
                medicistData();
                break;
            // Alternates the sales sort between codes 4 and 3 and always starts again from page 0
            // within the stored category. Starting from false, the first tap sends 4 and the
            // second sends 3.
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFinalData(3, 0, shopIdnum,SPUtils.getInstance().getInt("shopdetailes_classid"));
                } else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFinalData(4, 0, shopIdnum,SPUtils.getInstance().getInt("shopdetailes_classid"));
                }
                break;
            // Behaves exactly like the sales layout tap, sharing isClickSales, so taps on either
            // view alternate the same sort.
            case R.id.chinese_westrn_zonghe_Imageview:
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFinalData(3, 0, shopIdnum,SPUtils.getInstance().getInt("shopdetailes_classid"));
                } else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFinalData(4, 0, shopIdnum,SPUtils.getInstance().getInt("shopdetailes_classid"));
                }
                break;
            // Example: the first tap sets the flag true and opens the popup. Picking an option
            // closes it, but the flag stays true, so the next tap only sets it false and the tap
            // after that opens the popup again.
            case R.id.chinese_westrn_paixu_textview:
                if (isClickZonghe) {
                    sort_imageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    sort_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            // Toggles the grid between one and two columns on the same GridLayoutManager. Setting
            // it on the RecyclerView again makes items be recreated, and since getItemViewType
            // reads the span count, they switch to the other item layout.
            case R.id.chinese_westrn_select_fillter:
                GridLayoutManager gridLayoutManager = (GridLayoutManager) horizontalFinally.getLayoutManager();
                int spanCount = gridLayoutManager.getSpanCount();
                if (ObjectUtils.equals(spanCount, 1)) {
                    swich_imageview.setImageResource(R.mipmap.pubuliu);
                    gridLayoutManager.setSpanCount(2);
                    horizontalFinally.setLayoutManager(gridLayoutManager);
                } else {
                    swich_imageview.setImageResource(R.mipmap.liebiaozhanshi);
                    gridLayoutManager.setSpanCount(1);
                    horizontalFinally.setLayoutManager(gridLayoutManager);
                }
                break;
            // The badge is hidden on leaving. Nothing in this activity shows it again until a
            // later cart-count response arrives.
            case R.id.shop_detailes_shopCar_bottom:   //跳转到购物车
                startActivity(new Intent(ShopDetails.this, ShopCar.class));
                carNum_tv.setVisibility(View.INVISIBLE);
                break;
            // Clears the category filter in three places: the chip, the strip's highlighted item
            // and the stored id. It then reloads page 0 with sort code 0. The notify call acts on
            // the current adapter before the new response has arrived.
            case R.id.shop_detailes_text_delete: //点击删除分类
                delete_layout.setVisibility(View.GONE);   //隐藏删除布局
                horizontalAdapter.setSelection(-1);
                SPUtils.getInstance().put("shopdetailes_classid", 0);
                requestFinalData(0, 0, shopIdnum, 0);
                adapter_final.notifyDataSetChanged();
                break;
            // Opens the shop goods screen with no extras attached.
            case R.id.shop_detailes_small_layout:
                Intent shopGoods = new Intent(ShopDetails.this, Shop_Detailes_Goods.class);
                startActivity(shopGoods);
                break;
            default:
                break;
        }
    }

    //获取药师电话并弹窗拨打
    private void medicistData() {
        OkGo.<String>post("http://api1.medshop.example:807/shop/?op=shop_pharmacist_tel")
                .tag(this)
                .params("shop_id", shopIdnum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            final Shop_Medicist_Phone_Bean phoneBean = GsonUitl.GsonToBean(response.body(), Shop_Medicist_Phone_Bean.class);
                            if(ObjectUtils.equals(phoneBean.getCode(),"200")){
                                if (ObjectUtils.isNotEmpty(phoneBean.getData())) {
                                    PhoneDialog internetDialog = new PhoneDialog(ShopDetails.this, phoneBean.getData().getShop_tel(), new PhoneDialog.PharmacistInterface() {
                                        @Override
                                        public void pharmacistPhone(Dialog dialog, boolean phone) {
                                            if (phone) {
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                Uri data = Uri.parse("tel:" + phoneBean.getData().getShop_tel());
                                                intent.setData(data);
                                                startActivity(intent);
                                            } else {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    internetDialog.show();
                                }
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
     * 关注
     */
    private void shopCentre(String state) {
        OkGo.<String>get("http://api1.medshop.example:807/shop/?op=shop_fans&shop_id="+shopIdnum+"&member_id=" + SPUtils.getInstance().getString("member_id") + "&state=" + state)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            ToastUtils.showShort(bindEntity.getResultMemsage());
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
     * Builds the sort popup on the first call, with the four labels in a vertical list. On later
     * calls it dismisses the popup first if it is showing. It then shows the popup below the sort
     * bar and sets both listeners again, replacing the previous ones.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View popview = LayoutInflater.from(ShopDetails.this).inflate(R.layout.shouye_popwindow, null);
            // The true argument makes the popup focusable, so it takes touches and the back key
            // while it is open.
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置可触摸
            popupWindow.setTouchable(true);
            //设置popupwindow可聚焦
            popupWindow.setFocusable(true);
            //设置外部点击有效
            popupWindow.setOutsideTouchable(true);
            // A non-null background is what lets outside touches dismiss the popup on older
            // Android versions. The empty BitmapDrawable supplies one without drawing anything.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            data = new ArrayList<>();
            data.add("综合排序");
            data.add("价格由低到高");
            data.add("价格由高到低");
            data.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(this, data);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(sort_layout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                sort_textview.setText(data.get(position));
                popupWindow.dismiss();
                // Maps label position to sort code: 0 to 0, 1 to 2, 2 to 1 and 3 to 0. For
                // example, picking the second label sends code 2. Each choice reloads page 0 with
                // the stored category id.
                switch (position) {
                    case 0:
                        requestFinalData(0, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        break;
                    case 1:
                        requestFinalData(2, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        break;
                    case 2:
                        requestFinalData(1, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        break;
                    case 3:
                        requestFinalData(0, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        break;
                    default:
                        break;
                }
            }
        });
        // Any dismissal, including one from an outside touch, puts the sort arrow and the sales
        // icon back to their neutral images. isClickZonghe and isClickSales are left unchanged.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_imageview.setImageResource(R.mipmap.zonghexia);
                sales_imageview.setImageResource(R.mipmap.sales_normal);
            }
        });
    }

    /**
     * Posts one product to the cart with the given city, quantity, shop and product ids. On "200"
     * it then fetches the cart count. When that count is above 0, it starts the flying-image
     * animation from the given ImageView to the bottom cart button with the new count for the
     * badge. The two-column items call this, since their animator view is a plain ImageView.
     */
    private void addshopCar(String cityId, int goodsNum, int shopId, int goodsId, final ImageView shopcar_animator) {
        OkGo.<String>post("http://api1.medshop.example:807/order/?op=add_car")
                .tag(this)
                .params("pro_id", goodsId)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", shopId)
                .params("city_id", cityId)
                .params("number", goodsNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                            if(ObjectUtils.equals(addShopEntity.getCode(),"200")){
                                // The count request is nested inside the add's success so that the
                                // number it returns already includes the item just added.
                                OkGo.<String>post("http://api1.medshop.example:807/order/?op=car_shop_numbers")
                                        .tag(ShopDetails.this)
                                        .params("member_id", SPUtils.getInstance().getString("member_id"))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                ShopCarNumBean shopCarNumBean_one = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                                                if (ObjectUtils.isNotEmpty(shopCarNumBean_one.getData())) {
                                                    if (shopCarNumBean_one.getData().get(0).getNumber() > 0) {
                                                        int number = shopCarNumBean_one.getData().get(0).getNumber();
                                                        Goods_AddShopCar.AddToCart(shopcar_animator, bottom_shopcar, ShopDetails.this, total_view, carNum_tv, number, 1);
                                                        carNum_tv.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                            @Override
                                            public void onError(com.lzy.okgo.model.Response<String> response) {
                                                super.onError(response);
                                            }
                                        });
                            }else{
                                // A non-"200" add shows the server's message, and neither the
                                // count nor the animation is started.
                                CheckUtils.shortMsg(addShopEntity.getResultMemsage());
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

    //添加购物车,使用SimpleDraweeView做动画
    private void addshopCarTwo(String cityId, int goodsNum, int shopId, int goodsId, final SimpleDraweeView shopcar_animator) {
        OkGo.<String>post("http://api1.medshop.example:807/order/?op=add_car")
                .tag(this)
                .params("pro_id", goodsId)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", shopId)
                .params("city_id", cityId)
                .params("number", goodsNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                            if(ObjectUtils.equals(addShopEntity.getCode(),"200")){
                                OkGo.<String>post("http://api1.medshop.example:807/order/?op=car_shop_numbers")
                                        .tag(ShopDetails.this)
                                        .params("member_id", SPUtils.getInstance().getString("member_id"))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                ShopCarNumBean shopCarNumBean_one = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                                                if (ObjectUtils.isNotEmpty(shopCarNumBean_one.getData())) {
                                                    if (shopCarNumBean_one.getData().get(0).getNumber() > 0) {
                                                        int number = shopCarNumBean_one.getData().get(0).getNumber();
                                                        // Receives the product view, the cart button, the
                                                        // root container and the badge together with the
                                                        // fresh count.
                                                        Goods_AddShopCar_Drawee.AddToCart(shopcar_animator, bottom_shopcar, ShopDetails.this, total_view, carNum_tv, number, 1);
                                                        carNum_tv.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(com.lzy.okgo.model.Response<String> response) {
                                                super.onError(response);
                                            }
                                        });
                            }else{
                                CheckUtils.shortMsg(addShopEntity.getResultMemsage());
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
     * Releases the bound views and cancels every request tagged with this activity, including the
     * nested cart-count requests, so that no callback runs against an unbound view after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    //切换界面
    class ShopDetailes_Switch_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list passed in is kept by reference, and the activity always passes refreshList
         * here.
         */
        private List<Shop_Detailes_Finally_Entity.DataBean> data;
        /**
         * Kept only so that getItemViewType can read the current span count.
         */
        private RecyclerView recyclerView;
        /**
         * Shop id sent to the goods details screen. Add-to-cart instead uses each item's own shop
         * id.
         */
        private int shopId;

        public ShopDetailes_Switch_Adapter(List<Shop_Detailes_Finally_Entity.DataBean> data, RecyclerView recyclerView, int shopId) {
            this.data = data;
            this.recyclerView = recyclerView;
            this.shopId = shopId;
            notifyDataSetChanged();
        }

        /**
         * Every item gets the same type, taken from the current span count: 1 column gives type 0
         * and any other count gives type 1. Changing the layout therefore changes the layout of
         * every item at once.
         */
        @Override
        public int getItemViewType(int position) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int spanCount = gridLayoutManager.getSpanCount();
            return spanCount == 1 ? 0 : 1;
        }

        /**
         * Type 0 inflates the single-column row layout; any other type inflates the two-column
         * cell layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? new SwitchOneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detales_one_layout, parent, false)) :
                    new SwitchTwoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detales_two_layout, parent, false));
        }

        /**
         * Fills a row or cell from data at this position and wires its tap and cart-button
         * listeners. The listeners read data.get(position) when tapped, using the position
         * captured at bind time.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof SwitchOneViewHolder) {
                final SwitchOneViewHolder holder1 = (SwitchOneViewHolder) holder;
                // The product picture also goes into the animator view, so the add-to-cart
                // animation flies the product's own image.
                if(ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                    holder1.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getPro_pic()));
                    holder1.shopcar_animator.setImageURI(Uri.parse(data.get(position).getPro_pic()));
                }
                // The play marker shows whenever the video field is not equal to the empty string,
                // and that includes a null value.
                if(!ObjectUtils.equals(data.get(position).getPro_vod(),""))
                    holder1.bofang_pic.setVisibility(View.VISIBLE);
                else
                    holder1.bofang_pic.setVisibility(View.GONE);
                // A group-buy flag of 1 prefixes the name with a two-character tag. The span from
                // index 0 to 2 covers exactly that tag and draws it with a rounded colored
                // background.
                if (ObjectUtils.equals(data.get(position).getBit_pin(), 1)) {
                    holder1.pintuan.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString("拼团" + data.get(position).getPro_name());
                    spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF6F61"), Color.parseColor("#FFFFFF")), 0, 2, Spanned.SPAN_COMPOSING);
                    holder1.pintuan.setText(spannableString);
                } else {
                    holder1.pintuan.setText(data.get(position).getPro_name());
                }
                holder1.price.setText("¥" + data.get(position).getPrice_shop());
                holder1.one.setText("月成交: ");
                holder1.num.setText(String.valueOf(data.get(position).getInt_sale_month()));
                holder1.three.setText("笔");
                // A row tap opens the goods details screen with the product id and the adapter's
                // shop id.
                holder1.total_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goods_detalies = new Intent(ShopDetails.this, Goods_Detailes.class);
                        goods_detalies.putExtra("goodsId", data.get(position).getPro_ID());
                        goods_detalies.putExtra("shopid", shopId);
                        startActivity(goods_detalies);
                    }
                });
                //点击添加购物车
                holder1.shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A member id that is empty sends the user to register instead of adding
                        // to the cart.
                        if (ObjectUtils.isNotEmpty(is_login)) {
                            addshopCarTwo("1", 1, data.get(position).getShop_ID(), data.get(position).getPro_ID(), holder1.shopcar_animator);
                        } else {
                            startActivity(new Intent(ShopDetails.this, GoRegister.class));
                        }
                    }
                });
            } else if (holder instanceof SwitchTwoViewHolder) {
                final SwitchTwoViewHolder holder2 = (SwitchTwoViewHolder) holder;
                if(ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                    // The cell layout loads its pictures through GlideUtils into plain ImageViews,
                    // while the row layout uses Fresco's setImageURI.
                    GlideUtils.getInstance().shop(data.get(position).getPro_pic(),holder2.pic,ShopDetails.this);
                    GlideUtils.getInstance().shop(data.get(position).getPro_pic(),holder2.shopcar_animator,ShopDetails.this);
                }
                if(!ObjectUtils.equals(data.get(position).getPro_vod(),""))
                    holder2.bofang_two_image.setVisibility(View.VISIBLE);
                else
                    holder2.bofang_two_image.setVisibility(View.GONE);
                // Same group-buy prefix and span as the row layout, applied to the cell's name
                // view.
                if (ObjectUtils.equals(data.get(position).getBit_pin(), 1)) {
                    holder2.name.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString("拼团" + data.get(position).getPro_name());
                    spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF6F61"), Color.parseColor("#FFFFFF")), 0, 2, Spanned.SPAN_COMPOSING);
                    holder2.name.setText(spannableString);
                } else {
                    holder2.name.setText(data.get(position).getPro_name());
                }
                // The price and the monthly sales count are set through ControlUtil, while the
                // fixed labels around them are set directly.
                ControlUtil.setControlText(holder2.price,"¥" + data.get(position).getPrice_shop());
                holder2.chengjiao.setText("月成交: ");
                ControlUtil.setControlText(holder2.num,String.valueOf(data.get(position).getInt_sale_month()));
                holder2.bishu.setText("笔");
                holder2.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goods_detalies = new Intent(ShopDetails.this, Goods_Detailes.class);
                        goods_detalies.putExtra("goodsId", data.get(position).getPro_ID());
                        goods_detalies.putExtra("shopid", shopId);
                        startActivity(goods_detalies);
                    }
                });
                //点击添加购物车
                holder2.shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ObjectUtils.isNotEmpty(is_login)) {
                            // Cells call addshopCar because their animator is a plain ImageView.
                            addshopCar("1", 1, data.get(position).getShop_ID(), data.get(position).getPro_ID(), holder2.shopcar_animator);
                        } else {
                            startActivity(new Intent(ShopDetails.this, GoRegister.class));
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns the list size; an empty list gives 0.
            return data.size() > 0 ? data.size() : 0;
        }

        //模式一的条目
        class SwitchOneViewHolder extends RecyclerView.ViewHolder {
            private final SimpleDraweeView simpleDraweeView;
            private final ImageView bofang_pic;
            private final TextView pintuan;
            private final TextView price;
            private final TextView one;
            private final TextView num;
            private final TextView three;
            private final ImageView shopcar;
            private final RelativeLayout total_layout;
            private final SimpleDraweeView shopcar_animator;

            /**
             * Looks up the row views from shop_detales_one_layout. Its animator is a
             * SimpleDraweeView, which is why this layout's cart button goes through addshopCarTwo.
             */
            public SwitchOneViewHolder(View itemView) {
                super(itemView);
                simpleDraweeView = itemView.findViewById(R.id.shop_detailes_simple);
                bofang_pic = itemView.findViewById(R.id.shop_detailes_bofang_imageview);
                pintuan = itemView.findViewById(R.id.shop_detailes_pintuan);
                price = itemView.findViewById(R.id.shop_detailes_salePrice);
                one = itemView.findViewById(R.id.shop_detailes_textone);
                num = itemView.findViewById(R.id.shop_detailes_salesNum);
                three = itemView.findViewById(R.id.shop_detailes_texttwo);
                shopcar = itemView.findViewById(R.id.shop_detailes_shopcar);
                total_layout = itemView.findViewById(R.id.shop_detailes_total_layout);
                shopcar_animator = itemView.findViewById(R.id.shopcar_animator);
            }
        }

        //模式二的条目
        class SwitchTwoViewHolder extends RecyclerView.ViewHolder {
            private final ImageView pic;
            private final ImageView bofang_two_image;
            private final TextView name;
            private final TextView price;
            private final TextView chengjiao;
            private final TextView num;
            private final TextView bishu;
            private final ImageView shopcar;
            private final LinearLayout layout;
            private final ImageView shopcar_animator;

            /**
             * Looks up the cell views from shop_detales_two_layout. Its animator is a plain
             * ImageView, matching the parameter type of addshopCar.
             */
            public SwitchTwoViewHolder(View itemView) {
                super(itemView);
                pic = itemView.findViewById(R.id.shop_detailes_two_pic);
                bofang_two_image = itemView.findViewById(R.id.shop_detailes_bofang_two_imageview);
                name = itemView.findViewById(R.id.shop_detailes_two_name);
                price = itemView.findViewById(R.id.shop_detailes_two_salePrice);
                chengjiao = itemView.findViewById(R.id.shop_detailes_two_textone);
                num = itemView.findViewById(R.id.shop_detailes_two_salesNum);   //月成交商品数量
                bishu = itemView.findViewById(R.id.shop_detailes_two_texttwo);
                shopcar = itemView.findViewById(R.id.shop_detailes_two_shopcar);
                layout = itemView.findViewById(R.id.shop_detailes_two_layout);
                shopcar_animator = itemView.findViewById(R.id.shopcar_animator);
            }
        }
    }
}
