// Stand-in for the app's own API server, which can't be had: answers every ApiClient endpoint on
// loopback from an in-memory state seeded from stubs/server/data.json, and changes that state as
// the requests ask; every img/ address gets one small picture.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * ApiServer handles each request under its own lock, so the parsed data tree s, its user object u,
 * the codes map and seq change for only one request at a time. In handle, query and body
 * parameters are merged, answer dispatches on the path and may change s, and every text reply has
 * {base} replaced by the address that start chose. start must run before stop, because stop uses
 * the server that start creates.
 */
public class ApiServer implements HttpHandler {
    /**
     * Items per page for page, after and slice; for example, page "3" covers indices 20 to 29.
     */
    private static final int PAGE = 10;
    /**
     * feedback maps its type 1 to 4 onto this array at index type - 1.
     */
    private static final String[] QUESTION_TYPES = {"任务问题", "兑换问题", "账号问题", "其他问题"};
    /** The picture served for every img/ address (heads, ads, task icons): a 2x2 PNG. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR42mPwWR8ARAwQCgAkMgUtVSiVEQAAAABJRU5ErkJggg==");
    /**
     * The whole parsed data file, changed in place by requests and never written back, so changes
     * last only as long as this instance.
     */
    private final JsonObject s;
    /**
     * The same object as s's "user" entry, so changes made through u show up in s; if the file has
     * no "user", u is null and any write through it throws, which handle turns into an error
     * reply.
     */
    private final JsonObject u;
    /**
     * The last verification code per phone number: send writes it, phone/bind and code/check
     * consume it, and lastCode reads it.
     */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    /**
     * Empty until start sets it; handle substitutes it for each {base} in a text reply.
     */
    private String base = "";
    /**
     * Id counter for records created here (feedback, withdrawals, credits); it is pre-incremented,
     * so the first id is 1001.
     */
    private int seq = 1000;

