/*
 * Shows one product's detail page and lets the user collect it, share it, pick a spec, add it to
 * the cart and open a pre-filled chat about it. onCreate reads the product and shop ids from the
 * intent or from a link, then takes one of two paths depending on whether a shop id is set: a shop
 * request whose answer goes to loadShopData, or a plain request whose answer goes to
 * loadGoodsData. Both loaders fill the same views and install the collect, share, scroll, video
 * and chat listeners, so those exist only after a successful load. State shared with other screens
 * goes through SPUtils keys such as the collect flag, the cart animation picture and the chosen
 * shop id, and each successful add-to-cart is followed by a count request and a flying-picture
 * animation that updates the badge when it ends.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.AddShopCar_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Comment_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Pop_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Server_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shop_Comment_Adapter;
import com.example.lenovo.medicinechildproject.animotorutil.AddToCartHelper;
import com.example.lenovo.medicinechildproject.base.BaseWebview;
import com.example.lenovo.medicinechildproject.base.ShareEntity;
import com.example.lenovo.medicinechildproject.bean.AddShopEntity;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.GoodsEntity;
import com.example.lenovo.medicinechildproject.bean.Goods_RefreshEntity;
import com.example.lenovo.medicinechildproject.bean.PhycistBean;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.bean.ShopEntity;
import com.example.lenovo.medicinechildproject.bean.Shop_DetailesEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.chat.Chat;
import com.example.lenovo.medicinechildproject.dialog.PhoneDialog;
import com.example.lenovo.medicinechildproject.dialog.ShareDialog;
import com.example.lenovo.medicinechildproject.flowlayout.AutoFlowLayout;
import com.example.lenovo.medicinechildproject.popwindow.CustomPopWindow;
import com.example.lenovo.medicinechildproject.utils.AndroidWeb;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoader;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.ScreenUtil;
import com.example.lenovo.medicinechildproject.utils.ShareUtils;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.example.lenovo.medicinechildproject.view.CircleTextView;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Activity that reaches its views through ButterKnife and is also the click listener for the plus,
 * minus and confirm buttons of the add-to-cart popup, handled in onClick; the other buttons are
 * routed through onViewClicked.
 */
