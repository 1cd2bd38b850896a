// Stand-in (stubs/) for the mall's back end: HTTP, sessions by cookie, JSON replies and routing.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    public static final String COOKIE = "JSESSIONID";
    private static final String KEY = "stubserver.instance";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static HttpServer server;
    static int port;
    static Store store;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class NoLogin extends RuntimeException {
    }

    /** A request the back end turns down: result false with the message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** The request: parameters from query and body, uploaded files, the session's user. */
    static class Req {
        String method, path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        String sid;
        Store.User user;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        int status = 200;
        String contentType;

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        String p(String k, String def) {
            String v = params.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Store.User user() {
            if (user == null) throw new NoLogin();
            return user;
        }

        void header(String k, String v) {
            headers.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        String redirect(String url) {
            status = 302;
            header("Location", url);
            contentType = "text/html;charset=UTF-8";
            return "<a href=\"" + url + "\">" + url + "</a>";
        }
    }

    public static synchronized void start(int port) throws IOException {
        Object running = System.getProperties().get(KEY);
        if (running != null && running == server && StubServer.port == port) {
            reload(port);
            return;
        }
        if (running instanceof HttpServer) ((HttpServer) running).stop(0);
        reload(port);
        StubServer.port = port;
        if (ROUTES.isEmpty()) {
            Account.register();
            Catalog.register();
            Trade.register();
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", StubServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.getProperties().put(KEY, server);
    }

    /** Fresh state from the data file; signed-in sessions survive, as a session store outlives a restart. */
    private static void reload(int port) throws IOException {
        Store old = store;
        store = Store.load(port);
        if (old != null) old.sessions.forEach((sid, u) -> store.sessions.put(sid, store.userByMobile(u.mobile)));
    }

    public static synchronized void stop() {
        Object running = System.getProperties().remove(KEY);
        if (running instanceof HttpServer) ((HttpServer) running).stop(0);
        server = null;
    }

    /** Signs a user of the data file in, as the sign-in page does; returns the cookie ("JSESSIONID=..."). */
    public static synchronized String signIn(String mobile) {
        return COOKIE + "=" + store.newSession(store.userByMobile(mobile));
    }

    public static void main(String[] args) throws IOException {
        int p = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(p);
        System.out.println("stub server on http://localhost:" + p + "/");
    }

    private static void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        Object reply;
        try {
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            }
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE)) r.sid = kv[1];
                }
            }
            Handler h = ROUTES.get(r.path);
            if (h == null && r.path.startsWith("/img/")) h = Account::image;
            synchronized (StubServer.class) {
                r.user = store.sessions.get(r.sid);
                if (h == null) {
                    r.status = 404;
                    reply = fail("no such path: " + r.path);
                } else {
                    reply = h.handle(r);
                }
            }
        } catch (NoLogin e) {
            reply = reply("201", false, "尚未登录");
        } catch (Refused e) {
            reply = fail(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            r.status = 500;
            reply = fail(String.valueOf(e));
        }
        byte[] out;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
        } else if (reply instanceof String) {
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
        } else {
            out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            r.contentType = "application/json;charset=UTF-8";
        }
        for (Map.Entry<String, List<String>> e : r.headers.entrySet()) ex.getResponseHeaders().put(e.getKey(), e.getValue());
        ex.getResponseHeaders().set("Content-Type", r.contentType == null ? "text/plain;charset=UTF-8" : r.contentType);
        ex.sendResponseHeaders(r.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String data = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            if (file != null) {
                r.files.put(file, data.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                r.params.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    // ---- reply helpers

    static Map<String, Object> reply(String code, boolean result, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("result", result);
        m.put("message", message);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = reply("200", true, "操作成功");
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> fail(String message) {
        return reply("500", false, message);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page of a list (pageNo from 1); the paging fields go into each map given. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize, Map<?, ?>... into) {
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 10;
        int from = Math.min((pageNo - 1) * pageSize, all.size()), to = Math.min(from + pageSize, all.size());
        int pages = (all.size() + pageSize - 1) / pageSize;
        for (Map<?, ?> raw : into) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) raw;
            m.put("pageNo", pageNo);
            m.put("pageSize", pageSize);
            m.put("total", all.size());
            m.put("totalPage", pages);
            m.put("hasNext", pageNo < pages);
            m.put("hasPrevious", pageNo > 1);
        }
        return new ArrayList<>(all.subList(from, to));
    }
}
