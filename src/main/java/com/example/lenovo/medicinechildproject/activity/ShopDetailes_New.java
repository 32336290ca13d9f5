/*
 * Shows one shop's page: a header with the shop's name, logo, cover, goods and fan counts and
 * follow state; a horizontal strip of the shop's categories; and a paged list of its goods that
 * can be sorted, filtered by category, shown as a grid or a list, and added to the cart. Loading
 * runs as a chain: initView calls requestData for the header, its success calls requestHorizontal
 * for the categories, and that success calls repeatFinalData for page 0 of all goods.
 * repeatFinalData records the sort, the page and the category (the category in SPUtils under
 * "shopdetailes_classid"), and loadMoreData, the sort popup and the sales toggle later reuse them.
 * It keeps the response in repeat_data, whose list the goods adapter shows and loadMoreData
 * extends. Cart adds from the adapter go through addshopCar or addshopCarTwo, which then reread
 * the cart count and animate the badge.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.dialog.ShareDialog;
import com.example.lenovo.medicinechildproject.itemdecoration.SpaceItemDecoration;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.RoundBackGroundColorSpan;
import com.example.lenovo.medicinechildproject.utils.ShareUtils;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Every network request here is tagged with the activity, so onDestroy can cancel them together.
 * State shared between callbacks lives in fields and in a few SPUtils keys: the member id, the
 * current category, the cached follow flag and the shop id used by the list/grid switch.
 */
public class ShopDetailes_New extends AppCompatActivity {

    @BindView(R.id.shopdetailes_linLayout)
    LinearLayout backgroundLayout;
    @BindView(R.id.toTop)
    ImageView toTop;
    @BindView(R.id.toorbar)
    Toolbar toorbar;
    @BindView(R.id.shop_detailes_header)
    LinearLayout header;
    @BindView(R.id.searchmore_back)
    ImageView imageview_backj;
    @BindView(R.id.searchmore_edittext)
    TextView editText;
    @BindView(R.id.scrollview)
    ListenNestScrollView scrollview;
    @BindView(R.id.shop_detailes_shopCar_bottom)
    LinearLayout bottom_shopcar;
    @BindView(R.id.shop_detailes_simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.shop_detailes_shopname)
    TextView shopName;
    @BindView(R.id.shop_detailes_addfollow)
    TextView shop_follow;
    @BindView(R.id.shop_detailes_guidance)
    LinearLayout medicist_person;
    @BindView(R.id.shop_detailes_shopcard_pic)
    ImageView addShopCar;
    @BindView(R.id.shop_detailes_small_layout)
    LinearLayout shopDetailesSmallLayout;
    @BindView(R.id.shop_detailes_bottom_layout)
    LinearLayout shopDetailesBottomLayout;
    @BindView(R.id.shop_detailes_text_select)
    TextView select_textvoew;
    @BindView(R.id.shop_detailes_text_delete)
    ImageView shopDetailesTextDelete;
    @BindView(R.id.shop_detailes_deletelayout)
    RelativeLayout delete_layout;
    @BindView(R.id.horizontal_recycleview)
    RecyclerView horizontalRecycleview;
    @BindView(R.id.horizontal_finally)
    RecyclerView horizontalFinally;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.shop_detailes_total_view)
    RelativeLayout total_view;
    @BindView(R.id.shop_detailes_messageNum)
    TextView carNum_tv;
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout sort_layout;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sort_imageview;
    @BindView(R.id.chinese_westrn_paixu_textview)
TextView sort_textview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.shouye_sales_layout)
LinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView swich_imageview;
    @BindView(R.id.shop_detailes_seay_layout)
    TextView seat_layout;
    @BindView(R.id.shop_detailes_share)
