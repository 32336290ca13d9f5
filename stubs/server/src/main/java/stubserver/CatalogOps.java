/*
 * Backend replacement for the app's tests and start: the catalogue ops (product/?op=...:
 * categories with sub-classes and banners, product lists, search, hot words, detail, brands,
 * group buys, favourites, find-medicine requests; shop/?op=...: shops near / by page, a shop's
 * classes, products, pharmacist phone, follow, shop applications; comment/page/?op=get_comment)
 * and the h5 pages a product detail shows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.Store.d;
import static stubserver.Store.has;
import static stubserver.Store.i;
import static stubserver.Store.now;
import static stubserver.Store.pic;
import static stubserver.Store.round2;
import static stubserver.Store.s;

/**
 * Answers the catalogue and shop requests of the backend replacement from the shared Store:
 * register fills the op table with handlers keyed by path and op, and each handler turns a request
 * into a reply object. Products, shops, brands and comments are rebuilt into the shapes the app's
 * screens read (proItem, shopJson, brandJson, commentJson). Prices are scaled by a shop's rate,
 * and distances are worked out from the request's coordinates. Lists are sorted by id-stable
 * comparators before being paged. Favourites, footprints, find-medicine requests and shop
 * applications are written back into the store. register must run before any handler, because most
 * helpers read the static store it sets.
 */
final class CatalogOps {
    /**
     * Set only by register; while it is null, any helper that touches the store throws a
     * NullPointerException.
     */
    private static Store st;

    private CatalogOps() {
    }

