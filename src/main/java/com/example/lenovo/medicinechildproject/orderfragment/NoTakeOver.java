/*
 * Tab for order state "10". Its remind action posts the order id to the reminder op, and passing
 * null to orderOp means a success shows nothing.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import com.lzy.okgo.OkGo;

/**
 * 待发货 (orderState 10): 提醒发货.
 */
public class NoTakeOver extends OrderStateTab {

    public NoTakeOver() {
        super("10");
    }

    @Override
    public void remindtakeover(int orderId) {//提醒发货
        orderOp(OkGo.<String>post(BASEURL + "order/?op=Remind_delivery"), orderId, null);
    }
}
