/*
 * Backend replacement for the app's tests and start: the cart and order ops (order/?op=...: cart
 * add / count / list / edit / delete / clear, settlement with the shop's discounts, orders made
 * from the cart, balance payment and the WeChat / Alipay payloads, cancel, confirm, delete, buy
 * again, remind, logistics, details, invoices, balance) and comment/page/ save_comment and
 * product_comment. Order states: 0 to pay, 10 to ship, 20 to receive, 30 to comment, 40 done,
 * 50 deleted, 60 cancelled.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.now;
import static stubserver.Store.pic;
import static stubserver.Store.round2;
import static stubserver.Store.s;

final class OrderOps {
    private static Store st;

    private OrderOps() {
    }

    static void register(Map<String, Main.Op> m, Store store) {
        st = store;
        m.put("order?car_shop_numbers", r -> {
            int n = 0;
            for (JsonObject c : st.where("cart", c -> i(c, "member_id") == r.i("member_id", -1))) n += i(c, "number");
            return J.ok("获取成功", J.list(J.obj("number", n)));
        });
        m.put("order?add_car", OrderOps::addCar);
        m.put("order?add_buycar", OrderOps::addCar);
        m.put("order?get_car", OrderOps::getCar);
        m.put("order?edit_car", OrderOps::editCar);
        m.put("order?del_car", OrderOps::delCar);
        m.put("order?account_settlement", OrderOps::settlement);
        m.put("order?get_balance", r -> {
            JsonObject mem = st.member(r);
            return mem == null ? J.fail("201", "请先登录") : J.ok("获取成功", J.list(J.obj("balance", d(mem, "balance"), "coin", i(mem, "coin"))));
        });
        m.put("order?create_order_info", OrderOps::createOrder);
        m.put("order?affirm_payment", OrderOps::affirmPayment);
        m.put("order?get_orderinfo", OrderOps::orderInfo);
        m.put("order?Remind_delivery", r -> {
            JsonObject o = st.byId("orders", r.i("order_id", -1));
            return o == null || i(o, "state") != 10 ? J.reply("201", "该订单无需提醒发货") : J.reply("200", "已提醒商家尽快发货");
        });
        m.put("order?buy_again", OrderOps::buyAgain);
        m.put("order?check_the_logistics", OrderOps::logistics);
        m.put("order?order_details", r -> {
            JsonObject o = st.byId("orders", r.i("order_id", -1));
            return o == null ? J.fail("201", "订单不存在") : J.ok("获取成功", J.list(orderJson(o)));
        });
        m.put("order?invoice_information", OrderOps::invoices);
        m.put("comment/page?save_comment", OrderOps::saveComment);
        m.put("comment/page?product_comment", r -> {
            JsonObject o = st.byId("orders", r.i("order_id", -1));
            return o == null ? J.fail("201", "订单不存在") : J.ok("获取成功", orderJson(o).get("product"));
        });
    }

    // ---------------------------------------------------------------- cart

    /** shop_ID 0 (a product page or brand page without a shop) puts it in the cheapest shop that sells it. */
    static Object addCar(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        JsonObject p = st.byId("products", r.i("pro_id", -1));
        if (p == null) return J.reply("201", "商品不存在或已下架");
        int pid = i(p, "_id");
        JsonObject shop = st.byId("shops", r.i("shop_ID", 0));
        if (r.i("shop_ID", 0) == 0) {
            for (JsonObject sh : st.where("shops", x -> CatalogOps.stocks(x, pid))) {
                if (shop == null || CatalogOps.price(p, sh) < CatalogOps.price(p, shop)) shop = sh;
            }
        }
        if (shop == null || !CatalogOps.stocks(shop, pid)) return J.reply("201", "该药店暂无此商品");
        int sid = i(shop, "_id");
        int n = Math.max(1, r.i("number", 1));
        List<JsonObject> same = st.where("cart", c -> i(c, "member_id") == i(m, "_id") && i(c, "pro_id") == pid && i(c, "shop_id") == sid);
        if (same.isEmpty()) st.insert("cart", J.obj("member_id", i(m, "_id"), "pro_id", pid, "shop_id", sid, "number", n, "pubdate", now()));
        else same.get(0).addProperty("number", i(same.get(0), "number") + n);
        return J.reply("200", "加入购物车成功");
    }

    static JsonObject cartItem(JsonObject c) {
        JsonObject shop = st.byId("shops", i(c, "shop_id"));
        JsonObject o = CatalogOps.proItem(st.byId("products", i(c, "pro_id")), shop);
        o.addProperty("_id", i(c, "_id"));
        o.addProperty("car_id", i(c, "_id"));
        o.addProperty("number", i(c, "number"));
        return o;
    }

    /** The reduction of the best activity the total reaches (price_Full / price_Reduction). */
    static double discount(JsonObject shop, double total) {
        double best = 0;
        for (JsonElement e : shop.getAsJsonArray("active")) {
            JsonObject a = e.getAsJsonObject();
            if (total >= d(a, "price_Full")) best = Math.max(best, d(a, "price_Reduction"));
        }
        return best;
    }

    /** The member's cart rows grouped by shop. */
    static Map<Integer, List<JsonObject>> byShop(List<JsonObject> rows) {
        Map<Integer, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject c : rows) out.computeIfAbsent(i(c, "shop_id"), k -> new ArrayList<>()).add(c);
        return out;
    }

    static double total(List<JsonObject> rows) {
        double t = 0;
        for (JsonObject c : rows) t += CatalogOps.price(st.byId("products", i(c, "pro_id")), st.byId("shops", i(c, "shop_id"))) * i(c, "number");
        return round2(t);
    }

    static Object getCar(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> e : byShop(st.where("cart", c -> i(c, "member_id") == i(m, "_id"))).entrySet()) {
            JsonObject shop = st.byId("shops", e.getKey());
            JsonArray items = new JsonArray();
            for (JsonObject c : e.getValue()) items.add(cartItem(c));
            data.add(J.obj("_id", e.getKey(), "shop_id", e.getKey(), "shop_name", s(shop, "shop_name"), "shop_logo", pic("shop/" + e.getKey() + ".png"),
                    "set_express", d(shop, "set_express"), "set_lowPrice", d(shop, "set_lowPrice"), "total", total(e.getValue()),
                    "activity", CatalogOps.active(shop), "product", items));
        }
        return J.ok(data.size() > 0 ? "获取成功" : "购物车是空的", data);
    }

    /** car_id and number are lists joined by commas, in the same order. */
    static Object editCar(Main.Req r) {
        List<Integer> ids = r.ids("car_id");
        List<Integer> nums = r.ids("number");
        if (ids.isEmpty()) return J.reply("201", "请选择商品");
        for (int k = 0; k < ids.size() && k < nums.size(); k++) {
            JsonObject c = st.byId("cart", ids.get(k));
            if (c != null) c.addProperty("number", Math.max(1, nums.get(k)));
        }
        return J.reply("200", "修改成功");
    }

    /** member_id_del clears the member's cart; car_id deletes those rows. */
    static Object delCar(Main.Req r) {
        if (!r.s("member_id_del").isEmpty()) {
            int mid = r.i("member_id_del", -1);
            st.remove("cart", c -> i(c, "member_id") == mid);
            return J.reply("200", "购物车已清空");
        }
        List<Integer> ids = r.ids("car_id");
        if (ids.isEmpty()) return J.reply("201", "请选择要删除的商品");
        st.remove("cart", c -> ids.contains(i(c, "_id")));
        return J.reply("200", "删除成功");
    }

    static List<JsonObject> chosenRows(JsonObject m, Main.Req r) {
        List<Integer> ids = r.ids("car_id");
        return st.where("cart", c -> i(c, "member_id") == i(m, "_id") && ids.contains(i(c, "_id")));
    }

    static JsonObject defaultAddress(JsonObject m) {
        List<JsonObject> l = st.where("addresses", a -> i(a, "member_id") == i(m, "_id"));
        l.sort((a, b) -> i(b, "is_default") - i(a, "is_default"));
        return l.isEmpty() ? null : l.get(0);
    }

    static Object settlement(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        List<JsonObject> rows = chosenRows(m, r);
        if (rows.isEmpty()) return J.fail("201", "请选择要结算的商品");
        JsonObject shop = st.byId("shops", i(rows.get(0), "shop_id"));
        double total = total(rows);
        double disc = discount(shop, total);
        JsonObject a = defaultAddress(m);
        JsonObject addr = a == null ? J.obj("_id", 0, "fullname", "", "mobile", "", "address", "", "time", s(shop, "time"))
                : J.obj("_id", i(a, "_id"), "fullname", s(a, "fullname"), "mobile", s(a, "mobile"),
                "address", s(a, "address") + " " + s(a, "address_area"), "time", s(shop, "time"));
        JsonArray items = new JsonArray();
        for (JsonObject c : rows) items.add(cartItem(c));
        return J.ok("获取成功", J.list(J.obj("address", addr, "shop_id", i(shop, "_id"), "shop_name", s(shop, "shop_name"), "set_express", d(shop, "set_express"),
                "total", total, "have_discount", disc, "discount_price", round2(total - disc + d(shop, "set_express")), "product", items)));
    }

    // ---------------------------------------------------------------- orders

    static double sellerPrice(JsonObject o) {
        double t = 0;
        for (JsonElement e : o.getAsJsonArray("items")) t += d(e.getAsJsonObject(), "price") * i(e.getAsJsonObject(), "number");
        return round2(t);
    }

    static double payment(JsonObject o) {
        return round2(Math.max(0, sellerPrice(o) - d(o, "discount")) + d(o, "express"));
    }

    static JsonObject itemJson(JsonObject o, JsonObject it) {
        JsonObject p = st.byId("products", i(it, "pro_id"));
        int pid = i(p, "_id");
        int sid = i(o, "shop_id");
        return J.obj("_id", i(it, "_id"), "pro_id", pid, "pro_ID", pid, "shop_ID", sid, "shop_id", sid, "orderInfo_id", i(o, "_id"),
                "pro_name", s(p, "pro_name"), "pro_name_com", s(p, "pro_name") + " " + s(p, "pro_group_model"), "pro_group_model", s(p, "pro_group_model"),
                "pro_pic", pic("pro/" + pid + ".png"), "pro_price_sale", d(it, "price"), "price", d(it, "price"), "number", i(it, "number"),
                "is_comment", it.has("commented") ? 1 : 0);
    }

    static JsonObject orderJson(JsonObject o) {
        JsonObject shop = st.byId("shops", i(o, "shop_id"));
        JsonObject addr = o.getAsJsonObject("address");
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) items.add(itemJson(o, e.getAsJsonObject()));
        JsonObject out = J.obj("_id", i(o, "_id"), "orderInfo_id", i(o, "_id"), "orderId", s(o, "orderId"), "member_id", i(o, "member_id"),
                "shop_id", i(o, "shop_id"), "shop_ID", i(o, "shop_id"), "shop_name", s(shop, "shop_name"), "shop_logo", pic("shop/" + i(o, "shop_id") + ".png"),
                "orderState", i(o, "state"), "payType", i(o, "payType"), "orderPayment", payment(o), "orderSellerPrice", sellerPrice(o),
                "freightPrice", d(o, "express"), "have_discount", d(o, "discount"), "orderStartTime", s(o, "pubdate"),
                "consignee_fullname", s(addr, "fullname"), "consignee_mobile", s(addr, "mobile"), "consignee_address", s(addr, "address"), "product", items);
        if (o.has("invoice")) {
            JsonObject inv = o.getAsJsonObject("invoice");
            out.addProperty("invoiceType", s(inv, "member_invoicecol").isEmpty() ? "个人" : "单位");
            out.addProperty("invoiceTitle", s(inv, "invoiceTitle"));
            out.addProperty("member_invoicecol", s(inv, "member_invoicecol"));
        }
        JsonArray log = o.getAsJsonArray("logistics");
        if (log.size() > 0) {
            out.addProperty("logisticscompanyName", s(log.get(0).getAsJsonObject(), "company"));
            out.addProperty("nu", s(log.get(0).getAsJsonObject(), "nu"));
        }
        return out;
    }

    /** Pays an order from the member's balance: a 消费 bill, and the order waits for shipping. */
    static boolean payByBalance(JsonObject m, JsonObject o) {
        double pay = payment(o);
        if (d(m, "balance") < pay) return false;
        m.addProperty("balance", round2(d(m, "balance") - pay));
        JsonArray items = o.getAsJsonArray("items");
        String name = s(st.byId("products", i(items.get(0).getAsJsonObject(), "pro_id")), "pro_name") + (items.size() > 1 ? "等" + items.size() + "件商品" : "");
        String shopName = s(st.byId("shops", i(o, "shop_id")), "shop_name");
        st.insert("bills", J.obj("member_id", i(m, "_id"), "bill_types", "3", "pro_name", name, "value", -pay, "pubdate", now(),
                "order_num", s(o, "orderId"), "order_shop", "SP" + s(o, "orderId").substring(2) + "-" + i(o, "shop_id"), "address", shopName, "status", "1"));
        o.addProperty("state", 10);
        o.addProperty("payType", 3);
        return true;
    }

    static String md5(String v) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app hands to the WeChat SDK (Order_WX_Pay_Bean.data) or to Alipay's PayTask (ApliayBean.data[0].biz_content). */
    static Object payPayload(JsonObject o, int payType) {
        o.addProperty("payType", payType);
        String amount = String.format("%.2f", payment(o));
        if (payType == 1) {
            long ts = System.currentTimeMillis() / 1000;
            String nonce = md5(s(o, "orderId") + ts).substring(0, 16);
            String prepay = "wx" + s(o, "orderId");
            // The appid and mch_id are fixed values and prepay_id is made from the order number,
            // whereas WeChat Pay issues prepay_id from its own order call; the sign here is an
            // uppercase MD5 of prepay_id, nonce, timestamp and amount run together with no key,
            // whereas WeChat Pay signs the sorted key=value pairs of the request with the
            // merchant's API key.
            return J.ok("下单成功", J.obj("appid", "wx0000000000000000", "mch_id", "1900000109", "prepay_id", prepay, "nonce_str", nonce,
                    "timestamp", ts, "package", "Sign=WXPay", "sign", md5(prepay + nonce + ts + amount), "orderInfo_id", i(o, "_id")));
        }
        try {
            String biz = "{\"out_trade_no\":\"" + s(o, "orderId") + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"药童订单\"}";
            String info = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(now(), "UTF-8") + "&version=1.0";
            // The order string names sign_type RSA2 and a fixed app_id, but the sign appended is
            // an MD5 hex digest of that string, not the SHA256-with-RSA signature Alipay checks
            // for RSA2 on its gateway.
            return J.ok("下单成功", J.list(J.obj("biz_content", info + "&sign=" + md5(info), "orderInfo_id", i(o, "_id"))));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes one order of the chosen cart rows (payType 1 WeChat, 2 Alipay: waits for payment; 3 balance: paid now). */
    static Object createOrder(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        List<JsonObject> rows = chosenRows(m, r);
        if (rows.isEmpty()) return J.reply("201", "请选择要结算的商品");
        JsonObject a = st.byId("addresses", r.i("address_id", 0));
        if (a == null || i(a, "member_id") != i(m, "_id")) a = defaultAddress(m);
        if (a == null) return J.reply("201", "请先添加收货地址");
        int payType = r.i("payType", 3);
        JsonObject shop = st.byId("shops", i(rows.get(0), "shop_id"));
        int itemId = 0;
        for (JsonObject o : st.all("orders")) for (JsonElement e : o.getAsJsonArray("items")) itemId = Math.max(itemId, i(e.getAsJsonObject(), "_id"));
        JsonArray items = new JsonArray();
        for (JsonObject c : rows) {
            items.add(J.obj("_id", ++itemId, "pro_id", i(c, "pro_id"), "number", i(c, "number"), "price", CatalogOps.price(st.byId("products", i(c, "pro_id")), shop)));
        }
        double total = total(rows);
        int id = st.nextId("orders");
        JsonObject o = J.obj("_id", id, "orderId", "YT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id, "member_id", i(m, "_id"),
                "shop_id", i(shop, "_id"), "state", 0, "payType", payType, "items", items, "express", d(shop, "set_express"), "discount", discount(shop, total),
                "address", J.obj("fullname", s(a, "fullname"), "mobile", s(a, "mobile"), "address", s(a, "address") + " " + s(a, "address_area")),
                "pubdate", now(), "logistics", new JsonArray());
        JsonObject inv = st.byId("invoices", r.i("invoice_id", 0));
        if (inv != null && i(inv, "member_id") == i(m, "_id")) {
            o.add("invoice", J.obj("invoiceTitle", s(inv, "invoiceTitle"), "member_invoicecol", s(inv, "member_invoicecol")));
        }
        if (payType == 3 && d(m, "balance") < payment(o)) return J.reply("201", "余额不足,请选择其他支付方式");
        st.a("orders").add(o);
        st.remove("cart", c -> rows.contains(c));
        if (payType == 3) {
            payByBalance(m, o);
            return J.reply("200", "支付成功");
        }
        return payPayload(o, payType);
    }

    static Object affirmPayment(Main.Req r) {
        JsonObject o = st.byId("orders", r.i("order_id", -1));
        if (o == null) return J.reply("201", "订单不存在");
        if (i(o, "state") != 0) return J.reply("201", "该订单无需支付");
        int payType = r.i("payType", 3);
        if (payType != 3) return payPayload(o, payType);
        JsonObject m = st.member(r) == null ? st.byId("members", i(o, "member_id")) : st.member(r);
        return payByBalance(m, o) ? J.reply("200", "支付成功") : J.reply("201", "余额不足,请选择其他支付方式");
    }

    /** With order_id: orderState 60 cancels, 70 confirms receipt, 50 deletes. Without: the member's orders (orderState filters), 20 a page. */
    static Object orderInfo(Main.Req r) {
        String state = r.s("orderState");
        if (r.i("order_id", 0) > 0) {
            JsonObject o = st.byId("orders", r.i("order_id", 0));
            if (o == null) return J.reply("201", "订单不存在");
            int cur = i(o, "state");
            switch (state) {
                case "60":
                    if (cur != 0) return J.reply("201", "该订单不能取消");
                    o.addProperty("state", 60);
                    return J.reply("200", "订单已取消");
                case "70":
                    if (cur != 20 && cur != 11) return J.reply("201", "该订单不能确认收货");
                    o.addProperty("state", 30);
                    return J.reply("200", "确认收货成功");
                case "50":
                    if (cur == 10 || cur == 11 || cur == 20) return J.reply("201", "该订单还未完成,不能删除");
                    o.addProperty("state", 50);
                    return J.reply("200", "订单已删除");
                default:
                    return J.reply("201", "不支持的订单操作");
            }
        }
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("orders", o -> i(o, "member_id") == i(m, "_id") && i(o, "state") != 50
                && (state.isEmpty() || String.valueOf(i(o, "state")).equals(state)))) {
            out.add(orderJson(o));
        }
        out.sort((a, b) -> i(b, "_id") - i(a, "_id"));
        return J.page(out, r.i("currentPage", 0), 20);
    }

    static Object buyAgain(Main.Req r) {
        JsonObject o = st.byId("orders", r.i("order_id", -1));
        if (o == null) return J.reply("201", "订单不存在");
        JsonObject shop = st.byId("shops", i(o, "shop_id"));
        int added = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            if (!CatalogOps.stocks(shop, i(it, "pro_id"))) continue;
            List<JsonObject> same = st.where("cart", c -> i(c, "member_id") == i(o, "member_id") && i(c, "pro_id") == i(it, "pro_id") && i(c, "shop_id") == i(shop, "_id"));
            if (same.isEmpty()) st.insert("cart", J.obj("member_id", i(o, "member_id"), "pro_id", i(it, "pro_id"), "shop_id", i(shop, "_id"), "number", i(it, "number"), "pubdate", now()));
            else same.get(0).addProperty("number", i(same.get(0), "number") + i(it, "number"));
            added++;
        }
        return added > 0 ? J.reply("200", "已加入购物车") : J.reply("201", "商品已下架");
    }

    /** One entry per parcel: carrier, number and the trace (newest first). */
    static Object logistics(Main.Req r) {
        JsonObject o = st.byId("orders", r.i("order_id", -1));
        if (o == null) return J.fail("201", "订单不存在");
        JsonArray data = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("logistics")) {
            JsonObject l = e.getAsJsonObject();
            JsonArray trace = new JsonArray();
            for (JsonElement t : MemberOps.newestFirst(toList(l.getAsJsonArray("traces")))) {
                JsonArray ta = t.getAsJsonArray();
                trace.add(J.obj("time", ta.get(0).getAsString(), "ftime", ta.get(0).getAsString(), "context", ta.get(1).getAsString()));
            }
            data.add(J.obj("logisticscompanyName", s(l, "company"), "nu", s(l, "nu"), "orderInfo_id", i(o, "_id"),
                    "consignee_address", s(o.getAsJsonObject("address"), "address"), "data", trace));
        }
        return J.ok(data.size() > 0 ? "获取成功" : "暂无物流信息", data);
    }

    static List<JsonElement> toList(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e);
        return l;
    }

    /** state 1 lists the member's invoices, 2 adds one, 3 deletes invoice_id. */
    static Object invoices(Main.Req r) {
        int state = r.i("state", 1);
        if (state == 3) {
            int id = r.i("invoice_id", -1);
            if (st.byId("invoices", id) == null) return J.fail("201", "发票不存在");
            st.remove("invoices", x -> i(x, "_id") == id);
            return J.ok("删除成功", new JsonArray());
        }
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        if (state == 2) {
            if (r.s("invoiceTitle").isEmpty()) return J.reply("201", "请输入发票抬头");
            st.insert("invoices", J.obj("member_id", i(m, "_id"), "invoiceTitle", r.s("invoiceTitle"), "member_invoicecol", r.s("member_invoicecol")));
            return J.reply("200", "保存成功");
        }
        JsonArray data = new JsonArray();
        for (JsonObject inv : st.where("invoices", x -> i(x, "member_id") == i(m, "_id"))) {
            JsonObject o = inv.deepCopy();
            o.addProperty("invoiceType", s(inv, "member_invoicecol").isEmpty() ? "个人" : "单位");
            data.add(o);
        }
        return J.ok(data.size() > 0 ? "获取成功" : "暂无发票信息", data);
    }

    /** A comment on an order's product; when every product of the order has one, the order is done (40). */
    static Object saveComment(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        JsonObject p = st.byId("products", r.i("pro_id", -1));
        if (p == null) return J.reply("201", "商品不存在");
        JsonArray imgs = new JsonArray();
        for (String u : r.s("images").split(",")) if (!u.trim().isEmpty()) imgs.add(u.trim());
        st.insert("comments", J.obj("pro_id", i(p, "_id"), "shop_id", r.i("shop_id", 0), "member_id", i(m, "_id"), "score", Math.max(0, Math.min(5, r.i("score", 5))),
                "score_shop", r.i("score_shop", 5), "content", r.s("content"), "images", imgs, "Source", r.s("Source"), "appVersion", r.s("appVersion"), "pubdate", now()));
        JsonObject o = st.byId("orders", r.i("order_id", -1));
        if (o != null && i(o, "member_id") == i(m, "_id")) {
            boolean all = true;
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                if (i(it, "_id") == r.i("item_id", -1) || i(it, "pro_id") == i(p, "_id")) it.addProperty("commented", 1);
                all &= it.has("commented");
            }
            if (all && i(o, "state") == 30) o.addProperty("state", 40);
        }
        return J.reply("200", "评价成功");
    }
}