    public ApiServer(File data) {
        // With no file given, a relative path is used, resolved against the working directory.
        if (data == null) data = new File("stubs/server/data.json");
        try (Reader r = new InputStreamReader(new FileInputStream(data), "UTF-8")) {
            // Throws if the top-level JSON value is not an object.
            s = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        u = s.getAsJsonObject("user");
    }

    public String start() {
        try {
            // Port 0 lets the OS pick a free port, and only loopback is bound; a backlog of 0
            // means the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this);
        server.start();
        return base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Synchronized like handle, so reading codes cannot race with a request writing it; gives null
     * when no code was sent to that phone.
     */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        // Prints the base URL so the caller learns the chosen port; the optional first argument is
        // the data file path.
        System.out.println(new ApiServer(args.length > 0 ? new File(args[0]) : null).start());
    }

    @Override
    public synchronized void handle(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        // Drops the leading slash, so "/user/info" becomes "user/info".
        String path = x.getRequestURI().getPath().substring(1);
        boolean html = path.equals("question") || path.startsWith("page/");
        String out;
        try {
            parse(x.getRequestURI().getRawQuery(), p);
            // Body parameters are parsed after the query, so on a duplicate key the body value
            // wins.
            parse(read(x.getRequestBody()), p);
            out = answer(path, p);
        } catch (RuntimeException e) {
            // Any runtime failure, such as a missing key, a wrong JSON shape or a bad escape,
            // becomes a code 1 reply sent with status 200.
            out = fail("服务器错误：" + e);
        }
        boolean img = path.startsWith("img/");
        // img/ paths get PICTURE whatever answer returned; a null answer means an unknown path,
        // and that gets a code 1 body.
        byte[] b = img ? PICTURE : (out == null ? fail("未知接口：" + path) : out).replace("{base}", base).getBytes("UTF-8");
        x.getResponseHeaders().set("Content-Type", img ? "image/png" : (html ? "text/html" : "application/json") + "; charset=utf-8");
        // Only an unknown, non-image path gets 404; replies from fail still go out as 200, so the
        // app must read the code field.
        x.sendResponseHeaders(out == null && !img ? 404 : 200, b.length);
        OutputStream o = x.getResponseBody();
        o.write(b);
        o.close();
    }

    /**
     * Returns JSON text for known endpoints, HTML for question and page/ paths, and null for an
     * unknown path.
     */
    private String answer(String path, Map<String, String> p) throws IOException {
        // d starts empty for the cases that only add fields to it.
        JsonObject nt = s.getAsJsonObject("newtask"), lot = s.getAsJsonObject("lottery"), d = new JsonObject();
        switch (path) {
            case "user/info":
                d = u.deepCopy();
                // income_flag is "2" when a withdrawal was recorded today and "1" otherwise.
                d.addProperty("income_flag", withdrawnToday() ? "2" : "1");
                return ok(d);
            case "config":
                return ok(s.get("config"));
            case "ads":
                return ok(s.get("ads"));
            case "offerwall":
                d.add("base_task", s.get("offerwall"));
                return ok(d);
            case "version":
                return ok(s.get("version"));
            case "toplist":
                return ok(s.get("toplist"));
            case "lottery/ranking":
                return ok(s.get("ranking"));
            case "lottery/past":
                // A missing or non-numeric page gives page 1.
                return ok(page(s.getAsJsonArray("draws"), arg(p, "page")));
            case "guess/mine":
                return ok(page(s.getAsJsonArray("guesses"), arg(p, "page")));
            case "money":
                // Money lists are keyed by type, and credit adds to type "2".
                return ok(page(list(s.getAsJsonObject("money"), arg(p, "type")), arg(p, "page")));
            case "news":
                // Returns the items after the one whose id is pid.
                return ok(after(list(s.getAsJsonObject("news"), arg(p, "type")), arg(p, "pid")));
            case "question":
                // Replies with the raw FAQ string for that type, with no ok envelope; an unknown
                // type gives an empty body.
                return str(s.getAsJsonObject("faq"), arg(p, "type"));
            case "exchange":
                d.add("wechat_exchange", s.get("exchange"));
                return ok(d);
            case "privilege":
                JsonObject pr = s.getAsJsonObject("privilege");
                d.add("my_priv", pr.get("my_priv"));
                d.add("list", after(pr.getAsJsonArray("list"), arg(p, "pid")));
                return ok(d);
            case "apprentice":
                d = obj("url", str(u, "share_url"), "invite_succ_count", str(u, "invite_succ_count"),
                        "get_reward", str(u, "invite_account"), "get_value", str(s.getAsJsonObject("invite"), "exp_count"));
                d.add("data", after(s.getAsJsonArray("apprentices"), arg(p, "lastId")));
                return ok(d);
            case "invite/friends":
                JsonObject inv = s.getAsJsonObject("invite");
                // invite_count is the length of the apprentices array, not a stored value.
                return ok(obj("grandson_count", str(u, "grson_count"), "invite_count", "" + s.getAsJsonArray("apprentices").size(),
                        "invite_money", str(u, "invite_money"), "all_exp", str(inv, "all_exp"),
                        "exp_count", str(inv, "exp_count"), "url", str(u, "share_url")));
            case "home/guess":
                d = obj("audit_status", str(nt, "audit_status"), "participate_in", str(lot, "guess_count"),
                        "have_count", str(lot, "today_lottery_count"));
                JsonArray notice = new JsonArray();
                // The notice list takes only the id and title of the type "1" news.
                for (JsonElement e : list(s.getAsJsonObject("news"), "1"))
                    notice.add(obj("id", str(e.getAsJsonObject(), "id"), "title", str(e.getAsJsonObject(), "title")));
                d.add("notice", notice);
                return ok(d);
            case "tasks/hot":
                JsonObject deep = new JsonObject(), table = new JsonObject();
                deep.add("ads", s.get("sign"));
                table.add("score", s.get("hot"));
                d.add("deep", deep);
                d.add("table", table);
                // Sent without the ok envelope, so this reply has no code or info fields.
                return gson.toJson(d);
            case "tasks/new":
                d = nt.deepCopy();
                // bing_flag is "1" exactly when the user has a non-empty open_id.
                d.addProperty("bing_flag", str(u, "open_id").isEmpty() ? "0" : "1");
                d.addProperty("mobile_flag", str(u, "mobile_flag"));
                return ok(d);
            case "lottery/daily":
                return ok(daily());
            case "lottery/guess": {
                // A missing or non-numeric count parses as 0 and so refuses the guess.
                int left = num(str(lot, "today_lottery_count"));
                if (left <= 0) return fail("您的猜红包机会已用完,谢谢！");
                JsonObject cell = null;
                for (JsonElement e : lot.getAsJsonArray("every_count"))
                    if (str(e.getAsJsonObject(), "id").equals(arg(p, "id"))) cell = e.getAsJsonObject();
                if (cell == null) return fail("请选择一个红包");
                // Counts are stored as strings: the pick's cell count, the total guesses and the
                // remaining chances each move by one, and the guess is logged under the current
                // issue.
                cell.addProperty("count", "" + (num(str(cell, "count")) + 1));
                lot.addProperty("guess_count", "" + (num(str(lot, "guess_count")) + 1));
                lot.addProperty("today_lottery_count", "" + (left - 1));
                prepend(s, "guesses", obj("lottery_number", str(lot, "issue"), "lottery_money", "待开奖",
                        "redbag_time", now(), "num", arg(p, "id"), "redbag_status", "0"));
                return ok(daily());
            }
            case "redbag":
                // The new-user red packet is granted only while redbag_flag is "2"; setting it to
                // "1" makes a second call fail.
                if (!"2".equals(str(u, "redbag_flag"))) return fail("您已经领取过新人红包了");
                u.addProperty("redbag_flag", "1");
                credit(str(nt, "redbag_money"), "新人红包");
                return ok(obj("money", str(nt, "redbag_money")));
            case "invite/save": {
                String c = arg(p, "code");
                if (c.isEmpty()) return fail("请输入邀请码");
                if (!str(u, "masterID").isEmpty()) return fail("您已经拜过师了");
                if (c.equals(str(u, "id"))) return fail("不能拜自己为师");
                boolean known = false;
                for (JsonElement e : s.getAsJsonObject("toplist").getAsJsonArray("all"))
                    known |= c.equals(str(e.getAsJsonObject(), "uid"));
                if (!known) return fail("邀请码不存在");
                u.addProperty("masterID", c);
                // Joining a master credits a fixed 2.00.
                credit("2.00", "拜师奖励");
                return ok(null);
            }
            case "user/update":
                if (arg(p, "nickname").isEmpty()) return fail("请输入昵称");
                u.addProperty("nickname", arg(p, "nickname"));
                return ok(null);
            case "feedback":
                // FeedbackActivity URL-encodes the content and ApiClient sends it as is: one decode.
                String text = arg(p, "content");
                if (text.isEmpty()) return fail("请填写问题描述");
                // The app sends the type as 1 to 4 (res/values/arrays.xml "question") and the date as epoch seconds.
                int type = num(arg(p, "type"));
                if (type < 1 || type > QUESTION_TYPES.length) return fail("请选择问题类型");
                // A missing date, or one too large for int, parses as 0 and gives 1970-01-01 in
                // the default time zone.
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(arg(p, "date")) * 1000L));
                // Prepended to the type "2" news list, so the newest feedback comes first.
                prepend(s.getAsJsonObject("news"), "2", obj("id", "" + ++seq, "uid", str(u, "id"), "type", QUESTION_TYPES[type - 1],
                        "opinion", text, "feedtext", "", "feedtime", date, "create_time", now(), "is_del", "0"));
                return ok(null);
            case "task/report": {
                boolean found = false;
                for (String k : new String[]{"hot", "sign"})
                    for (JsonElement e : s.getAsJsonArray(k))
                        found |= str(e.getAsJsonObject(), "cid").equals(arg(p, "cid")) && str(e.getAsJsonObject(), "adid").equals(arg(p, "adid"));
                if (!found) return fail("任务不存在");
                // reports is created on first use; synced copes with it being absent.
                if (!s.has("reports")) s.add("reports", new JsonObject());
                // The key is cid/adid/action, with action defaulting to "report": cid 5 and adid 9
                // give "5/9/report", whose count goes 1, 2, and so on.
                String k = arg(p, "cid") + "/" + arg(p, "adid") + "/" + (arg(p, "action").isEmpty() ? "report" : arg(p, "action"));
                int n = num(str(s.getAsJsonObject("reports"), k)) + 1;
                s.getAsJsonObject("reports").addProperty(k, "" + n);
                return ok(obj("count", "" + n));
            }
            case "phone/bound":
                // The number of devices bound to this phone, 0 if it was never bound.
                d.addProperty("num", num(str(s.getAsJsonObject("phones"), arg(p, "phone"))));
                return ok(d);
            case "code/voice":
                if (arg(p, "phone").isEmpty()) return fail("手机号错误");
                // code/voice sends to the number given, while code/sms below sends to the already
                // bound mobile.
                send(arg(p, "phone"));
                return ok(null);
            case "code/sms":
                if (str(u, "mobile").isEmpty()) return fail("请先绑定手机号");
                send(str(u, "mobile"));
                return ok(null);
            case "phone/bind": {
                String ph = arg(p, "phone");
                int n = num(str(s.getAsJsonObject("phones"), ph));
                // The code is checked first and removed only on success, so a bind refused for the
                // same phone or the two-device limit keeps the code usable.
                if (!arg(p, "vcode").equals(codes.get(ph))) return fail("验证码错误");
                if (ph.equals(str(u, "mobile"))) return fail("您已绑定该手机号");
                if (n >= 2) return fail("该手机号已绑定过两台设备,请换个手机号再试~");
                codes.remove(ph);
                s.getAsJsonObject("phones").addProperty(ph, n + 1);
                // mobile_times counts replacements of an existing number, not the first bind.
                if (!str(u, "mobile").isEmpty()) u.addProperty("mobile_times", "" + (num(str(u, "mobile_times")) + 1));
                u.addProperty("mobile", ph);
                // The reward is paid only the first time mobile_flag becomes "1".
                if (!"1".equals(str(u, "mobile_flag"))) credit(str(nt, "mobile_money"), "绑定手机奖励");
                u.addProperty("mobile_flag", "1");
                return ok(null);
            }
            case "code/check": {
                String m = str(u, "mobile");
                // The code must be the one sent to the bound mobile; success sets wechat_flag to
                // "1", clearing the "2" state that withdraw refuses.
                if (m.isEmpty() || !arg(p, "code").equals(codes.get(m))) return fail("验证码错误");
                codes.remove(m);
                u.addProperty("wechat_flag", "1");
                return ok(null);
            }
            case "withdraw": {
                String a = arg(p, "amount");
                // The amount must equal one of the comma-separated strings exactly: with "1,5,10",
                // "5" passes but "5.00" does not.
                if (!Arrays.asList(str(s.getAsJsonObject("config"), "wechat_deposit").split(",")).contains(a))
                    return fail("兑换金额有误");
                if (str(u, "mobile").isEmpty()) return fail("请先绑定手机号");
                if (str(u, "open_id").isEmpty()) return fail("请先登录绑定微信账号");
                if ("2".equals(str(u, "wechat_flag"))) return fail("请先重新验证您的手机号");
                if (withdrawnToday()) return fail("每个用户每天只能兑换一次");
                double m = Double.parseDouble(a), balance = dbl(str(u, "account"));
                if (balance < m) return fail("账户余额不足，先去赚钱吧");
                u.addProperty("account", money(balance - m));
                u.addProperty("out_account", money(dbl(str(u, "out_account")) + m));
                u.addProperty("out_count", "" + (num(str(u, "out_count")) + 1));
                // Recording today makes user/info report income_flag "2" and refuses a second
                // withdrawal until the local date changes.
                s.addProperty("last_withdraw", today());
                // The order is prepended to exchange with status "0" and is never advanced here.
                prepend(s, "exchange", obj("id", "" + ++seq, "order_no", "WX" + System.currentTimeMillis(), "create_time", now(),
                        "status", "0", "type", "审核中", "money", a, "account_name", str(u, "nickname")));
                return ok(null);
            }
            default:
                // substring(10) drops "task/sync/", leaving the "$"-joined keys.
                if (path.startsWith("task/sync/")) return ok(synced(path.substring(10)));
                // Any other page/ path gets a placeholder page that shows the path.
                return path.startsWith("page/") ? "<html><body><h3>" + path + "</h3></body></html>" : null;
        }
    }

