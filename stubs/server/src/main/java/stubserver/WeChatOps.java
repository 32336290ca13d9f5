/*
 * Backend replacement for the app's tests and start: WeChat's sign-in service (api.weixin.qq.com,
 * answered over HTTPS on port 443). /sns/oauth2/access_token turns the code that the WeChat stand-in
 * hands the app ("code-" + openid) into that user's openid and an access_token it remembers;
 * /sns/userinfo gives that user's nickname and head picture. The WeChat users are data.json's
 * "wechat_users"; errors are WeChat's {errcode, errmsg}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Store.i;
import static stubserver.Store.pic;
import static stubserver.Store.s;

final class WeChatOps {
    private static Store st;
    /** access_token -> openid */
    private static final Map<String, String> TOKENS = new HashMap<>();

    private WeChatOps() {
    }

    static void register(Map<String, Main.Op> m, Store store) {
        st = store;
        m.put("sns/oauth2/access_token?", WeChatOps::accessToken);
        m.put("sns/userinfo?", WeChatOps::userInfo);
    }

    static JsonObject error(int code, String msg) {
        return J.obj("errcode", code, "errmsg", msg);
    }

    static JsonObject user(String openid) {
        List<JsonObject> l = st.where("wechat_users", u -> s(u, "openid").equals(openid));
        return l.isEmpty() ? null : l.get(0);
    }

    static Object accessToken(Main.Req r) {
        String code = r.s("code");
        JsonObject u = code.startsWith("code-") ? user(code.substring(5)) : null;
        if (u == null) return error(40029, "invalid code");
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, s(u, "openid"));
        return J.obj("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                "openid", s(u, "openid"), "scope", "snsapi_userinfo");
    }

    static Object userInfo(Main.Req r) {
        String openid = TOKENS.get(r.s("access_token"));
        if (openid == null) return error(40001, "invalid credential, access_token is invalid or not latest");
        if (!openid.equals(r.s("openid"))) return error(40003, "invalid openid");
        JsonObject u = user(openid);
        return J.obj("openid", openid, "nickname", s(u, "nickname"), "sex", i(u, "sex"), "province", s(u, "province"),
                "city", s(u, "city"), "country", s(u, "country"), "headimgurl", pic(s(u, "headimgurl")), "privilege", new JsonArray());
    }
}
