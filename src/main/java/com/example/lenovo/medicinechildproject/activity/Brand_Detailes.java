/*
 * Shows one brand's page: a header with background, logo, slogan and follow state, then a paged
 * grid or list of that brand's products with sort, load-more, follow and add-to-cart actions.
 * onCreate reads the brand id from the intent and starts three independent requests: the header,
 * product page 0, and the cart count for the badge. requestData replaces the product list and
 * adapter and resets page and sort, while loadMoreData appends later pages into the same list
 * object the adapter holds. Follow taps update the icon at once and roll back if the server call
 * fails. Every request is tagged with the activity and cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.animotorutil.AddShopCar;
import com.example.lenovo.medicinechildproject.animotorutil.Brand_ShopCar;
import com.example.lenovo.medicinechildproject.bean.AddShopEntity;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.BrandLogo_Entity;
import com.example.lenovo.medicinechildproject.bean.Brand_Detailes_Entity;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose state is split between the bound views, the paging and sort fields, and the
 * follow flag, all updated from OkGo callbacks on the main thread.
 */
public class Brand_Detailes extends AppCompatActivity {

    @BindView(R.id.brand_car)
    ImageView brandCar;
    @BindView(R.id.brand_detailes_share)
    ImageView brandDetailesShare;
    @BindView(R.id.brand_relative)
    LinearLayout brandRelative;
    @BindView(R.id.brand_detailes_shop_pic)
    ImageView brand_bg_pic;
    @BindView(R.id.brand_simpleDrawwView_logo)
    SimpleDraweeView brand_logo;
    @BindView(R.id.scrollview)
    ListenNestScrollView scrollview;
    @BindView(R.id.brand_detailes_collect)
    ImageView brand_centre;
    @BindView(R.id.brand_detailes_tips)
    TextView brand_tip;
    @BindView(R.id.brand_detailes_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.brand_shopcar_add_view)
    TextView addshop_view;
    @BindView(R.id.toTop)
    ImageView toTop;
    @BindView(R.id.brand_detailes_retrun)
    ImageView brandDetailesRetrun;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sort_imageview;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView sort_textview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView switch_imageview;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout shouyeSalesLayout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout sort_layout;
    @BindView(R.id.toorbar)
    Toolbar toolbar;
    @BindView(R.id.brand_detailes_total_view)
    RelativeLayout total_view;
    @BindView(R.id.brand_detailes_retrun_layout)
    LinearLayout brandDetailesRetrunLayout;

    /**
     * Built lazily on the first sort tap and reused afterwards, together with the popup's list,
     * data and adapter below.
     */
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;

    /**
     * Brand whose header and products are requested; 0 when the launching intent carries no
     * "brandId" extra.
     */
    private int brandId;
    /**
     * Latest first-page response. Its data list is the same object the adapter reads, so
     * loadMoreData appends into it and only needs a notify to show new rows.
     */
    private Brand_Detailes_Entity entity;
    /**
     * Recreated on every successful requestData, so any earlier adapter is discarded along with
     * its list.
     */
    private BrandDetailes_Switch_Adapter adapter;
    private Unbinder bind;
    /**
     * Zero-based page last requested; requestData resets it and loadMoreData moves it forward
     * before each request.
     */
    private int page = 0;
    /**
     * Sort code sent as "stortord" on every page request. Values used are 0 from the default and
     * popup, 1 and 2 from the price options, 3 and 4 from the sales toggle.
     */
    private int sortNum = 0;
    /**
     * Latest vertical scroll offset, compared with the screen height to decide whether the
     * back-to-top button shows.
     */
    private int mLastY = 0;
    /**
     * Chooses the next sales sort: false sends code 4 on the next tap, true sends code 3.
     */
    private boolean isClickSales = false;
    List<Brand_Detailes_Entity.DataBean> refreshLayoutList = new ArrayList<>();
    /**
     * Member id read from preferences; non-empty means logged in. Re-read in onResume so a login
     * made on another screen takes effect here.
     */
    private String is_login;
    private int carNum = 0;
    private ShopCarNumBean shopCarNumBean_one;
    private ShopCarNumBean shopCarNumBean;
    /**
     * Follow state: 1 followed, 0 not followed, -1 until the header response arrives. Taps on the
     * follow icon do nothing while it is -1.
     */
    private int isCollect = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because window features cannot be
        // requested after the content view is installed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand__detailes);
        bind = ButterKnife.bind(this);
        brandId = getIntent().getIntExtra("brandId", 0);
        // The scroll view does the scrolling for the whole page; the RecyclerView inside it also
        // has nested scrolling turned off in initView.
        scrollview.setNestedScrollingEnabled(false);
        is_login = SPUtils.getInstance().getString("member_id");
        StatusBarUtils.immersiveStatusBar(this, toolbar, 0.2f);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // initView must set the GridLayoutManager before requestData attaches an adapter, since
        // the adapter casts the layout manager to GridLayoutManager to pick its row type.
        initScrollview();
        initView();
        requestBrandLogo(brandId);
        requestData(0, page, brandId);
        shopCarNum();

