/*
 * Stand-in for the news CMS server, which can't be had here. It serves the app's own URLs
 * (http://www.news-portal.example/index.php?..., the APK at www.downloads.example) from its data
 * file news.tsv, computing every answer from the request. The app reaches it through the JVM's
 * proxy settings, so it takes absolute-form request lines ("GET http://host/path?query").
 */
package newsportal;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class NewsPortalServer {
    private static final String PORTAL = "http://www.news-portal.example";

    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final List<String[]> items = new ArrayList<>();
    private final Map<String, Object> version = new LinkedHashMap<>();
    private final HttpServer server;

    /** Starts on the loopback port given (0 for a free one) with the data file news.tsv. */
    public static NewsPortalServer start(int port) throws IOException {
        return new NewsPortalServer(port, NewsPortalServer.class.getResourceAsStream("news.tsv"));
    }

    public NewsPortalServer(int port, InputStream data) throws IOException {
        for (Scanner in = new Scanner(data, "UTF-8"); in.hasNextLine(); ) {
            String[] f = in.nextLine().split("\t");
            if (f[0].equals("C")) {
                categories.add(map("catid", f[1], "catname", f[2]));
            } else if (f[0].equals("I")) {
                items.add(f);
            } else if (f[0].equals("V")) {
                version.putAll(map("id", f[1], "version", f[2], "description", f[3]));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> q = query(uri.getRawQuery());
        String path = uri.getPath();
        try {
            // The download answers with the text "release" and the version under the APK content
            // type, not an installable package as a real download host serves.
            if ("www.downloads.example".equals(uri.getHost()) && path.equals("/release.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", ("release " + version.get("version")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploadfile/")) {
                // Any path under /uploadfile/ gets a generated picture, even one that no item
                // names, where a host of stored files answers 404 for a missing one.
                send(exchange, 200, "image/png", image(path));
            } else if (!path.equals("/index.php")) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if ("pversion".equals(q.get("m"))) {
                json(exchange, version);
            } else {
                answer(exchange, q);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(HttpExchange exchange, Map<String, String> q) throws IOException {
        String a = String.valueOf(q.get("a"));
        switch (a) {
            case "get_category":
                json(exchange, map("code", 200, "data", categories));
                break;
            case "get_content_list":
                json(exchange, page(f -> f[2].equals(q.get("catid")), Integer.parseInt(q.get("start_index")), q));
                break;
            case "get_position":
                json(exchange, page(f -> Arrays.asList(f[3].split(",")).contains(q.get("posid")), Integer.parseInt(q.get("start_index")), q));
                break;
            case "search":
                json(exchange, page(f -> f[9].contains(q.get("q")), Integer.parseInt(q.get("start")) - 1, q));
                break;
            case "get_pictures":
                json(exchange, map("code", 200, "data", pictures(item(q.get("id")))));
                break;
            case "show":
                send(exchange, 200, "text/html; charset=utf-8", article(item(q.get("id"))).getBytes(StandardCharsets.UTF_8));
                break;
            default:
                send(exchange, 404, "text/plain", ("unknown action " + a).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Items that match, newest first, from offset start, num of them. */
    private Map<String, Object> page(Predicate<String[]> filter, int start, Map<String, String> q) {
        List<Map<String, Object>> data = items.stream().filter(filter)
                .sorted(Comparator.comparingLong((String[] f) -> Long.parseLong(f[7])).reversed())
                .skip(Math.max(0, start)).limit(Integer.parseInt(q.get("num")))
                .map(this::summary).collect(Collectors.toList());
        return map("code", 200, "data", data);
    }

    private Map<String, Object> summary(String[] f) {
        List<Map<String, Object>> pictures = pictures(f);
        String thumb = pictures.isEmpty() ? PORTAL + "/uploadfile/thumb_" + f[1] + ".png"
                : pictures.stream().limit(2).map(p -> (String) p.get("url")).collect(Collectors.joining(","));
        Map<String, Object> m = map("id", f[1], "catid", f[2], "title", f[9], "thumb", thumb, "inputtime", f[7], "views", f[8],
                "url", PORTAL + "/index.php?m=content&a=show&id=" + f[1]);
        if (!pictures.isEmpty()) m.put("pageurl", PORTAL + "/index.php?m=content&a=get_pictures&id=" + f[1]);
        if (!f[4].equals("-")) m.put("moduleid", f[4]);
        if (!f[5].equals("-")) m.put("modelid", f[5]);
        if (!f[6].equals("-")) m.put("specialid", f[6]);
        return m;
    }

    private List<Map<String, Object>> pictures(String[] f) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] captions = f.length > 10 ? f[10].split("\\|") : new String[0];
        for (int i = 0; i < captions.length; i++) {
            list.add(map("url", PORTAL + "/uploadfile/pic_" + f[1] + "_" + (i + 1) + ".png", "alt", captions[i]));
        }
        return list;
    }

    /** The article page; each image carries its own URL in alt, as the reader's script reads it. */
    private String article(String[] f) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(f[9])
                .append("</title></head><body><h1>").append(f[9]).append("</h1>");
        for (int i = 1; i <= 2; i++) {
            String img = PORTAL + "/uploadfile/art_" + f[1] + "_" + i + ".png";
            html.append("<p>").append(f[9]).append("，第").append(i).append("段。</p><img src=\"").append(img)
                    .append("\" alt=\"").append(img).append("\" width=\"300\">");
        }
        return html.append("</body></html>").toString();
    }

    private String[] item(String id) {
        return items.stream().filter(f -> f[1].equals(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no item " + id));
    }

    /** A small solid picture whose colour follows its name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(path.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, Object value) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
