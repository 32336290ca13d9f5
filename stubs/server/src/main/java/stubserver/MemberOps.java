/*
 * Backend replacement for the app's tests and start: the member ops (member/?op=...: verification
 * codes, register, password and SMS-code login, WeChat and Alipay binding, forgotten password,
 * profile, invite codes, fans, favourites, footprints, balance bills, coins, withdrawals,
 * addresses, version and protocol texts), help/city/ (areas, feedback, cooperation), the
 * pharmacist phone and the prescription page (h5 doctor_app/record.html).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.now;
import static stubserver.Store.pic;
import static stubserver.Store.s;

final class MemberOps {
    private static Store st;

    private MemberOps() {
    }

    static void register(Map<String, Main.Op> m, Store store) {
        st = store;
        m.put("member?get_verification", MemberOps::verification);
        m.put("member?register", MemberOps::register);
        m.put("member?login_password", MemberOps::loginPassword);
        m.put("member?login_mobile", MemberOps::loginMobile);
        m.put("member?login_wechat", MemberOps::loginWechat);
        m.put("member?forget_password", MemberOps::forgetPassword);
        m.put("member?binding_wechat", MemberOps::bindWechat);
        m.put("member?binding_alipay", MemberOps::bindAlipay);
        m.put("member?my_homepage", MemberOps::homepage);
        m.put("member?Modify_personal_information", MemberOps::modify);
        m.put("member?get_invite_code", MemberOps::inviteCode);
        m.put("member?get_invited_pic", MemberOps::invitedPic);
        m.put("member?get_person_fans", MemberOps::fans);
        m.put("member?get_person_focus_pro", r -> focus(r, "pro"));
        m.put("member?get_person_focus_brand", r -> focus(r, "brand"));
        m.put("member?get_person_focus_shop", r -> focus(r, "shop"));
        m.put("member?get_person_foot", MemberOps::foot);
        m.put("member?Check_balance_details", MemberOps::bills);
        m.put("member?Check_currency_details", MemberOps::coins);
        m.put("member?alipay_withdraw_deposit", MemberOps::withdraw);
        m.put("member?Manage_receiving_address", MemberOps::addresses);
        m.put("member?address_change", MemberOps::addressChange);
        m.put("member?regard_to_yaotong", MemberOps::version);
        m.put("member?regard_to_app", MemberOps::version);
        m.put("member?get_protocol", MemberOps::protocol);
        m.put("help/city?get_city", r -> areas(null));
        m.put("help/city?get_area", r -> areas(r.i("parent_id", 0)));
        m.put("help/city?feedback", MemberOps::feedback);
        m.put("help/city?feedback_reply", MemberOps::feedbackReply);
        m.put("help/city?cooperation", MemberOps::cooperation);
        m.put("pharmacist?", r -> J.ok("获取成功", J.obj("mobile", s(st.root, "pharmacist_mobile"))));
        m.put("pharmacist/chat?head_portrait", MemberOps::headPortrait);
    }

    static String headPic(JsonObject m) {
        String h = s(m, "head_pic");
        return h.isEmpty() ? pic("head/" + i(m, "_id") + ".png") : h;
    }

    /** The member part of a login / register reply; _id is a String (the app stores it as member_id). */
    static JsonObject loginData(JsonObject m) {
        return J.obj("_id", String.valueOf(i(m, "_id")), "mobile", s(m, "mobile"), "nickName", s(m, "nickName"), "head_pic", headPic(m), "invite_code", s(m, "invite_code"));
    }

    static boolean validPhone(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    static Object verification(Main.Req r) {
        String mobile = r.phone("mobile");
        if (!validPhone(mobile)) return J.reply("201", "请输入正确的手机号码");
        st.issueCode(mobile);
        return J.reply("200", "验证码已发送,请注意查收");
    }

    /** A WeChat openID sent with a login or register binds that WeChat to the member. */
    static void bindWx(JsonObject m, String openID) {
        if (openID.isEmpty() || openID.equals("null")) return;
        for (JsonObject o : st.where("members", x -> s(x, "wx_openid").equals(openID))) o.addProperty("wx_openid", "");
        m.addProperty("wx_openid", openID);
    }

    static Object register(Main.Req r) {
        String mobile = r.phone("mobile");
        if (!validPhone(mobile)) return J.fail("201", "请输入正确的手机号码");
        if (st.memberByPhone(mobile) != null) return J.fail("203", "该手机号已注册,请直接登录");
        String invite = r.s("invite_ID");
        List<JsonObject> inviters = inviteOwners(invite);
        if (!invite.isEmpty() && inviters.isEmpty()) return J.fail("201", "邀请码无效");
        if (r.s("code").isEmpty()) return J.ok("该手机号可以注册", new JsonArray());
        if (!st.checkCode(mobile, r.s("code"))) return J.fail("202", "验证码错误,请重新输入");
        String nick = r.s("nickName");
        JsonObject m = st.insert("members", J.obj("mobile", mobile, "passWord", "", "nickName", nick.isEmpty() || nick.equals("null") ? "药童" + mobile.substring(7) : nick,
                "head_pic", r.s("head_pic").startsWith("http") ? r.s("head_pic") : "", "balance", 0.0, "coin", 0,
                "inviter_id", inviters.isEmpty() ? 0 : i(inviters.get(0), "_id"), "alipay", "0", "alipay_Account", "", "RealName", "", "wx_openid", "", "pubdate", now()));
        int code = 1000 + i(m, "_id");
        while (!inviteOwners("YT" + code).isEmpty()) code += 1000;
        m.addProperty("invite_code", "YT" + code);
        bindWx(m, r.s("openID"));
        if (!inviters.isEmpty()) {
            JsonObject inviter = inviters.get(0);
            inviter.addProperty("coin", i(inviter, "coin") + 10);
            st.insert("coins", J.obj("member_id", i(inviter, "_id"), "title", "邀请好友奖励", "value", 10, "pubdate", now()));
        }
        return J.ok("注册成功", J.list(loginData(m)));
    }

    static List<JsonObject> inviteOwners(String code) {
        return st.where("members", x -> !code.isEmpty() && s(x, "invite_code").equalsIgnoreCase(code));
    }

    static Object loginPassword(Main.Req r) {
        JsonObject m = st.memberByPhone(r.phone("mobile"));
        if (m == null) return J.fail("201", "该手机号尚未注册,是否去注册?");
        if (s(m, "passWord").isEmpty() || !s(m, "passWord").equals(r.s("passWord"))) return J.fail("202", "密码错误,请重新输入");
        bindWx(m, r.s("openID"));
        return J.ok("登录成功", J.list(loginData(m)));
    }

    static Object loginMobile(Main.Req r) {
        String mobile = r.phone("mobile");
        if (!validPhone(mobile)) return J.fail("203", "请输入正确的手机号码");
        JsonObject m = st.memberByPhone(mobile);
        if (m == null) return J.fail("201", "该手机号尚未注册,是否去注册?");
        if (r.s("code").isEmpty()) return J.ok("请输入短信验证码", new JsonArray());
        if (!st.checkCode(mobile, r.s("code"))) return J.fail("202", "验证码错误,请重新输入");
        bindWx(m, r.s("openID"));
        return J.ok("登录成功", J.list(loginData(m)));
    }

    static Object loginWechat(Main.Req r) {
        String openID = r.s("openID");
        List<JsonObject> l = st.where("members", x -> !openID.isEmpty() && s(x, "wx_openid").equals(openID));
        return l.isEmpty() ? J.fail("201", "你还没有注册或者未绑定微信哦!") : J.ok("登录成功", J.list(loginData(l.get(0))));
    }

    /** ChangePassWord_Entity reads code as an int. */
    static Object forgetPassword(Main.Req r) {
        JsonObject m = st.memberByPhone(r.phone("mobile"));
        String pw = r.s("passWord");
        int code;
        String msg;
        if (m == null) {
            code = 204;
            msg = "该手机号尚未注册,是否去注册?";
        } else if (r.s("code").isEmpty() && pw.isEmpty()) {
            code = 200;
            msg = "账号验证通过";
        } else if (!st.checkCode(s(m, "mobile"), r.s("code"))) {
            code = 202;
            msg = "验证码错误,请重新输入";
        } else if (pw.length() < 6) {
            code = 203;
            msg = "密码不能少于6位";
        } else {
            m.addProperty("passWord", pw);
            code = 200;
            msg = "密码修改成功,请使用新密码登录";
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("resultMemsage", msg);
        return o;
    }

    /** types 0 unbinds ("300"); 1 binds unless another account has it ("301"); 2 binds it here anyway. */
    static Object bindWechat(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        int types = r.i("types", 1);
        if (types == 0) {
            m.addProperty("wx_openid", "");
            return J.reply("300", "微信解绑成功");
        }
        String openID = r.s("openID");
        if (openID.isEmpty() || openID.equals("null")) return J.reply("201", "未获取到微信授权");
        boolean elsewhere = !st.where("members", x -> s(x, "wx_openid").equals(openID) && x != m).isEmpty();
        if (types == 1 && elsewhere) return J.reply("301", "该微信已绑定其他账号");
        bindWx(m, openID);
        return J.reply("200", "微信绑定成功");
    }

    /** With types=1 binds (the code was texted to alipay_mobile); without it unbinds ("300"). */
    static Object bindAlipay(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        if (r.s("types").isEmpty()) {
            m.addProperty("alipay", "0");
            m.addProperty("alipay_Account", "");
            m.addProperty("RealName", "");
            return J.reply("300", "支付宝解绑成功");
        }
        if (r.s("RealName").isEmpty() || r.s("alipay_Account").isEmpty()) return J.reply("201", "请填写完整的支付宝信息");
        if (!st.checkCode(r.phone("alipay_mobile"), r.s("code"))) return J.reply("202", "验证码错误,请重新输入");
        m.addProperty("alipay", "1");
        m.addProperty("alipay_Account", r.s("alipay_Account"));
        m.addProperty("RealName", r.s("RealName"));
        return J.reply("200", "支付宝绑定成功");
    }

    static int orders(JsonObject m, int state) {
        return st.where("orders", o -> i(o, "member_id") == i(m, "_id") && i(o, "state") == state).size();
    }

    static Object homepage(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "用户不存在");
        JsonObject o = loginData(m);
        o.addProperty("balance", d(m, "balance"));
        o.addProperty("currency", i(m, "coin"));
        o.addProperty("alipay", s(m, "alipay"));
        o.addProperty("alipay_Account", s(m, "alipay_Account"));
        o.addProperty("RealName", s(m, "RealName"));
        o.addProperty("wxtypes", s(m, "wx_openid").isEmpty() ? "0" : "1");
        o.addProperty("shoptypes", st.where("applications", a -> s(a, "member_id").equals(String.valueOf(i(m, "_id")))).isEmpty() ? "0" : "1");
        o.addProperty("fans", st.where("members", x -> i(x, "inviter_id") == i(m, "_id")).size());
        o.addProperty("order_payment_num", orders(m, 0));
        o.addProperty("order_deliver_num", orders(m, 10));
        o.addProperty("order_receive_num", orders(m, 20));
        o.addProperty("order_comment_num", orders(m, 30));
        return J.ok("获取成功", J.list(o));
    }

    /** types=1 sets head_pic, types=2 sets nickName. */
    static Object modify(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        String key = r.i("types", 0) == 1 ? "head_pic" : "nickName";
        String v = r.s(key);
        if (v.isEmpty() || r.i("types", 0) == 2 && v.length() > 15) return J.reply("201", "请输入正确的修改内容");
        m.addProperty(key, v);
        return J.reply("200", key.equals("head_pic") ? "头像修改成功" : "昵称修改成功");
    }

    static Object inviteCode(Main.Req r) {
        List<JsonObject> l = inviteOwners(r.s("invite_code"));
        return l.isEmpty() ? J.fail("201", "邀请码不存在") : J.ok("获取成功", J.list(loginData(l.get(0))));
    }

    static Object invitedPic(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        return J.ok("获取成功", J.obj("img", st.root.get("invite_pics"), "word", s(st.root, "invite_word") + s(m, "invite_code")));
    }

    static <T> List<T> newestFirst(List<T> l) {
        Collections.reverse(l);
        return l;
    }

    static Object fans(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : newestFirst(st.where("members", x -> i(x, "inviter_id") == i(m, "_id")))) {
            String mobile = s(f, "mobile");
            out.add(J.obj("_id", i(f, "_id"), "nickName", s(f, "nickName"), "head_pic", headPic(f),
                    "mobile", mobile.substring(0, 3) + "****" + mobile.substring(7), "pubdate", s(f, "pubdate")));
        }
        return J.page(out, r.i("currentPage", 0), 20);
    }

    static Object focus(Main.Req r, String type) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : newestFirst(st.where("focus", x -> i(x, "member_id") == i(m, "_id") && s(x, "type").equals(type)))) {
            int id = i(f, "id");
            if (type.equals("pro")) out.add(CatalogOps.proItem(st.byId("products", id), null));
            else if (type.equals("brand")) out.add(CatalogOps.brandJson(st.byId("brands", id), i(m, "_id")));
            else out.add(CatalogOps.shopJson(st.byId("shops", id), i(m, "_id"), r));
        }
        return J.page(out, r.i("currentPage", 0), 20);
    }

    /** types 1 lists (newest first, one row per product, _id = the product id), 2 clears, 3 removes del_foot. */
    static Object foot(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        int mid = i(m, "_id");
        int types = r.i("types", 1);
        if (types == 2) {
            st.remove("foot", x -> i(x, "member_id") == mid);
            return J.reply("200", "已清空足迹");
        }
        if (types == 3) {
            int pid = r.i("del_foot", -1);
            st.remove("foot", x -> i(x, "member_id") == mid && i(x, "pro_id") == pid);
            return J.reply("200", "删除成功");
        }
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> seen = newestFirst(st.where("foot", x -> i(x, "member_id") == mid));
        seen.sort((a, b) -> s(b, "pubdate").compareTo(s(a, "pubdate")));
        for (JsonObject f : seen) {
            JsonObject o = CatalogOps.proItem(st.byId("products", i(f, "pro_id")), null);
            o.addProperty("pubdate", s(f, "pubdate"));
            out.add(o);
        }
        return J.page(out, r.i("currentPage", 0), 20);
    }

    static Object bills(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : newestFirst(st.where("bills", x -> i(x, "member_id") == i(m, "_id")))) {
            JsonObject o = b.deepCopy();
            o.addProperty("monthdate", s(b, "pubdate").substring(5, 16));
            out.add(o);
        }
        return J.page(out, r.i("currentPage", 0), 20);
    }

    static Object coins(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newestFirst(st.where("coins", x -> i(x, "member_id") == i(m, "_id")))) {
            JsonObject o = c.deepCopy();
            o.addProperty("content", s(c, "title"));
            out.add(o);
        }
        return J.page(out, r.i("currentPage", 0), 20);
    }

    static Object withdraw(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("202", "请先登录");
        if (!s(m, "alipay").equals("1")) return J.reply("201", "您尚未绑定支付宝账号");
        double money = Store.round2(r.d("money", 0));
        if (money <= 0) return J.reply("202", "请输入正确的提现金额");
        if (money > d(m, "balance")) return J.reply("205", "余额不足");
        m.addProperty("balance", Store.round2(d(m, "balance") - money));
        String acc = s(m, "alipay_Account");
        st.insert("bills", J.obj("member_id", i(m, "_id"), "bill_types", "5", "pro_name", "余额提现", "value", -money, "pubdate", now(),
                "order_num", "TX" + System.currentTimeMillis(), "status", "2", "order_shop", "",
                "address", "支付宝 " + (validPhone(acc) ? acc.substring(0, 3) + "****" + acc.substring(7) : acc)));
        return J.reply("200", "提现申请已提交,预计1-3个工作日到账");
    }

    static Object addresses(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        List<JsonObject> l = st.where("addresses", x -> i(x, "member_id") == i(m, "_id"));
        l.sort((a, b) -> i(b, "is_default") - i(a, "is_default"));
        JsonArray data = new JsonArray();
        for (JsonObject a : l) data.add(a);
        return J.ok(l.isEmpty() ? "暂无收货地址" : "获取成功", data);
    }

    /** del_address=1 deletes, an address_id edits (citys=0 keeps the old region code), else adds. */
    static Object addressChange(Main.Req r) {
        int id = r.i("address_id", 0);
        JsonObject a = st.byId("addresses", id);
        if (r.s("del_address").equals("1")) {
            if (a == null) return J.reply("201", "地址不存在");
            st.remove("addresses", x -> i(x, "_id") == id);
            return J.reply("200", "删除成功");
        }
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        if (r.s("fullname").isEmpty() || r.s("mobile").isEmpty() || r.s("address").isEmpty()) return J.reply("201", "请填写完整的收货地址");
        boolean add = id <= 0;
        if (add) {
            a = st.insert("addresses", J.obj("member_id", i(m, "_id"), "is_default",
                    st.where("addresses", x -> i(x, "member_id") == i(m, "_id")).isEmpty() ? 1 : 0, "x", r.s("x"), "y", r.s("y")));
        } else if (a == null || i(a, "member_id") != i(m, "_id")) {
            return J.reply("201", "地址不存在");
        }
        a.addProperty("fullname", r.s("fullname"));
        a.addProperty("sex", r.i("sex", 1));
        a.addProperty("mobile", r.s("mobile"));
        a.addProperty("address", r.s("address"));
        a.addProperty("address_area", r.s("address_area"));
        if (r.i("citys", 0) > 0 || add) a.addProperty("citys", r.i("citys", 0));
        return J.reply("200", add ? "地址添加成功" : "地址修改成功");
    }

    static Object version(Main.Req r) {
        return J.ok("获取成功", J.list(J.obj("versions_android", s(st.root, "versions_android"),
                "url", Store.IMG_HOST + "/download/app.apk", "protocol", "member/?op=get_protocol")));
    }

    /** The documents that AboutUsWeb shows (types 1 register agreement, 2 privacy, 3 trade rules). */
    static Object protocol(Main.Req r) {
        String[] titles = {"用户注册服务协议", "隐私政策", "平台服务协议和交易规则"};
        int t = Math.max(1, Math.min(3, r.i("types", 1)));
        return "<html><head><meta charset=\"utf-8\"><title>" + titles[t - 1] + "</title></head><body><h3>" + titles[t - 1] + "</h3>"
                + "<p>欢迎使用药童。本文件说明您在使用药童平台购药、咨询药师和参加活动时双方的权利与义务。</p>"
                + "<p>药童仅在为您提供服务所必需的范围内使用您的手机号、收货地址和订单信息。</p></body></html>";
    }

    /** All provinces (get_city), or the children of one area (get_area): iD and nAME, the names address.Areas reads (getID, getNAME). */
    static Object areas(Integer parent) {
        JsonArray data = new JsonArray();
        for (JsonElement e : st.a("areas")) {
            JsonArray a = e.getAsJsonArray();
            int pid = a.get(2).getAsInt();
            if (parent == null ? pid != 0 : pid != parent) continue;
            data.add(J.obj("ID", a.get(0).getAsInt(), "NAME", a.get(1).getAsString()));
        }
        return J.ok("获取成功", data);
    }

    static Object feedback(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.reply("201", "请先登录");
        if (r.s("content").isEmpty()) return J.reply("201", "请输入反馈内容");
        JsonArray imgs = new JsonArray();
        for (String u : r.all("img_arr")) if (!u.trim().isEmpty()) imgs.add(u.trim());
        st.insert("feedback", J.obj("member_id", i(m, "_id"), "city", r.s("city"), "content", r.s("content"), "img_arr", imgs, "pubdate", now(), "msg", new JsonArray()));
        return J.reply("200", "提交成功,感谢您的反馈");
    }

    /** data[0].user: the member's feedback threads, each with its replies in msg (int_type 2 member, 3 platform). */
    static Object feedbackReply(Main.Req r) {
        JsonObject m = st.member(r);
        if (m == null) return J.fail("201", "请先登录");
        JsonArray user = new JsonArray();
        for (JsonObject f : newestFirst(st.where("feedback", x -> i(x, "member_id") == i(m, "_id")))) {
            JsonObject o = f.deepCopy();
            o.addProperty("nickName", s(m, "nickName"));
            o.addProperty("head_pic", headPic(m));
            user.add(o);
        }
        return J.ok("获取成功", J.list(J.obj("user", user)));
    }

    static Object cooperation(Main.Req r) {
        for (String k : new String[]{"company", "name", "position", "tel", "content"}) {
            if (r.s(k).isEmpty()) return J.reply("201", "请填写完整的合作信息");
        }
        st.insert("cooperation", J.obj("member_id", r.s("member_id"), "city", r.s("city"), "company", r.s("company"), "name", r.s("name"),
                "position", r.s("position"), "tel", r.s("tel"), "content", r.s("content"), "pubdate", now()));
        return J.reply("200", "提交成功");
    }

    /** A chat user's name and picture: member_id (or yt&lt;id&gt;) is a member, anything else the pharmacist. */
    static Object headPortrait(Main.Req r) {
        String who = r.s("member_id").isEmpty() ? r.s("username") : r.s("member_id");
        JsonObject m = st.byId("members", parseId(who.replace("yt", "")));
        JsonObject o = m == null ? J.obj("nickName", "药童药师", "head_pic", pic("head/doctor.png")) : J.obj("nickName", s(m, "nickName"), "head_pic", headPic(m));
        return J.ok("获取成功", J.list(o));
    }

    /** The prescription page 开处方 opens (h5 doctor_app/record.html?member_id=): the patient and the medicines the member has bought. */
    static String record(Main.Req r) {
        JsonObject m = st.member(r);
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>开处方</title></head><body><h3>在线问诊 开处方</h3>");
        if (m == null) return b.append("<p>请先登录</p></body></html>").toString();
        b.append("<p>就诊人: ").append(s(m, "nickName")).append(" ").append(s(m, "mobile")).append("</p><p>药师电话: ")
                .append(s(st.root, "pharmacist_mobile")).append("</p><h4>购药记录</h4><ul>");
        int n = 0;
        for (JsonObject o : st.where("orders", x -> i(x, "member_id") == i(m, "_id"))) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject p = st.byId("products", i(e.getAsJsonObject(), "pro_id"));
                if (p == null) continue;
                b.append("<li>").append(s(o, "pubdate")).append(" ").append(s(p, "pro_name")).append(" ").append(s(p, "pro_group_model"))
                        .append(" ×").append(i(e.getAsJsonObject(), "number")).append("</li>");
                n++;
            }
        }
        if (n == 0) b.append("<li>暂无购药记录</li>");
        return b.append("</ul></body></html>").toString();
    }

    static int parseId(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