        // Only load-more is offered; pull-to-refresh is off, and a new first page is fetched only
        // through the sort controls.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Waits 1000 ms, then issues the next-page request. The footer is closed right
                // after the request is sent, and the response callback then closes it again or
                // marks the end of data.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData(sortNum, brandId);
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Fetches the page after the current one with the given sort and appends it. Example: after
     * page 0 has loaded, the first call raises page to 1 and requests currentPage=1.
     */
    private void loadMoreData(int stord, int brandId) {
        page++;
        OkGo.<String>get("http://api1.app.example:807/product/?op=get_brand_pro&stortord=" + stord + "&currentPage=" + page + "&pro_brand_id=" + brandId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            Brand_Detailes_Entity loadMoreData = GsonUitl.GsonToBean(response.body(), Brand_Detailes_Entity.class);
                            // Appends only when the body has rows and code "200"; otherwise it
                            // just closes the footer without marking the end.
                            if (ObjectUtils.isNotEmpty(loadMoreData.getData()) && ObjectUtils.equals(loadMoreData.getCode(), "200")) {
                                for (int i = 0; i < loadMoreData.getData().size(); i++) {
                                    // Writes into entity's list, which the adapter shares, so
                                    // notifyDataSetChanged below is enough to show the new rows.
                                    entity.getData().add(loadMoreData.getData().get(i));
                                }
                                // A full page of 20 rows means more may follow. Any other count
                                // ends paging; for example 13 rows calls
                                // finishLoadmoreWithNoMoreData so the footer stops offering more.
                                if (loadMoreData.getData().size() == 20) {
                                    refreshLayout.finishLoadmore();
                                } else {
                                    refreshLayout.finishLoadmoreWithNoMoreData();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.finishLoadmore();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment so the next load-more asks for the same page again.
                        page--;
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Reads the member's cart item count and sets the badge: shown with the number when above
     * zero, hidden at zero. An empty data list leaves the badge as it was.
     */
    private void shopCarNum() {
        OkGo.<String>post("http://api1.app.example:807/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                addshop_view.setText(String.valueOf(shopCarNumBean.getData().get(0).getNumber()));
                                addshop_view.setVisibility(View.VISIBLE);
                            } else {
                                addshop_view.setVisibility(View.GONE);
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
     * Loads the brand header along with whether the current member follows the brand. The member
     * id is sent even when empty.
     */
    private void requestBrandLogo(int brandId) {
        OkGo.<String>get("http://api1.app.example:807/product/?op=get_one_brand&brand_id=" + brandId + "&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BrandLogo_Entity brandlogo = GsonUitl.GsonToBean(response.body(), BrandLogo_Entity.class);
                            if (ObjectUtils.equals(brandlogo.getCode(), "200") && ObjectUtils.isNotEmpty(brandlogo.getData())) {

                                // The focus string from the first record becomes isCollect and is
                                // also saved in preferences under "brand_detailes_iscollect".
                                isCollect = Integer.parseInt(brandlogo.getData().get(0).getFocus());
                                SPUtils.getInstance().put("brand_detailes_iscollect", isCollect);
                                // "0" shows the not-followed icon; any other value shows the
                                // followed icon.
                                if (ObjectUtils.equals(brandlogo.getData().get(0).getFocus(), "0")) {
                                    brand_centre.setBackgroundResource(R.mipmap.white_collect);
                                } else {
                                    brand_centre.setBackgroundResource(R.mipmap.brand_center);
                                }

                                // Each header image is set only when its URL is non-empty, so a
                                // missing image leaves the layout's default in place.
                                if (ObjectUtils.isNotEmpty(brandlogo.getData().get(0).getBrand_bgImg())) {
                                    GlideUtils.getInstance().shop(brandlogo.getData().get(0).getBrand_bgImg(), brand_bg_pic, Brand_Detailes.this);
                                }
                                if (ObjectUtils.isNotEmpty(brandlogo.getData().get(0).getBrand_logo())) {
                                    brand_logo.setImageURI(Uri.parse(brandlogo.getData().get(0).getBrand_logo()));
                                }

                                ControlUtil.setControlText(brand_tip,brandlogo.getData().get(0).getBrand_slogan());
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

    private void initView() {
        // Starts in two-column grid mode; the switch button flips the span count between 2 and 1
        // on this same manager.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initScrollview() {

        // Shows the back-to-top button once the page has scrolled more than one screen height.
        // Example: with a 1920 px screen, t = 2000 shows it and t = 1500 hides it.
        scrollview.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                if (mLastY > CheckUtils.getScreenHeight(Brand_Detailes.this)) {
                    toTop.setVisibility(View.VISIBLE);
                } else {
                    toTop.setVisibility(View.GONE);
                }
            }
        });

    }

    private void requestData(int stord, int page, int brandId) {    //stord  1价格由高到低  2 价格由低到高
        // Storing the sort and resetting the page lets later loadMoreData calls continue the same
        // ordering from the next page.
        sortNum = stord;
        this.page = page;
        // Re-enables the load-more footer in case an earlier list reached its last page.
        refreshLayout.resetNoMoreData();
        OkGo.<String>get("http://api1.app.example:807/product/?op=get_brand_pro&stortord=" + stord + "&currentPage=" + page + "&pro_brand_id=" + brandId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // Replaces entity, so later load-more pages append into this new list.
                            entity = GsonUitl.GsonToBean(response.body(), Brand_Detailes_Entity.class);
                            if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    nodataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // A new adapter wraps entity's list directly rather than a
                                    // copy.
                                    adapter = new BrandDetailes_Switch_Adapter(entity.getData(), recyclerView);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty first page swaps the list for the no-data view; a
                                    // non-"200" code leaves the current views unchanged.
                                    nodataLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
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
     * Single click handler for the header, follow, cart, sort and layout controls.
     */
    @OnClick({R.id.brand_detailes_retrun, R.id.brand_detailes_retrun_layout, R.id.brand_detailes_collect, R.id.brand_detailes_share, R.id.brand_car, R.id.shouye_sales_layout, R.id.toTop, R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_paixu_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brand_detailes_retrun:
                finish();
                break;
            case R.id.brand_detailes_retrun_layout:
                finish();
                break;
            // Logged-in members get an optimistic toggle: icon, isCollect and the stored
            // preference change first, and shopCentre reverts them if the server rejects the
            // change. Anonymous users are sent to GoRegister instead.
            case R.id.brand_detailes_collect:
                if(ObjectUtils.isNotEmpty(is_login)) {
                    if (ObjectUtils.equals(isCollect, 1)) {
                        brand_centre.setBackgroundResource(R.mipmap.white_collect);
                        shopCentre("0");
                        isCollect = 0;
                        SPUtils.getInstance().put("brand_detailes_iscollect", 0);
                    } else if (ObjectUtils.equals(isCollect, 0)) {
                        brand_centre.setBackgroundResource(R.mipmap.brand_center);
                        shopCentre("1");
                        isCollect = 1;
                        SPUtils.getInstance().put("brand_detailes_iscollect", 1);
                    }
                }else{
                    startActivity(new Intent(this,GoRegister.class));
                }
                break;
            case R.id.brand_car:
                startActivity(new Intent(this, ShopCar.class));
                // INVISIBLE keeps the badge's space in the layout; shopCarNum and the add-to-cart
                // callbacks show it again later.
                addshop_view.setVisibility(View.INVISIBLE);
                break;
            case R.id.shouye_sales_layout:
                // Alternates sales ordering on each tap, starting at page 0: since isClickSales
                // starts false, the first tap requests code 4 and the second code 3.
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestData(3, 0, brandId);
                } else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestData(4, 0, brandId);
                }
                break;
            case R.id.toTop:
                // Resetting mLastY as well keeps the button's state in step with the jump to the
                // top.
                scrollview.scrollTo(0, 0);
                toTop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.chinese_westrn_select_fillter:
                // Flips between one column (list rows) and two columns (grid cells).
                // getItemViewType reads the span count, so rows bound after the change use the
                // holder for the new mode.
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int spanCount = gridLayoutManager.getSpanCount();
                if (ObjectUtils.equals(spanCount, 1)) {
                    switch_imageview.setImageResource(R.mipmap.pubuliu);
                    gridLayoutManager.setSpanCount(2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                } else {
                    switch_imageview.setImageResource(R.mipmap.liebiaozhanshi);
                    gridLayoutManager.setSpanCount(1);
                    recyclerView.setLayoutManager(gridLayoutManager);
                }
                break;
            case R.id.chinese_westrn_paixu_textview:
                initPopwindow();
                break;
            default:

                break;
        }
    }

    /**
     * Sends the follow ("1") or unfollow ("0") request for this brand. A failed response check, a
     * non-"200" code or a network error all call restoreCollect with the same state.
     */
    private void shopCentre(String state) {
        OkGo.<String>get("http://api1.app.example:807/product/?op=brand_fans&brand_id=" + brandId + "&member_id=" + SPUtils.getInstance().getString("member_id") + "&state=" + state)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                LogUtils.a(response.body());
                            } else {
                                restoreCollect(state);
                            }
                        } else {
                            restoreCollect(state);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                        restoreCollect(state);
                    }
                });
    }

    /**
     * Sets the follow state back to the opposite of the requested one. Example: a failed follow
     * (state "1") returns isCollect to 0, stores 0 and shows the not-followed icon.
     */
    private void restoreCollect(String state) {
        isCollect = ObjectUtils.equals(state, "1") ? 0 : 1;
        SPUtils.getInstance().put("brand_detailes_iscollect", isCollect);
        brand_centre.setBackgroundResource(isCollect == 1 ? R.mipmap.brand_center : R.mipmap.white_collect);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a login made in GoRegister, so follow and cart taps work after returning here.
        is_login = SPUtils.getInstance().getString("member_id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels every request tagged with this activity, so no callback runs against the views
        // released by unbind.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Product adapter with two row layouts chosen by the grid's current span count; it reads the
     * activity's login state and cart methods directly.
     */
    class BrandDetailes_Switch_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Same list instance as entity.getData(), which loadMoreData appends to.
         */
        private List<Brand_Detailes_Entity.DataBean> data;
        private RecyclerView recyclerView;

        public BrandDetailes_Switch_Adapter(List<Brand_Detailes_Entity.DataBean> data, RecyclerView recyclerView) {

            this.data = data;
            this.recyclerView = recyclerView;
        }

        /**
         * Returns 0 (one-column list row) when the span count is 1 and 1 (grid cell) for any other
         * span count.
         */
        @Override
        public int getItemViewType(int position) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int spanCount = gridLayoutManager.getSpanCount();
            if (spanCount == 1) {
                return 0;
            }
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 inflates the single-column layout with BrandSwitchViewHolderOne; anything
            // else inflates the grid layout with BrandSwitchViewHolderTwo.
            return viewType == 0 ? new BrandSwitchViewHolderOne(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detales_one_layout, parent, false)) : new BrandSwitchViewHolderTwo(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detales_two_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BrandSwitchViewHolderOne) {
                BrandSwitchViewHolderOne holder1 = (BrandSwitchViewHolderOne) holder;
                // List rows load the picture through Fresco, into both the visible image and the
                // hidden copy used for the cart animation.
                if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                    holder1.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getPro_pic()));
                    holder1.shopcar_animator.setImageURI(Uri.parse(data.get(position).getPro_pic()));
                }
                // The play icon shows whenever the video field is not the empty string.
                if (!ObjectUtils.equals(data.get(position).getPro_vod(), "")) {
                    holder1.bofang_pic.setVisibility(View.VISIBLE);
                } else {
                    holder1.bofang_pic.setVisibility(View.GONE);
                }
                ControlUtil.setControlText(holder1.pintuan, data.get(position).getPro_name());
                ControlUtil.setControlText(holder1.price, "¥" + String.valueOf(data.get(position).getPro_price_sale()));
                holder1.chengjiao.setText("月成交: ");
                holder1.num.setText(String.valueOf(data.get(position).getInt_sale_month()));
                holder1.bishu.setText("笔");
                // Tapping the row opens Goods_Detailes with this product's id as "goodsId".
                holder1.total_layout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent goods_detalies = new Intent(Brand_Detailes.this, Goods_Detailes.class);
                                goods_detalies.putExtra("goodsId", data.get(position).get_id());
                                startActivity(goods_detalies);
                            }
                        }
                );
                holder1.shopcar.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(ObjectUtils.isNotEmpty(is_login)) {
                                    // Adds one unit with city "1" and shop 0; the holder is passed
                                    // along so its image can feed the cart animation once the new
                                    // count arrives.
                                    addshopCar("1", 1, 0, data.get(position).get_id(), holder1);
                                }else{
                                    startActivity(new Intent(Brand_Detailes.this,GoRegister.class));
                                }
                            }
                        }
                );
            } else if (holder instanceof BrandSwitchViewHolderTwo) {
                BrandSwitchViewHolderTwo holder2 = (BrandSwitchViewHolderTwo) holder;
                // Grid cells load the picture through GlideUtils instead of Fresco, again into the
                // visible image and the animation copy.
                if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                    GlideUtils.getInstance().shop(data.get(position).getPro_pic(), holder2.pic, Brand_Detailes.this);
                    GlideUtils.getInstance().shop(data.get(position).getPro_pic(), holder2.shopcar_animator, Brand_Detailes.this);
                }
                if (!ObjectUtils.equals(data.get(position).getPro_vod(), "")) {
                    holder2.bofang_two_image.setVisibility(View.VISIBLE);
                } else {
                    holder2.bofang_two_image.setVisibility(View.GONE);
                }
                ControlUtil.setControlText(holder2.name, data.get(position).getPro_name());
                ControlUtil.setControlText(holder2.price, "¥" + String.valueOf(data.get(position).getPro_price_sale()));
                holder2.chengjiao.setText("月成交: ");
                ControlUtil.setControlText(holder2.num, String.valueOf(data.get(position).getInt_sale_month()));
                holder2.bishu.setText("笔");
                holder2.layout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent goods_detalies = new Intent(Brand_Detailes.this, Goods_Detailes.class);
                                goods_detalies.putExtra("goodsId", data.get(position).get_id());
                                startActivity(goods_detalies);
                            }
                        }
                );
                holder2.shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ObjectUtils.isNotEmpty(is_login)) {
                            // Same add-to-cart arguments as list rows, but routed through
                            // addshopCar_one and shopcarNum_two for the grid holder.
                            addshopCar_one("1", 1, 0, data.get(position).get_id(), holder2);
                        }else{
                            startActivity(new Intent(Brand_Detailes.this,GoRegister.class));
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return data.size() > 0 ? data.size() : 0;
        }

        /**
         * Caches the list-row views once per holder; shopcar_animator is the image handed to
         * Brand_ShopCar.AddToCart.
         */
        class BrandSwitchViewHolderOne extends RecyclerView.ViewHolder {

            private final SimpleDraweeView simpleDraweeView;
            private final ImageView bofang_pic;
            private final TextView pintuan;
            private final TextView price;
            private final TextView chengjiao;
            private final TextView num;
            private final TextView bishu;
            private final ImageView shopcar;
            private final RelativeLayout total_layout;
            private final SimpleDraweeView shopcar_animator;

            public BrandSwitchViewHolderOne(View itemView) {
                super(itemView);
                simpleDraweeView = itemView.findViewById(R.id.shop_detailes_simple);
                bofang_pic = itemView.findViewById(R.id.shop_detailes_bofang_imageview);
                pintuan = itemView.findViewById(R.id.shop_detailes_pintuan);
                price = itemView.findViewById(R.id.shop_detailes_salePrice);
                chengjiao = itemView.findViewById(R.id.shop_detailes_textone);
                num = itemView.findViewById(R.id.shop_detailes_salesNum);
                bishu = itemView.findViewById(R.id.shop_detailes_texttwo);
                shopcar = itemView.findViewById(R.id.shop_detailes_shopcar);
                total_layout = itemView.findViewById(R.id.shop_detailes_total_layout);
                shopcar_animator = itemView.findViewById(R.id.shopcar_animator);
            }
        }

        /**
         * Caches the grid-cell views once per holder; shopcar_animator is the image handed to
         * AddShopCar.AddToCart.
         */
        class BrandSwitchViewHolderTwo extends RecyclerView.ViewHolder {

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

            public BrandSwitchViewHolderTwo(View itemView) {
                super(itemView);

                pic = itemView.findViewById(R.id.shop_detailes_two_pic);
                bofang_two_image = itemView.findViewById(R.id.shop_detailes_bofang_two_imageview);
                name = itemView.findViewById(R.id.shop_detailes_two_name);
                price = itemView.findViewById(R.id.shop_detailes_two_salePrice);
                chengjiao = itemView.findViewById(R.id.shop_detailes_two_textone);
                num = itemView.findViewById(R.id.shop_detailes_two_salesNum);
                bishu = itemView.findViewById(R.id.shop_detailes_two_texttwo);
                shopcar = itemView.findViewById(R.id.shop_detailes_two_shopcar);
                layout = itemView.findViewById(R.id.shop_detailes_two_layout);
                shopcar_animator = itemView.findViewById(R.id.shopcar_animator);
            }
        }
    }

    /**
     * Builds the sort popup on the first call; later calls dismiss it if it is showing and show it
     * again under the sort bar.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View popview = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            // Focusable and outside-touchable with a background drawable, so a tap outside the
            // popup or the back key dismisses it.
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            // Row order fixes the positions handled below: 0 general sort, 1 and 2 the two price
            // orders.
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        popupWindow.showAsDropDown(sort_layout);

        // The click listener is set again on every show. Position 1 sends code 2 and position 2
        // sends code 1, matching the codes noted on requestData, and each choice reloads from page
        // 0.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                sort_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                switch (position) {
                    case 0:
                        requestData(0, 0, brandId);
                        break;
                    case 1:
                        requestData(2, 0, brandId);
                        break;
                    case 2:
                        requestData(1, 0, brandId);
                        break;
                    default:
                        break;
                }

            }
        });

        // Any dismissal, including a tap outside, puts both the sort arrow and the sales icon back
        // to their default images.
        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sort_imageview.setImageResource(R.mipmap.zonghexia);
                        sales_imageview.setImageResource(R.mipmap.sales_normal);
                    }
                }
        );
    }

    /**
     * Adds a product from a grid cell. On code "200" it chains to shopcarNum_two to fetch the new
     * total; on another code it shows the server's message.
     */
    private void addshopCar_one(String cityId, int goodsNum, int shopId, int goodsId, BrandDetailes_Switch_Adapter.BrandSwitchViewHolderTwo holder2) {
        OkGo.<String>post("http://api1.app.example:807/order/?op=add_car")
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
                            if (ObjectUtils.equals(addShopEntity.getCode(), "200")) {
                                shopcarNum_two(holder2);
                            } else {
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
     * Fetches the cart total after a grid-cell add. When it is above zero, the cell's animation
     * image, the badge, the root layout and the total go to AddShopCar.AddToCart, and the badge is
     * shown.
     */
    private void shopcarNum_two(BrandDetailes_Switch_Adapter.BrandSwitchViewHolderTwo holder2) {
        OkGo.<String>post("http://api1.app.example:807/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopCarNumBean shopCarNumBean_two = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean_two.getData())) {
                            if (shopCarNumBean_two.getData().get(0).getNumber() > 0) {
                                int number = shopCarNumBean_two.getData().get(0).getNumber();
                                AddShopCar.AddToCart(holder2.shopcar_animator, addshop_view, Brand_Detailes.this, total_view, addshop_view, number, 1);
                                addshop_view.setVisibility(View.VISIBLE);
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
     * List-row counterpart of shopcarNum_two; it keeps the parsed result in shopCarNumBean_one and
     * calls Brand_ShopCar.AddToCart instead.
     */
    private void shopcarNum_one(BrandDetailes_Switch_Adapter.BrandSwitchViewHolderOne holder1) {
        OkGo.<String>post("http://api1.app.example:807/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarNumBean_one = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean_one.getData())) {
                            if (shopCarNumBean_one.getData().get(0).getNumber() > 0) {
                                int number = shopCarNumBean_one.getData().get(0).getNumber();
                                Brand_ShopCar.AddToCart(holder1.shopcar_animator, addshop_view, Brand_Detailes.this, total_view, addshop_view, number, 1);
                                addshop_view.setVisibility(View.VISIBLE);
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
     * Adds a product from a list row with the same parameters as addshopCar_one. Success chains to
     * shopcarNum_one for that row's animation.
     */
    private void addshopCar(String cityId, int goodsNum, int shopId, int goodsId, BrandDetailes_Switch_Adapter.BrandSwitchViewHolderOne holder1) {
        OkGo.<String>post("http://api1.app.example:807/order/?op=add_car")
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
                            if (ObjectUtils.equals(addShopEntity.getCode(), "200")) {
                                shopcarNum_one(holder1);
                            } else {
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
}
