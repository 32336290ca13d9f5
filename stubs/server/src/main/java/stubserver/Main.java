/*
 * Backend replacement for the app's tests and start: a small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that answers every op the app calls, by GET or by POST form
 * fields (urlencoded or multipart), from state loaded from data.json and changed by the calls.
 * Host names are ignored: requests are dispatched on path + op. Pictures under /img/ are served
 * from here (uploads as sent, anything else as a small generated PNG). With -Dstub.keystore it also
 * answers HTTPS on port 443, for WeChat's sign-in service (WeChatOps).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Main {

    /** One op: gets the request, returns a JsonObject (sent as JSON) or a String (sent as HTML). */
    public interface Op {
        Object run(Req r);
    }

    static final Map<String, Op> OPS = new HashMap<>();
    static final Map<String, byte[]> IMAGES = new HashMap<>();
    static Store store;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        try (InputStream in = args.length > 0 ? new FileInputStream(args[0]) : Main.class.getResourceAsStream("/data.json")) {
            store = new Store(in);
        }
        MemberOps.register(OPS, store);
        CatalogOps.register(OPS, store);
        OrderOps.register(OPS, store);
        WeChatOps.register(OPS, store);
        // 807 is the API port; 80 is where the two picture upload hosts (and the h5 pages) are asked.
        // stub.host: the loopback address to listen on (the hosts file given to the app maps its host names to it).
        InetAddress host = InetAddress.getByName(System.getProperty("stub.host", "127.0.0.1"));
        for (String p : System.getProperty("stub.ports", "807,80").split(",")) {
            int port = Integer.parseInt(p.trim());
            try {
                HttpServer srv = HttpServer.create(new InetSocketAddress(host, port), 50);
                srv.createContext("/", Main::handle);
                srv.setExecutor(Executors.newFixedThreadPool(4));
                srv.start();
                System.out.println("stub server listening on " + host.getHostAddress() + ":" + port);
            } catch (IOException e) {
                if (port == 807) throw e;
                System.out.println("stub server: port " + port + " not available (" + e.getMessage() + ")");
            }
        }
        // WeChat's sign-in service (api.weixin.qq.com) is asked over HTTPS: port 443, with the key in stub.keystore.
        String keystore = System.getProperty("stub.keystore");
        if (keystore != null) {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            try {
                HttpsServer srv = HttpsServer.create(new InetSocketAddress(host, 443), 50);
                srv.setHttpsConfigurator(new HttpsConfigurator(ssl));
                srv.createContext("/", Main::handle);
                srv.setExecutor(Executors.newFixedThreadPool(2));
                srv.start();
                System.out.println("stub server listening on " + host.getHostAddress() + ":443 (https)");
            } catch (IOException e) {
                System.out.println("stub server: port 443 not available (" + e.getMessage() + ")");
            }
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        String op = "";
        try {
            Req r = new Req(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            op = r.s("op");
            Object res;
            if (path.startsWith("/img/")) {
                res = null;
                type = path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "image/png";
            } else if (path.endsWith("up_file.aspx")) {
                res = upload(r);
            } else if (path.startsWith("/h5/")) {
                synchronized (store) { res = CatalogOps.h5(path, r); }
            } else if (path.startsWith("/doctor_app/")) {
                synchronized (store) { res = MemberOps.record(r); }
            } else {
                Op h = OPS.get(path.replaceAll("^/+|/+$", "") + "?" + op);
                if (h == null) {
                    status = 404;
                    res = J.reply("404", "没有这个接口: " + path + "?op=" + op);
                } else {
                    synchronized (store) { res = h.run(r); }
                }
            }
            if (res == null) {
                out = image(path);
            } else if (res instanceof String) {
                type = "text/html; charset=utf-8";
                out = ((String) res).getBytes(StandardCharsets.UTF_8);
            } else {
                out = J.GSON.toJson((JsonElement) res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = J.GSON.toJson(J.reply("500", "服务器出错: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(ex.getRequestMethod() + " " + path + (op.isEmpty() ? "" : "?op=" + op) + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The picture upload: keeps the file in memory and answers its URL on this server. */
    static JsonObject upload(Req r) {
        if (r.files.isEmpty()) return J.reply("201", "没有收到图片");
        String name = r.fileNames.values().iterator().next();
        String ext = name != null && name.toLowerCase().matches(".*\\.(jpe?g|png)$") ? name.substring(name.lastIndexOf('.')) : ".png";
        String path;
        synchronized (IMAGES) {
            path = "/img/upload/" + (IMAGES.size() + 1) + ext;
            IMAGES.put(path, r.files.values().iterator().next());
        }
        JsonObject o = J.reply("200", "上传成功");
        o.addProperty("picurl", Store.IMG_HOST + path);
        return o;
    }

    /** An uploaded file, or a small PNG whose colour comes from the path. */
    static byte[] image(String path) throws IOException {
        synchronized (IMAGES) {
            byte[] b = IMAGES.get(path);
            if (b != null) return b;
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            int h = path.hashCode();
            g.setColor(new Color(Color.HSBtoRGB((h & 0xff) / 255f, 0.35f, 0.95f)));
            g.fillRect(0, 0, 120, 120);
            g.setColor(new Color(Color.HSBtoRGB((h & 0xff) / 255f, 0.7f, 0.7f)));
            g.fillOval(30, 30, 60, 60);
            g.dispose();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            IMAGES.put(path, bo.toByteArray());
            return bo.toByteArray();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** A request's parameters: query string plus urlencoded or multipart form body. */
    public static class Req {
        final Map<String, List<String>> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(String rawQuery, String contentType, byte[] body) throws IOException {
            parseUrlEncoded(rawQuery);
            String ct = contentType == null ? "" : contentType.toLowerCase();
            if (ct.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.toLowerCase().indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }

        void add(String k, String v) {
            p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        void parseUrlEncoded(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i <= 0) continue;
                add(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String sep = "--" + boundary;
            int pos = all.indexOf(sep);
            while (pos >= 0) {
                int start = pos + sep.length();
                if (all.startsWith("--", start)) break;
                int headEnd = all.indexOf("\r\n\r\n", start);
                int next = all.indexOf("\r\n" + sep, headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(all.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                byte[] content = all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else if (name != null) {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next + 2;
            }
        }

        static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        /** The first value, trimmed, or "". */
        public String s(String k) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
        }

        public int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public List<String> all(String k) {
            return p.getOrDefault(k, new ArrayList<>());
        }

        /** A comma-joined id list such as car_id=3,5,8. */
        public List<Integer> ids(String k) {
            List<Integer> out = new ArrayList<>();
            for (String v : s(k).split("[,，\\s]+")) {
                try {
                    out.add(Integer.parseInt(v.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
            return out;
        }

        /** A phone number as typed (the app sends "138 0013 8000"), without its spaces. */
        public String phone(String k) {
            return s(k).replaceAll("[\\s-]", "");
        }
    }
}
