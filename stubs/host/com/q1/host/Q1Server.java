/* Stand-in for the Q1 server (test scope; not a test): the account, session, captcha, real-name and order
 * requests in memory, the report / sensors / thinking collectors, and a cashier page that says the order
 * is unpaid. Its config flags and the login, order and pay settings are fields a test may change. */
package com.q1.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Q1Server {
    public static class User {
        public long id;
        public String account, password = "", mobile, uuid, openInfo = "{\"usertype\":0}";
        public boolean visitor;
        public int noneKid;
    }

    /** The config request's answer. */
    public final Map<String, Object> config = new HashMap<>();
    /** A code that every account login answers with instead (2: no phone bound; 3: another phone), 0 for none. */
    public int loginCode;
    /** Whether an order is paid at once; only a test's own call sets it. */
    public boolean paid;
    public final Map<String, List<String>> collected = new HashMap<>();
    public final Map<String, User> users = new HashMap<>();
    public final Map<String, String> captchas = new HashMap<>();
    /** The form of the latest request. */
    public volatile Map<String, String> lastParams;
    private final Map<String, User> sessions = new HashMap<>();
    private final Random random = new Random();
    private final String base;
    private final HttpServer server;
    private long nextId = 10000;
    private int orders;

    public Q1Server(String baseUrl) throws IOException {
        base = baseUrl;
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        for (String name : new String[]{"report", "sensors", "thinking"}) {
            collected.put(name, new ArrayList<>());
        }
        String[] links = {"firstLinkUrl", "secondLinkUrl", "thirdLinkUrl", "fourthLinkUrl"};
        for (int i = 0; i < links.length; i++) {
            config.put(links[i], base + "doc/" + i);
        }
        config.put("passwordMode", 1);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        if (path.equals("cashier")) {
            answer = "<html><body>订单 " + exchange.getRequestURI().getQuery() + " 未支付</body></html>";
        } else if (collected.containsKey(path)) {
            collected.get(path).add(body);
            System.out.println("Q1 server " + path + " <- " + body);
            answer = "{\"code\":0}";
        } else {
            Map<String, String> params = new HashMap<>();
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            lastParams = params;
            try {
                answer = answer(path, params).toString();
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject reply(int code, String message, JSONObject data) throws JSONException {
        return new JSONObject().put("code", code).put("message", message).put("data", data == null ? new JSONObject() : data);
    }

    private User create(String account, boolean visitor) {
        User user = new User();
        user.id = nextId++;
        user.account = account == null ? "guest" + user.id : account;
        user.visitor = visitor;
        users.put(user.account, user);
        return user;
    }

    private User byMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject login(User user, boolean isNew, String session) throws JSONException {
        if (session == null) {
            session = Long.toHexString(random.nextLong());
        }
        sessions.put(session, user);
        return reply(0, "ok", new JSONObject().put("session", session).put("userId", user.id).put("userName", user.account)
                .put("isNewUser", isNew).put("isVisitor", user.visitor).put("bindMobile", user.mobile != null)
                .put("hasPassword", !user.password.isEmpty()).put("noneKid", user.noneKid).put("openInfo", user.openInfo));
    }

    private boolean codeMatches(Map<String, String> p) {
        return p.get("code") != null && p.get("code").equals(captchas.remove(p.get("phone")));
    }

    private JSONObject answer(String path, Map<String, String> p) throws JSONException {
        String account = p.get("account");
        User user = account == null ? null : users.get(account);
        User current = sessions.get(p.get("session"));
        switch (path) {
            case "config":
                return reply(0, "ok", new JSONObject(config));
            case "register":
                if (account == null || account.isEmpty() || p.get("password").isEmpty()) return reply(1, "账号和密码不能为空", null);
                if (user != null) return reply(1, "账号已存在", null);
                user = create(account, false);
                user.password = p.get("password");
                return login(user, true, null);
            case "login":
                if (loginCode != 0) return reply(loginCode, "请使用手机号验证", null);
                if (user == null) return reply(1, "账号不存在", null);
                if (!user.password.equals(p.get("password"))) return reply(7, "密码错误", null);
                return login(user, false, null);
            case "visitor":
                for (User visitor : users.values()) {
                    if (visitor.visitor && p.get("uuid").equals(visitor.uuid)) return login(visitor, false, null);
                }
                user = create(null, true);
                user.uuid = p.get("uuid");
                return login(user, true, null);
            case "refresh":
                return current == null ? reply(403, "登录已失效", null) : login(current, false, p.get("session"));
            case "captcha":
                String phone = p.get("phone");
                if (!phone.matches("\\d{11}")) return reply(1, "手机号格式错误", null);
                if ("3".equals(p.get("type")) && byMobile(phone) == null) return reply(1, "该手机号未绑定手机账号", null);
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(phone, code);
                System.out.println("Q1 server captcha for " + phone + ": " + code);
                return reply(0, "ok", null);
        }
        if (current == null) return reply(403, "登录已失效", null);
        switch (path) {
            case "bindMobile":
                if (!codeMatches(p)) return reply(1, "验证码错误", null);
                current.mobile = p.get("phone");
                return reply(0, "绑定成功", null);
            case "setPassword":
                if (p.get("password").length() < 6) return reply(1, "密码至少 6 位", null);
                current.password = p.get("password");
                return reply(0, "设置成功", null);
            case "bindAccount":
                User target = "0".equals(p.get("type")) ? (codeMatches(p) ? byMobile(p.get("phone")) : null)
                        : (user != null && user.password.equals(p.get("password")) ? user : null);
                if (target == null) return reply(1003, "绑定失败，请检查账号信息", null);
                users.remove(current.account);
                sessions.put(p.get("session"), target);
                return reply(0, "绑定成功", null);
            case "realName":
                int age;
                try {
                    String idNo = p.get("idNo");
                    if (!idNo.matches("\\d{17}[\\dXx]")) throw new IllegalArgumentException(idNo);
                    age = Period.between(LocalDate.parse(idNo.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears();
                } catch (RuntimeException e) {
                    return reply(1004, "身份证号码无效", null);
                }
                current.noneKid = age >= 18 ? 1 : 2;
                return reply(0, "认证成功", new JSONObject().put("age", age));
            case "order":
                if (p.get("productId") == null || p.get("productId").isEmpty()) return reply(1002, "商品不存在", null);
                if (paid) return reply(0, "支付成功", null);
                return reply(1, "请在收银台完成支付", new JSONObject().put("url", base + "cashier?order=" + ++orders));
            default:
                return reply(404, "unknown request " + path, null);
        }
    }
}
