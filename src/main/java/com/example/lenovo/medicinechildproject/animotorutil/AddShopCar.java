package com.example.lenovo.medicinechildproject.animotorutil;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 品牌详情(网格样式, 商品图为 ImageView)加入购物车的动画: 商品图飞到购物车角标, 角标显示新数量。
 */
public class AddShopCar {

    /**
     * @param goodsImage 商品图
     * @param shopCar    购物车(动画终点)
     * @param activity   所在页面
     * @param totalView  页面的根布局
     * @param carNum     购物车角标
     * @param number     购物车里的新数量
     * @param addNum     这次加入的件数(飞一个)
     */
    public static void AddToCart(ImageView goodsImage, TextView shopCar, Activity activity, ViewGroup totalView,
                                 TextView carNum, int number, int addNum) {
        CartFlyAnimator.fly(goodsImage, shopCar, activity, totalView, carNum, number);
    }
}
