/*
 * Shows a member's shopping cart, grouped by shop, and lets the user settle a shop, save edited
 * quantities, delete items or whole shops, or clear the cart, each through an OkGo HTTP request.
 * On every resume it reads the member id from SPUtils and reloads both the item count and the cart
 * list. A non-empty cart fills a new ShopCarAdapter, whose callbacks lead to allfinsh, DeleteGoods
 * and GoSettle. An empty cart swaps in a horizontal grid of suggested products. Successful edits
 * and deletes reload the count or the list, several paths send the local CART_BROADCAST intent,
 * and every request is tagged with this activity so onDestroy can cancel them.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The RefreshDistanceListener part is met by onPositionChange, which does nothing.
 */
public class ShopCar extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener{

    @BindView(R.id.shopcar_fanhui)
    ImageView back;
    @BindView(R.id.shopcar_head)
    TextView shopcarHead;
    @BindView(R.id.shopping_loaction)
    TextView location;
    @BindView(R.id.shopcar_RV)
    RecyclerView RV;
    @BindView(R.id.shopcar_empty_layout)
    LinearLayout empty_shopcar;
    @BindView(R.id.shopcar_guesslike_tv)
    TextView guessLike_TV;
    @BindView(R.id.shopcar_lines)
    TextView lines_TV;
    @BindView(R.id.shopcar_guesslike)
    RecyclerView guesslike_RV;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder bind;
    private View view;
    @BindView(R.id.shopcar_num)
    TextView shopcarNum;
    @BindView(R.id.shoppingCar_lauyout)
    LinearLayout shoppingCarLauyout;
    @BindView(R.id.jdheadview)
    JDHeaderView jdheadview;
    /**
     * The last parsed count reply; each shopCarNum response replaces it.
     */
    private ShopCarNumBean shopCarNumBean;
    /**
     * The last parsed cart reply; its products are all marked selected before it reaches the
     * adapter.
     */
    private ShopCarBean shopCarBean;
    /**
     * Rebuilt on each non-empty cart reply, so its callbacks must be attached again each time
     * through initListener.
     */
    private ShopCarAdapter adapter;
    @BindView(R.id.shopcar_empty)
    TextView shopcarEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        // Has to follow setContentView, because the bound views are looked up in the inflated
        // layout.
        bind = ButterKnife.bind(this);
        back.setVisibility(View.VISIBLE);
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        guesslike_RV.setLayoutManager(layoutManager);
        guesslike_RV.setNestedScrollingEnabled(false);
        // One decoration is added here; initEmptyRV checks the count so showing the empty view
        // again does not stack a second gap.
        guesslike_RV.addItemDecoration(new SpacingItemDecoration(0,40));
    }

    @Override
    protected void onResume() {
        // Refresh wiring and both requests run on every resume, not only on creation, so the cart
        // is reloaded whenever the activity returns to the front, for example from SubmitOrder.
        super.onResume();
        initRefresh();
        initview();
    }
    /*
    * 初始化刷新控件
    * */
    private void initRefresh() {
        // Pull-to-refresh on the header view leads to updateData.
        jdheadview.setOnRefreshDistanceListener(this);
        jdheadview.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    private void updateData() {
        // Only closes the refresh header after 1000 ms; no request is made here, and the cart data
        // comes from onResume.
        jdheadview.postDelayed(new Runnable() {
            @Override
            public void run() {
                jdheadview.refreshComplete();
            }
        },1000);
    }

    /*
    * 购物车为空时的商品列表
    * */
    private void initEmptyRV() {
        // Replaces the grid's layout manager each time the empty view is shown, with the same
        // horizontal chips layout set in onCreate.
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        guesslike_RV.setLayoutManager(layoutManager);
        guesslike_RV.setHasFixedSize(true);
        guesslike_RV.setNestedScrollingEnabled(false);
        // onCreate already adds one decoration, so a new one is added only when none is present.
        if (guesslike_RV.getItemDecorationCount() < 1) {
            guesslike_RV.addItemDecoration(new SpacingItemDecoration(0,40));
        }
        guessLikeData();
    }

    private void guessLikeData() {
        // Asks for product class 13 with sort 0 for the stored member id; the values are fixed in
        // the query string.
        String guessLikeUrl  = "http://api.pharmacy.example:807/product/?op=get_pro_app_class&member_id="+ SPUtils.getInstance().getString("member_id")+"&pro_class_id="+"13"+"&stortord="+"0";
        // Tagging with the activity lets onDestroy cancel this request.
        OkGo.<String>get(guessLikeUrl).tag(this).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                 // The body is parsed only when CheckUtils.responseCheck accepts the response.
                 if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                     ShouYeGuessEntity like_entity = GsonUitl.GsonToBean(response.body(),ShouYeGuessEntity.class);
                     // An adapter is set only for code "200" with non-empty data; otherwise the
                     // grid keeps whatever adapter it already had.
                     if (ObjectUtils.equals(like_entity.getCode(),"200") && ObjectUtils.isNotEmpty(like_entity.getData())) {
                         EmptyShopCar_Adapter like_Adapter = new EmptyShopCar_Adapter(ShopCar.this,R.layout.chinest_westrn_onetype,like_entity.getData());
                         guesslike_RV.setAdapter(like_Adapter);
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
        // The location label is set only when both the street and the street number are saved;
        // otherwise its current text stays.
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shouye_tab_street")) && ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shouye_tab_streetNumber"))) {
            location.setText(SPUtils.getInstance().getString("shouye_tab_street") + SPUtils.getInstance().getString("shouye_tab_streetNumber"));
        }
        // Both requests are asynchronous, so their replies can arrive in either order.
        shopCarNum();
        requestShopCar();
    }
    /*
    * 获取购物车商品数量
    * */
    private void shopCarNum() {
        String shopcarnum_url = "http://api.pharmacy.example:807/order/?op=car_shop_numbers";
        OkGo.<String>post(shopcarnum_url).tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                         // Unlike the other replies, no code is checked here; only the presence of
                         // data decides whether the header changes.
                         shopCarNumBean = GsonUitl.GsonToBean(response.body(),ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            // The first data entry's number drives the header: 3 gives "购物车(3)"
                            // and shows the layout, while 0 gives the plain title, hides the
                            // layout and sends CART_BROADCAST.
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                shopcarHead.setText("购物车(" + String.valueOf(shopCarNumBean.getData().get(0).getNumber() + ")"));
                                shoppingCarLauyout.setVisibility(View.VISIBLE);
                            } else {
                                shopcarHead.setText("购物车");
                                shoppingCarLauyout.setVisibility(View.GONE);
                                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                                LocalBroadcastManager.getInstance(ShopCar.this).sendBroadcast(intent);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed count request leaves the header and layout as they were.
                        super.onError(response);
                    }
                });
    }

    /*
    * 显示购物车商品列表
    * */
    private void requestShopCar() {
        // Runs on every resume and after each delete, so the layout manager is set again each
        // time.
        RV.setLayoutManager(new LinearLayoutManager(this));
        RV.setNestedScrollingEnabled(false);
        String url = "http://api.pharmacy.example:807/order/?op=get_car";
        OkGo.<String>post(url).tag(this)
                .params("member_id",SPUtils.getInstance().getString("member_id"))
                .execute(new StringDialogCallback(this,"") {
                    @Override
                    public void onSuccess(Response<String> response) {

                       shopCarBean = GsonUitl.GsonToBean(response.body(),ShopCarBean.class);
                       // The list view needs code "200" and non-empty data; any other reply,
                       // including an empty list, takes the empty-cart branch.
                       if (ObjectUtils.equals(shopCarBean.getCode(),"200") && ObjectUtils.isNotEmpty(shopCarBean.getData())) {
                           shopCarNum();
                           //将每家店铺的每件商品设置为选中状态，区别于isChecked
                           for (int i = 0; i < shopCarBean.getData().size(); i++) {
                               // Each shop's products are copied into a fresh list with the
                               // selected flag set, then written back through setProduct.
                               List<ProductEntity> productEntities = new ArrayList<>();
                               for (int j = 0; j < shopCarBean.getData().get(i).getProduct().size(); j++) {
                                   ProductEntity productEntity = shopCarBean.getData().get(i).getProduct().get(j);
                                   productEntity.setSelected(true);
                                   productEntities.add(productEntity);
                               }
                               shopCarBean.getData().get(i).setProduct(productEntities);
                           }
                           //显示购物车视图
                           RV.setVisibility(View.VISIBLE);
                           empty_shopcar.setVisibility(View.GONE);
                           guessLike_TV.setVisibility(View.GONE);
                           lines_TV.setVisibility(View.GONE);
                           guesslike_RV.setVisibility(View.GONE);
                           shopcarEmpty.setVisibility(View.VISIBLE);
                           // A new adapter replaces the old one, so initListener below must run
                           // after it to attach callbacks to this instance.
                           adapter = new ShopCarAdapter(ShopCar.this,shopCarBean.getData());
                           RV.setAdapter(adapter);
                           adapter.notifyDataSetChanged();
                           initListener();
                       } else {
                           // The count is refreshed here as well; a zero count also sends
                           // CART_BROADCAST from shopCarNum.
                           shopCarNum();
                           //显示购物车为空时视图
                           shoppingCarLauyout.setVisibility(View.GONE);
                           RV.setVisibility(View.GONE);
                           empty_shopcar.setVisibility(View.VISIBLE);
                           guessLike_TV.setVisibility(View.VISIBLE);
                           lines_TV.setVisibility(View.VISIBLE);
                           guesslike_RV.setVisibility(View.VISIBLE);
                           shopcarEmpty.setVisibility(View.GONE);
                           // Shows the suggestion grid and starts its request.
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

    private void initListener() {
        // The adapter exists only after a non-empty cart reply.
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
                    GoSettle(shopEntity,position,list);
                }

                @Override
                public void finshAll(int position, CarShopEntity shopEntity, List<ProductEntity> list) {
                    List<String> goodsList = new ArrayList<>();
                    List<String> numList = new ArrayList<>();
                    for (int i = 0; i < list.size();i++) {
                        // Concatenating with "" turns each id and number into a string.
                        goodsList.add(""+list.get(i).get_id());
                        numList.add(""+list.get(i).getNumber());
                    }
                    String all_goodsId = FormatUtil.listToString(goodsList);
                    allfinsh(shopEntity,position,list,all_goodsId,FormatUtil.listToString(numList));
                }


                @Override
                public void deleteAll(int position, CarShopEntity entity) {
                    //弹出提示框
                    NromalDialog nromalDialog = new NromalDialog(ShopCar.this, R.style.dialog, "确认删除该店铺所有商品?", "取消", "确认", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean click) {
                            if (click) {
                                List<ProductEntity> product_entity =  entity.getProduct();
                                List<String> deleteAllId = new ArrayList<>();
                                for (int i = 0; i < product_entity.size(); i++) {
                                    deleteAllId.add(""+product_entity.get(i).get_id());
                                }
                                String delete_goods = FormatUtil.listToString(deleteAllId);
                                DeleteGoods(delete_goods);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    nromalDialog.show();

                }

                @Override
                public void DeleteItem(int positon,ProductEntity entity) {
                    // A single item is deleted only after confirmation in the dialog.
                    new NromalDialog(ShopCar.this,R.style.dialog,"确认删除该商品","取消","确认", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean click) {
                            if (click) {
                                dialog.dismiss();
                                DeleteGoods(entity.get_id()+"");
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }

                @Override
                public void reduceNone(ProductEntity entity) {
                    // Deletes the product at once with no confirmation dialog, unlike DeleteItem.
                    DeleteGoods(entity.get_id()+"");

                }
            });
        }

    }

    /*
    * 提交所选商品的数量修改
    * */
    private void allfinsh(CarShopEntity shopEntity, int position, List<ProductEntity> list,String allGoods,String allNum) {
        // Logs both joined strings through LogUtils.a before sending.
        LogUtils.a(allNum);
        LogUtils.a(allGoods);
        String finsh_url = "http://api.pharmacy.example:807/order/?op=edit_car";
        // Sends the joined quantities and ids as the number and car_id parameters of one edit
        // request.
        OkGo.<String>post(finsh_url).tag(this)
                .params("number",allNum)
                .params("car_id",allGoods)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(),BindEntity.class);
                        // On success only the count is reloaded, not the list.
                        if (ObjectUtils.equals(bindEntity.getCode(),"200")) {
                            //修改成功后发送广播，并将购物车数量刷新
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                            LocalBroadcastManager.getInstance(ShopCar.this).sendBroadcast(intent);
                            shopCarNum();

                        } else {
                            ToastUtils.showShort("服务器错误");
                            // On a failed edit the cart is reloaded from the server, so the shown
                            // quantities match the server again.
                            requestShopCar();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器错误");
                        requestShopCar();
                    }
                });
    }

    /*
    * 删除所选商品
    * */
    private void DeleteGoods(String goods) {
        // goods is either one id or several ids joined by FormatUtil.listToString; it goes to the
        // same del_car endpoint that EmptyShopCar uses, but as car_id.
        String delete_url = "http://api.pharmacy.example:807/order/?op=del_car";
        OkGo.<String>post(delete_url).tag(this)
                .params("car_id",goods)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(),BindEntity.class);
                        // On "200" the cart is reloaded, which shows the empty view if nothing is
                        // left; any other code does nothing visible.
                        if (ObjectUtils.equals(bindEntity.getCode(),"200")) {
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

    /**
     * Collects the ids of the goods to settle and opens SubmitOrder with them.
     */
    private void GoSettle(CarShopEntity shopEntity, int position, List<ProductEntity> goods) {
        List<String> goodsList = new ArrayList<>();
        for (int i = 0; i < goods.size();i++) {
            goodsList.add(""+goods.get(i).get_id());
        }
        String all_goodsId = FormatUtil.listToString(goodsList);
        Intent submitOrder = new Intent(this,SubmitOrder.class);
        // The shop id is taken from the shop's first product, so the shop must hold at least one
        // product or get(0) throws.
        submitOrder.putExtra("submit_order_shopId",shopEntity.getProduct().get(0).getShop_id());
        submitOrder.putExtra("submit_order_carId",all_goodsId);
        startActivity(submitOrder);
    }

    /**
     * Butter Knife routes clicks on the back icon and the clear-cart text here.
     */
    @OnClick({R.id.shopcar_fanhui, R.id.shopcar_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopcar_fanhui:
                finish();
                break;
            case R.id.shopcar_empty:
                NromalDialog nromalDialog = new NromalDialog(ShopCar.this, R.style.dialog, "您确认要清空购物车吗?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean click) {
                        if (click) {
                            dialog.dismiss();
                            // The whole cart is cleared only after the user confirms.
                            EmptyShopCar();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                nromalDialog.show();
                break;
        }
    }
    /*
    * 清空购物车
    * */
    private void EmptyShopCar() {
        // Same del_car endpoint as DeleteGoods, but member_id_del carries the member id to clear
        // the whole cart.
        String empty_car = "http://api.pharmacy.example:807/order/?op=del_car";
        OkGo.<String>post(empty_car).tag(this)
                .params("member_id_del",SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(),BindEntity.class);
                        // On "200" the empty view is shown locally, in the same way as the empty
                        // branch of requestShopCar, and the list is not requested again.
                        if (ObjectUtils.equals(bindEntity.getCode(),"200")) {
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                            LocalBroadcastManager.getInstance(ShopCar.this).sendBroadcast(intent);
                            RV.setVisibility(View.GONE);
                            empty_shopcar.setVisibility(View.VISIBLE);
                            guessLike_TV.setVisibility(View.VISIBLE);
                            lines_TV.setVisibility(View.VISIBLE);
                            guesslike_RV.setVisibility(View.VISIBLE);
                            shopcarEmpty.setVisibility(View.GONE);
                            shopcarHead.setText("购物车");
                            shoppingCarLauyout.setVisibility(View.GONE);
                            initEmptyRV();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed clear request changes nothing on screen.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onPositionChange(int currentPosY) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no reply callback runs against views
        // that unbind is about to clear.
        OkGo.getInstance().cancelTag(this);
        // Unbinding comes after the cancel and nulls the bound view fields.
        bind.unbind();
    }
}