    /**
     * Keys join the path and the op with '?'. Several ops share one helper and differ only in the
     * predicate, the page size or the favourite type they pass.
     */
    static void register(Map<String, Main.Op> m, Store store) {
        st = store;
        m.put("product?get_pro_class", r -> classes());
        // A class_one or class_two of 0 or below matches every product. The sub-class also matches
        // through the product's app_class list, so a product filed under extra sub-classes shows
        // up there too.
        m.put("product?get_pro_page", r -> products(r, p -> (r.i("class_one", 0) <= 0 || i(p, "class_one") == r.i("class_one", 0))
                && (r.i("class_two", 0) <= 0 || i(p, "class_two") == r.i("class_two", 0) || has(p.getAsJsonArray("app_class"), r.i("class_two", 0)))));
        // pro_class_id 11 today's recommendation, 12 聚划算, 14 headlines, 15 hot ranking; 13 (guess you like) is everything.
        m.put("product?get_pro_app_class", r -> products(r, p -> r.i("pro_class_id", 0) == 13 || has(p.getAsJsonArray("app_class"), r.i("pro_class_id", 0))));
        m.put("product?get_brand_pro", r -> products(r, p -> i(p, "pro_brand_id") == r.i("pro_brand_id", -1)));
        m.put("product?get_pro_search", CatalogOps::search);
        m.put("product?get_pro_one", CatalogOps::productOne);
        // The hot words are a single entry with _id 1, whose title is the hot_search text from the
        // store root.
        m.put("product?get_hot_search", r -> J.ok("获取成功", J.list(J.obj("_id", 1, "search_title", s(st.root, "hot_search")))));
        m.put("product?get_brand_list", r -> brands(r, b -> true));
        // Name, English name and producer are joined into one text, so a key matching any of them
        // finds the brand, and so does a key that spans the join between two of them.
        m.put("product?brand_search", r -> brands(r, b -> contains(s(b, "brand_name") + s(b, "brand_name_En") + s(b, "brand_producer"), r.s("key"))));
        // The top eight are just the brands with ids up to 8, not a ranking; gaps in the ids give
        // fewer.
        m.put("product?get_brand_top8", r -> brands(r, b -> i(b, "_id") <= 8));
        m.put("product?get_one_brand", CatalogOps::brandOne);
        // The type string (brand, pro, shop) tags the focus record and picks the reply text; the
        // list names the collection the id must exist in.
        m.put("product?brand_fans", r -> fans(r, "brand", "brands", "brand_id"));
        m.put("product?pro_fans", r -> fans(r, "pro", "products", "pro_id"));
        // The top three is page 0 with a page size of 3; the paged op uses 20 per page over the
        // same order.
        m.put("product?get_shop_pro_pin_top3", r -> pins(r, 0, 3));
        m.put("product?get_shop_pro_pin_page", r -> pins(r, r.i("currentPage", 0), 20));
        m.put("product?member_bnzy", CatalogOps::findMedicine);
        m.put("product?shop_pro_search", CatalogOps::shopSearch);
        m.put("product?get_shop_class_oneShop", CatalogOps::shopClasses);
        m.put("shop?get_shop_one", CatalogOps::shopOne);
        m.put("shop?get_shop_pro", CatalogOps::shopProducts);
        // Nearby and paged shops differ only in page size; both filter by city and sort by
        // stortord.
        m.put("shop?get_shop_nearby", r -> shops(r, 10));
        m.put("shop?get_shop_page", r -> shops(r, 20));
        m.put("shop?shop_fans", r -> fans(r, "shop", "shops", "shop_id"));
        m.put("shop?shop_pharmacist_tel", r -> {
            JsonObject shop = st.byId("shops", r.i("shop_id", -1));
            return shop == null ? J.reply("201", "店铺不存在") : J.ok("获取成功", J.obj("shop_tel", s(shop, "pharmacist_tel")));
        });
        m.put("shop?shop_pro_class", CatalogOps::shopClassTree);
        m.put("shop?apply_set_shop", CatalogOps::applyShop);
        // Comments are in the order MemberOps.newestFirst gives, 20 per page, each rebuilt by
        // commentJson.
        m.put("comment/page?get_comment", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : MemberOps.newestFirst(st.where("comments", c -> i(c, "pro_id") == r.i("pro_id", -1)))) out.add(commentJson(c));
            return J.page(out, r.i("currentPage", 0), 20);
        });
    }

    /**
     * An empty key and the key 全部宝贝 both match everything; any other key is a case-insensitive
     * substring test, e.g. "VC" matches "维生素vc片".
     */
    static boolean contains(String text, String key) {
        return key.isEmpty() || key.equals("全部宝贝") || text.toLowerCase().contains(key.toLowerCase());
    }

    // ---------------------------------------------------------------- products

    static double price(JsonObject p, JsonObject shop) {
        // Outside a shop the catalogue sale price is used as is; in a shop it is multiplied by the
        // shop's rate before rounding, e.g. 20 at rate 0.9 gives 18.
        return shop == null ? d(p, "pro_price_sale") : round2(d(p, "pro_price_sale") * d(shop, "rate"));
    }

    /**
     * A shop sells a product only if the product's id is in the shop's stock array; the shop-bound
     * views below filter through this.
     */
    static boolean stocks(JsonObject shop, int pid) {
        return has(shop.getAsJsonArray("stock"), pid);
    }

    /** What a search key is matched against: name, effect, brand and sub-class. */
    static String text(JsonObject p) {
        // An unknown sub-class or brand adds nothing to the text rather than failing.
        JsonObject c = st.byId("class_two", i(p, "class_two"));
        return s(p, "pro_name") + s(p, "pro_effect") + brandName(p) + (c == null ? "" : s(c, "name"));
    }

    static String brandName(JsonObject p) {
        JsonObject b = st.byId("brands", i(p, "pro_brand_id"));
        return b == null ? "" : s(b, "brand_name");
    }

    /** Share of comments with 4 or 5 stars, in percent (the data's figure while there are none). */
    static int praise(JsonObject p) {
        // Worked out from the stored comments on every call, so a new rating counts at once.
        List<JsonObject> c = st.where("comments", x -> i(x, "pro_id") == i(p, "_id"));
        if (c.isEmpty()) return i(p, "degree_praise");
        // For example, 2 of 3 comments at 4 or 5 stars gives 66.67, which rounds to 67.
        return (int) Math.round(100.0 * c.stream().filter(x -> i(x, "score") >= 4).count() / c.size());
    }

    /** A product as the list screens read it; in a shop it carries the shop's price and ids. */
    static JsonObject proItem(JsonObject p, JsonObject shop) {
        int id = i(p, "_id");
        int sid = shop == null ? 0 : i(shop, "_id");
        double pr = price(p, shop);
        boolean pin = shop != null && has(shop.getAsJsonArray("pin"), id);
        // sid packs shop and product into one number, e.g. shop 3 and product 42 give 3042, which
        // stays distinct only while product ids are below 1000. The group-buy price is 80% of the
        // shop price. bit_pin is 1 only when the shop's pin array lists the product.
        return J.obj("_id", id, "pro_id", id, "pro_ID", id, "pro_name", s(p, "pro_name"), "pro_name_com", s(p, "pro_name") + " " + s(p, "pro_group_model"),
                "pro_group_model", s(p, "pro_group_model"), "pro_effect", s(p, "pro_effect"), "pro_pic", pic("pro/" + id + ".png"), "pro_vod", "",
                "pro_price_sale", pr, "price_shop", pr, "pro_price_market", d(p, "pro_price_market"), "int_sale_month", i(p, "int_sale_month"),
                "degree_praise", praise(p), "pro_brand", brandName(p), "class_one", i(p, "class_one"), "class_shop_two", i(p, "class_two"),
                "shop_ID", sid, "shop_id", sid, "sid", sid * 1000 + id, "int_type", 1, "bit_pin", pin ? 1 : 0, "price_shop_pin", round2(pr * 0.8));
    }

    /** stortord: 1 price high to low, 2 low to high, 3 sales low to high, 4 high to low, 5 best rated, else by id. */
    static void sortItems(List<JsonObject> l, int stortord) {
        Comparator<JsonObject> c;
        switch (stortord) {
            // Descending orders negate the key instead of reversing the comparator, so the id
            // tie-break added below stays ascending.
            case 1: c = Comparator.comparingDouble(o -> -d(o, "pro_price_sale")); break;
            case 2: c = Comparator.comparingDouble(o -> d(o, "pro_price_sale")); break;
            case 3: c = Comparator.comparingInt(o -> i(o, "int_sale_month")); break;
            case 4: c = Comparator.comparingInt(o -> -i(o, "int_sale_month")); break;
            // This reads the degree_praise that proItem worked out from the comments, not the
            // stored figure alone.
            case 5: c = Comparator.comparingInt(o -> -i(o, "degree_praise")); break;
            default: c = Comparator.comparingInt(o -> i(o, "_id"));
        }
        // Ties break by ascending id, so the same data always gives the same order and therefore
        // the same pages.
        l.sort(c.thenComparingInt(o -> i(o, "_id")));
    }

    /** A sorted page (20) of the catalogue products that pass the test. */
    static Object products(Main.Req r, Predicate<JsonObject> test) {
        // Items are built before sorting because the sort keys (price, praise) are read from the
        // built items.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.where("products", test)) out.add(proItem(p, null));
        sortItems(out, r.i("stortord", 0));
        return J.page(out, r.i("currentPage", 0), 20);
    }

    static Object classes() {
        JsonObject b = st.root.getAsJsonObject("banners");
        JsonArray one = new JsonArray();
        for (JsonObject c : st.all("class_one")) {
            // Ad lists are keyed by the category id as text; a category without an entry gets an
            // empty list instead of failing.
            JsonElement ads = b.getAsJsonObject("class").get(String.valueOf(i(c, "_id")));
            one.add(J.obj("_id", i(c, "_id"), "name_app", s(c, "name"), "pic", pic("class/" + i(c, "_id") + ".png"),
                    "ad_list", banners(ads == null ? new JsonArray() : ads.getAsJsonArray())));
        }
        JsonArray two = new JsonArray();
        for (JsonObject c : st.all("class_two")) {
            two.add(J.obj("_id", i(c, "_id"), "parent_id", i(c, "parent_id"), "name_app", s(c, "name"), "pic", pic("class/" + i(c, "_id") + ".png")));
        }
        return J.ok("获取成功", J.obj("pro_class_one", one, "pro_class_two", two, "up", banners(b.getAsJsonArray("up")), "down", banners(b.getAsJsonArray("down"))));
    }

    /**
     * Each element must be a number (a product id); it becomes both the picture path
     * banner/<id>.png and the pro_id of the entry.
     */
    static JsonArray banners(JsonArray proIds) {
        JsonArray out = new JsonArray();
        for (JsonElement e : proIds) out.add(J.obj("pic_url", pic("banner/" + e.getAsInt() + ".png"), "pro_id", e.getAsInt()));
        return out;
    }

    static Object search(Main.Req r) {
        String key = r.s("key");
        List<JsonObject> found = st.where("products", p -> contains(text(p), key));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : found) items.add(proItem(p, null));
        sortItems(items, r.i("stortord", 0));
        JsonObject o = J.page(items, r.i("currentPage", 0), 20);
        JsonArray shops = new JsonArray();
        for (JsonObject shop : st.all("shops")) {
            // A shop is listed when its name matches the key or it stocks any matching product.
            // The shop list is not paged, so with an empty key every shop qualifies. A member id
            // of -1 leaves every shop unfollowed and not bought from.
            if (contains(s(shop, "shop_name"), key) || found.stream().anyMatch(p -> stocks(shop, i(p, "_id")))) shops.add(shopJson(shop, -1, r));
        }
        o.add("shop", shops);
        return o;
    }

    /** shop_ID 0: the product with the shops that sell it; else the product in that shop. A member's view is a footprint. */
    static Object productOne(Main.Req r) {
        JsonObject p = st.byId("products", r.i("pro_id", -1));
        if (p == null) return J.fail("201", "商品不存在或已下架");
        int pid = i(p, "_id");
        JsonObject m = st.member(r);
        int mid = m == null ? -1 : i(m, "_id");
        JsonObject shop = null;
        // A shop_ID that names no shop and a shop that does not stock the product are refused with
        // the same reply.
        if (r.i("shop_ID", 0) != 0) {
            shop = st.byId("shops", r.i("shop_ID", 0));
            if (shop == null || !stocks(shop, pid)) return J.fail("201", "该药店暂无此商品");
        }
        // Any earlier footprint for this member and product is removed before the new one is
        // added, so the product is recorded once, with the latest time.
        if (m != null) {
            st.remove("foot", x -> i(x, "member_id") == mid && i(x, "pro_id") == pid);
            st.a("foot").add(J.obj("member_id", mid, "pro_id", pid, "pubdate", now()));
        }
        JsonObject o = proItem(p, shop);
        List<JsonObject> comments = MemberOps.newestFirst(st.where("comments", x -> i(x, "pro_id") == pid));
        JsonArray latest = new JsonArray();
        // Only the two newest comments are embedded, while the counts below cover all of them.
        for (JsonObject c : comments.subList(0, Math.min(2, comments.size()))) latest.add(commentJson(c));
        JsonArray pics = new JsonArray();
        for (int k = 1; k <= 3; k++) pics.add(pic("pro/" + pid + "_" + k + ".png"));
        JsonArray size = new JsonArray();
        // Sizes are the products that share pro_group_ID, including the product itself; in a shop
        // only those the shop stocks are listed, at the shop's price.
        for (JsonObject sib : st.where("products", x -> i(x, "pro_group_ID") == i(p, "pro_group_ID"))) {
            if (shop == null || stocks(shop, i(sib, "_id"))) {
                size.add(J.obj("_id", i(sib, "_id"), "pro_group_model", s(sib, "pro_group_model"), "pro_price_sale", price(sib, shop)));
            }
        }
        // doctor_id falls back to "72" when the product names none. The approval number is Z
        // followed by 20000000 + id, e.g. product 42 gives Z20000042.
        JsonObject more = J.obj("doctor_id", p.has("doctor_id") ? s(p, "doctor_id") : "72", "add_car", pic("pro/" + pid + ".png"), "focus", isFocus(mid, "pro", pid) ? "1" : "0",
                "bit_Purchase", 0, "bit_Share", 0, "bit_group", 0, "bit_prescription", 0, "int_comment", comments.size(), "comment_count", comments.size(),
                "pro_group_ID", i(p, "pro_group_ID"), "instructions", "h5/instructions/?pro_id=" + pid, "parameter", "h5/parameter/?pro_id=" + pid,
                "details", "h5/details/?pro_id=" + pid, "photo", pic("pro/" + pid + ".png"), "pro_slogan", "药童正品 放心购", "pro_type", "OTC",
                "pro_model", s(p, "pro_group_model"), "pro_brand_id", i(p, "pro_brand_id"), "pro_producer", s(p, "pro_producer"), "pro_address", "中国",
                "pro_weight", 0.2, "pro_id_cn", "国药准字Z" + (20000000 + pid), "pro_pic_arr", pics, "size", size, "comment", latest,
                "server", J.list(new JsonPrimitive("正品保障"), new JsonPrimitive("药师咨询"), new JsonPrimitive("极速配送")));
        // Merges the detail fields into the list item; add replaces any key already present, so a
        // detail field wins over a list field of the same name.
        for (Map.Entry<String, JsonElement> e : more.entrySet()) o.add(e.getKey(), e.getValue());
        // In a shop the detail carries that shop's activities; otherwise it lists every stocking
        // shop with its own price, together with the lowest of those prices.
        if (shop != null) {
            o.add("active", active(shop));
        } else {
            JsonArray sellers = new JsonArray();
            double min = 0;
            for (JsonObject sh : st.where("shops", x -> stocks(x, pid))) {
                JsonObject so = shopJson(sh, mid, r);
                so.addProperty("price_shop", price(p, sh));
                so.addProperty("int_type", 1);
                sellers.add(so);
                // min starts at 0 to mean that no price has been taken yet; with no stocking shop,
                // shop_price stays "0.0".
                min = min == 0 ? price(p, sh) : Math.min(min, price(p, sh));
            }
            o.add("shop", sellers);
            o.addProperty("shop_price", String.valueOf(min));
        }
        return J.ok("获取成功", J.list(o));
    }

    /**
     * When the comment's member is not found, a default nickname and head picture are used.
     * Missing images, Source or appVersion fall back to an empty list, an Android client label and
     * the store's versions_android. images and max_img carry the same array.
     */
    static JsonObject commentJson(JsonObject c) {
        JsonObject m = st.byId("members", i(c, "member_id"));
        JsonObject p = st.byId("products", i(c, "pro_id"));
        JsonArray imgs = c.has("images") ? c.getAsJsonArray("images") : new JsonArray();
        return J.obj("_id", i(c, "_id"), "pro_id", i(c, "pro_id"), "shop_id", i(c, "shop_id"), "member_id", i(c, "member_id"),
                "nickName", m == null ? "药童用户" : s(m, "nickName"), "member_head_pic", m == null ? pic("head/0.png") : MemberOps.headPic(m),
                "head_pic", m == null ? pic("head/0.png") : MemberOps.headPic(m), "content", s(c, "content"), "score", i(c, "score"), "score_shop", i(c, "score_shop"),
                "pubdate", s(c, "pubdate"), "images", imgs, "max_img", imgs, "Source", c.has("Source") ? s(c, "Source") : "药童Android客户端",
                "appVersion", c.has("appVersion") ? s(c, "appVersion") : s(st.root, "versions_android"), "pro_group_model", p == null ? "" : s(p, "pro_group_model"));
    }

    // ---------------------------------------------------------------- brands and favourites

    static boolean isFocus(int mid, String type, int id) {
        // A mid of -1, passed when no member is known, finds no record, so every flag built from
        // this reads "0".
        return !st.where("focus", f -> i(f, "member_id") == mid && s(f, "type").equals(type) && i(f, "id") == id).isEmpty();
    }

    /** state=1 follows / collects, state=0 stops. */
    static Object fans(Main.Req r, String type, String list, String idParam) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        int id = r.i(idParam, -1);
        if (st.byId(list, id) == null) return J.reply("201", "不存在");
        int mid = i(m, "_id");
        // Any existing record is removed whatever state asks for, so following twice still leaves
        // one record, and unfollowing leaves none.
        st.remove("focus", f -> i(f, "member_id") == mid && s(f, "type").equals(type) && i(f, "id") == id);
        // Any state other than 1 counts as stopping.
        boolean on = r.i("state", 0) == 1;
        if (on) st.a("focus").add(J.obj("member_id", mid, "type", type, "id", id, "pubdate", now()));
        return J.reply("200", type.equals("pro") ? (on ? "收藏成功" : "已取消收藏") : (on ? "关注成功" : "已取消关注"));
    }

    /**
     * pro_count counts the brand's catalogue products, not what any shop stocks.
     */
    static JsonObject brandJson(JsonObject b, int mid) {
        int id = i(b, "_id");
        return J.obj("_id", id, "brand_name", s(b, "brand_name"), "brand_name_En", s(b, "brand_name_En"), "brand_producer", s(b, "brand_producer"),
                "brand_slogan", s(b, "brand_slogan"), "brand_logo", pic("brand/" + id + ".png"), "brand_bgImg", pic("brand/bg" + id + ".png"),
                "focus", isFocus(mid, "brand", id) ? "1" : "0", "pro_count", st.where("products", p -> i(p, "pro_brand_id") == id).size());
    }

    static JsonObject brands(Main.Req r, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.where("brands", test)) out.add(brandJson(b, r.i("member_id", -1)));
        // The page may come as currentPage or as Page; taking the larger lets either one work
        // while the other is 0.
        return J.page(out, Math.max(r.i("currentPage", 0), r.i("Page", 0)), 20);
    }

    static Object brandOne(Main.Req r) {
        JsonObject b = st.byId("brands", r.i("brand_id", -1));
        return b == null ? J.fail("201", "品牌不存在") : J.ok("获取成功", J.list(brandJson(b, r.i("member_id", -1))));
    }

    // ---------------------------------------------------------------- shops

    static JsonArray active(JsonObject shop) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("active")) {
            // Each activity is copied before shop_id is added, so building the reply does not
            // change the stored shop.
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("shop_id", i(shop, "_id"));
            out.add(a);
        }
        return out;
    }

    /** Metres from the member (x longitude, y latitude as the app sends them), or the shop's own figure. */
    static double distance(JsonObject shop, Main.Req r) {
        double x = r.d("x", Double.NaN);
        double y = r.d("y", Double.NaN);
        // Both coordinates are needed; with only one of them, the stored figure is used as well.
        if (Double.isNaN(x) || Double.isNaN(y)) return d(shop, "set_distance");
        double la1 = Math.toRadians(y);
        double la2 = Math.toRadians(d(shop, "y"));
        double dl = Math.toRadians(d(shop, "x") - x);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        // Haversine great-circle distance on a sphere of radius 6371000 m, rounded to whole
        // metres; e.g. two points 0.01° of latitude apart give 1112.
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    static JsonObject shopJson(JsonObject shop, int mid, Main.Req r) {
        int id = i(shop, "_id");
        double dist = distance(shop, r);
        // The record line shows once this member has any order at this shop whose state is 10 or
        // higher.
        boolean bought = !st.where("orders", o -> i(o, "member_id") == mid && i(o, "shop_id") == id && i(o, "state") >= 10).isEmpty();
        JsonArray apt = new JsonArray();
        for (int k = 1; k <= 3; k++) apt.add(pic("shop/a" + id + "_" + k + ".png"));
        // set_distance is the truncated metres, and postion keeps the unformatted value for
        // sorting. distance is text: below 1000 m whole metres (850 gives "850m"), otherwise
        // kilometres to one decimal (1234 gives "1.2km"). int_Fans adds the live shop follows to
        // the stored count.
        return J.obj("_id", id, "member_ID", 0, "city_id", i(shop, "city_id"), "shop_name", s(shop, "shop_name"), "shop_slogan", s(shop, "shop_slogan"),
                "shop_sellingPoint", s(shop, "shop_sellingPoint"), "shop_logo", pic("shop/" + id + ".png"), "pic_header", pic("shop/h" + id + ".png"),
                "set_distance", (int) dist, "set_express", d(shop, "set_express"), "set_lowPrice", d(shop, "set_lowPrice"),
                "set_day_begin", s(shop, "set_day_begin"), "set_day_last", s(shop, "set_day_last"), "int_MonthlySalesVolume", i(shop, "int_MonthlySalesVolume"),
                "shop_grade", d(shop, "shop_grade"), "shop_type", s(shop, "shop_type"), "distance", dist < 1000 ? (int) dist + "m" : String.format("%.1fkm", dist / 1000),
                "time", s(shop, "time"), "postion", dist, "record", bought ? "您最近在这家店买过" : "", "active", active(shop),
                "int_pro_count", shop.getAsJsonArray("stock").size(), "int_Fans", i(shop, "int_Fans") + st.where("focus", f -> s(f, "type").equals("shop") && i(f, "id") == id).size(),
                "focus", isFocus(mid, "shop", id) ? "1" : "0", "introduce", s(shop, "introduce"), "shop_tel", s(shop, "shop_tel"), "aptitude_imgs", apt);
    }

    /** Shops of the city, sorted (0 default, 1 lowest minimum order, 2 lowest delivery fee, 3/4 sales up/down, 5 nearest, 6 best rated). */
    static Object shops(Main.Req r, int pageSize) {
        int city = r.i("city", 0);
        int mid = r.i("member_id", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : st.where("shops", x -> city <= 0 || i(x, "city_id") == city)) out.add(shopJson(shop, mid, r));
        Comparator<JsonObject> c;
        switch (r.i("stortord", 0)) {
            case 1: c = Comparator.comparingDouble(o -> d(o, "set_lowPrice")); break;
            case 2: c = Comparator.comparingDouble(o -> d(o, "set_express")); break;
            case 3: c = Comparator.comparingInt(o -> i(o, "int_MonthlySalesVolume")); break;
            case 4: c = Comparator.comparingInt(o -> -i(o, "int_MonthlySalesVolume")); break;
            // Nearest sorts on postion because the distance field is text.
            case 5: c = Comparator.comparingDouble(o -> d(o, "postion")); break;
            case 6: c = Comparator.comparingDouble(o -> -d(o, "shop_grade")); break;
            default: c = Comparator.comparingInt(o -> i(o, "_id"));
        }
        out.sort(c.thenComparingInt(o -> i(o, "_id")));
        return J.page(out, r.i("currentPage", 0), pageSize);
    }

    static Object shopOne(Main.Req r) {
        JsonObject shop = st.byId("shops", r.i("shop_id", -1));
        return shop == null ? J.fail("201", "店铺不存在") : J.ok("获取成功", J.list(shopJson(shop, r.i("member_id", -1), r)));
    }

    /** A shop's products: class_shop_two filters by sub-class (0 all), class_shop_one by category, key by name. */
    static List<JsonObject> shopItems(JsonObject shop, Main.Req r, String key) {
        int two = r.i("class_shop_two", 0);
        int one = r.i("class_shop_one", 0);
        List<JsonObject> out = new ArrayList<>();
        // The key is matched against the same text as catalogue search, so brand and sub-class
        // names find products too; an empty key keeps every stocked product.
        for (JsonObject p : st.where("products", p -> stocks(shop, i(p, "_id")) && (two <= 0 || i(p, "class_two") == two)
                && (one <= 0 || i(p, "class_one") == one) && contains(text(p), key))) {
            out.add(proItem(p, shop));
        }
        sortItems(out, r.i("stortord", 0));
        return out;
    }

    static Object shopProducts(Main.Req r) {
        JsonObject shop = st.byId("shops", r.i("shop_ID", -1));
        return shop == null ? J.fail("201", "店铺不存在") : J.page(shopItems(shop, r, ""), r.i("currentPage", 0), 20);
    }

    static Object shopSearch(Main.Req r) {
        JsonObject shop = st.byId("shops", r.i("shop_id", -1));
        // The text "null" is taken as no key, so the whole shop is listed.
        String key = r.s("key").equals("null") ? "" : r.s("key");
        return shop == null ? J.fail("201", "店铺不存在") : J.page(shopItems(shop, r, key), r.i("currentPage", 0), 20);
    }

    /** The sub-classes a shop sells ({id, name_app}) for its category strip. */
    static Object shopClasses(Main.Req r) {
        JsonObject shop = st.byId("shops", r.i("shop_id", -1));
        if (shop == null) return J.fail("201", "店铺不存在");
        JsonArray out = new JsonArray();
        // A sub-class is listed only if the shop stocks at least one product in it; for each
        // sub-class the whole product list is scanned.
        for (JsonObject c : st.where("class_two", c -> !st.where("products", p -> i(p, "class_two") == i(c, "_id") && stocks(shop, i(p, "_id"))).isEmpty())) {
            out.add(J.obj("id", i(c, "_id"), "_id", i(c, "_id"), "name_app", s(c, "name"), "name", s(c, "name"), "parent_id", i(c, "parent_id")));
        }
        return J.ok("获取成功", out);
    }

    /** class_one: the categories a shop sells, each with its sub-classes in class_two. */
    static Object shopClassTree(Main.Req r) {
        JsonObject shop = st.byId("shops", r.i("shop_id", -1));
        if (shop == null) return J.reply("201", "店铺不存在");
        // Reads the data array of shopClasses' reply; the shop was already checked above, so that
        // call cannot take its failure path.
        JsonArray subs = ((JsonObject) shopClasses(r)).getAsJsonArray("data");
        JsonArray one = new JsonArray();
        for (JsonObject c : st.all("class_one")) {
            JsonArray two = new JsonArray();
            for (JsonElement e : subs) if (i(e.getAsJsonObject(), "parent_id") == i(c, "_id")) two.add(e);
            // Categories without any stocked sub-class are left out.
            if (two.size() > 0) one.add(J.obj("_id", i(c, "_id"), "id", i(c, "_id"), "name", s(c, "name"), "name_app", s(c, "name"), "class_two", two));
        }
        JsonObject o = J.reply("200", "获取成功");
        o.add("class_one", one);
        return o;
    }

    /** Group buys: data (the products), shop and head_pic lists side by side. */
    static Object pins(Main.Req r, int page, int size) {
        int city = r.i("city", 0);
        JsonArray data = new JsonArray();
        JsonArray shops = new JsonArray();
        JsonArray heads = new JsonArray();
        int n = 0;
        for (JsonObject shop : st.where("shops", x -> city <= 0 || i(x, "city_id") == city)) {
            for (JsonElement e : shop.getAsJsonArray("pin")) {
                // n counts every pin across the city's shops, in shop order. Earlier pages are
                // skipped, and nothing more is added once size items are in, e.g. page 1 of size
                // 20 takes the 21st to 40th pins. The data, shop and head_pic arrays stay
                // index-aligned.
                if (n++ < page * size || data.size() >= size) continue;
                JsonObject it = proItem(st.byId("products", e.getAsInt()), shop);
                it.addProperty("pin_num", 2);
                data.add(it);
                shops.add(shopJson(shop, r.i("member_id", -1), r));
                // The head picture number cycles from 1 to 4 with n, e.g. n 5 gives head/2.png.
                heads.add(J.obj("_id", i(it, "sid"), "pro_id", e.getAsInt(), "head_pic", pic("head/" + (1 + n % 4) + ".png"), "nickName", "药童用户"));
            }
        }
        JsonObject o = J.ok(data.size() > 0 ? "获取成功" : "暂无数据", data);
        o.add("shop", shops);
        o.add("head_pic", heads);
        return o;
    }

    static Object findMedicine(Main.Req r) {
        // Only the medicine name and the mobile are required; brand, producer and name are stored
        // as the request gives them.
        if (r.s("pro_name").isEmpty() || r.s("mobile").isEmpty()) return J.reply("201", "请填写药品名称和联系电话");
        st.insert("medicine_requests", J.obj("pro_name", r.s("pro_name"), "pro_brand", r.s("pro_brand"), "pro_producer", r.s("pro_producer"),
                "mobile", r.s("mobile"), "name", r.s("name"), "pubdate", now()));
        return J.reply("200", "提交成功,药师会尽快与您联系");
    }

    static Object applyShop(Main.Req r) {
        // Only the name, phone and owner are checked. The other listed fields are copied as given,
        // and the application starts with state 审核中.
        if (r.s("shop_name").isEmpty() || r.s("shop_tel").isEmpty() || r.s("shop_Shopowner").isEmpty()) return J.reply("201", "请填写完整的开店信息");
        JsonObject a = J.obj("pubdate", now(), "state", "审核中");
        for (String k : new String[]{"member_id", "shop_tel", "shop_Shopowner", "shop_name", "area_one", "area_two", "area_three", "area_four", "address", "area", "introduce"}) {
            a.addProperty(k, r.s(k));
        }
        st.insert("applications", a);
        return J.reply("200", "申请已提交,我们会尽快与您联系");
    }

    /** The pages a product detail loads in its web views: h5/instructions/, h5/parameter/, h5/details/ ?pro_id= */
    static String h5(String path, Main.Req r) {
        // A path starting with /h5/details gives the three gallery pictures at full width. Any
        // other path gives a text sheet with spec, effect, producer and approval number. An
        // unknown product gives a placeholder page.
        JsonObject p = st.byId("products", r.i("pro_id", -1));
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if (p == null) {
            b.append("<p>暂无内容</p>");
        } else if (path.startsWith("/h5/details")) {
            for (int k = 1; k <= 3; k++) b.append("<img width=\"100%\" src=\"").append(pic("pro/" + i(p, "_id") + "_" + k + ".png")).append("\"/>");
        } else {
            b.append("<h3>").append(s(p, "pro_name")).append("</h3><p>【规格】").append(s(p, "pro_group_model")).append("</p><p>【功能主治】")
                    .append(s(p, "pro_effect")).append("</p><p>【生产企业】").append(s(p, "pro_producer")).append("</p><p>【批准文号】国药准字Z")
                    .append(20000000 + i(p, "_id")).append("</p>");
        }
        return b.append("</body></html>").toString();
    }
}
