/*
 * Shows the logged-in member's cart grouped by shop and lets the user change quantities, delete
 * items or whole shops, clear the cart and go to checkout; when the cart is empty it shows a
 * "guess you like" grid instead. onCreateView reads the stored member_id and either sets up the
 * recommendation list or opens registration. onResume installs pull-to-refresh and runs initview,
 * which starts the cart-count and cart-list requests. Each change is posted to the server, then
 * the list or count is fetched again, sometimes with a CART_BROADCAST local intent so the host
 * screen can update its badge.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.SubmitOrder;
import com.example.lenovo.medicinechildproject.adapter.EmptyShopCar_Adapter;
import com.example.lenovo.medicinechildproject.adapter.ShopCarAdapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.CarShopEntity;
import com.example.lenovo.medicinechildproject.bean.ProductEntity;
import com.example.lenovo.medicinechildproject.bean.ShopCarBean;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.FormatUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the header's distance listener only so it can register itself in initRefresh; the
 * reported distance is ignored in onPositionChange.
 */
public class ShoppingFragment extends Fragment implements JDHeaderView.RefreshDistanceListener {
    private View view;
    private Unbinder bind;
    @BindView(R.id.shopcar_head)
    TextView shopcarHead;
    @BindView(R.id.shopcar_num)
    TextView shopcarNum;
    @BindView(R.id.shopcar_empty)
    TextView shopcarEmpty;
    @BindView(R.id.shopcar_empty_layout)
    LinearLayout empty_shopcar;//空购物车布局
    @BindView(R.id.shopcar_RV)
    RecyclerView RV;
    @BindView(R.id.shopcar_guesslike_tv)
    TextView guessLike_TV;//猜你喜欢
    @BindView(R.id.shopcar_lines)
    TextView lines_TV;//空购物车时的线
    @BindView(R.id.shopcar_guesslike)
    RecyclerView guesslike_RV;
    private ShopCarAdapter adapter;//适配器

    @BindView(R.id.jdheadview)
    JDHeaderView jdheadview;

    @BindView(R.id.shopping_loaction)
    TextView location;//定位

    /**
     * Last parsed cart response. requestShopCar replaces it on each successful load and marks
     * every product selected before its data goes to a new adapter.
     */
    private ShopCarBean shopCarBean;//购物车实体类

    /**
     * Stored member_id read once in onCreateView; a non-empty value counts as logged in. Later
     * requests read member_id from preferences again instead of using this field.
     */
    private String is_login;