    /**
     * The report service's pending ads, "bundleId#adid" joined with '$': for each hot or sign task
     * that was reported (task/report), its state, the times it was reported.
     */
    private JsonObject synced(String keys) {
        JsonArray list = new JsonArray();
        JsonObject reports = s.has("reports") ? s.getAsJsonObject("reports") : new JsonObject();
        // "[$]" matches a literal dollar sign, since a bare $ would be a regex anchor.
        for (String key : keys.split("[$]")) {
            // Appending "#" and splitting with limit -1 always gives at least two parts: "com.x#7"
            // gives ["com.x", "7", ""] and "com.x" gives ["com.x", ""].
            String[] ka = (key + "#").split("#", -1);
            for (String k : new String[]{"hot", "sign"})
                for (JsonElement e : s.getAsJsonArray(k)) {
                    JsonObject t = e.getAsJsonObject();
                    if (!str(t, "process_name").equals(ka[0]) || !str(t, "adid").equals(ka[1])) continue;
                    int n = 0;
                    for (Map.Entry<String, JsonElement> r : reports.entrySet())
                        if (r.getKey().startsWith(str(t, "cid") + "/" + ka[1] + "/")) n += num(r.getValue().getAsString());
                    // Tasks never reported are left out.
                    if (n > 0) list.add(obj("bundleid", ka[0], "adid", ka[1], "cid", str(t, "cid"), "i_date", now(), "state", "" + n));
                }
        }
        JsonObject d = new JsonObject();
        d.add("sync_name", list);
        return d;
    }

