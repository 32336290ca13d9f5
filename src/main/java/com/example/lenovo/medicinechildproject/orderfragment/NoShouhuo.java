/*
 * Tab for order state "20". Its confirm-receipt action posts the order id with orderState "70"; on
 * code "200" it shows a success toast and reloads page 0 with the last fetched balance.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;

/**
 * 待收货 (orderState 20): 确认收货, 查看物流 (opened by the adapter).
 */
public class NoShouhuo extends OrderStateTab {

    public NoShouhuo() {
        super("20");
    }

    @Override
    public void querytakeover(int orderId) {//确认收货，成功后重新获取待收货订单
        orderOp(OkGo.<String>post(BASEURL + "order/?op=get_orderinfo").params("orderState", "70"), orderId, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("已确认收货成功");
                origationData(0, surplus_banlance);
            }
        });
    }
}