    @BindView(R.id.shoppingCar_lauyout)
    LinearLayout shoppingCarLauyout;
    /**
     * Last parsed count response; only the first data entry's number is read, and it drives the
     * header text and whether shoppingCarLauyout is shown.
     */
    private ShopCarNumBean shopCarNumBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.activity_shop_car, container, false);

        // Binding must happen before any @BindView field is touched below; the returned Unbinder
        // is kept so onDestroyView can release the views.
        bind = ButterKnife.bind(ShoppingFragment.this, view);
        is_login = SPUtils.getInstance().getString("member_id");
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        //判断登录状态
        if (ObjectUtils.isNotEmpty(is_login)) {
            // The chips layout manager lays recommendation items left to right and wraps them onto
            // new rows, giving a tag-cloud grid.
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getActivity())
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();

            //猜你喜欢布局
            guesslike_RV.setLayoutManager(chipsLayoutManager);
            // Nested scrolling is off so the grid scrolls with the outer container rather than on
            // its own.
            guesslike_RV.setNestedScrollingEnabled(false);
            //为猜你喜欢RV添加间距
            guesslike_RV.addItemDecoration(new SpacingItemDecoration(0, 40));
        } else {
            //跳转至注册界面
            Intent mine = new Intent(getActivity(), GoRegister.class);
            // The intent carries "shopcar" under the key "no_login" so the opened activity can
            // read which screen sent it; the fragment still returns its view, so the cart layout
            // stays underneath.
            mine.putExtra("no_login", "shopcar");
            startActivity(mine);
        }
        return view;
    }

    @Override
    public void onResume() {
        // onResume runs on every return to the fragment, for example after SubmitOrder closes, so
        // the refresh handler is installed again and both cart requests run again each time.
        super.onResume();
        //下拉更新
        initRefresh();
        //更新其他信息
        initview();

    }

    /*** 购物车为空时初始化猜你喜欢的菜品*/
    private void initEmptyRV() {
        //请求数据
        guessLikeData();

    }

    /**
     * GETs recommendations for class id 13 using the stored member_id. A new adapter is set only
     * when the parsed code is "200" and data is non-empty; otherwise whatever adapter the grid
     * already had stays. The grid's layout manager comes from onCreateView, so this depends on
     * that having run on the logged-in path.
     */
    private void guessLikeData() {
        //猜你喜欢
        GetRequest<String> request = OkGo.<String>get("http://api.shop.example:807/" + "product/?op=get_pro_app_class&member_id=" + SPUtils.getInstance().getString("member_id") + "&pro_class_id=13&stortord0")
                .tag(ShoppingFragment.this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When CheckUtils rejects the response, the handler stops here and the grid is
                // left unchanged.
                boolean check = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!check) {
                    return;
                } else {
                    ShouYeGuessEntity like_entity = GsonUitl.GsonToBean(response.body(), ShouYeGuessEntity.class);
                    // ObjectUtils.equals compares without throwing when the parsed code is null,
                    // so a body without a code simply counts as not "200".
                    if (ObjectUtils.equals(like_entity.getCode(), "200") && ObjectUtils.isNotEmpty(like_entity.getData())) {
                        EmptyShopCar_Adapter like_Adapter = new EmptyShopCar_Adapter(getActivity(), R.layout.chinest_westrn_onetype, like_entity.getData());
                        guesslike_RV.setAdapter(like_Adapter);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport or HTTP failures only toast; no retry is scheduled.
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    /**
     * Fills the location label, then starts the count and list requests one after the other
     * without waiting, so their callbacks can arrive in either order.
     */
    private void initview() {
        //定位
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shouye_tab_street")) && ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shouye_tab_streetNumber"))) {
            // The location is shown only when both street and number are stored. They are joined
            // with no separator, for example "Main St" and "12" become "Main St12".
            location.setText(SPUtils.getInstance().getString("shouye_tab_street") + SPUtils.getInstance().getString("shouye_tab_streetNumber"));
        }

        //加载购物车数量
        shopCarNum();

        //加载购物车列表
        requestShopCar();

    }

    /*** 下拉刷新*/
    private void initRefresh() {

        // Registers for pull-distance callbacks; onPositionChange ignores them.
        jdheadview.setOnRefreshDistanceListener(this);
        //下拉刷新
        jdheadview.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down does not contact the server; it only runs the delayed redraw in
                // updateData.
                updateData();
            }
        });
    }


    private void updateData() {
        // Posting to the header view runs the runnable on the main thread after 1000 ms, so the
        // refresh header stays visible for at least a second.
        jdheadview.postDelayed(new Runnable() {
            @Override
            public void run() {
                //去做购物车的下拉刷新
                if (adapter != null) {
                    // adapter stays null until a non-empty cart has loaded, so on an empty cart
                    // the refresh only closes the header.
                    adapter.notifyDataSetChanged();
                }
                jdheadview.refreshComplete();//关闭下拉刷新
            }
        }, 1000);
    }


    /****购物车数量*/
    private void shopCarNum() {
        // POSTs member_id and reads data.get(0).getNumber(). For example, a number of 3 sets the
        // header to "购物车(3)" and shows the count layout. A number of 0 shows the plain title,
        // hides the layout and broadcasts. When data is empty, nothing on screen changes.
        PostRequest<String> request = OkGo.<String>post("http://api.shop.example:807/" + "order/?op=car_shop_numbers")
                .tag(ShoppingFragment.this)
                .params("member_id", SPUtils.getInstance().getString("member_id"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                    if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                        shoppingCarLauyout.setVisibility(View.VISIBLE);
                        shopcarHead.setText("购物车(" + shopCarNumBean.getData().get(0).getNumber() + ")");
                    } else {
                        shopcarHead.setText("购物车");
                        shoppingCarLauyout.setVisibility(View.GONE);
                        //通知主页面购物车数量清零
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                    }
                }


            }

            @Override
            public void onError(Response<String> response) {
                // A failure leaves the header text and count layout exactly as they were.
                super.onError(response);
                //网络异常
            }
        });


    }


    /*** 请求购物车数据列表*/
    private void requestShopCar() {
        // The layout manager and nested-scroll flag are reset on every call, because this method
        // is reused to reload the list after each edit and delete.
        RV.setLayoutManager(new LinearLayoutManager(getActivity()));
        RV.setNestedScrollingEnabled(false);
        PostRequest<String> request = OkGo.<String>post("http://api.shop.example:807/" + "order/?op=get_car")
                .tag(ShoppingFragment.this)
                .params("member_id", SPUtils.getInstance().getString("member_id"));
        request.execute(new StringDialogCallback(getActivity(), "") {
            @Override
            public void onSuccess(Response<String> response) {
                shopCarBean = GsonUitl.GsonToBean(response.body(), ShopCarBean.class);
                // Only code "200" with a non-empty data list counts as a filled cart. Anything
                // else, including "200" with an empty list, takes the empty-cart branch.
                if (ObjectUtils.equals(shopCarBean.getCode(), "200") && ObjectUtils.isNotEmpty(shopCarBean.getData())) {
                    // Requests the count again so the header number agrees with the list just
                    // loaded.
                    shopCarNum();//主页面购物车数量
                    //设置商品默认为选中状态
                    for (int i = 0; i < shopCarBean.getData().size(); i++) {
                        List<ProductEntity> productEntities = new ArrayList<>();
                        for (int j = 0; j < shopCarBean.getData().get(i).getProduct().size(); j++) {
                            ProductEntity productEntity = shopCarBean.getData().get(i).getProduct().get(j);
                            productEntity.setSelected(true);
                            productEntities.add(productEntity);
                        }
                        shopCarBean.getData().get(i).setProduct(productEntities);
                    }
                    // Filled-cart state: shows the list and the clear button, and hides the empty
                    // layout, the guess-like title, the divider and the grid.
                    RV.setVisibility(View.VISIBLE);
                    empty_shopcar.setVisibility(View.GONE);
                    guessLike_TV.setVisibility(View.GONE);
                    lines_TV.setVisibility(View.GONE);
                    guesslike_RV.setVisibility(View.GONE);
                    shopcarEmpty.setVisibility(View.VISIBLE);

                    //初始化适配器
                    adapter = new ShopCarAdapter(getActivity(), shopCarBean.getData());
                    RV.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    //设置监听
                    initListener();
                } else {
                    // Empty-cart state: the count is still requested, the count layout is hidden
                    // at once, the empty views are shown and recommendations are loaded.
                    shopCarNum();
                    shoppingCarLauyout.setVisibility(View.GONE);
                    RV.setVisibility(View.GONE);
                    empty_shopcar.setVisibility(View.VISIBLE);
                    guessLike_TV.setVisibility(View.VISIBLE);
                    lines_TV.setVisibility(View.VISIBLE);
                    guesslike_RV.setVisibility(View.VISIBLE);
                    shopcarEmpty.setVisibility(View.GONE);
                    //猜你喜欢
                    initEmptyRV();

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
     * Pull distance is not used.
     */
    @Override
    public void onPositionChange(int currentPosY) {

    }

    /*** 适配器监听*/
    private void initListener() {
        // The adapter exists only after a non-empty cart load, which is the only place this method
        // is called.
        if (adapter != null) {
            adapter.setOnClickListener(new ShopCarAdapter.OnClickListener() {
                @Override
                public void onEditClick(int position) {

                }

                @Override
                public void onCheckChanged(int position) {

                }

                @Override
                public void onSettle(int position, CarShopEntity shopEntity, List<ProductEntity> list) {
                    //去结算
                    GoSettle(shopEntity, position, list);
                }

                @Override
                public void finshAll(int position, CarShopEntity shopEntity, List<ProductEntity> list) {
                    //确认所有商品修改
                    //拿到所有商品的数量和id
                    List<String> goodsList = new ArrayList<>();
                    List<String> numList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        goodsList.add(list.get(i).get_id() + "");
                        numList.add(list.get(i).getNumber() + "");
                    }
                    //转换格式
                    String all_goodsId = FormatUtil.listToString(goodsList);
                    allfinsh(shopEntity, position, list, all_goodsId, FormatUtil.listToString(numList));

                }

                @Override
                public void deleteAll(int position, CarShopEntity entity) {
                    //删除当前店铺所有商品
                    new NromalDialog(getActivity(), R.style.dialog, "确认删除该店铺所有商品?", "取消", "确认",
                            new NromalDialog.NormalClick() {
                                @Override
                                public void click(Dialog dialog, boolean click) {
                                    if (click) {
                                        List<ProductEntity> product = entity.getProduct();
                                        List<String> deleteAllId = new ArrayList<>();
                                        for (int i = 0; i < product.size(); i++) {
                                            deleteAllId.add(product.get(i).get_id() + "");
                                        }
                                        //转换格式
                                        String deleteAllGoods = FormatUtil.listToString(deleteAllId);
                                        DeleteGoods(deleteAllGoods);//删除当前店铺所有商品
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();

                }

                @Override
                public void DeleteItem(int positon, ProductEntity entity) {

                    //确认删除当前商品
                    new NromalDialog(getActivity(), R.style.dialog, "确认删除该商品", "取消", "确认",
                            new NromalDialog.NormalClick() {
                                @Override
                                public void click(Dialog dialog, boolean click) {
                                    if (click) {
                                        dialog.dismiss();
                                        DeleteGoods("" + entity.get_id());//删除单品接口
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                }

                @Override
                public void reduceNone(ProductEntity entity) {
                    DeleteGoods(entity.get_id() + "");//删除单品接口
                }
            });
        }
    }

    //全部完成接口
    private void allfinsh(CarShopEntity shopEntity, int position, List<ProductEntity> list, String allGoods, String allNum) {
        // Sends all quantities and cart ids in one edit_car POST. On code "200" it broadcasts and
        // refreshes only the count, so the list keeps its local edits. On any other code or a
        // failure it toasts and reloads the whole list, replacing local quantities with the
        // server's.
        LogUtils.a(allNum);
        LogUtils.a(allGoods);
        //编辑购物车
        PostRequest<String> request = OkGo.<String>post("http://api.shop.example:807/" + "order/?op=edit_car")
                .tag(ShoppingFragment.this)
                .params("number", allNum)
                .params("car_id", allGoods);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                    //通知主页面购物车数量
                    Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    shopCarNum();
                } else {
                    ToastUtils.showShort("服务器错误");
                    requestShopCar();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                //网络异常
                ToastUtils.showShort("服务器错误");
                requestShopCar();
            }
        });

    }

    /*** 删除商品*/
    private void DeleteGoods(String car_id) {
        // car_id may be a single id or a joined list from deleteAll. On "200" the list is
        // reloaded, and that reload also refreshes the count. Other codes change nothing on
        // screen.
        PostRequest<String> request = OkGo.<String>post("http://api.shop.example:807/" + "order/?op=del_car")
                .tag(ShoppingFragment.this)
                .params("car_id", car_id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                    requestShopCar();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器错误");
            }
        });
    }

    /*** 去结算
     * @param goods 具体的商品数量等
     */
    private void GoSettle(CarShopEntity shopEntity, int position, List<ProductEntity> goods) {
        //拿到所有商品的数量和id
        List<String> goodsList = new ArrayList<>();
        // Only product ids are passed on to checkout, not quantities.
        for (int i = 0; i < goods.size(); i++) {
            goodsList.add(goods.get(i).get_id() + "");
        }
        //转换格式
        String all_goodsId = FormatUtil.listToString(goodsList);

        Intent submitOrder = new Intent(getActivity(), SubmitOrder.class);
        // The shop id comes from the first product of the shop entity, not from goods, so a shop
        // with an empty product list would throw IndexOutOfBoundsException here.
        submitOrder.putExtra("submit_order_shopId", shopEntity.getProduct().get(0).getShop_id());
        submitOrder.putExtra("submit_order_carId", all_goodsId);//提交订单的商品id
        startActivity(submitOrder);

    }

    @OnClick(R.id.shopcar_empty)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopcar_empty:
                //点击清空提示
                new NromalDialog(getActivity(), R.style.dialog, "您确认要清空购物车吗?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean click) {
                        if (click) {
                            dialog.dismiss();
                            EmptyShopCar();//清空购物车
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).show();

                break;

            default:
                break;
        }
    }

    /*** 清空购物车*/
    private void EmptyShopCar() {

        // Uses the same del_car operation as DeleteGoods but sends member_id_del instead of
        // car_id, which clears the whole cart. On "200" the UI switches to the empty state
        // directly, without fetching the list again. A failure changes nothing.
        PostRequest<String> request = OkGo.<String>post("http://api.shop.example:807/" + "order/?op=del_car")
                .tag(ShoppingFragment.this)
                .params("member_id_del", SPUtils.getInstance().getString("member_id"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                    //通知主页面购物车数量
                    Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                    // Broadcasts before switching the views, so the host badge is cleared even
                    // though no count request is made here.
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                    RV.setVisibility(View.GONE);
                    empty_shopcar.setVisibility(View.VISIBLE);
                    guessLike_TV.setVisibility(View.VISIBLE);
                    lines_TV.setVisibility(View.VISIBLE);
                    guesslike_RV.setVisibility(View.VISIBLE);
                    shopcarEmpty.setVisibility(View.GONE);
                    shopcarHead.setText("购物车");
                    // The header and count layout are reset here because no shopCarNum call
                    // follows this path.
                    shoppingCarLauyout.setVisibility(View.GONE);
                    //猜你喜欢
                    initEmptyRV();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view. cancelTag then stops pending requests tagged with this
        // fragment so their callbacks do not run against the released views.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
