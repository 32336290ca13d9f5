/*
 * Tab for order state "30". Delete posts the order id with orderState "50" to the order-info op
 * and reloads page 0 on success; buy again posts it with city_id 1 and opens ShopCar.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import android.content.Intent;

import com.example.lenovo.medicinechildproject.activity.ShopCar;
import com.lzy.okgo.OkGo;

/**
 * 待评价 (orderState 30): 立即评论 (opened by the adapter), 再次购买, 删除订单.
 */
public class NoEvaulate extends OrderStateTab {

    public NoEvaulate() {
        super("30");
    }

    @Override
    public void deleteorder(int deleteOrderid) {//删除订单，成功后重新获取待评价订单
        // The reload reuses the cached balance instead of fetching a new one.
        orderOp(OkGo.<String>post(BASEURL + "order/?op=get_orderinfo").params("orderState", "50"), deleteOrderid, new Runnable() {
            @Override
            public void run() {
                origationData(0, surplus_banlance);
            }
        });
    }

    @Override
    public void againBuy(int againOrderId) {//再次购买，商品加入购物车后打开购物车
        orderOp(OkGo.<String>post(BASEURL + "order/?op=buy_again").params("city_id", 1), againOrderId, new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getActivity(), ShopCar.class));
            }
        });
    }
}