    private JsonObject daily() {
        JsonObject d = s.getAsJsonObject("lottery").deepCopy();
        d.remove("issue");
        d.addProperty("uid", str(u, "id"));
        // Throws if draws is empty, which handle turns into an error reply.
        d.addProperty("winning_envelopes", str(s.getAsJsonArray("draws").get(0).getAsJsonObject(), "one"));
        return d;
    }

    /**
     * Adds the amount to all three balances, each rounded to two decimals ("3.50" plus "2.00"
     * gives "5.50"), and logs an income record at the head of money type "2".
     */
    private void credit(String amount, String name) {
        for (String k : new String[]{"account", "total_account", "day_account"})
            u.addProperty(k, money(dbl(str(u, k)) + dbl(amount)));
        prepend(s.getAsJsonObject("money"), "2", obj("id", "" + ++seq, "type", "2", "create_date", today(),
                "money", amount, "flag", "获得", "type_name", name));
    }

    private void send(String phone) {
        // Four digits with zero padding (42 gives "0042"); it replaces any earlier code for that
        // phone.
        String c = String.format("%04d", random.nextInt(10000));
        codes.put(phone, c);
        // The code is only printed, so a caller reads it from here or through lastCode.
        System.out.println("verification code for " + phone + ": " + c);
    }

