/*
 * Backend replacement for the app's tests and start: the generic JSON reply helper. Nearly every
 * reply is {"code":"200","resultMemsage":"...","data":...}; the field names are the ones the app's
 * Gson beans read.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

final class J {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private J() {
    }

    static JsonObject reply(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("resultMemsage", msg);
        return o;
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = reply("200", msg);
        o.add("data", data);
        return o;
    }

    /** A failure that still carries an empty data list, for callers that look at data first. */
    static JsonObject fail(String code, String msg) {
        JsonObject o = reply(code, msg);
        o.add("data", new JsonArray());
        return o;
    }

    /** One page of a list (currentPage counts from 0), with rowcount = the whole list's size. */
    static JsonObject page(Collection<JsonObject> all, int currentPage, int size) {
        JsonArray data = new JsonArray();
        int i = 0;
        for (JsonObject o : all) {
            if (i >= currentPage * size && i < (currentPage + 1) * size) data.add(o);
            i++;
        }
        JsonObject o = ok(data.size() > 0 ? "获取成功" : "暂无数据", data);
        o.addProperty("rowcount", all.size());
        o.addProperty("currentPage", String.valueOf(currentPage));
        return o;
    }

    static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }
}