public class Goods_Detailes extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.goodes_back)
    ImageView goodesBack;
    @BindView(R.id.goodes_zhuanfa)
    ImageView goods_share;
    @BindView(R.id.goods_detailes_title_view)
    View gradientview;
    @BindView(R.id.jzStd)
    JzvdStd mJzvdStd;
    @BindView(R.id.goodes_collect)
    ImageView goodesCollect;
    @BindView(R.id.goodes_more)
    ImageView goodesMore;
    @BindView(R.id.goodesNum_layout)
    RelativeLayout goodesNum_layout;
    @BindView(R.id.goods_foamat_messageNum)
    CircleTextView shopCar_num;
    @BindView(R.id.goods_detailes_seat)
    ImageView seat_layout;
    @BindView(R.id.goods_title_layout)
    FrameLayout goodsTitleLayout;
    @BindView(R.id.goods_format_simpleDraweeView)
    SimpleDraweeView shop_logo;
    @BindView(R.id.goods_format_name)
    TextView shop_name;
    @BindView(R.id.goods_foamat_fansNum)
    TextView shop_fans;
    @BindView(R.id.goods_foamat_totalNum)
    TextView shop_goods_num;
    @BindView(R.id.goods_foamat_headLayout)
    RelativeLayout head_total_layout;
    @BindView(R.id.chanpin_relative)
    RelativeLayout chanpinRelative;
    @BindView(R.id.product_web)
    android.webkit.WebView productWeb;
    @BindView(R.id.chanpin_detalies_relative)
    RelativeLayout chanpinDetaliesRelative;
    @BindView(R.id.product_pic_image)
    ImageView productPicImage;
    @BindView(R.id.goods_detailes_stance)
    LinearLayout stance;
    @BindView(R.id.yaopin_image)
    ImageView yaopinImage;
    @BindView(R.id.goods_detailes_paramers)
    TextView paramers;
    @BindView(R.id.product_detailes_web)
    WebView productDetailesWeb;
    @BindView(R.id.goods_detailes_total_layout)
    RelativeLayout total_layout;
    @BindView(R.id.goods_foamat_service_recycleview)
    RecyclerView serve_recycle;
    @BindView(R.id.goods_foamat_comment_listview)
    RecyclerView comment_recyc;
    @BindView(R.id.goods_foamat_shopcard_pic)
    ImageView shopcar_imageview;
    @BindView(R.id.goods_foamat_vodeo)
    ImageView video;
    @BindView(R.id.final_comment_layout)
    LinearLayout comment_layout;
    @BindView(R.id.line_commend)
    TextView line_commend;
    @BindView(R.id.goods_foamat_all_comment)
    TextView evaluate_All;

    @BindView(R.id.goods_foamat_prefect)
    TextView goods_perfect;
    @BindView(R.id.shopline)
    TextView shop_line;
    @BindView(R.id.goods_foamat_comment_num)
    TextView comment_num;
    @BindView(R.id.goods_detailes_bottom)
    LinearLayout bottomlayout;
    @BindView(R.id.goods_format_enter)
    ImageView goodsFormatEnter;
    @BindView(R.id.toorbar)
    Toolbar toorbar;
    @BindView(R.id.goods_banner)
    Banner banner;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_describe)
    TextView goodsDescribe;
    @BindView(R.id.goods_foamat_price)
    TextView price;
    @BindView(R.id.goods_foamat_guidance)
    LinearLayout guide_teacher;
    @BindView(R.id.scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.goods_foamat_shopcar)
    LinearLayout goodsFoamatShopcar;
    @BindView(R.id.goods_foamat_add_shopcar)
    LinearLayout add_shopcarAnimaoor;
    @BindView(R.id.goods_foamat_total)
    RelativeLayout goodsFoamatTotal;
    @BindView(R.id.shop_size_total)
    LinearLayout size_total_layout;
    @BindView(R.id.goods_foamat_total_shop)
    LinearLayout shop_total;
    @BindView(R.id.goods_enter_shop)
    TextView enter_shop;
    @BindView(R.id.goods_detailes_flowlayout)
    AutoFlowLayout flowLayout;
    /**
     * Last plain product answer, written by requestData and again by requestAddShopData.
     * findPopView reads its first item, so requestAddShopData must assign it before building the
     * popup.
     */
    private GoodsEntity entity;
    /**
     * Collapse flags for the parameter or instructions web view and for the detail web view. false
     * means the web view is shown, and each tap in onViewClicked flips the flag.
     */
    private boolean parameter = false;
    private boolean product_detailes = false;
    private int distance;
    /**
     * Banner height in pixels, captured once after the first layout. The scroll listeners divide
     * the scroll offset by it to fade the title bar, and it stays 0 until that layout pass.
     */
    private int viewPagerHeight;
    private Pop_Adapter pop_adapter;
    /**
     * Model text of the spec chip last tapped; set to the first spec's model when the chips are
     * built.
     */
    private String attribute;
    /**
     * Read from the sid extra and sent only in the shop-mode product request.
     */
    private int sid;
    private View popview;
    private List<String> popdata;
    /**
     * Product and shop ids for the page. A non-zero shop id selects the shop path in onCreate and
     * the shop collect key in restoreCollect, and a link may replace both before the first
     * request.
     */
    private int goodsId, is_have_shopId;
    /**
     * Built anew on each tap of the more button; initpopview dismisses the previous one first.
     */
    private CustomPopWindow mcustomPopWindow;
    /**
     * Reused for each chip's label while the chips are built, so afterwards it refers to the last
     * chip's text.
     */
    private TextView tvAttrTag;
    /**
     * Taken from the extra, or from a link when one supplies it, and sent as int_type in the shop
     * product request and the share links.
     */
    private int shop_int_type;
    private Unbinder bind;
    /**
     * Type sent as int_type by addshopCar. It comes from a link or, in shop mode, from the
     * server's answer, and otherwise stays 0.
     */
    private int goods_int_type;
    private boolean isCollect = false;
    private int shopCar_num_service;
    private String shop_is_fouce;
    /**
     * Picture URLs for the banner. Each load rebuilds this list and mangoImageview in the same
     * order, so a banner position indexes the viewer list directly.
     */
    private List<String> carousel;
    List<MultiplexImage> mangoImageview;
    /**
     * Product id sent when adding to the cart. It starts as goodsId after a load and becomes the
     * tapped spec's id when a chip is chosen, so the cart receives the spec the user sees.
     */
    private int guigeID;
    /**
     * The member id, read in onCreate and again in onResume; empty means not logged in.
     */
    private String is_login;
    /**
     * Cart count from the latest shopcarnewNum answer; Add2CartAnim writes it into the badge only
     * when its animation ends.
     */
    private int shopCar_num_service_new;
    /**
     * Data list of the plain answer, kept as a field because the video and chat listeners read its
     * first item when tapped.
     */
    private List<GoodsEntity.DataBean> goods_data;
    /**
     * Share data for the WeChat friend option in plain mode; updated after a spec refresh.
     */
    private ShareEntity shareEntity;

    /**
     * Order matters here: ButterKnife binds before any view field is used, the link is parsed
     * before the ids drive the request, and initview gives the RecyclerViews their layout managers
     * before a loader attaches adapters. The city id comes from SPUtils with 1 as default.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView because window features must be
        // set before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods__detailes);
        bind = ButterKnife.bind(this);
        // Missing extras default to 0; a shop id of 0 means no shop and selects the plain path
        // below.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        is_have_shopId = getIntent().getIntExtra("shopid", 0);
        shop_int_type = getIntent().getIntExtra("shop_int_type", 0);
        sid = getIntent().getIntExtra("sid", 0);
        // goodsDetailes_id is saved before the link is parsed, so it keeps the extra value even
        // when a link supplies another id.
        SPUtils.getInstance().put("goodsDetailes_id", goodsId);
        StatusBarUtils.immersiveStatusBar(Goods_Detailes.this, toorbar, 0.2f);
        is_login = SPUtils.getInstance().getString("member_id");
        initstartGoodsDetailes();
        // addshopcar_shopid is saved after a link's shop id has been applied.
        SPUtils.getInstance().put("addshopcar_shopid", is_have_shopId);
        Goods_Detailes.this.initview();
        // Registers the one-shot banner height read; until it fires, viewPagerHeight is 0.
        initViewTree();
        // Example: an intent with shopid 12 shows the shop header and divider and calls
        // requestShopGoodsData; a missing shopid (0) calls requestData, and the add-to-cart button
        // later asks the server which shops sell the item.
        if (!ObjectUtils.equals(is_have_shopId, 0)) {
            shop_total.setVisibility(View.VISIBLE);
            shop_line.setVisibility(View.VISIBLE);
            Goods_Detailes.this.requestShopGoodsData(SPUtils.getInstance().getInt("city_select_cityID", 1), goodsId, is_have_shopId);
        } else {
            Goods_Detailes.this.requestData(SPUtils.getInstance().getInt("city_select_cityID", 1), goodsId, is_have_shopId);
        }
    }

    /**
     * Example: a link with pro_id=5, shopid=3 and int_type=2 sets goodsId 5, is_have_shopId 3 and
     * both type fields to 2. If shopid is absent, the logging parse on it throws before any field
     * is set, so every value keeps its intent value; if only int_type is absent, both ids change
     * but the types do not.
     */
    private void initstartGoodsDetailes() {
        String action = getIntent().getAction();
        Uri schemeUri = getIntent().getData();
        // This is only present when the screen is opened from a link. pro_id, shopid and int_type
        // are all required. Integer.parseInt throws NumberFormatException for a missing (null) or
        // non-numeric parameter; it is caught, and the values not yet replaced stay as they were.
        if (!(schemeUri == null)) {
            LogUtils.a(schemeUri.toString() + schemeUri.getScheme() + schemeUri.getHost() + schemeUri.getPort() + schemeUri.getQuery());
            LogUtils.a(schemeUri.getQuery());
            try {
                LogUtils.a(Integer.parseInt(schemeUri.getQueryParameter("pro_id")));
                LogUtils.a(Integer.parseInt(schemeUri.getQueryParameter("shopid")));
                goodsId = Integer.parseInt(schemeUri.getQueryParameter("pro_id"));
                is_have_shopId = Integer.parseInt(schemeUri.getQueryParameter("shopid"));
                // This sets goods_int_type and shop_int_type, so the product request and the share
                // links use the link's type too.
                goods_int_type = Integer.parseInt(schemeUri.getQueryParameter("int_type"));
                shop_int_type = goods_int_type;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getHeight returns 0 before layout, so the banner height is read inside the first
     * global-layout callback; removing the listener there makes it run once.
     */
    private void initViewTree() {
        ViewTreeObserver vto = banner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewPagerHeight = banner.getHeight();
            }
        });
    }

    /**
     * 购物车商品的数量
     */
    private void shopCarGoodsNum() {
        // Asks for the member's cart count and shows it on the badge. A count above 0 shows the
        // number, a count of 0 or less hides the badge, and an answer without data leaves the
        // badge as it was. Since it runs on every resume, returning from the cart or login screen
        // refreshes the count.
        OkGo.<String>post("http://api.medshop.example:807/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopCarNumBean shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                shopCar_num_service = shopCarNumBean.getData().get(0).getNumber();
                                shopCar_num.setVisibility(View.VISIBLE);
                                shopCar_num.setText("" + shopCarNumBean.getData().get(0).getNumber());
                            } else {
                                shopCar_num.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player paused by onPause; the member id is then read again so a login made
        // on GoRegister applies to the collect and cart buttons on return.
        JzvdStd.goOnPlayOnResume();
        //放在OnResume中的方法
        is_login = SPUtils.getInstance().getString("member_id");
        shopCarGoodsNum();
    }

    /**
     * Shop-mode product request. Besides city, product, shop and member it sends shop_int_type,
     * the app version name and sid, which the plain request omits. An answer that passes
     * CheckUtils goes to loadShopData; a network error only shows a toast, and the collect, share,
     * video and chat buttons then get no listeners.
     */
    private void requestShopGoodsData(int ciyt, int goodsId, int shopID) {
        OkGo.<String>get("http://api.medshop.example:807/product/?op=" + String.format("get_pro_one&city=%s&pro_id=%s&shop_ID=%s&member_id=%s&int_type=%s&version=%s&sid=%s", ciyt, goodsId, shopID, SPUtils.getInstance().getString("member_id"), shop_int_type, AppUtils.getAppVersionName(), sid))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            ShopEntity shopDataEntity = GsonUitl.GsonToBean(response.body(), ShopEntity.class);
                            loadShopData(shopDataEntity);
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
     * Fills the page from a shop answer, using only the first data item; without code "200" and
     * non-empty data it toasts the server's message. Unlike the plain loader, it starts
     * requestShopdata for the shop header, builds the spec chips inline, and shows price_shop and
     * pro_name_com rather than pro_price_sale and pro_name.
     */
    private void loadShopData(final ShopEntity shopEntity) {
        List<ShopEntity.DataBean> goods_data = shopEntity.getData();
        if (ObjectUtils.isNotEmpty(goods_data) && ObjectUtils.equals(shopEntity.getCode(), "200")) {
            // Resets the cart target to the page's product until a chip is tapped, and lets the
            // server's int_type replace any link value for addshopCar.
            guigeID = goodsId;
            goods_int_type = goods_data.get(0).getInt_type();
            //是否收藏
            SPUtils.getInstance().put("goods_detailes_collect_shop", goods_data.get(0).getFocus());
            // Focus "0" shows the hollow icon and any other value the collected icon; the same
            // flag is stored under this mode's SPUtils key so later taps and the scroll listener
            // read it.
            if (ObjectUtils.equals(goods_data.get(0).getFocus(), "0")) {
                GlideUtils.getInstance().load(R.mipmap.goods_shoucang, goodesCollect, Goods_Detailes.this);
            } else {
                GlideUtils.getInstance().load(R.mipmap.already_collecy, goodesCollect, Goods_Detailes.this);
            }
            goodesCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a member id the tap opens the login screen. judgeCollect only queues
                    // a request, so the put that follows it is stored before any answer can reach
                    // restoreCollect.
                    if (ObjectUtils.isNotEmpty(is_login)) {
                        // The icon and the stored state change before the server answers.
                        // judgeCollect rolls them back if the server does not record the change.
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "0")) {
                            GlideUtils.getInstance().load(R.mipmap.already_collecy, goodesCollect, Goods_Detailes.this);
                            judgeCollect("1", goodsId);
                            SPUtils.getInstance().put("goods_detailes_collect_shop", "1");
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "1")) {
                            GlideUtils.getInstance().load(R.mipmap.goods_shoucang, goodesCollect, Goods_Detailes.this);
                            judgeCollect("0", goodsId);
                            SPUtils.getInstance().put("goods_detailes_collect_shop", "0");
                        }
                    } else {
                        startActivity(new Intent(Goods_Detailes.this, GoRegister.class));
                    }
                }
            });


            // Shop-mode sharing reads shopEntity directly, so a spec refresh does not change what
            // is shared here, and both options send the add_car picture. The link carries the
            // page's goodsId, the shop id and shop_int_type, with city fixed at 1.
            goods_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 分享
                    new ShareDialog(Goods_Detailes.this, R.style.dialog, new ShareDialog.ShareOnItemClick() {
                        @Override
                        public void onItemClick(Dialog dialog, String tag) {
                            switch (tag) {
                                case "wxshare":
                                    dialog.dismiss();
                                    ShareUtils.shareWeb(Goods_Detailes.this, "http://share.medshop.example:8001/demo1.html?pro_id=" + goodsId + "&shop_ID=" + is_have_shopId + "&city=1&int_type=" + shop_int_type, shopEntity.getData().get(0).getPro_name_com(), shopEntity.getData().get(0).getPro_effect(), shopEntity.getData().get(0).getAdd_car(), SHARE_MEDIA.WEIXIN);
                                    break;
                                case "wx_cicle_share":
                                    dialog.dismiss();
                                    ShareUtils.shareWeb(Goods_Detailes.this, "http://share.medshop.example:8001/demo1.html?pro_id=" + goodsId + "&shop_ID=" + is_have_shopId + "&city=1&int_type=" + shop_int_type, shopEntity.getData().get(0).getPro_name_com(), shopEntity.getData().get(0).getPro_effect(), shopEntity.getData().get(0).getAdd_car(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case "wx_cancle":
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).show();
                }
            });

            // Fades the title bar as the page scrolls. With a banner 600 px high, t=150 gives
            // scale 0.25 and alpha 0.5, and t=300 gives alpha 1. At the top (t<=0) the bar is
            // clear and the icons are unselected. If the banner has not been measured yet,
            // viewPagerHeight is 0, so any t>0 misses the middle branch and the bar is set opaque.
            scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
                @Override
                public void onChange(int l, int t, int oldl, int oldt) {
                    if (t <= 0) {  //设置标题的背景颜色
                        gradientview.setAlpha(0);
                        goodesBack.setSelected(false);
                        goodesMore.setSelected(false);
                        goods_share.setSelected(false);
                        // The collect icon is taken from the stored flag rather than from a field,
                        // so it matches the last tap or rollback.
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "1")) {
                            goodesCollect.setImageResource(R.mipmap.already_collecy);
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "0")) {
                            goodesCollect.setImageResource(R.mipmap.final_uncollect);
                        }
                    } else if (t > 0 && t <= viewPagerHeight * 8) { //滑动过程中标题背景透明度渐变
                        float scale = (float) t / viewPagerHeight;
                        gradientview.setAlpha(scale * 2);
                        goodesBack.setSelected(true);
                        goodesMore.setSelected(true);
                        goods_share.setSelected(true);

                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "1")) {
                            goodesCollect.setImageResource(R.mipmap.shoucang_click);
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "0")) {
                            goodesCollect.setImageResource(R.mipmap.final_collect);
                        }
                    } else {    //滑动到banner下面设置普通颜色
                        gradientview.setAlpha(1);
                    }
                }
            });
            // Stores the add_car picture URL; both add-to-cart animations load it into the flying
            // image.
            SPUtils.getInstance().put("shopcar_animator", goods_data.get(0).getAdd_car());
            // The first picture is read only after the emptiness check below.
            // Rebuilt on every load. The MultiplexImage list mirrors the carousel for the
            // full-screen viewer.
            carousel = new ArrayList<String>();
            mangoImageview = new ArrayList<>();
            // With pictures, the first also goes into seat_layout and every picture feeds both
            // lists in the same order; with none, the banner is not started and no viewer handler
            // is set.
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr())) {
                GlideUtils.getInstance().shop(goods_data.get(0).getPro_pic_arr().get(0), seat_layout, Goods_Detailes.this);
                for (int i = 0; i < goods_data.get(0).getPro_pic_arr().size(); i++) {
                    mangoImageview.add(new MultiplexImage(goods_data.get(0).getPro_pic_arr().get(i), 1));
                    carousel.add(goods_data.get(0).getPro_pic_arr().get(i));
                }
                banner.setImages(carousel);
                //设置banner模式
                banner.setBannerStyle(2);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置轮播是否可以自动可循环
                banner.isAutoPlay(false);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                // Gives the banner click handler this load's viewer list, replacing any handler
                // set earlier.
                initBannerClick(mangoImageview);
            }
            // Loads the shop header and wires the header and enter-shop buttons with the same shop
            // id.
            Goods_Detailes.this.requestShopdata(is_have_shopId);
            // The instructions field acts as both flag and path: "0" loads the parameter page into
            // productWeb, and any other value is loaded as a path under the API host. This loader
            // sets the section title even when the chosen path is empty, unlike the plain loader.
            if (ObjectUtils.equals(goods_data.get(0).getInstructions(), "0")) {
                if (ObjectUtils.isNotEmpty(goods_data.get(0).getParameter())) {
                    AndroidWeb.initWebview(Goods_Detailes.this, productWeb, "http://api.medshop.example:807/" + goods_data.get(0).getParameter());
                }
                paramers.setText("商品参数");
            } else {
                if (ObjectUtils.isNotEmpty(goods_data.get(0).getInstructions())) {
                    AndroidWeb.initWebview(Goods_Detailes.this, productWeb, "http://api.medshop.example:807/" + goods_data.get(0).getInstructions());
                }
                paramers.setText("商品说明书");
            }
            BaseWebview.initWebview(Goods_Detailes.this, productDetailesWeb, "http://api.medshop.example:807/" + goods_data.get(0).getDetails());
            // Only an exactly empty string hides the video button. A null pro_vod leaves it
            // visible, and tapping it then shows the player without setting it up or starting it.
            if (ObjectUtils.equals(goods_data.get(0).getPro_vod(), "")) {
                video.setVisibility(View.GONE);
            } else {
                video.setVisibility(View.VISIBLE);
            }
            // Tapping video swaps the header area for the player: the shop header, banner and
            // video button are hidden and the player is shown and started with the product's video
            // URL.
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    head_total_layout.setVisibility(View.GONE);
                    banner.setVisibility(View.GONE);
                    video.setVisibility(View.GONE);
                    mJzvdStd.setVisibility(View.VISIBLE);
                    if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_vod())) {
                        mJzvdStd.setUp(goods_data.get(0).getPro_vod(), "");
                        mJzvdStd.startVideo();
                        mJzvdStd.setVisibility(View.VISIBLE);
                    }
                }
            });
            // ControlUtil fills the price, name and effect labels; this mode's price is price_shop
            // with a yen sign.
            ControlUtil.setControlText(price, "¥" + String.valueOf(goods_data.get(0).getPrice_shop()));
            ControlUtil.setControlText(goodsName, goods_data.get(0).getPro_name_com());
            ControlUtil.setControlText(goodsDescribe, "主要功效:" + goods_data.get(0).getPro_effect());

            // Opens a chat about the product. Name, first picture and price must be non-empty,
            // otherwise a toast is shown. The product card is built as a text message with name,
            // picture and price attributes, marked SUCCESS and saved to the local conversation;
            // this handler saves it but does not send it.
            guide_teacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_name_com()) && ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr().get(0)) && ObjectUtils.isNotEmpty(goods_data.get(0).getPrice_shop())) {
                        // Recipient is "doc_" plus the product's doctor id, the same string passed
                        // to Chat as userId, so the saved card is in the conversation that screen
                        // opens.
                        EMMessage message = EMMessage.createTxtSendMessage(goods_data.get(0).getPro_name_com(), "doc_" + goods_data.get(0).getDoctor_id());
                        message.setAttribute("newsTitle", goods_data.get(0).getPro_name_com());
                        message.setAttribute("newsImgUrl", goods_data.get(0).getPro_pic_arr().get(0));
                        message.setAttribute("newsId", "newsId");
                        message.setAttribute("newsDesc", "¥" + String.valueOf(goods_data.get(0).getPrice_shop()));
                        message.setAttribute("own", true);
                        message.setMsgTime(System.currentTimeMillis());
                        message.setMsgId(UUID.randomUUID().toString());
                        message.setStatus(EMMessage.Status.SUCCESS);
                        message.setFrom("doc_" + 72);
                        Intent chat = new Intent(Goods_Detailes.this, Chat.class);
                        chat.putExtra("userId", "doc_" + goods_data.get(0).getDoctor_id());
                        // Saved before Chat starts, so the card is already stored when the chat
                        // screen loads its messages.
                        EMClient.getInstance().chatManager().saveMessage(message);
                        startActivity(chat);
                    } else {
                        ToastUtils.showShort("获取服务器数据失败");
                    }
                }
            });

            // Service tags go into the three-column grid set up by initview; with an empty list no
            // adapter is set.
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getServer())) {
                List<String> server = goods_data.get(0).getServer();
                Server_Adapter server_adapter = new Server_Adapter(Goods_Detailes.this, server);
                serve_recycle.setAdapter(server_adapter);
            }
            // One chip per spec is inflated into flowLayout; chip 0 starts selected and attribute
            // holds its model.
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getSize()) && goods_data.size() > 0) {
                final List<ShopEntity.SizeBean> shopsizeData = goods_data.get(0).getSize();
                for (int i = 0; i < shopsizeData.size(); i++) {
                    View item = LayoutInflater.from(this).inflate(R.layout.stadard_item, null);
                    tvAttrTag = item.findViewById(R.id.standard_text);
                    tvAttrTag.setText(shopsizeData.get(i).getPro_group_model());
                    flowLayout.addView(item);
                }
                flowLayout.getChildAt(0).setSelected(true);
                attribute = shopsizeData.get(0).getPro_group_model();
                // A chip tap puts that spec's sale price in the price label, makes its id the cart
                // target and calls guide_refreshData with city 1 to reload name, effect, pictures
                // and share data for that spec.
                flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        if (!(position == 0)) {
                            flowLayout.getChildAt(0).setSelected(false);
                        }
                        if (attribute.equals(shopsizeData.get(position).getPro_group_model())) {
                            flowLayout.getChildAt(position).setSelected(true);
                        }
                        attribute = shopsizeData.get(position).getPro_group_model();
                        price.setText("¥ " + String.valueOf(shopsizeData.get(position).getPro_price_sale()));
                        guigeID = shopsizeData.get(position).get_id();
                        Goods_Detailes.this.guide_refreshData(1, guigeID, is_have_shopId);
                    }
                });

            } else {
                // With no specs the whole spec row is hidden.
                size_total_layout.setVisibility(View.GONE);
            }
            // Comment count and praise rate are shown only when non-zero. A zero count hides the
            // comment section; otherwise the list is filled only when comments came back.
            if (!ObjectUtils.equals(goods_data.get(0).getComment_count(), 0)) {
                comment_num.setText(String.valueOf("评论(" + goods_data.get(0).getComment_count()) + ")");
            }
            if (!ObjectUtils.equals(goods_data.get(0).getDegree_praise(), 0)) {
                goods_perfect.setText(goods_data.get(0).getDegree_praise() + "%");
            }
            if (ObjectUtils.equals(goods_data.get(0).getComment_count(), 0)) {
                line_commend.setVisibility(View.GONE);
                comment_layout.setVisibility(View.GONE);
            } else {
                if (ObjectUtils.isNotEmpty(goods_data.get(0).getComment())) {
                    List<ShopEntity.DataBean.CommentBean> comment_data = goods_data.get(0).getComment();
                    Shop_Comment_Adapter comment_adapter = new Shop_Comment_Adapter(Goods_Detailes.this, comment_data);
                    comment_recyc.setAdapter(comment_adapter);
                }
            }
        } else {
            ToastUtils.showShort(shopEntity.getResultMemsage());
        }
    }

    /**
     * 获取商家的信息
     */
    private void requestShopdata(int shopId) {
        // Loads the shop name, product count, fans and logo for the header, then wires the header
        // and the enter-shop link to open ShopDetailes_New with this shop id. Those listeners are
        // set only after a successful answer, so earlier taps on them do nothing.
        OkGo.<String>get("http://api.medshop.example:807/shop/?op=get_shop_one&shop_id=" + shopId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            final Shop_DetailesEntity shop_detailesEntity = GsonUitl.GsonToBean(response.body(), Shop_DetailesEntity.class);
                            if (ObjectUtils.equals(shop_detailesEntity.getCode(), "200") && ObjectUtils.isNotEmpty(shop_detailesEntity) && ObjectUtils.isNotEmpty(shop_detailesEntity.getData())) {
                                List<Shop_DetailesEntity.DataBean> shopdata = shop_detailesEntity.getData();
                                shop_name.setText(shopdata.get(0).getShop_name());
                                shop_goods_num.setText("全部商品:  " + String.valueOf(shopdata.get(0).getInt_pro_count()));
                                shop_fans.setText("粉丝:  " + String.valueOf(shopdata.get(0).getInt_Fans()));
                                if (ObjectUtils.isNotEmpty(shopdata.get(0).getShop_logo())) {
                                    shop_logo.setImageURI(Uri.parse(shopdata.get(0).getShop_logo()));
                                }
                                shop_total.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent goshop = new Intent(Goods_Detailes.this, ShopDetailes_New.class);
                                        goshop.putExtra("shopId", shopId);
                                        startActivity(goshop);
                                    }
                                });
                                enter_shop.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent goshop = new Intent(Goods_Detailes.this, ShopDetailes_New.class);
                                        goshop.putExtra("shopId", shopId);
                                        startActivity(goshop);
                                    }
                                });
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

    private void initview() {
        // Services are laid out three per row; comments use ChipsLayoutManager flowing
        // horizontally with 10 px spacing both ways. These managers must be set before the loaders
        // attach adapters.
        serve_recycle.setLayoutManager(new GridLayoutManager(this, 3));
        serve_recycle.setHasFixedSize(true);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        comment_recyc.setLayoutManager(chipsLayoutManager);
        comment_recyc.setHasFixedSize(true);
        comment_recyc.addItemDecoration(new SpacingItemDecoration(10, 10));
    }

    /**
     * Plain-mode product request with city, product, shop (0) and member only. The answer is
     * stored in entity and passed on only with code "200" and non-empty data; otherwise nothing is
     * shown.
     */
    private void requestData(int ciyt, int goodsId, int shopID) {
        OkGo.<String>get("http://api.medshop.example:807/product/?op=" + String.format("get_pro_one&city=%s&pro_id=%s&shop_ID=%s&member_id=%s", ciyt, goodsId, shopID, SPUtils.getInstance().getString("member_id")))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            entity = GsonUitl.GsonToBean(response.body(), GoodsEntity.class);
                            if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity) && ObjectUtils.isNotEmpty(entity.getData())) {
                                loadGoodsData(entity);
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
     * Plain-mode counterpart of loadShopData, using the goods_detailes_iscollect key, pro_name and
     * pro_price_sale. It hands spec chips to fromGoodsGuide and fills shareEntity for the friend
     * share; only the first data item is used.
     */
    private void loadGoodsData(final GoodsEntity entity) {
        goods_data = entity.getData();
        if (ObjectUtils.isNotEmpty(goods_data) && ObjectUtils.equals(entity.getCode(), "200")) {
            guigeID = goodsId;
            // Only "0" and "1" change the icon here. Any other focus value is still stored, keeps
            // the layout's default icon and matches neither branch of the collect tap.
            SPUtils.getInstance().put("goods_detailes_iscollect", goods_data.get(0).getFocus());
            if (ObjectUtils.equals(goods_data.get(0).getFocus(), "0")) {
                GlideUtils.getInstance().load(R.mipmap.goods_shoucang, goodesCollect, Goods_Detailes.this);
            } else if (ObjectUtils.equals(goods_data.get(0).getFocus(), "1")) {
                GlideUtils.getInstance().load(R.mipmap.already_collecy, goodesCollect, Goods_Detailes.this);
            }
            goodesCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjectUtils.isNotEmpty(is_login)) {
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "0")) { //空心的状态
                            GlideUtils.getInstance().load(R.mipmap.already_collecy, goodesCollect, Goods_Detailes.this);
                            judgeCollect("1", goodsId);
                            SPUtils.getInstance().put("goods_detailes_iscollect", "1");
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "1")) {  //收藏的状态
                            GlideUtils.getInstance().load(R.mipmap.goods_shoucang, goodesCollect, Goods_Detailes.this);
                            judgeCollect("0", goodsId);
                            SPUtils.getInstance().put("goods_detailes_iscollect", "0");
                        }
                    } else {
                        startActivity(new Intent(Goods_Detailes.this, GoRegister.class));
                    }
                }
            });

            // Share data for the WeChat friend option is set here and updated by a spec refresh.
            // The moments option reads the response directly and uses the add_car picture.
            shareEntity = new ShareEntity();
            shareEntity.setName(entity.getData().get(0).getPro_name());
            shareEntity.setEffec(entity.getData().get(0).getPro_effect());
            if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_pic_arr())) {
                shareEntity.setPic(entity.getData().get(0).getPro_pic_arr().get(0));
            }

            // The friend option reads shareEntity, which guide_refreshData updates after a chip
            // tap; the link itself always carries the page's goodsId, not the chosen spec's id.
            goods_share.setOnClickListener(new View.OnClickListener() {  // 分享功能
                @Override
                public void onClick(View v) {
                    new ShareDialog(Goods_Detailes.this, R.style.dialog, new ShareDialog.ShareOnItemClick() {
                        @Override
                        public void onItemClick(Dialog dialog, String tag) {
                            switch (tag) {
                                case "wxshare":
                                    dialog.dismiss();
                                    ShareUtils.shareWeb(Goods_Detailes.this, "http://share.medshop.example:8001/demo1.html?pro_id=" + goodsId + "&shop_ID=" + is_have_shopId + "&city=1&int_type=" + shop_int_type, shareEntity.getName(), shareEntity.getEffec(), shareEntity.getPic(), SHARE_MEDIA.WEIXIN);
                                    break;
                                case "wx_cicle_share":
                                    dialog.dismiss();
                                    ShareUtils.shareWeb(Goods_Detailes.this, "http://share.medshop.example:8001/demo1.html?pro_id=" + goodsId + "&shop_ID=" + is_have_shopId + "&city=1&int_type=" + shop_int_type, entity.getData().get(0).getPro_name(), entity.getData().get(0).getPro_effect(), entity.getData().get(0).getAdd_car(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case "wx_cancle":
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).show();
                }
            });
            // Same fade as the shop-mode listener, reading this mode's collect key for the icon.
            scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
                @Override
                public void onChange(int l, int t, int oldl, int oldt) {
                    if (t <= 0) {  //设置标题的背景颜色
                        gradientview.setAlpha(0);
                        goodesBack.setSelected(false);
                        goodesMore.setSelected(false);
                        goods_share.setSelected(false);
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "1")) {
                            goodesCollect.setImageResource(R.mipmap.already_collecy);
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "0")) {
                            goodesCollect.setImageResource(R.mipmap.final_uncollect);
                        }
                    } else if (t > 0 && t <= viewPagerHeight * 8) { //滑动过程中标题背景透明度渐变
                        float scale = (float) t / viewPagerHeight;
                        gradientview.setAlpha(scale * 2);
                        goodesBack.setSelected(true);
                        goodesMore.setSelected(true);
                        goods_share.setSelected(true);
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "1")) {
                            goodesCollect.setImageResource(R.mipmap.shoucang_click);
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "0")) {
                            goodesCollect.setImageResource(R.mipmap.final_collect);
                        }
                    } else {    //滑动到banner下面设置普通颜色
                        gradientview.setAlpha(1);
                    }
                }
            });
            SPUtils.getInstance().put("shopcar_animator", goods_data.get(0).getAdd_car());
            carousel = new ArrayList<String>();
            mangoImageview = new ArrayList<>();
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr())) {
                GlideUtils.getInstance().shop(goods_data.get(0).getPro_pic_arr().get(0), seat_layout, Goods_Detailes.this);
                for (int i = 0; i < goods_data.get(0).getPro_pic_arr().size(); i++) {
                    mangoImageview.add(new MultiplexImage(goods_data.get(0).getPro_pic_arr().get(i), 1));
                    carousel.add(goods_data.get(0).getPro_pic_arr().get(i));
                }
                banner.setImages(carousel);
                //设置banner模式
                banner.setBannerStyle(2);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置轮播是否可以自动可循环
                banner.isAutoPlay(false);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                initBannerClick(mangoImageview);
            }
            // Here the section title is set only when the matching path is non-empty; with an
            // empty path the title keeps its layout text.
            if (ObjectUtils.equals(entity.getData().get(0).getInstructions(), "0")) {
                if (ObjectUtils.isNotEmpty(entity.getData().get(0).getParameter())) {
                    AndroidWeb.initWebview(Goods_Detailes.this, productWeb, "http://api.medshop.example:807/" + entity.getData().get(0).getParameter());
                    paramers.setText("商品参数");
                }
            } else {
                if (ObjectUtils.isNotEmpty(entity.getData().get(0).getInstructions())) {
                    AndroidWeb.initWebview(Goods_Detailes.this, productWeb, "http://api.medshop.example:807/" + entity.getData().get(0).getInstructions());
                    paramers.setText("商品说明书");
                }
            }
            BaseWebview.initWebview(Goods_Detailes.this, productDetailesWeb, "http://api.medshop.example:807/" + entity.getData().get(0).getDetails());
            if (ObjectUtils.equals(entity.getData().get(0).getPro_vod(), "")) {
                video.setVisibility(View.GONE);
            } else {
                video.setVisibility(View.VISIBLE);
            }
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    head_total_layout.setVisibility(View.GONE);
                    banner.setVisibility(View.GONE);
                    video.setVisibility(View.GONE);
                    mJzvdStd.setVisibility(View.VISIBLE);
                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_vod())) {
                        mJzvdStd.setUp(entity.getData().get(0).getPro_vod(), "");
                        mJzvdStd.startVideo();
                        mJzvdStd.setVisibility(View.VISIBLE);
                    }
                }
            });
            ControlUtil.setControlText(price, "¥" + String.valueOf(entity.getData().get(0).getPro_price_sale()));
            ControlUtil.setControlText(goodsName, entity.getData().get(0).getPro_name());
            ControlUtil.setControlText(goodsDescribe, "主要功效:" + entity.getData().get(0).getPro_effect());

            guide_teacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // entity here is the method parameter, not the field that requestAddShopData
                    // overwrites, so the chat card always describes the product loaded at start;
                    // goods_data is the same list as entity.getData().
                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_name()) && ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr().get(0)) && ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_price_sale())) {
                        EMMessage message = EMMessage.createTxtSendMessage(entity.getData().get(0).getPro_name(), "doc_" + goods_data.get(0).getDoctor_id());
                        message.setAttribute("newsTitle", entity.getData().get(0).getPro_name());
                        message.setAttribute("newsImgUrl", goods_data.get(0).getPro_pic_arr().get(0));
                        message.setAttribute("newsId", "newsId");
                        message.setAttribute("newsDesc", "¥" + String.valueOf(entity.getData().get(0).getPro_price_sale()));
                        message.setAttribute("own", true);
                        message.setMsgTime(System.currentTimeMillis());
                        message.setMsgId(UUID.randomUUID().toString());
                        message.setStatus(EMMessage.Status.SUCCESS);
                        message.setFrom("doc_" + 72);
                        Intent chat = new Intent(Goods_Detailes.this, Chat.class);
                        chat.putExtra("userId", "doc_" + goods_data.get(0).getDoctor_id());
                        EMClient.getInstance().chatManager().saveMessage(message);
                        startActivity(chat);
                    } else {
                        ToastUtils.showShort("获取服务器失败");
                    }
                }
            });

            if (ObjectUtils.isNotEmpty(entity.getData().get(0).getServer())) {
                List<String> server = entity.getData().get(0).getServer();
                Server_Adapter server_adapter = new Server_Adapter(Goods_Detailes.this, server);
                serve_recycle.setAdapter(server_adapter);
            }
            // Builds the spec chips, or hides the spec row when the list is empty.
            fromGoodsGuide(entity.getData().get(0).getSize());
            if (!ObjectUtils.equals(entity.getData().get(0).getComment_count(), 0)) {
                comment_num.setText(String.valueOf("评论(" + entity.getData().get(0).getComment_count()) + ")");
                // The count is stored under comment_num only when non-zero; a zero count leaves
                // any earlier stored value in place.
                SPUtils.getInstance().put("comment_num", entity.getData().get(0).getComment_count());
            }
            if (!ObjectUtils.equals(entity.getData().get(0).getDegree_praise(), 0)) {
                goods_perfect.setText(String.valueOf(entity.getData().get(0).getDegree_praise()) + "%");
            }
            if (ObjectUtils.equals(entity.getData().get(0).getComment_count(), 0)) {
                line_commend.setVisibility(View.GONE);
                comment_layout.setVisibility(View.GONE);
            } else {
                if (ObjectUtils.isNotEmpty(entity.getData().get(0).getComment())) {
                    List<GoodsEntity.DataBean.CommentBean> comment_data = entity.getData().get(0).getComment();
                    Comment_Adapter comment_adapter = new Comment_Adapter(Goods_Detailes.this, comment_data);
                    comment_recyc.setAdapter(comment_adapter);
                }
            }
        } else {
            ToastUtils.showShort(entity.getResultMemsage());
        }
    }

    /**
     * Plain-mode chip builder: one chip per spec, the first selected and its model in attribute. A
     * tap shows that spec's sale price, makes its id the cart target and reloads that spec with
     * city 1. A null or empty list hides the spec row.
     */
    private void fromGoodsGuide(final List<GoodsEntity.DataBean.SizeBean> sizeData) {
        if (ObjectUtils.isNotEmpty(sizeData)) {
            for (int i = 0; i < sizeData.size(); i++) {
                View item = LayoutInflater.from(this).inflate(R.layout.stadard_item, null);
                tvAttrTag = item.findViewById(R.id.standard_text);
                tvAttrTag.setText(sizeData.get(i).getPro_group_model());
                flowLayout.addView(item);
            }
            attribute = sizeData.get(0).getPro_group_model();
            flowLayout.getChildAt(0).setSelected(true);
            flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    if (!(position == 0)) {
                        flowLayout.getChildAt(0).setSelected(false);
                    }
                    if (attribute.equals(sizeData.get(position).getPro_group_model())) {
                        flowLayout.getChildAt(position).setSelected(true);
                    }
                    attribute = sizeData.get(position).getPro_group_model();
                    price.setText("¥ " + String.valueOf(sizeData.get(position).getPro_price_sale()));
                    //在此接口请求选择规格的信息
                    guigeID = sizeData.get(position).get_id();
                    Goods_Detailes.this.guide_refreshData(1, sizeData.get(position).get_id(), is_have_shopId);
                }
            });
        } else {
            size_total_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads one spec, whose id arrives as goodsId, and updates name, effect, banner pictures and
     * shareEntity. The price is left alone because the chip handler has already set it. It uses
     * StringDialogCallback in place of the plain StringCallback used elsewhere.
     */
    private void guide_refreshData(int ciyt, int goodsId, int shopID) {
        OkGo.<String>get("http://api.medshop.example:807/product/?op=" + String.format("get_pro_one&city=%s&pro_id=%s&shop_ID=%s&member_id=%s", ciyt, goodsId, shopID, SPUtils.getInstance().getString("member_id")))
                .tag(this)
                .execute(new StringDialogCallback(this, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            Goods_RefreshEntity goods_refreshEntity = GsonUitl.GsonToBean(response.body(), Goods_RefreshEntity.class);
                            if (ObjectUtils.equals(goods_refreshEntity.getCode(), "200") && ObjectUtils.isNotEmpty(goods_refreshEntity.getData())) {
                                ControlUtil.setControlText(goodsName, goods_refreshEntity.getData().get(0).getPro_name());
                                ControlUtil.setControlText(goodsDescribe, "主要功效:" + goods_refreshEntity.getData().get(0).getPro_effect());
                                // Fresh lists; when the spec has no pictures, setImages is skipped
                                // and the banner keeps the previous pictures.
                                List<String> refreshCarousel = new ArrayList<String>();
                                List<MultiplexImage> refreshmangoPic = new ArrayList<>();
                                if (ObjectUtils.isNotEmpty(goods_refreshEntity.getData().get(0).getPro_pic_arr())) {
                                    for (int i = 0; i < goods_refreshEntity.getData().get(0).getPro_pic_arr().size(); i++) {
                                        refreshCarousel.add(goods_refreshEntity.getData().get(0).getPro_pic_arr().get(i));
                                        refreshmangoPic.add(new MultiplexImage(goods_refreshEntity.getData().get(0).getPro_pic_arr().get(i), 1));
                                    }
                                    banner.setImages(refreshCarousel);
                                    //设置banner模式
                                    banner.setBannerStyle(2);
                                    //设置图片加载器
                                    banner.setImageLoader(new GlideImageLoader());
                                    //设置轮播是否可以自动可循环
                                    banner.isAutoPlay(false);
                                    //banner设置方法全部调用完毕时最后调用
                                    banner.start();
                                    // Rebinding the click handler points the full-screen viewer at
                                    // the new spec's pictures, while carousel and mangoImageview
                                    // keep the first load's lists.
                                    initBannerClick(refreshmangoPic);
                                }
                                // In shop mode the loader never fills shareEntity, so it is
                                // created here; shop-mode sharing does not read it.
                                if (shareEntity == null) {
                                    shareEntity = new ShareEntity();
                                }
                                shareEntity.setName(goods_refreshEntity.getData().get(0).getPro_name());
                                shareEntity.setEffec(goods_refreshEntity.getData().get(0).getPro_effect());
                                if (ObjectUtils.isNotEmpty(goods_refreshEntity.getData().get(0).getPro_pic_arr())) {
                                    shareEntity.setPic(goods_refreshEntity.getData().get(0).getPro_pic_arr().get(0));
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
     * 点击查看大图
     */
    private void initBannerClick(final List<MultiplexImage> imageData) {
        // Opens the full-screen viewer at the tapped slide: the banner position is passed
        // unchanged as the start index into imageData. The select callback does nothing, and an
        // exception from Mango.open is only logged.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtils.a(position);
                Mango.setImages(imageData);
                Mango.setPosition(position);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int index) {

                    }
                });
                try {
                    Mango.open(Goods_Detailes.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ButterKnife routes the listed ids here. Each header and arrow pair shares one flag, so
     * tapping either flips the same section.
     */
    @OnClick({R.id.goodes_back, R.id.goodes_more, R.id.chanpin_detalies_relative, R.id.product_pic_image,
            R.id.chanpin_relative, R.id.yaopin_image, R.id.goods_foamat_shopcar,
            R.id.goods_foamat_add_shopcar, R.id.goods_foamat_all_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodes_back:
                finish();
                break;
            case R.id.goodes_more:
                // A new menu view and window are built on each tap; initpopview closes the
                // previous menu before the new one is shown.
                popview = LayoutInflater.from(this).inflate(R.layout.popwindow_layout, null);
                initpopview(popview);
                mcustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(popview)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create();
                // Drops the menu under the more button, shifted 120 px left and 20 px down.
                mcustomPopWindow.showAsDropDown(goodesMore, -120, 20);
                break;
            case R.id.chanpin_detalies_relative:
                // First tap (flag false) hides the detail web view, shows stance and sets the
                // arrow to the other icon; the next tap shows the web view again.
                if (product_detailes) {
                    productPicImage.setImageResource(R.mipmap.xiala);
                    productDetailesWeb.setVisibility(View.VISIBLE);
                    product_detailes = false;
                } else {
                    productPicImage.setImageResource(R.mipmap.shangla);
                    productDetailesWeb.setVisibility(View.GONE);
                    stance.setVisibility(View.VISIBLE);
                    product_detailes = true;
                }
                break;
            case R.id.product_pic_image:
                if (product_detailes) {
                    productPicImage.setImageResource(R.mipmap.xiala);
                    productDetailesWeb.setVisibility(View.VISIBLE);
                    product_detailes = false;
                } else {
                    productPicImage.setImageResource(R.mipmap.shangla);
                    productDetailesWeb.setVisibility(View.GONE);
                    stance.setVisibility(View.VISIBLE);
                    product_detailes = true;
                }
                break;
            case R.id.chanpin_relative:
                // Same toggle for the parameter or instructions web view, without stance.
                if (parameter) {
                    yaopinImage.setImageResource(R.mipmap.xiala);
                    productWeb.setVisibility(View.VISIBLE);
                    parameter = false;
                } else {
                    yaopinImage.setImageResource(R.mipmap.shangla);
                    productWeb.setVisibility(View.GONE);
                    parameter = true;
                }
                break;
            case R.id.yaopin_image:
                if (parameter) {
                    yaopinImage.setImageResource(R.mipmap.xiala);
                    productWeb.setVisibility(View.VISIBLE);
                    parameter = false;
                } else {
                    yaopinImage.setImageResource(R.mipmap.shangla);
                    productWeb.setVisibility(View.GONE);
                    parameter = true;
                }
                break;
            case R.id.goods_foamat_shopcar: //  进入购物车
                // The cart screen needs a member id, the one reread in onResume; without it the
                // login screen opens.
                if (ObjectUtils.isNotEmpty(is_login)) {
                    Intent goshopCar = new Intent(Goods_Detailes.this, ShopCar.class);
                    startActivity(goshopCar);
                } else {
                    startActivity(new Intent(Goods_Detailes.this, GoRegister.class));
                }
                break;
            case R.id.goods_foamat_add_shopcar:  //添加购物车
                // With a shop on the page the spec in guigeID goes straight into that shop's cart
                // with count 1; otherwise requestAddShopData asks which shops sell it and may show
                // a shop picker.
                if (ObjectUtils.isNotEmpty(is_login)) {
                    if (!ObjectUtils.equals(is_have_shopId, 0)) {
                        //进入一个商家的商品（不需再次校验商品是否含有商家）
                        addshopCar(SPUtils.getInstance().getInt("city_select_cityID", 1), guigeID, 1);
                    } else {
                        Goods_Detailes.this.requestAddShopData(SPUtils.getInstance().getInt("city_select_cityID", 1), guigeID, is_have_shopId);
                    }
                } else {
                    //去登录、注册的页面去
                    startActivity(new Intent(Goods_Detailes.this, GoRegister.class));
                }
                break;
            case R.id.goods_foamat_all_comment:
                //全部评价的查询
                Intent allenvules = new Intent(Goods_Detailes.this, AllEvalute.class);
                // AllEvalute receives the page's goodsId, not a chosen spec's id.
                allenvules.putExtra("allevalute", goodsId);
                startActivity(allenvules);
                break;

        }
    }

    /**
     * 添加购物车以后查询数量并播放动画
     */
    private void shopcarnewNum() {
        // Runs after addshopCar succeeds. A positive count shows the badge, stores the number and
        // plays Add2CartAnim, which writes it only when the flight ends; a count of 0 or less
        // hides the badge, and no data leaves it unchanged.
        OkGo.<String>post("http://api.medshop.example:807/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopCarNumBean shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                shopCar_num.setVisibility(View.VISIBLE);
                                shopCar_num_service_new = shopCarNumBean.getData().get(0).getNumber();
                                //用布局动画修改数量
                                Add2CartAnim();
                            } else {
                                shopCar_num.setVisibility(View.GONE);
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
     * Flies a picture from the add button to the cart icon in window coordinates. Example: button
     * left 200 and width 300 gives fx 350; cart left 40 and width 120 gives tx 40+60-48 = 52; mx =
     * (52+350)/2 = 201; my is a tenth of the screen height, 192 on a 1920 px screen.
     */
    private void Add2CartAnim() {
        // 获取开始动画的坐标
        int[] startXY = new int[2];
        add_shopcarAnimaoor.getLocationInWindow(startXY);
        startXY[0] = startXY[0] + add_shopcarAnimaoor.getWidth() / 2;
        int fx = startXY[0];
        int fy = startXY[1];
        ImageView animImg = new ImageView(this);
        // Without a stored picture the image view stays empty, but the flight still runs.
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shopcar_animator"))) {
            GlideUtils.getInstance().shop(SPUtils.getInstance().getString("shopcar_animator"), animImg, Goods_Detailes.this);
        }
        // 为动画添加一个布局动画
        ViewGroup anim_mask_layout = AddToCartHelper.createAnimLayout(this);
        anim_mask_layout.addView(animImg);
        View v = AddToCartHelper.addViewToAnimLayout(this, anim_mask_layout, animImg, startXY, true);
        // When the helper returns null no flight runs, and the badge text is then not updated.
        if (v != null) {
            //这里的cartView就是之前的购物车，也就是动画结束的位置
            View cartView = shopcar_imageview;
            int[] endXY = new int[2];
            cartView.getLocationInWindow(endXY);
            //动画终点的坐标值
            int tx = endXY[0] + cartView.getWidth() / 2 - 48;
            int ty = endXY[1] + cartView.getHeight() / 2;

            // 贝塞尔曲线的控制点
            int mx = (tx + fx) / 2;
            int my = ScreenUtil.getScreenHeight(this) / 10;

            AddToCartHelper.startAnimationForJd(v, 0, 0, fx, fy, mx, my, tx, ty, new AddToCartHelper.AnimationListener() {
                @Override
                public void onAnimationEnd() {
                    shopCar_num.setText("" + shopCar_num_service_new);
                    // Bumps the cart icon with ScaleUpAnimator over 200 ms after the number
                    // changes.
                    YoYo.with(new ScaleUpAnimator())
                            .duration(200)
                            .playOn(shopcar_imageview);
                    }
            });
        }
    }

    private void pharmacist() {
        OkGo.<String>get("http://api.medshop.example:807/pharmacist/")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            final PhycistBean phycistBean = GsonUitl.GsonToBean(response.body(), PhycistBean.class);
                            if (ObjectUtils.equals(phycistBean.getCode(), "200") && ObjectUtils.isNotEmpty(phycistBean.getData())) {
                                new PhoneDialog(Goods_Detailes.this, phycistBean.getData().getMobile(), new PhoneDialog.PharmacistInterface() {
                                    @Override
                                    public void pharmacistPhone(Dialog dialog, boolean phone) {
                                        if (phone) {
                                            callPhone(phycistBean.getData().getMobile());
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 判断是否取消收藏
     */
    private void judgeCollect(final String state, int proId) {
        // state "1" collects and "0" uncollects proId for the current member. Code "200" toasts
        // the server's message; any other code, a failed CheckUtils check or a network error calls
        // restoreCollect, so the icon and flag return to their value before the tap.
        OkGo.<String>get("http://api.medshop.example:807/product/?op=" + String.format("pro_fans&state=%s&pro_id=%s&member_id=%s", state, proId, SPUtils.getInstance().getString("member_id")))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                ToastUtils.showShort(bindEntity.getResultMemsage());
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
                        restoreCollect(state);
                    }
                });
    }

    private void restoreCollect(String state) {
        // Uses the same key the loader for this mode used, chosen by is_have_shopId. Example: a
        // failed "1" request in plain mode puts "0" back under goods_detailes_iscollect and loads
        // the hollow icon; a failed "0" puts "1" back with the collected icon.
        String key = ObjectUtils.equals(is_have_shopId, 0) ? "goods_detailes_iscollect" : "goods_detailes_collect_shop";
        if (ObjectUtils.equals(state, "1")) {
            SPUtils.getInstance().put(key, "0");
            GlideUtils.getInstance().load(R.mipmap.goods_shoucang, goodesCollect, Goods_Detailes.this);
        } else {
            SPUtils.getInstance().put(key, "1");
            GlideUtils.getInstance().load(R.mipmap.already_collecy, goodesCollect, Goods_Detailes.this);
        }
    }

    /**
     * 添加到购物车请求的方法
     */
    private void requestAddShopData(int ciyt, int goodsId, int shopID) {
        // Plain-mode add to cart: asks for the product, without member id, to learn which shops
        // sell it. When the first item has a shop list a bottom popup lets the user pick a shop
        // and quantity; otherwise the item goes in with count 1 and shop id 0.
        OkGo.<String>get("http://api.medshop.example:807/product/?op=" + String.format("get_pro_one&city=%s&pro_id=%s&shop_ID=%s", ciyt, goodsId, shopID))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            entity = GsonUitl.GsonToBean(response.body(), GoodsEntity.class);
                            if (ObjectUtils.isNotEmpty(entity.getData()) && ObjectUtils.isNotEmpty(entity.getData().get(0).getShop()) && ObjectUtils.equals(entity.getCode(), "200")) {
                                final List<GoodsEntity.DataBean.ShopBean> data = entity.getData().get(0).getShop();
                                View popview = LayoutInflater.from(Goods_Detailes.this).inflate(R.layout.add_shop_car, null);
                                Goods_Detailes.this.findPopView(popview, data);
                                // Kept in a field so onClick can dismiss it on confirm.
                                popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                //可以触摸的
                                popupWindow.setTouchable(true);
                                //获取焦点
                                popupWindow.setFocusable(true);
                                //点击外部是否消失
                                popupWindow.setOutsideTouchable(true);
                                popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

                                // Dismissing restores full window alpha and resets buynum to 1, so
                                // the next popup counts from 1.
                                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        popupWindow.dismiss();
                                        backgroundAlpha(Goods_Detailes.this, 1f);
                                        buynum = 1;
                                    }
                                });
                                //设置动画效果
                                popupWindow.setAnimationStyle(R.style.PopWindowAnimStyle);
                                //设置popupWindow的弹出位置
                                popupWindow.showAtLocation(bottomlayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                //设置popupWindow外部背景变暗
                                backgroundAlpha(Goods_Detailes.this, 0.5f);
                            } else {
                                addshopCar(SPUtils.getInstance().getInt("city_select_cityID", 1), guigeID, 1);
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
     * Wires the popup: picture, shop price and name come from the entity field, the plus, minus
     * and confirm buttons go to this activity's onClick, and the shop list goes into a vertical
     * RecyclerView. The add, descrase and edit_num fields are reassigned for each popup, so
     * onClick acts on the one showing.
     */
    private void findPopView(View popview, List<GoodsEntity.DataBean.ShopBean> popdata) {
        SimpleDraweeView shop_simple = popview.findViewById(R.id.addshop_car_logo);
        final TextView addshopcar_price = popview.findViewById(R.id.addshop_car_begin_price);
        TextView shopcar_describe = popview.findViewById(R.id.addshop_car_describe);
        RecyclerView recyclerView = popview.findViewById(R.id.addshop_car_recyc);
        add = popview.findViewById(R.id.addshop_car_add);
        descrase = popview.findViewById(R.id.addshop_car_descrase);
        edit_num = popview.findViewById(R.id.addshop_car_editnum);
        if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_pic_arr().get(0))) {
            shop_simple.setImageURI(Uri.parse(entity.getData().get(0).getPro_pic_arr().get(0)));
        }
        ControlUtil.setControlText(addshopcar_price, entity.getData().get(0).getShop_price());
        ControlUtil.setControlText(shopcar_describe, entity.getData().get(0).getPro_name());
        final TextView shopcar_query_btn = popview.findViewById(R.id.addshop_car_query);
        add.setOnClickListener(this);
        descrase.setOnClickListener(this);
        shopcar_query_btn.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        final AddShopCar_Adapter addShopCar_adapter = new AddShopCar_Adapter(this, popdata);
        recyclerView.setAdapter(addShopCar_adapter);

        // Picking a shop row highlights it, enables confirm, shows that shop's price, and records
        // its id both in a field and in SPUtils, where addshopCarNew reads it, along with its
        // int_type.
        addShopCar_adapter.setOnItemClickLitener(new AddShopCar_Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                addShopCar_adapter.setSelection(position);
                shopcar_query_btn.setEnabled(true);
                addshopcar_price.setText(String.valueOf(popdata.get(position).getPrice_shop()));
                select_shopId = popdata.get(position).get_id();
                SPUtils.getInstance().put("addshopcar_shopid", select_shopId);
                goodsShop_int_type = popdata.get(position).getInt_type();

            }
        });
    }

    /**
     * Quantity driven by plus and minus; starts at 1, never goes below 1 and resets when the popup
     * closes. Confirm reads the edit field instead, so a typed number is what gets sent.
     */
    int buynum = 1;
    private ImageView add, descrase;
    private PopupWindow popupWindow;
    private EditText edit_num;
    private int select_shopId;
    /**
     * Type of the shop row picked in the popup, sent by addshopCarNew; it stays at its last value,
     * 0 at first, when confirm is pressed before any row is picked.
     */
    private int goodsShop_int_type;

    private void initpopview(View popview) {
        // Fills the more menu with three fixed entries: position 0 closes this page, 1 opens
        // MyCollection and 2 opens MyFoot, each closing the menu first. The handler reads
        // mcustomPopWindow when tapped, by then the window built right after this call.
        if (mcustomPopWindow != null) {
            //关闭窗口
            mcustomPopWindow.dissmiss();
        }
        RecyclerView pop_recycleview = popview.findViewById(R.id.pop_recycleview);
        pop_recycleview.setLayoutManager(new LinearLayoutManager(this));
        pop_recycleview.setHasFixedSize(true);
        popdata = new ArrayList<>();
        popdata.add("首页");
        popdata.add("我的收藏");
        popdata.add("查看足迹");
        pop_adapter = new Pop_Adapter(this, popdata);
        pop_recycleview.setAdapter(pop_adapter);
        pop_adapter.setOnItemClick(new Pop_Adapter.OnItemClick() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0: //首页查看
                        mcustomPopWindow.dissmiss();
                        finish();
                        break;
                    case 1: //我的收藏
                        mcustomPopWindow.dissmiss();
                        Intent mycollect = new Intent(Goods_Detailes.this, MyCollection.class);
                        startActivity(mycollect);
                        break;
                    case 2: //查看足迹
                        mcustomPopWindow.dissmiss();
                        Intent intent = new Intent(Goods_Detailes.this, MyFoot.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 设置窗口背景透明度
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Dims the activity window by changing its alpha: 0.5 while the cart popup is open and 1
        // on dismiss. The dim-behind flag is added on every call.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 直接添加购物车请求的方法
     */
    public void addshopCar(int cityId, int goodsId, int cargoods_num) {
        // Direct add: sends the spec id passed in (guigeID from every caller), the member, the
        // page's shop id, city, count and goods_int_type. On code "200" shopcarnewNum fetches the
        // count and plays the animation; any other code shows the server's message.
        OkGo.<String>post("http://api.medshop.example:807/order/?op=add_car")
                .tag(this)
                .params("pro_id", goodsId)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", is_have_shopId)
                .params("city_id", cityId)
                .params("number", cargoods_num)
                .params("int_type", goods_int_type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                            if (ObjectUtils.equals(addShopEntity.getCode(), "200")) {
                                Goods_Detailes.this.shopcarnewNum();
                            } else {
                                CheckUtils.shortMsg(addShopEntity.getResultMemsage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets any playing video when the page leaves the foreground; onResume calls the
        // player's resume hook.
        Jzvd.resetAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; when it reports it handled, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Popup buttons. Plus at 1 gives 2 and the field shows "2"; minus at 1 shows a message and
        // the count stays 1.
        switch (v.getId()) {
            case R.id.addshop_car_add:
                buynum = buynum + 1;
                edit_num.setText(buynum + "");
                break;
            case R.id.addshop_car_descrase:
                if (buynum > 1) {
                    buynum = buynum - 1;
                    edit_num.setText(buynum + "");
                } else {
                    CheckUtils.shortMsg("商品数量不能为0");
                }
                break;
            //查询规格以后添加购物车
            case R.id.addshop_car_query:
                // The popup closes before the amount is checked, so an invalid amount ends the
                // flow with only a message. Example: "3" adds three; "", "abc" or "-2" is refused.
                popupWindow.dismiss();
                // The field is user-editable. An empty, non-numeric, zero or negative value is not
                // sent; a message is shown instead.
                int amount;
                try {
                    amount = Integer.parseInt(edit_num.getText().toString().trim());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount > 0) {
                    addshopCarNew("1", goodsId, amount);
                } else {
                    CheckUtils.shortMsg("商品数量不能为0");
                }
                break;
            default:
                break;
        }
    }

    private void addshopCarNew(String cityId, int sigleGoodsId, int cargoods_num) {
        // Add after picking a shop: pro_id is guigeID, shop_ID is the SPUtils value from the last
        // picked row (or the one onCreate stored), city is the string passed, and int_type is the
        // picked row's type. On code "200" shopcarnewNum_one fetches the new count.
        OkGo.<String>post("http://api.medshop.example:807/order/?op=add_car")
                .tag(this)
                .params("pro_id", guigeID)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", SPUtils.getInstance().getInt("addshopcar_shopid"))
                .params("city_id", cityId)
                .params("number", cargoods_num)
                .params("int_type", goodsShop_int_type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                            if (ObjectUtils.equals(addShopEntity.getCode(), "200")) {
                                Goods_Detailes.this.shopcarnewNum_one();
                            } else {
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
     * 用于请求查询数据的
     */
    private void shopcarnewNum_one() {
        // Same count query as shopcarnewNum, but the number goes straight to Add2CartAnim_HaveShop
        // as an argument instead of through a field.
        OkGo.<String>post("http://api.medshop.example:807/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopCarNumBean shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                shopCar_num.setVisibility(View.VISIBLE);
                                int shopCar_num_service_one = shopCarNumBean.getData().get(0).getNumber();
                                //用布局动画修改数量
                                Add2CartAnim_HaveShop(shopCar_num_service_one);
                            } else {
                                shopCar_num.setVisibility(View.GONE);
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
     * Same flight and coordinates as Add2CartAnim; the badge number arrives as a final parameter
     * so the end callback can read it.
     */
    private void Add2CartAnim_HaveShop(final int ShopcartNumber) {
        // 获取开始动画的坐标
        int[] startXY = new int[2];
        add_shopcarAnimaoor.getLocationInWindow(startXY);
        startXY[0] = startXY[0] + add_shopcarAnimaoor.getWidth() / 2;
        int fx = startXY[0];
        int fy = startXY[1];
        ImageView animImg = new ImageView(this);
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shopcar_animator"))) {
            GlideUtils.getInstance().shop(SPUtils.getInstance().getString("shopcar_animator"), animImg, Goods_Detailes.this);
        }
        // 为动画添加一个布局动画
        ViewGroup anim_mask_layout = AddToCartHelper.createAnimLayout(this);
        anim_mask_layout.addView(animImg);
        View v = AddToCartHelper.addViewToAnimLayout(this, anim_mask_layout, animImg, startXY, true);
        if (v != null) {
            //这里的cartView就是之前的购物车，也就是动画结束的位置
            View cartView = shopcar_imageview;
            int[] endXY = new int[2];
            cartView.getLocationInWindow(endXY);
            //动画终点的坐标值
            int tx = endXY[0] + cartView.getWidth() / 2 - 48;
            int ty = endXY[1] + cartView.getHeight() / 2;
            // 贝塞尔曲线的控制点
            int mx = (tx + fx) / 2;
            int my = ScreenUtil.getScreenHeight(this) / 10;

            AddToCartHelper.startAnimationForJd(v, 0, 0, fx, fy, mx, my, tx, ty, new AddToCartHelper.AnimationListener() {
                @Override
                public void onAnimationEnd() {
                    shopCar_num.setText("" + ShopcartNumber);
                    YoYo.with(new ScaleUpAnimator())
                            .duration(200)
                            .playOn(shopcar_imageview);
                }
            });
        }
    }

    //购物车的动画效果
    public class ScaleUpAnimator extends BaseViewAnimator {
        /**
         * Both axes run through 0.8, 1.0, 1.4, 1.2 and 1.0 together, so the icon dips, swells past
         * full size and settles, with the keyframes spread over the duration the caller sets.
         */
        @Override
        public void prepare(View target) {
            getAnimatorAgent().playTogether(
                    ObjectAnimator.ofFloat(target, "scaleX", 0.8F, 1.0F, 1.4F, 1.2F, 1.0F),
                    ObjectAnimator.ofFloat(target, "scaleY", 0.8F, 1.0F, 1.4F, 1.2F, 1.0F)
            );
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding releases the ButterKnife views, and cancelTag stops pending requests tagged
        // with this activity, which every request in this class is.
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