    private boolean withdrawnToday() {
        // Compares local-date strings, so the limit resets at local midnight.
        return today().equals(str(s, "last_withdraw"));
    }

    private String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("info", "成功");
        o.add("data", data);
        return gson.toJson(o);
    }

    private String fail(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("info", info);
        return gson.toJson(o);
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        // Values are always added as strings; an odd number of arguments throws.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static void prepend(JsonObject parent, String key, JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        // Creates the key when absent, and puts the new element first.
        a.addAll(list(parent, key));
        parent.add(key, a);
    }

    private static JsonArray list(JsonObject o, String key) {
        // A missing key gives a fresh empty array that is not attached to o.
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** Page n (from 1) of PAGE items. */
    private static JsonArray page(JsonArray a, String n) {
        // Page numbers below 1 or unparsable are treated as 1.
        return slice(a, (Math.max(num(n), 1) - 1) * PAGE);
    }

    /** The PAGE items after the one with this id; from the start when no item has it. */
    private static JsonArray after(JsonArray a, String id) {
        int from = 0;
        for (int i = 0; i < a.size(); i++)
            if (str(a.get(i).getAsJsonObject(), "id").equals(id)) from = i + 1;
        return slice(a, from);
    }

    private static JsonArray slice(JsonArray a, int from) {
        JsonArray r = new JsonArray();
        // Bounded by size, so a page past the end is empty.
        for (int i = from; i < Math.min(a.size(), from + PAGE); i++) r.add(a.get(i));
        return r;
    }

    private static String str(JsonObject o, String key) {
        // A missing key, a JSON null or a null object gives ""; a nested array or object makes
        // getAsString throw.
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String arg(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key) : "";
    }

    private static int num(String v) {
        try {
            // Empty strings, non-numbers and values outside int range all give 0.
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        // Locale.US keeps the decimal point as '.' whatever the default locale.
        return String.format(Locale.US, "%.2f", v);
    }

    private static String today() {
        // Formatted in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void parse(String q, Map<String, String> p) throws IOException {
        if (q == null) return;
        for (String piece : q.split("&")) {
            if (piece.isEmpty()) continue;
            int i = piece.indexOf('=');
            // A piece without '=' maps to an empty value, and later duplicates overwrite;
            // URLDecoder also turns '+' into a space and throws on a malformed % escape.
            p.put(URLDecoder.decode(i < 0 ? piece : piece.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(piece.substring(i + 1), "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads the whole body before decoding it as UTF-8, so multi-byte characters are never
        // split across buffers.
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toString("UTF-8");
    }
}
