/*
 * Backend replacement for the app's tests and start: the state. It is loaded from data.json
 * (members, catalogue, shops, brands, areas, orders, ...) into plain Gson JsonObjects and changed
 * in place by the ops; it also holds the SMS codes issued per phone number.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class Store {
    /** Every picture URL points back at this server (the hosts file maps the name to 127.0.0.1). */
    static final String IMG_HOST = "http://api.medshop.example:807";
    static final String IMG = IMG_HOST + "/img/";

    final JsonObject root;
    final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();

    Store(InputStream in) {
        root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonArray a(String name) {
        return root.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        return where(name, o -> true);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(name)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject byId(String name, int id) {
        List<JsonObject> l = where(name, o -> i(o, "_id") == id);
        return l.isEmpty() ? null : l.get(0);
    }

    int nextId(String name) {
        int max = 0;
        for (JsonObject o : all(name)) max = Math.max(max, i(o, "_id"));
        return max + 1;
    }

    /** Adds a record with the next _id of its list. */
    JsonObject insert(String name, JsonObject o) {
        o.addProperty("_id", nextId(name));
        a(name).add(o);
        return o;
    }

    void remove(String name, Predicate<JsonObject> test) {
        JsonArray keep = new JsonArray();
        for (JsonElement e : a(name)) if (!test.test(e.getAsJsonObject())) keep.add(e);
        root.add(name, keep);
    }

    JsonObject member(Main.Req r) {
        return byId("members", r.i("member_id", -1));
    }

    JsonObject memberByPhone(String mobile) {
        List<JsonObject> l = where("members", m -> s(m, "mobile").equals(mobile));
        return l.isEmpty() ? null : l.get(0);
    }

    /** Issues a new 6-digit code for a phone and "texts" it (prints it on the server's output). */
    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[SMS] to " + mobile + ": code " + code + " (【药童】您的验证码是" + code + ")");
        return code;
    }

    /** Checks a code sent for a phone; a right code is used up. */
    boolean checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean has(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String pic(String rel) {
        return IMG + rel;
    }
}