LinearLayout shopDetailesShare;
    @BindView(R.id.shop_detailes_total_bg)
    ImageView total_bg;
    @BindView(R.id.shop_detailes_total_fans)
    TextView total_fans;
    @BindView(R.id.shop_detailes_total_goods)
    TextView total_goods;

    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    @BindView(R.id.search_back)
    LinearLayout layout_back;
    @BindView(R.id.shopDetailes_search)
    LinearLayout shopDetailes_search;
    private boolean isCollect=false;
    /**
     * Vertical position kept for the back-to-top button; the toTop click resets it to 0 when it
     * scrolls the page to the top.
     */
    private int mLastY = 0;
    /**
     * Shop whose page is shown: the "shopId" extra, 0 when absent, replaced by the deep link's
     * shop_id when that parses. Every request on this page sends it.
     */
    private int shopIdnum;
    private Shop_DetailesEntity shop_detailesEntity;
    /**
     * Header data from requestData; only element 0 is ever read. While it is null or empty, the
     * share button does nothing.
     */
    private List<Shop_DetailesEntity.DataBean> shopdata;
    private Shop_Detailes_Finally_Entity entity;
    private List<Shop_Detailes_Finally_Entity.DataBean> data;
    private Shop_Horinal_Adapter horizontalAdapter;
    private boolean isClickZonghe = false;

    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private Shouye_PopAdapter popAdapter;
    private List<String> popwindowData;

    private boolean isClickSales = false;
    /**
     * Response of the last repeatFinalData call. Its data list backs the goods adapter, grows with
     * each loadMoreData page, and is what the grid/list switch rebuilds from. It stays null until
     * the first goods response arrives, which the switch checks before using it.
     */
    private Shop_Detailes_Finally_Entity repeat_data;
    private ShopNewAdapter adapter;
    /**
     * Follow flag as the server sent it, "0" meaning not followed. The follow button reads the
     * copy cached in SPUtils rather than this field, because clicks update only the cache.
     */
    private String isfocus;
    private Unbinder bind;
    /**
     * Member id from SPUtils. The share and cart buttons treat an empty value as logged out and
     * open GoRegister instead. It is reread in onResume, so a login made on another screen takes
     * effect on return.
     */
    private String is_login;
    private ShopDetails.ShopDetailes_Switch_Adapter adapter_final;
    /**
     * True for the two-column grid (layout shop_detales_two_layout, viewtype 2), false for the
     * single-column list (shop_detales_one_layout, viewtype 1). repeatFinalData and the switch
     * button both pick the adapter by this flag.
     */
    private boolean mIsGridManager=true;
    /**
     * Last page asked for. repeatFinalData sets it to the page it asks for (0), so the next
     * load-more asks for page 1 of the list shown.
     */
    private int morePage=0;
    private ShopCarNumBean shopCarNumBean;
    /**
     * Sort code of the list shown, as sent by the popup (0, 1, 2) or the sales toggle (3, 4).
     * repeatFinalData sets it, and each load-more reuses it so that added pages keep the same
     * order.
     */
    private int moreSort=0;
    /**
     * Scroll distance in pixels over which the header background fades in; initScrollview divides
     * the scroll offset by it.
     */
    private int height=404;
    /**
     * Cart count from the last ShopcarData response that had data.
     */
    private int service_carNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView; requesting a window
        // feature after content is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_details);
        // ButterKnife binds every @BindView field and the @OnClick handler here, so no view field
        // may be touched before this line. The returned Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this);
        //获取当前店铺集合的ID
        shopIdnum = getIntent().getIntExtra("shopId",0);
        scrollview.setNestedScrollingEnabled(false);
         // Read here for the first cart clicks; onResume reads it again each time the screen
         // returns.
         is_login = SPUtils.getInstance().getString("member_id");
        //沉浸式状态栏
        StatusBarUtils.immersiveStatusBar(this,toorbar,0.1f);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Clears any category stored by an earlier visit before a deep link may store a new one.
        // repeatFinalData then keeps the class of each list it loads there, for sorts and load-more.
        SPUtils.getInstance().remove("shopdetailes_classid");
        // The scroll listener is attached before any data loads, so the header fade responds from
        // the first scroll.
        initScrollview();
        // The deep link has to be read before initView, because initView's requestData uses
        // shopIdnum at once and would otherwise load the shop named by the extra.
        initstartGoodsDetailes();
        initView();

        //上拉加载更多店铺商品
        initRefreshLayout();

    }
    /**
     * Handles a launch by link. When the intent carries a URI, its shop_id replaces shopIdnum and
     * its class_shop_two is stored as the category; when it carries none, nothing changes.
     */
    private void initstartGoodsDetailes() {
        Intent intent = getIntent();
        intent.getAction();
        Uri schemeUri = intent.getData();
        if(schemeUri != null){
            LogUtils.a(schemeUri.toString()
                    + schemeUri.getScheme()
                    + schemeUri.getHost()
                    + schemeUri.getPort()
                    + schemeUri.getQuery()
            );
            LogUtils.a(schemeUri.getQuery());
            // The four query values are parsed in the order stortord, class_shop_two, shop_id,
            // member_id before anything is stored. If any of them is missing or not an integer,
            // parseInt throws NumberFormatException, the catch logs it, and neither shopIdnum nor
            // the stored category changes. For example, a query holding only shop_id=7 fails on
            // stortord, and the extra's shop id stays in use.
            try {
                LogUtils.a(Integer.parseInt(schemeUri.getQueryParameter("stortord")));
                LogUtils.a(Integer.parseInt(schemeUri.getQueryParameter("class_shop_two")));
                LogUtils.a(Integer.parseInt(schemeUri.getQueryParameter("shop_id")));
                LogUtils.a(Integer.parseInt(schemeUri.getQueryParameter("member_id")));

                shopIdnum=Integer.parseInt(schemeUri.getQueryParameter("shop_id"));
                SPUtils.getInstance().put("shopdetailes_classid",Integer.parseInt(schemeUri.getQueryParameter("class_shop_two")));
            } catch (NumberFormatException e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * Sets the refresh layout up for load-more only: pull-to-refresh is turned off, and pulling up
     * past the end of the list waits one second, then calls loadMoreData.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The sort and category are those of the list shown: moreSort and the
                        // stored class id, both kept by repeatFinalData.
                        loadMoreData(moreSort,shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid",0));
                        // This runs right after loadMoreData starts its request, before any
                        // response, so the footer closes at once. loadMoreData's callback then
                        // calls finishLoadmore or finishLoadmoreWithNoMoreData again, according to
                        // the size of the page it got.
                        refreshlayout.finishLoadmore();
                    }
                },1000);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        is_login = SPUtils.getInstance().getString("member_id");
        // The cart count is fetched again on every return to this screen, for example from the
        // cart screen, where the badge was hidden on leaving.
        ShopcarData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal category strip; nested scrolling is off for both lists because they sit
        // inside the page's own scroll view.
        horizontalRecycleview.setLayoutManager(linearLayoutManager);
        horizontalRecycleview.setHasFixedSize(true);
        horizontalRecycleview.setNestedScrollingEnabled(false);

        // The goods list starts as a two-column grid to match mIsGridManager's initial true. The
        // SpaceItemDecoration added here is the one the list switch later removes at index 0.
        horizontalFinally.setLayoutManager(new GridLayoutManager(this,2));
        horizontalFinally.setNestedScrollingEnabled(false);
        horizontalFinally.addItemDecoration(new SpaceItemDecoration(3));
        //店铺详情概述界面根据shopid网络请求
        requestData(shopIdnum);
    }

    /***
     * 购物车商品数量
     */
    private void ShopcarData() {
        // Posts the member id and reads the count from element 0 of the response data: a count of
        // 3 shows "3" on the badge, a count of 0 hides it, and an empty data list leaves the badge
        // as it was.
        OkGo.<String>post("http://api.shopapp.example:807/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id",SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            service_carNum = shopCarNumBean.getData().get(0).getNumber();
                            if (shopCarNumBean.getData().get(0).getNumber()>0) {
                                carNum_tv.setText(String.valueOf(shopCarNumBean.getData().get(0).getNumber()));
                                carNum_tv.setVisibility(View.VISIBLE);
                            }else{
                                carNum_tv.setVisibility(View.GONE);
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

    //滚动自定义的NetScrollView
    private void initScrollview() {

        scrollview.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                // t is the current vertical offset, so percent runs from 0 at the top
                // to 1 at height. With height 404 and t 202, percent is 0.5 and the header is half
                // way from transparent to R.color.bg.
                if (t <= height) {
                    float percent = (float) t / height;
                    backgroundLayout.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(ShopDetailes_New.this,R.color.bg),percent));
                } else {
                    // Past height the blend factor is fixed at 1, so the header stays fully
                    // R.color.bg however far the page scrolls.
                    backgroundLayout.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(ShopDetailes_New.this,R.color.bg), 1f));
                }
            }
        });
    }

    //店铺详情概述界面根据shopid网络请求
    private void requestData(int shopId) {
        // Header request. It sends the shop id, the member id and the selected city id from
        // SPUtils, 1 when none is stored.
        OkGo.<String>get("http://api.shopapp.example:807/shop/?op=get_shop_one&shop_id="+shopId+"&member_id="+ SPUtils.getInstance().getString("member_id")+"&city="+SPUtils.getInstance().getInt("city_select_cityID",1))
                .tag(this)
                .execute(new StringDialogCallback(this,"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a response that passes CheckUtils.responseCheck and carries code
                        // "200" updates the page. Otherwise the header stays as laid out and the
                        // category and goods requests are never made, since requestHorizontal is
                        // called only from here.
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            shop_detailesEntity = GsonUitl.GsonToBean(response.body(), Shop_DetailesEntity.class);
                            if (ObjectUtils.equals(shop_detailesEntity.getCode(),"200")){
                                if(ObjectUtils.isNotEmpty(shop_detailesEntity)) {
                                    //解析具体信息data里面的数据
                                    shopdata = shop_detailesEntity.getData();
                                    //判断用户是否收藏店铺
                                    isfocus = shopdata.get(0).getFocus();
                                    //服务器确认了用户收藏店铺,先将状态缓存本地
                                    SPUtils.getInstance().put("shop_detailes_isfocus",isfocus);
                                    //在依据是否收藏店铺设置关注店铺图标的状态
                                    if (ObjectUtils.equals(shopdata.get(0).getFocus(), "0")) {
                                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_follow_bg);
                                        shop_follow.setTextColor(Color.parseColor("#FF6F61"));
                                        shop_follow.setText("+ 关注");
                                    } else {
                                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_collect_select);
                                        shop_follow.setTextColor(Color.parseColor("#999999"));
                                        shop_follow.setText("已关注");
                                    }
                                    //设置店铺收藏顶部布局数据
                                    shopName.setText(shopdata.get(0).getShop_name());
                                    total_goods.setText("全部商品:  " +String.valueOf(shopdata.get(0).getInt_pro_count()));
                                    total_fans.setText("粉丝:  "+String.valueOf(shopdata.get(0).getInt_Fans()));
                                    //判断用户是否传过店铺logo和店铺背景封面,传过就网络请求网图
                                    if (ObjectUtils.isNotEmpty(shopdata.get(0).getShop_logo())) {
                                        Uri uri = Uri.parse(shopdata.get(0).getShop_logo());
                                        simpleDraweeView.setImageURI(uri);
                                    }

                                    if (ObjectUtils.isNotEmpty(shopdata.get(0).getPic_header())) {
                                        GlideUtils.getInstance().shop(shopdata.get(0).getPic_header(),total_bg,ShopDetailes_New.this);
                                    }
                                    // Categories load only after the header has succeeded, which
                                    // keeps the three page requests in sequence.
                                    requestHorizontal();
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

    //店铺下方的RecycleView Horizontal数据请求
    private void requestHorizontal() {
        // Category strip request, with the same shop, member and city values as the header
        // request.
        OkGo.<String>get("http://api.shopapp.example:807/product/?op=get_shop_class_oneShop&shop_id="+shopIdnum+"&member_id="+SPUtils.getInstance().getString("member_id")+"&city="+SPUtils.getInstance().getInt("city_select_cityID",1))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            Shop_Detailes_HorizontalEntity horizontalEntity = GsonUitl.GsonToBean(response.body(), Shop_Detailes_HorizontalEntity.class);
                            if (ObjectUtils.equals(horizontalEntity.getCode(),"200")){
                                // An empty category list ends the chain here: no goods request is
                                // made and no strip click handler is set.
                                if (ObjectUtils.isNotEmpty(horizontalEntity.getData())){
                                    List<Shop_Detailes_HorizontalEntity.DataBean> data = horizontalEntity.getData();
                                    horizontalAdapter = new Shop_Horinal_Adapter(ShopDetailes_New.this, data);
                                    horizontalRecycleview.setAdapter(horizontalAdapter);
                                    //请求商品数据
                                    repeatFinalData(0,0,shopIdnum,0);
                                    //RecycleView 点击事件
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
     * Each category tap shows the selected name with a clear button, marks the item in the strip,
     * and reloads page 0 of that category. data is the list the strip adapter shows, so position
     * indexes it directly.
     */
    private void initHoritonzalClick(List<Shop_Detailes_HorizontalEntity.DataBean> data) {
        //店铺分类RecycleView的点击事件
        horizontalAdapter.setOnClickListener(new Shop_Horinal_Adapter.OnClickListener() {
            @Override
            public void onclick(int position) {
                //显示点击的子条目
                delete_layout.setVisibility(View.VISIBLE);
                select_textvoew.setText(data.get(position).getName_app());
                horizontalAdapter.setSelection(position);
                //根据点击的类别设置请求连接
                repeatFinalData(0,0,shopIdnum,data.get(position).getId());
                // repeatFinalData has already stored this id; this put writes the same value again
                // when the id is non-empty.
                if (ObjectUtils.isNotEmpty(data.get(position).getId())) {
                    SPUtils.getInstance().put("shopdetailes_classid",data.get(position).getId());
                }
            }
        });

    }

    /**
     * Reloads the goods list for the given sort code, page, shop and category. It records sort and
     * page for loadMoreData, reopens load-more, and stores the category for later sorts. For
     * example, repeatFinalData(4,0,12,5) followed by a pull-up asks for sort 4, page 1, shop 12,
     * class 5.
     */
    private void repeatFinalData(int stord,int page, int shopId, int classShopId) {
        //记住当前排序、分类和页码，加载更多时沿用
        moreSort=stord;
        morePage=page;
        // loadMoreData closes load-more with finishLoadmoreWithNoMoreData after a page under 20
        // items; without this reset, a new sort or category could never load past its first page.
        refreshLayout.resetNoMoreData();
        SPUtils.getInstance().put("shopdetailes_classid",classShopId);
        OkGo.<String>get("http://api.shopapp.example:807/shop/?op=get_shop_pro&city=1"
                +"&stortord="+stord+"&currentPage="
                + page
                +"&shop_ID="
                + shopId+
                "&class_shop_two="+
                classShopId+"&city="+SPUtils.getInstance().getInt("city_select_cityID",1))
                .tag(this)
                .execute(new StringDialogCallback(this,"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            repeat_data = GsonUitl.GsonToBean(response.body(), Shop_Detailes_Finally_Entity.class);
                            if (ObjectUtils.equals(repeat_data.getCode(),"200")){
                                // A successful response with no goods hides the list. The previous
                                // adapter stays attached but is not seen, and repeat_data now
                                // holds this response.
                                if (ObjectUtils.isNotEmpty(repeat_data.getData())){
                                    horizontalFinally.setVisibility(View.VISIBLE);
                                    // Each response builds a fresh adapter for the current list or
                                    // grid mode. shopId is stored so the list/grid switch can
                                    // rebuild the adapter with it.
                                    adapter = mIsGridManager
                                            ? new ShopNewAdapter(2,R.layout.shop_detales_two_layout,repeat_data.getData(), shopId)
                                            : new ShopNewAdapter(1,R.layout.shop_detales_one_layout,repeat_data.getData(), shopId);
                                    // The shop id saved under "shop_detailes_new" is read back by
                                    // the grid/list switch when it builds its adapter.
                                    if (ObjectUtils.isNotEmpty(shopId)) {
                                        SPUtils.getInstance().put("shop_detailes_new",shopId);
                                    }
                                    horizontalFinally.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }else{
                                    horizontalFinally.setVisibility(View.GONE);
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
    //加入购物车
    private void addshopCar(String cityId,int goodsNum,int shopId,int goodsId,ImageView shopcar_animator,int inttype) {
        // Adds goodsNum of goodsId from shopId to the member's cart with the given city and type.
        // On code "200" it posts a second request for the cart count and, when that count is above
        // 0, runs Goods_AddShopCar's animation from shopcar_animator toward the bottom cart bar
        // with the new number. A non-200 code shows the server's message instead. Grid cells call
        // this method, since their animator view is a plain ImageView.
        OkGo.<String>post("http://api.shopapp.example:807/order/?op=add_car")
                .tag(this)
                .params("pro_id",goodsId)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID",shopId)
                .params("city_id",cityId)
                .params("number", goodsNum)
                .params("int_type", inttype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                            if (ObjectUtils.equals(addShopEntity.getCode(),"200")) {
                                OkGo.<String>post("http://api.shopapp.example:807/order/?op=car_shop_numbers")
                                        .tag(ShopDetailes_New.this)
                                        .params("member_id",SPUtils.getInstance().getString("member_id"))
                                        .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        ShopCarNumBean shopCarNumBean_one = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                                        // A count of 0 or an empty data list skips the animation
                                        // and leaves the badge as it was.
                                        if (ObjectUtils.isNotEmpty(shopCarNumBean_one.getData())&&shopCarNumBean_one.getData().get(0).getNumber()>0) {
                                            int number = shopCarNumBean_one.getData().get(0).getNumber();
                                            //掉用购物车小球运动
                                            Goods_AddShopCar.AddToCart(shopcar_animator,bottom_shopcar,ShopDetailes_New.this,total_view, carNum_tv,number,1);
                                            carNum_tv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    @Override
                                    public void onError(Response<String> response) {
                                        // A failing count request shows nothing to the user; the
                                        // add itself has already succeeded by this point.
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
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    //加入购物车
    private void addshopCarTwo(String cityId,int goodsNum,int shopId,int goodsId, SimpleDraweeView shopcar_animator,int inttype) {
        // Same add request and count refresh as addshopCar, used by list cells. The animator view
        // is a SimpleDraweeView, so the animation comes from Goods_AddShopCar_Drawee, and a
        // failing count request here shows the error toast.
        OkGo.<String>post("http://api.shopapp.example:807/order/?op=add_car")
                .tag(this)
                .params("pro_id",goodsId)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID",shopId)
                .params("city_id",cityId)
                .params("number", goodsNum)
                .params("int_type", inttype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                            if (ObjectUtils.equals(addShopEntity.getCode(),"200")) {
                                OkGo.<String>post("http://api.shopapp.example:807/order/?op=car_shop_numbers")
                                        .tag(ShopDetailes_New.this)
                                        .params("member_id",SPUtils.getInstance().getString("member_id"))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                ShopCarNumBean shopCarNumBean_one = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                                                if (ObjectUtils.isNotEmpty(shopCarNumBean_one.getData())&&shopCarNumBean_one.getData().get(0).getNumber()>0) {
                                                    int number = shopCarNumBean_one.getData().get(0).getNumber();
                                                    //掉用购物车小球运动
                                                    Goods_AddShopCar_Drawee.AddToCart(shopcar_animator,bottom_shopcar,ShopDetailes_New.this,total_view, carNum_tv,number,1);
                                                    carNum_tv.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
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
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * One handler for every clickable header, toolbar, sort-bar and bottom-bar view, dispatched by
     * id. shop_detailes_messageNum and shop_detailes_seay_layout are bound but have no case, so
     * taps on them fall to default and do nothing.
     */
    @OnClick({R.id.shop_detailes_guidance,R.id.shop_detailes_small_layout,R.id.shop_detailes_messageNum, R.id.shop_detailes_shopCar_bottom, R.id.shop_detailes_addfollow,R.id.shop_detailes_share,R.id.shop_detailes_text_delete,R.id.toTop,R.id.chinese_westrn_paixu_layout,R.id.chinese_westrn_sales,R.id.chinese_westrn_select_fillter,R.id.shop_detailes_seay_layout,R.id.search_back,R.id.searchmore_back,R.id.shopDetailes_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_paixu_layout:
                // The first tap flips the icon and opens the sort popup; a tap while the flag is
                // true only restores the icon. Dismissing the popup also clears the flag, so after
                // any dismissal the next tap opens it again.
                if (isClickZonghe) {
                    sort_imageview.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    sort_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.searchmore_back:
                finish();
                break;
            case R.id.chinese_westrn_sales:
                // The first tap sends sort 4 with the sales_top icon, the next sends 3 with
                // sales_low, and taps alternate from there. Both ask for page 0 of the class shown.
                if (isClickSales){
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    repeatFinalData(3,0,shopIdnum,SPUtils.getInstance().getInt("shopdetailes_classid",0));
                }else{
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    repeatFinalData(4,0,shopIdnum,SPUtils.getInstance().getInt("shopdetailes_classid",0));
                }
                break;
            case R.id.shop_detailes_guidance:
                // Opens QueryChuFang with this shop's id under "chufang_shopID".
                Intent chufang_chat = new Intent(this,QueryChuFang.class);
                chufang_chat.putExtra("chufang_shopID",shopIdnum);
                startActivity(chufang_chat);
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.chinese_westrn_select_fillter:
                // The switch rebuilds the adapter from loaded goods, so taps before the first
                // goods response arrives do nothing.
                if (repeat_data == null) {
                    break;
                }
                if (mIsGridManager) {
                    mIsGridManager = false;
                    // Going from grid to list, the spacing decoration added for the grid is
                    // removed first so that it does not apply to list rows.
                    if (horizontalFinally.getItemDecorationCount()>0&&horizontalFinally.getItemDecorationAt(0) != null) {
                        horizontalFinally.removeItemDecoration(horizontalFinally.getItemDecorationAt(0));
                    }
                    horizontalFinally.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    // Both branches build a new adapter over repeat_data's list with the shop id
                    // stored by repeatFinalData, so every item loaded so far, load-more pages
                    // included, carries over to the new layout.
                    adapter = new ShopNewAdapter(1, R.layout.shop_detales_one_layout, repeat_data.getData(),SPUtils.getInstance().getInt("shop_detailes_new"));
                    horizontalFinally.setAdapter(adapter);
                    swich_imageview.setImageResource(R.mipmap.liebiaozhanshi);
                    seat_layout.setBackgroundColor(getResources().getColor(R.color.bg));
                }
                else {
                    mIsGridManager = true;
                    horizontalFinally.setLayoutManager(new GridLayoutManager(this, 2));
                    // The decoration is added back on the return to the grid, so the list holds at
                    // most one across repeated switches.
                    horizontalFinally.addItemDecoration(new SpaceItemDecoration(3));
                    adapter = new ShopNewAdapter(2, R.layout.shop_detales_two_layout, repeat_data.getData(),SPUtils.getInstance().getInt("shop_detailes_new"));
                    horizontalFinally.setAdapter(adapter);
                    swich_imageview.setImageResource(R.mipmap.pubuliu);
                    seat_layout.setBackgroundColor(getResources().getColor(R.color.shouye_guessyou_like));
                }
                break;
            case R.id.shopDetailes_search:
                // Opens ShopSearch limited to this shop through the "shopsearch_shopid" extra.
                Intent shopsearch = new Intent(this,ShopSearch.class);
                shopsearch.putExtra("shopsearch_shopid",shopIdnum);
                startActivity(shopsearch);
                break;
            case R.id.toTop:
                scrollview.scrollTo(0, 0);
                toTop.setVisibility(View.GONE);
                // The reset keeps the tracked position in step with the scroll to the top.
                mLastY=0;
                break;
            case R.id.shop_detailes_share:
                // Sharing needs a logged-in member and a loaded header, because the shared title
                // and image come from shopdata element 0. Without login GoRegister opens instead;
                // before the header loads the tap does nothing.
                if(ObjectUtils.isNotEmpty(is_login)){
                    if (ObjectUtils.isEmpty(shopdata)) {
                        break;
                    }
                    new ShareDialog(this, R.style.dialog, new ShareDialog.ShareOnItemClick() {
                        @Override
                        public void onItemClick(Dialog dialog, String tag) {
                            switch (tag) {
                                case "wxshare":
                                    dialog.dismiss();
                                    // The shared page link carries the shop id and member id, with
                                    // sort and category 0, in the same query keys that
                                    // initstartGoodsDetailes parses.
                                    String url = "http://www.shopshare.example:8001/demo.html?city=1&stortord=0&class_shop_two=0&shop_id="+shopIdnum+"&member_id="+  SPUtils.getInstance().getString("member_id");
                                    ShareUtils.shareWeb(ShopDetailes_New.this, url,shopdata.get(0).getShop_name(), "买好药,上药童", shopdata.get(0).getShop_logo(), SHARE_MEDIA.WEIXIN);
                                    break;
                                case "wx_cicle_share":
                                    dialog.dismiss();
                                    String url_wxcircle = "http://www.shopshare.example:8001/demo.html?city=1&stortord=0&class_shop_two=0&shop_id="+shopIdnum+"&member_id="+  SPUtils.getInstance().getString("member_id");
                                    ShareUtils.shareWeb(ShopDetailes_New.this,url_wxcircle, shopdata.get(0).getShop_name(),"买好药,上药童" , shopdata.get(0).getShop_logo(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;

                                case "wx_cancle":
                                    dialog.dismiss();
                                    break;

                                default:
                                    break;
                            }
                        }
                    }).show();
                }else{
                    //前往登录界面
                    Intent intent = new Intent(ShopDetailes_New.this, GoRegister.class);
                    startActivity(intent);
                }
                break;
            case R.id.shop_detailes_shopCar_bottom:
                Intent intent = new Intent(ShopDetailes_New.this, ShopCar.class);
                startActivity(intent);
                // The badge is hidden on leaving for the cart; onResume fetches the count again
                // and shows it if it is above 0.
                carNum_tv.setVisibility(View.INVISIBLE);
                break;
            case R.id.shop_detailes_addfollow:
                //根据设置的状态调用网络接口
                if (ObjectUtils.equals(SPUtils.getInstance().getString("shop_detailes_isfocus"),"1")) {
                    shopCentre("0");
                    shop_follow.setBackgroundResource(R.drawable.shop_detailes_follow_bg);
                    shop_follow.setTextColor(Color.parseColor("#FF6F61"));
                    shop_follow.setText("+ 关注");
                    SPUtils.getInstance().put("shop_detailes_isfocus","0");
                }else if (ObjectUtils.equals(SPUtils.getInstance().getString("shop_detailes_isfocus"),"0")){
                    shopCentre("1");
                    shop_follow.setBackgroundResource(R.drawable.shop_detailes_collect_select);
                    shop_follow.setTextColor(Color.parseColor("#999999"));
                    shop_follow.setText("已关注");
                    SPUtils.getInstance().put("shop_detailes_isfocus","1");
                }
                break;
            case R.id.shop_detailes_small_layout:
                Intent shopGoods = new Intent(ShopDetailes_New.this, Shop_Detailes_Goods.class);
                // Opens Shop_Detailes_Goods for this shop under "shopdetailesId".
                shopGoods.putExtra("shopdetailesId",shopIdnum);
                startActivity(shopGoods);
                break;
            case R.id.shop_detailes_text_delete:
                // Clearing the category hides the chip, unmarks the strip and reloads page 0 of
                // all goods with sort 0. That call also stores class 0 for later sorts and
                // load-more.
                delete_layout.setVisibility(View.GONE);
                horizontalAdapter.setSelection(-1);
                repeatFinalData(0,0,shopIdnum,0);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the sort popup on first use and reuses it afterwards; each call shows it under the
     * sort bar. The item click and dismiss listeners are set again on every call, replacing the
     * previous ones.
     */
    private void initPopwindow() {
        if (popupWindow==null){
            View popview = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
            //设置弹窗外可点击
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            // Focusable and outside-touchable with a background drawable, so a tap outside closes
            // the popup and fires the dismiss listener below.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        }else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(sort_layout);
        //点击进行操作
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                //将具体数据展示页面
                popAdapter.setSelection(position);
                // The label on the sort bar takes the picked item's text, and the adapter marks
                // that item as selected for the next opening.
                sort_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Sort codes sent to the server: item 0 sends 0, item 1 (price low to high) sends
                // 2, item 2 (price high to low) sends 1. The sales toggle uses 3 and 4. Every pick
                // asks for page 0 of the class shown.
                switch (position) {
                    case 0:
                        repeatFinalData(0,0,shopIdnum,SPUtils.getInstance().getInt("shopdetailes_classid",0));
                        break;
                    case 1:
                        repeatFinalData(2,0,shopIdnum,SPUtils.getInstance().getInt("shopdetailes_classid",0));
                        break;
                    case 2:
                        repeatFinalData(1,0,shopIdnum,SPUtils.getInstance().getInt("shopdetailes_classid",0));
                        break;
                    default:
                        break;
                }
            }
        });
        // Any dismissal, by a pick or by a tap outside, restores the sort and sales icons and
        // clears isClickZonghe. isClickSales is left as it was, so the next sales tap continues
        // its alternation even though the icon now shows the normal state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_imageview.setImageResource(R.mipmap.zonghexia);
                sales_imageview.setImageResource(R.mipmap.sales_normal);
                isClickZonghe = false;
            }
        });

    }

    /**
     * Sends the follow change for this shop and member. The follow click passes "1" when it
     * switches to followed and "0" when it switches to unfollowed. The server's message is toasted
     * only on code "200"; the button's look is set by the caller, not by this response.
     */
    private void shopCentre(String state) {
        OkGo.<String>get("http://api.shopapp.example:807/shop/?op=shop_fans&shop_id="+shopIdnum+"&member_id="+SPUtils.getInstance().getString("member_id")+"&state="+state)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(),"200")){
                                ToastUtils.showShort(bindEntity.getResultMemsage());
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
    private void loadMoreData(int stord, int shopId, int classShopId){
        // The page number goes up before the request and is not lowered on failure, so after a
        // failed page the next pull asks for the page after it.
        morePage++;
        String queUrl = "http://api.shopapp.example:807/shop/?op=get_shop_pro&city=1"
                +"&stortord="+stord+
                "&currentPage="+morePage+
                "&shop_ID="+shopId+
                "&class_shop_two="+classShopId+"&city="+SPUtils.getInstance().getInt("city_select_cityID",1);
        OkGo.<String>get(queUrl)
                .tag(this)
                .execute(new StringDialogCallback(this,"正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            Shop_Detailes_Finally_Entity loadMoreData = GsonUitl.GsonToBean(response.body(), Shop_Detailes_Finally_Entity.class);
                            // Page size 20 decides whether more may follow: a page of 20 items
                            // keeps load-more open, while a page of, say, 7 calls
                            // finishLoadmoreWithNoMoreData and stops further pulls until
                            // repeatFinalData resets it. An error code or an empty page only
                            // closes the footer.
                            if (ObjectUtils.equals(loadMoreData.getCode(),"200")&&ObjectUtils.isNotEmpty(loadMoreData.getData())) {
                                for (int i = 0; i < loadMoreData.getData().size(); i++) {
                                    // Items go into repeat_data's list, the same list the current
                                    // adapter was built over, so notifyDataSetChanged shows them
                                    // without building a new adapter.
                                    repeat_data.getData().add(loadMoreData.getData().get(i));
                                }
                                if (loadMoreData.getData().size() == 20) {
                                    refreshLayout.finishLoadmore();
                                } else {
                                    refreshLayout.finishLoadmoreWithNoMoreData();
                                }
                                adapter.notifyDataSetChanged();
                            }else{
                                refreshLayout.finishLoadmore();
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels every request tagged with this activity, so no callback runs against views that
        // were just unbound.
        OkGo.getInstance().cancelTag(this);//清除标签具体页面的网络请求
    }
    /**
     * Binds goods into one of two cell layouts chosen by viewtype: 1 for the single-column list, 2
     * for the grid. shopId is the shop id given at construction and is passed on to the goods
     * detail screen.
     */
    class ShopNewAdapter extends BaseQuickAdapter<Shop_Detailes_Finally_Entity.DataBean,BaseViewHolder>{
        int viewtype;
        int shopId;
        public ShopNewAdapter(int viewType,int layoutResId, List<Shop_Detailes_Finally_Entity.DataBean> data,int shopId) {
            super(layoutResId, data);
            viewtype=viewType;
            this.shopId = shopId;
        }

        @Override
        protected void convert(BaseViewHolder helper, final Shop_Detailes_Finally_Entity.DataBean item) {
            // In list mode pictures load as URIs into SimpleDraweeViews and the cart button uses
            // addshopCarTwo. The grid branch below loads through GlideUtils into ImageViews and
            // uses addshopCar.
            if (viewtype==1) {
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.shop_detailes_simple);
                ImageView bofang_pic = helper.getView(R.id.shop_detailes_bofang_imageview);
                SimpleDraweeView shopcar_animator = helper.getView(R.id.shopcar_animator);
                if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
                    Uri uri = Uri.parse(item.getPro_pic());
                    simpleDraweeView.setImageURI(uri);
                    // The same picture goes into shopcar_animator, the view handed to the cart
                    // animation, so the animation shows the product's image.
                    shopcar_animator.setImageURI(uri);
                }

                // The play icon appears for any video value other than "" and is hidden
                // otherwise.
                if (!ObjectUtils.equals(item.getPro_vod(), "")) {
                    bofang_pic.setVisibility(View.VISIBLE);
                } else {
                    bofang_pic.setVisibility(View.GONE);
                }
                TextView pintuan = helper.getView(R.id.shop_detailes_pintuan);
                // Group-buy items (bit_pin 1) get a two-character prefix before the name, and the
                // span over characters 0 to 2 draws that prefix with RoundBackGroundColorSpan in
                // #FF6F61 and #FFFFFF. Other items show the plain name.
                if (ObjectUtils.equals(item.getBit_pin(),1)) {
                    pintuan.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString("拼团"+item.getPro_name());
                    spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF6F61"),Color.parseColor("#FFFFFF")),0,2,Spanned.SPAN_COMPOSING);
                    pintuan.setText(spannableString);
                }else{
                    pintuan.setText(item.getPro_name());
                }
                // Price with a currency sign, then the monthly sales count between its two label
                // texts.
                helper.setText(R.id.shop_detailes_salePrice, "¥" + item.getPrice_shop());
                helper.setText(R.id.shop_detailes_textone,"月成交: ");
                helper.setText(R.id.shop_detailes_salesNum, String.valueOf(item.getInt_sale_month()));
                helper.setText(R.id.shop_detailes_texttwo,"笔");
                ImageView shopcar = helper.getView(R.id.shop_detailes_shopcar);
                shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out tap opens GoRegister instead. The add always sends city "1"
                        // and quantity 1, with the item's own shop id, product id and type.
                        if (ObjectUtils.isNotEmpty(is_login)){
                            addshopCarTwo("1", 1,item.getShop_ID(),item.getPro_ID(),shopcar_animator,item.getInt_type());
                        }else{
                            Intent intent = new Intent(ShopDetailes_New.this, GoRegister.class);
                            startActivity(intent);
                        }
                    }
                });
                RelativeLayout total_layout = helper.getView(R.id.shop_detailes_total_layout);
                total_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goods_detalies = new Intent(ShopDetailes_New.this, Goods_Detailes.class);
                        goods_detalies.putExtra("goodsId",item.getPro_ID());
                        goods_detalies.putExtra("shopid",shopId);
                        // Only the list cell passes "sid" to Goods_Detailes; the grid cell below
                        // sends just the other three extras.
                        goods_detalies.putExtra("sid",item.getSid());
                        goods_detalies.putExtra("shop_int_type",item.getInt_type());
                        startActivity(goods_detalies);
                    }
                });
            }else if(viewtype==2){
                ImageView picture = helper.getView(R.id.shop_detailes_two_pic);
                ImageView shopcar_animator = helper.getView(R.id.shopcar_animator);
                if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
                    // Glide loads the picture twice, once for the cell and once for the animator
                    // view used by the cart animation.
                    GlideUtils.getInstance().shop(item.getPro_pic(), picture, mContext);
                    GlideUtils.getInstance().shop(item.getPro_pic(), shopcar_animator, mContext);
                }
                ImageView bofang_two_image = helper.getView(R.id.shop_detailes_bofang_two_imageview);
                if (!ObjectUtils.equals(item.getPro_vod(),"")) {
                    bofang_two_image.setVisibility(View.VISIBLE);
                } else {
                    bofang_two_image.setVisibility(View.GONE);
                }
                TextView name = helper.getView(R.id.shop_detailes_two_name);
                // Same group-buy prefix and span as the list cell, applied to the grid name.
                if (ObjectUtils.equals(item.getBit_pin(),1)) {
                    name.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString("拼团"+item.getPro_name());
                    spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF6F61"),Color.parseColor("#FFFFFF")),0,2,Spanned.SPAN_COMPOSING);
                    name.setText(spannableString);
                }else{
                    name.setText(item.getPro_name());
                }
                helper.setText(R.id.shop_detailes_two_salePrice, "¥" + item.getPrice_shop());
                helper.setText(R.id.shop_detailes_two_textone,"月成交: ");
                helper.setText(R.id.shop_detailes_two_salesNum, String.valueOf(item.getInt_sale_month()));
                helper.setText(R.id.shop_detailes_two_texttwo,"笔");
                ImageView shopcar = helper.getView(R.id.shop_detailes_two_shopcar);
                shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same login check as the list cell; the add goes through addshopCar
                        // because the animator view here is a plain ImageView.
                        if (ObjectUtils.isNotEmpty(is_login)){
                            addshopCar("1", 1,item.getShop_ID(),item.getPro_ID(),shopcar_animator,item.getInt_type());
                        }else{
                            Intent intent = new Intent(ShopDetailes_New.this, GoRegister.class);
                            startActivity(intent);
                        }
                    }
                });
                LinearLayout layout = helper.getView(R.id.shop_detailes_two_layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goods_detalies = new Intent(ShopDetailes_New.this, Goods_Detailes.class);
                        goods_detalies.putExtra("goodsId",item.getPro_ID());
                        // shopId is the id given when this adapter was built, which can differ
                        // from item.getShop_ID, the value the cart add sends.
                        goods_detalies.putExtra("shopid",shopId);
                        goods_detalies.putExtra("shop_int_type",item.getInt_type());
                        startActivity(goods_detalies);
                    }
                });
            }
        }
    }

}
