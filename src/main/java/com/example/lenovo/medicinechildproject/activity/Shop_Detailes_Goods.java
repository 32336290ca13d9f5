/*
 * Loads and displays one shop's details. onCreate binds the views, titles the header, reads the
 * shop id from the intent and calls requestData, which fetches the shop with the stored member id
 * and selected city. A successful reply fills the header image and texts from the first data entry
 * and lays out promotion chips when there are any. It also shows qualification images in a
 * four-column grid, and tapping one hands the whole image list and the tapped position to Mango.
 * Both back views finish the activity, and onDestroy releases the bindings and cancels the
 * request.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.AptitudeAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shop_Full_Adapter;
import com.example.lenovo.medicinechildproject.bean.Shop_DetailesEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Shop_Detailes_Goods extends AppCompatActivity {


    /**
     * Bound fields stay package-private so Shop_Detailes_Goods_ViewBinding can assign them
     * directly.
     */
    @BindView(R.id.search_page_back)
    ImageView back;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout layout_back;
    @BindView(R.id.help_you_find_name)
    TextView name;

    @BindView(R.id.shop_goods_imageview)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.shop_goods_name)
    TextView shopGoodsName;
    @BindView(R.id.shop_goods_describe)
    TextView describe;
    @BindView(R.id.shop_goods_check_story)
    TextView shopGoodsCheckStory;
    @BindView(R.id.shop_goods_startTime)
    TextView shopGoodsStartTime;
    @BindView(R.id.shop_goods_location)
    TextView shopGoodsLocation;
    @BindView(R.id.shop_goods_phone)
    TextView phone;
    @BindView(R.id.shop_goods_express)
    TextView shopGoodsExpress;
    @BindView(R.id.shop_goods_report)
    TextView shopGoodsReport;
    @BindView(R.id.shop_goods_aptitude_recycleview)
    RecyclerView aptitude;
    @BindView(R.id.shop_goods_salf)
    TextView shopGoodsSalf;
    @BindView(R.id.shop_goods_favourable_pic)
    ImageView shopGoodsFavourablePic;
    @BindView(R.id.shop_goods_online_pay)
    ImageView shopGoodsOnlinePay;
    @BindView(R.id.shop_full_rv)
    RecyclerView full_RV;
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop__detailes__goods);
        bind = ButterKnife.bind(this);

        // The header title is set only after binding, because name is null until ButterKnife.bind
        // returns.
        name.setText("店铺详情");

        // A missing extra yields shop id 0, which is still sent to the server.
        shopId = getIntent().getIntExtra("shopdetailesId",0);

        requestData(shopId);
    }

    private void requestData(int shopId) {
        // The query string is built by concatenation: member_id comes from the saved "member_id"
        // preference and city from "city_select_cityID", which defaults to 1. For shop 12 and city
        // 3 the string ends with "&shop_id=12&member_id=...&city=3".
        OkGo.<String>get("http://api1.shopapp.example:807/shop/?op=get_shop_one"+"&shop_id="+shopId+"&member_id="+SPUtils.getInstance().getString("member_id")+"&city="+SPUtils.getInstance().getInt("city_select_cityID",1))
                .tag(this)
                .execute(new StringDialogCallback(this, "正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //检查数据是否正常
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                           Shop_DetailesEntity shop_detailesEntity = GsonUitl.GsonToBean(response.body(),
                                   Shop_DetailesEntity.class);

                           // The entity must be non-null and carry code "200" before its data list
                           // is read.
                           if (ObjectUtils.isNotEmpty(shop_detailesEntity)
                                   && ObjectUtils.equals(shop_detailesEntity.getCode(),"200"))
                           {
                               // Only the first entry of the data list is displayed; any later
                               // entries are ignored.
                               List<Shop_DetailesEntity.DataBean> shopdata = shop_detailesEntity.getData();

                               if (ObjectUtils.isNotEmpty(shopdata)){

                                   //设置照片
                                   if(ObjectUtils.isNotEmpty(shopdata.get(0).getPic_header())){
                                       // The header image is set only when a picture address is
                                       // present.
                                       simpleDraweeView.setImageURI(Uri.parse(shopdata.get(0).getPic_header()));
                                   }

                                   //设置文本
                                   ControlUtil.setControlText(shopGoodsName,shopdata.get(0).getShop_name());
                                   ControlUtil.setControlText(describe,shopdata.get(0).getIntroduce());
                                   // Opening and closing values are joined with an underscore, so
                                   // "09:00" and "21:00" show as "09:00_21:00".
                                   ControlUtil.setControlText(shopGoodsStartTime,shopdata.get(0).getSet_day_begin() +"_"+ shopdata.get(0).getSet_day_last());
                                   ControlUtil.setControlText(phone,shopdata.get(0).getShop_tel());

                                   // Promotion chips are set up only when the active list is
                                   // non-empty; otherwise full_RV gets no layout manager or
                                   // adapter.
                                   if(ObjectUtils.isNotEmpty(shopdata.get(0).getActive())){
                                        //商品活动
                                       full_RV.setHasFixedSize(true);
                                       // ChipsLayoutManager places the items horizontally and
                                       // wraps them into rows like chips.
                                       ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(Shop_Detailes_Goods.this)
                                               .setOrientation(ChipsLayoutManager.HORIZONTAL)
                                               .build();


                                       full_RV.setLayoutManager(chipsLayoutManager);

                                       Shop_Full_Adapter text_adapter = new Shop_Full_Adapter(R.layout.full_item,shopdata.get(0).getActive());
                                       full_RV.setAdapter(text_adapter);

                                       // Adds spacing of 5 horizontally and 5 vertically between
                                       // chips; this block runs once per successful load, so the
                                       // decoration is added once.
                                       full_RV.addItemDecoration(new SpacingItemDecoration(5, 5));
                                   }

                                   //资质照片
                                   if(ObjectUtils.isNotEmpty(shopdata.get(0).getAptitude_imgs())){
                                       // The grid has four qualification images per row.
                                       aptitude.setLayoutManager(new GridLayoutManager(Shop_Detailes_Goods.this,4));
                                       aptitude.setHasFixedSize(true);

                                       AptitudeAdapter aptitudeAdapter = new AptitudeAdapter(R.layout.aptitude,
                                               shopdata.get(0).getAptitude_imgs(),Shop_Detailes_Goods.this);
                                       aptitude.setAdapter(aptitudeAdapter);

                                       // large mirrors the adapter's image list in the same order,
                                       // so a tapped adapter position points at the matching
                                       // MultiplexImage.
                                       large = new ArrayList<>();
                                       for (int i = 0; i < shopdata.get(0).getAptitude_imgs().size(); i++) {
                                           large.add(new MultiplexImage(shopdata.get(0).getAptitude_imgs().get(i), 1));
                                       }

                                       //设置点击事件
                                       aptitudeAdapter.setAptitudeOnClick(new AptitudeAdapter.AptitudeOnClick() {
                                           @Override
                                           public void onclick(int position) {
                                               // Mango's images, start position and select listener
                                               // are set again on each tap before opening; the
                                               // select listener does nothing.
                                               Mango.setImages(large);
                                               Mango.setPosition(position);
                                               Mango.setImageSelectListener(new ImageSelectListener() {
                                                   @Override
                                                   public void select(int i) {

                                                   }
                                               });
                                               // Any exception from Mango.open is caught and
                                               // printed, so a failed open does not crash the
                                               // activity.
                                               try {
                                                   Mango.open(Shop_Detailes_Goods.this);
                                               } catch (Exception e) {
                                                   e.printStackTrace();
                                               }
                                           }
                                       });
                                   }


                               }
                           }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                        // On error the response body is logged after the superclass handling, and
                        // no view changes.
                        LogUtils.a(response.body());
                    }
                });
    }

    //照片集合
    private List<MultiplexImage> large;

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        // Both back views finish the activity.
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels the request tagged in requestData once the views are unbound.
        OkGo.getInstance().cancelTag(this);
    }

    //传递过来的界面需要查找的店铺id
    private int shopId;
}
