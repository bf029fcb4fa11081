/*
 * Stand-in replacement for the residents' services backend, which can't be had.
 * A small HTTP server on 127.0.0.1 that answers every call of the app's core.http.IRequest as
 * Retrofit sends it (JSON bodies, form fields, token/api_token path segments, multipart uploads)
 * with JSON in the shape of the bean each call returns, computed from Store. It also serves the
 * pages the app opens in its WebView, the uploaded files and the pictures the records name.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final List<String> HOUSE_TYPES = Arrays.asList("求租", "求购", "出租", "出售");
    private static final List<String> IMAGE_KEYS =
            Arrays.asList("news_img", "region_img", "station_img", "head_url", "fangchan_img", "report_pic");

    /**
     * The action word of each signed call, as the screens hash it:
     * api_token = lower-case hex MD5(word + yyyy-MM-dd + the resident's secret).
     */
    private static final Map<String, String> WORDS = new HashMap<>();

    static {
        String[] pairs = {
                "resident/detail", "Residentdetail", "resident/editPwd", "Residentedit_pwd",
                "resident/eventList", "Eventget_list", "resident/eventAdd", "Eventadd",
                "resident/eventDetail", "Eventdetail",
                "resident/fangchan_get_list", "Fangchanget_list", "resident/fangchan_add", "Fangchanadd",
                "resident/fangchan_detail", "Fangchandetail", "resident/fangchan_edit", "Fangchanedit",
                "resident/fangchan_repeal", "Fangchanrepeal",
                "resident/adviceList", "Adviceget_list", "resident/adviceDetail", "Advicedetail",
                "resident/adviceAdd", "Adviceadd",
                "resident/userList", "Evaluateuser_list", "resident/to_evaluate", "Evaluateto_evaluate",
                "resident/evaluate", "Evaluateadd", "resident/evaluate_history", "Evaluateevaluate_history",
                "resident/evaluate_detail", "Evaluatedetail",
                "resident/onlineList", "Onlineget_list", "resident/onlineDetail", "Onlinedetail"};
        for (int i = 0; i < pairs.length; i += 2) WORDS.put(pairs[i], pairs[i + 1]);
    }

    private final Store store = new Store();
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private volatile boolean down;

    private StubServer() {
        publicCalls();
        accountCalls();
        residentCalls();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** While down, every call answers 503, as a server that can't be reached would. For tests. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The last SMS code "sent" to phone (also printed to System.out), or null. For tests. */
    public String sentCode(String phone) {
        return store.lastSms(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] residents' services stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ================================================================= calls anyone may make

    private void publicCalls() {
        routes.put("resident/yzm", r -> {
            String[] c = store.newCaptcha();
            JsonObject o = new JsonObject();
            o.addProperty("code", c[0]);
            o.addProperty("key", c[1]);
            return o;
        });
        routes.put("lxList", r -> list(store.select("banners", x -> true), r, page(r, "banner", "id")));
        routes.put("systemDetail", r -> {
            JsonObject o = ok("成功");
            for (String k : new String[]{"about", "law", "company"}) o.add(k, store.system.get(k));
            return o;
        });
        routes.put("version", r -> {
            String type = r.opt("app_type");
            if (type != null && !type.equals(store.version.get("app_type").getAsString())) {
                throw new Fail("404", "没有这种客户端的版本信息");
            }
            JsonObject o = with(ok("成功"), store.version);
            o.addProperty("download_url", r.base + "app_download");
            return o;
        });
        routes.put("newsList", r -> list(store.select("news",
                n -> eq(n, "news_cate", r.opt("news_cate"))), r, page(r, "news", "id")));
        routes.put("newscatelist", r -> list(store.select("news",
                n -> eq(n, "news_cate", r.opt("news_cate")) && inRegion(n, r.opt("region_code"))), r, page(r, "news", "id")));
        routes.put("noticeList", r -> list(store.select("notices",
                n -> inRegion(n, r.opt("region_code"))), r, page(r, "notice", "id")));
        routes.put("policyList", r -> list(store.select("policies",
                p -> eq(p, "policy_cate", r.opt("policy_cate")) && inRegion(p, r.opt("region_code"))), r, page(r, "policy", "id")));
        routes.put("shequList", r -> list(store.select("communities",
                c -> eq(c, "region_code", r.opt("region_code"))), r, page(r, "shequ", "region_code")));
        routes.put("shequfuwuList", r -> list(store.select("shequfuwu",
                s -> eq(s, "shequfuwu_cate", r.opt("shequfuwu_cate"))), r, page(r, "shequfuwu", "id")));
        routes.put("serviceList", r -> list(store.select("services",
                s -> eq(s, "service_type", r.opt("service_type"))), r, page(r, "service", "id")));
        routes.put("volunteerList", r -> list(store.select("volunteers",
                v -> eq(v, "volunteer_cate", r.opt("volunteer_cate"))), r, v -> out(v, r)));
        routes.put("volunteerDetail", r -> {
            JsonObject v = found(store.find("volunteers", "volunteer_id", r.opt("volunteer_id")), "志愿者");
            JsonObject o = ok("成功");
            o.add("now_data", out(v, r));
            return o;
        });
        routes.put("stationList", this::stations);
        routes.put("fangchan_list", r -> list(store.select("houses",
                h -> status(h, "fangchan_status") == 2 && eq(h, "fangchan_type", r.opt("fangchan_type"))), r, h -> out(h, r)));
        routes.put("fangchan_detail", r -> {
            JsonObject h = store.find("houses", "fangchan_id", r.opt("fangchan_id"));
            if (h == null || status(h, "fangchan_status") != 2) throw new Fail("404", "房产信息不存在");
            return list(Arrays.asList(h), r, x -> out(x, r));
        });
        routes.put("upload", r -> {
            if (r.file == null) throw new Fail("400", "没有收到文件");
            String name = store.keepUpload(r.fileName, r.fileType, r.file);
            JsonObject o = ok("上传成功");
            o.addProperty("href", r.base + "uploads/" + name);
            o.addProperty("name", r.fileName);
            return o;
        });
    }

    /** Stations by type, by district or name, and within radius metres of lat/lnt (nearest first). */
    private JsonObject stations(Req r) {
        String type = r.opt("station_type"), name = r.opt("searchName");
        double radius = r.dbl("radius"), lat = r.dbl("lat"), lng = r.dbl("lnt");
        boolean here = !Double.isNaN(lat) && !Double.isNaN(lng);
        Function<JsonObject, Double> away = s -> Store.distance(lat, lng,
                s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
        List<JsonObject> found = store.select("stations", s -> eq(s, "station_type", type)
                && (name == null || s.get("district").getAsString().equals(name) || s.get("station_name").getAsString().contains(name))
                && (!here || Double.isNaN(radius) || away.apply(s) <= radius));
        if (here) found.sort(Comparator.comparing(away));
        return list(found, r, s -> {
            JsonObject o = out(s, r);
            if (here) o.addProperty("distance", Math.round(away.apply(s)));
            return o;
        });
    }

    // ================================================================= registration and login

    private void accountCalls() {
        routes.put("resident/sendCode", r -> smsSent(store.sendSms(phone(r))));
        routes.put("resident/sendCode2", r -> {
            String phone = phone(r), id = r.opt("IDcard");
            if (id != null && !ID_CARD.matcher(id).matches()) throw new Fail("400", "请输入正确的身份证号");
            return smsSent(store.sendSms(phone));
        });
        routes.put("resident/register", r -> {
            String id = r.opt("id_card"), phone = phone(r), password = r.need("password", "密码");
            if (id == null || !ID_CARD.matcher(id).matches()) throw new Fail("400", "请输入正确的身份证号");
            if (store.residentByPhone(phone) != null) throw new Fail("400", "该手机号已注册");
            if (store.find("residents", "id_card", id.toUpperCase()) != null) throw new Fail("400", "该身份证号已注册");
            smsCode(r, phone);
            JsonObject region = store.all("communities").get(0);
            JsonObject p = new JsonObject();
            p.addProperty("phone", phone);
            p.addProperty("password", password);
            p.addProperty("secret", Store.randomHex());
            p.addProperty("id_card", id.toUpperCase());
            p.addProperty("username", "居民" + phone.substring(7));
            p.addProperty("sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            p.addProperty("birth", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
            p.add("region_code", region.get("region_code"));
            p.add("now_addr", region.get("region_name"));
            p.addProperty("create_time", Store.now());
            store.add("residents", "resident_id", p);
            return ok("注册成功");
        });
        routes.put("resident/forgetpass", r -> {
            String phone = phone(r), password = r.need("password", "新密码");
            JsonObject p = store.residentByPhone(phone);
            if (p == null) throw new Fail("400", "该手机号未注册");
            smsCode(r, phone);
            p.addProperty("password", password);
            return ok("密码已重置，请重新登录");
        });
        routes.put("resident/login", r -> {
            if (!store.captchaOk(r.opt("key"), r.opt("code"))) throw new Fail("400", "图形验证码错误或已过期");
            JsonObject p = store.residentByPhone(r.opt("phone"));
            if (p == null) throw new Fail("400", "该手机号未注册");
            if (!p.get("password").getAsString().equals(r.opt("password"))) throw new Fail("400", "密码错误");
            store.dropCaptcha(r.opt("key"));
            JsonObject region = store.find("communities", "region_code", p.get("region_code").getAsString());
            JsonObject data = new JsonObject();
            for (String k : new String[]{"resident_id", "username", "create_time", "secret", "region_code"}) data.add(k, p.get(k));
            data.add("region_name", region == null ? null : region.get("region_name"));
            JsonObject o = ok("登录成功");
            o.addProperty("token", store.login(p));
            o.add("data", data);
            return o;
        });
    }

    private static String phone(Req r) {
        String phone = r.opt("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) throw new Fail("400", "请输入正确的手机号");
        return phone;
    }

    private static JsonObject smsSent(String key) {
        JsonObject o = ok("验证码已发送");
        o.addProperty("key", key);
        return o;
    }

    private void smsCode(Req r, String phone) {
        if (!store.useSms(r.opt("key"), phone, r.opt("code"))) throw new Fail("400", "短信验证码错误或已过期");
    }

    // ================================================================= signed calls of the signed-in resident

    private void residentCalls() {
        routes.put("resident/detail", r -> with(ok("成功"), out(r.me, r)));
        routes.put("resident/editPwd", r -> {
            if (!r.me.get("password").getAsString().equals(r.opt("password"))) throw new Fail("400", "原密码错误");
            r.me.addProperty("password", r.need("newPassword", "新密码"));
            return ok("密码修改成功");
        });

        routes.put("resident/fangchan_get_list", r -> list(store.select("houses",
                h -> mine(h, r) && eq(h, "fangchan_status", r.opt("fangchan_status"))), r, h -> out(h, r)));
        routes.put("resident/fangchan_add", r -> {
            JsonObject h = houseFields(r, new JsonObject());
            h.add("resident_id", r.me.get("resident_id"));
            h.addProperty("create_time", Store.now());
            store.add("houses", "fangchan_id", h);
            return ok("发布成功，等待社区审核");
        });
        routes.put("resident/fangchan_detail", r -> {
            JsonObject h = store.find("houses", "fangchan_id", r.opt("fangchan_id"));
            if (h == null || !mine(h, r) && status(h, "fangchan_status") != 2) throw new Fail("404", "房产信息不存在");
            return with(ok("成功"), out(h, r));
        });
        routes.put("resident/fangchan_edit", r -> {
            JsonObject h = myHouse(r);
            if (status(h, "fangchan_status") == 4) throw new Fail("400", "已撤销的房产信息不能编辑");
            houseFields(r, h);
            return ok("修改成功，等待社区审核");
        });
        routes.put("resident/fangchan_repeal", r -> {
            JsonObject h = myHouse(r);
            if (status(h, "fangchan_status") == 4) throw new Fail("400", "该房产信息已撤销");
            h.addProperty("fangchan_status", 4);
            h.addProperty("update_time", Store.now());
            return ok("撤销成功");
        });

        routes.put("resident/eventList", r -> {
            String status = r.opt("event_status");
            return list(store.select("events", e -> mine(e, r) && (status == null || status.equals(eventStatus(e)))), r, e -> {
                JsonObject o = out(e, r);
                o.addProperty("event_status", Integer.parseInt(eventStatus(e)));
                return o;
            });
        });
        routes.put("resident/eventAdd", r -> {
            JsonObject e = new JsonObject();
            e.add("resident_id", r.me.get("resident_id"));
            e.addProperty("event_title", r.need("event_title", "标题"));
            e.addProperty("report_note", r.need("report_note", "描述"));
            e.addProperty("report_pic", orEmpty(r.opt("report_pic")));
            e.addProperty("report_addr", orEmpty(r.opt("report_addr")));
            e.addProperty("create_time", Store.now());
            JsonObject step = new JsonObject();
            step.addProperty("branch_name", regionName(r.me) + " 网格员");
            step.addProperty("flow_status", 1);
            step.addProperty("executor_note", "");
            step.addProperty("update_time", Store.now());
            JsonArray flow = new JsonArray();
            flow.add(step);
            e.add("flow_list", flow);
            store.add("events", "event_id", e);
            return ok("提交成功");
        });
        routes.put("resident/eventDetail", r -> with(ok("成功"), out(mine("events", "event_id", r, "随手拍"), r)));

        routes.put("resident/adviceAdd", r -> {
            JsonObject a = new JsonObject();
            a.add("resident_id", r.me.get("resident_id"));
            a.addProperty("advice_title", r.need("advice_title", "标题"));
            a.addProperty("advice_content", r.need("advice_content", "内容"));
            a.addProperty("status", 1);
            a.addProperty("create_time", Store.now());
            a.addProperty("update_time", Store.now());
            store.add("advice", "advice_id", a);
            return ok("提交成功");
        });
        routes.put("resident/adviceList", r -> list(store.select("advice", a -> mine(a, r)), r, a -> out(a, r)));
        routes.put("resident/adviceDetail", r -> with(ok("成功"), out(mine("advice", "advice_id", r, "意见建议"), r)));

        routes.put("resident/userList", r -> list(store.select("staff",
                s -> sameRegion(s, r.me) && !evaluatedThisMonth(s, r.me)), r, s -> out(s, r)));
        routes.put("resident/to_evaluate", r -> {
            staffToEvaluate(r);
            return ok("可以评价");
        });
        routes.put("resident/evaluate", r -> {
            JsonObject s = staffToEvaluate(r);
            double score = r.dbl("score");
            if (!(score >= 1 && score <= 5)) throw new Fail("400", "请选择 1 到 5 星的评分");
            String content = r.opt("content");
            if (score <= 2 && content == null) throw new Fail("400", "不满意的评价请填写原因");
            JsonObject e = new JsonObject();
            e.add("resident_id", r.me.get("resident_id"));
            e.add("user_id", s.get("user_id"));
            e.addProperty("score", Math.round(score));
            e.addProperty("content", orEmpty(content));
            e.addProperty("create_time", Store.now());
            store.add("evaluations", "evaluate_id", e);
            return ok("评价成功");
        });
        routes.put("resident/evaluate_history", r -> list(store.select("evaluations", e -> mine(e, r)), r, e -> {
            JsonObject o = with(out(store.find("staff", "user_id", e.get("user_id").getAsString()), r), e);
            o.remove("resident_id");
            return o;
        }));
        routes.put("resident/evaluate_detail", r -> {
            JsonObject e = mine("evaluations", "evaluate_id", r, "评价");
            JsonObject o = with(ok("成功"), e);
            o.add("userdata", out(store.find("staff", "user_id", e.get("user_id").getAsString()), r));
            return o;
        });

        routes.put("resident/onlineList", r -> {
            String status = r.opt("online_status");
            return list(store.select("online", o -> mine(o, r)
                    && ("0".equals(status) || eq(o, "online_status", status))), r, o -> out(o, r));
        });
        routes.put("resident/onlineDetail", r -> {
            JsonObject o = with(ok("成功"), out(mine("online", "online_id", r, "办事记录"), r));
            o.add("username", r.me.get("username"));
            return o;
        });
    }

    /** Checks that the resident may evaluate the staff member user_id this month. */
    private JsonObject staffToEvaluate(Req r) {
        JsonObject s = found(store.find("staff", "user_id", r.opt("user_id")), "工作人员");
        if (!sameRegion(s, r.me)) throw new Fail("403", "只能评价本社区的工作人员");
        if (evaluatedThisMonth(s, r.me)) throw new Fail("400", "本月已评价过该工作人员，下月再来吧");
        return s;
    }

    private boolean evaluatedThisMonth(JsonObject staff, JsonObject me) {
        String month = Store.today().substring(0, 7);
        return !store.select("evaluations", e -> e.get("resident_id").equals(me.get("resident_id"))
                && e.get("user_id").equals(staff.get("user_id"))
                && e.get("create_time").getAsString().startsWith(month)).isEmpty();
    }

    private static JsonObject houseFields(Req r, JsonObject h) {
        String type = r.need("fangchan_type", "房产类型");
        if (!HOUSE_TYPES.contains(type)) throw new Fail("400", "房产类型只能是求租、求购、出租或出售");
        h.addProperty("fangchan_title", r.need("fangchan_title", "标题"));
        h.addProperty("fangchan_contacts", r.need("fangchan_contacts", "联系人"));
        h.addProperty("fangchan_addr", r.need("fangchan_addr", "地址"));
        h.addProperty("fangchan_type", type);
        h.addProperty("fangchan_img", orEmpty(r.opt("fangchan_img")));
        h.addProperty("fangchan_desc", orEmpty(r.opt("fangchan_desc")));
        h.addProperty("fangchan_status", 1);
        h.addProperty("check_name", "");
        h.addProperty("check_content", "");
        h.addProperty("update_time", Store.now());
        return h;
    }

    private JsonObject myHouse(Req r) {
        return mine("houses", "fangchan_id", r, "房产信息");
    }

    /** The resident's own record of a kind whose idKey the request names, or a 404 answer. */
    private JsonObject mine(String kind, String idKey, Req r, String what) {
        JsonObject o = store.find(kind, idKey, r.opt(idKey));
        return found(o != null && mine(o, r) ? o : null, what);
    }

    private static boolean mine(JsonObject o, Req r) {
        return o.get("resident_id").equals(r.me.get("resident_id"));
    }

    private static boolean sameRegion(JsonObject o, JsonObject me) {
        return o.get("region_code").equals(me.get("region_code"));
    }

    private String regionName(JsonObject me) {
        JsonObject c = store.find("communities", "region_code", me.get("region_code").getAsString());
        return c == null ? "社区" : c.get("region_name").getAsString();
    }

    /** A report's status is that of its last processing step: 1 pending, 2 reported, 3 processed. */
    private static String eventStatus(JsonObject e) {
        JsonArray flow = e.getAsJsonArray("flow_list");
        return flow.get(flow.size() - 1).getAsJsonObject().get("flow_status").getAsString();
    }

    // ================================================================= answers

    private static JsonObject ok(String msg) {
        return answer("200", msg);
    }

    private static JsonObject answer(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A page of items (limit/page from the request; all when no limit) under "data", with "count". */
    private static JsonObject list(List<JsonObject> items, Req r, Function<JsonObject, JsonObject> shape) {
        int total = items.size(), limit = r.num("limit", 0), page = Math.max(1, r.num("page", 1));
        if (limit > 0) {
            int from = Math.min(total, (page - 1) * limit);
            items = items.subList(from, Math.min(total, from + limit));
        }
        JsonArray data = new JsonArray();
        for (JsonObject item : items) data.add(shape.apply(item));
        JsonObject o = ok("成功");
        o.addProperty("count", total);
        o.add("data", data);
        return o;
    }

    /** Shapes a record that has a page of its own: adds its absolute h5url. */
    private static Function<JsonObject, JsonObject> page(Req r, String kind, String idKey) {
        return x -> {
            JsonObject o = out(x, r);
            o.addProperty("h5url", r.base + "h5/" + kind + "/" + x.get(idKey).getAsString());
            return o;
        };
    }

    /** A copy of a record for an answer: no password or secret, picture paths made absolute. */
    private static JsonObject out(JsonObject record, Req r) {
        JsonObject o = record.deepCopy();
        o.remove("password");
        o.remove("secret");
        for (String k : IMAGE_KEYS) {
            if (!o.has(k) || !o.get(k).isJsonPrimitive()) continue;
            StringBuilder b = new StringBuilder();
            for (String part : o.get(k).getAsString().split(",")) {
                if (part.trim().isEmpty()) continue;
                if (b.length() > 0) b.append(',');
                b.append(part.startsWith("http") ? part : r.base + part.trim());
            }
            o.addProperty(k, b.toString());
        }
        return o;
    }

    private static JsonObject with(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) to.add(e.getKey(), e.getValue());
        return to;
    }

    private static JsonObject found(JsonObject o, String what) {
        if (o == null) throw new Fail("404", what + "不存在");
        return o;
    }

    /** True when want is absent, or the record's key holds it. */
    private static boolean eq(JsonObject o, String key, String want) {
        return want == null || o.has(key) && o.get(key).getAsString().equals(want);
    }

    /** True when no region is asked for, or the record is city-wide or of that region. */
    private static boolean inRegion(JsonObject o, String region) {
        String own = o.get("region_code").getAsString();
        return region == null || own.isEmpty() || own.equals(region);
    }

    private static int status(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** An error answer in the bean's own code and msg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ================================================================= HTTP

    /** One call: its fields from the JSON body, the form, the multipart parts and the path. */
    static final class Req {
        final String base;
        final JsonObject body = new JsonObject();
        JsonObject me;
        String fileName, fileType;
        byte[] file;

        Req(String base) {
            this.base = base;
        }

        /** The text of key; null when absent, empty or the text "null" that the presenters send for null. */
        String opt(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            return s.isEmpty() || s.equals("null") ? null : s;
        }

        String need(String key, String what) {
            String s = opt(key);
            if (s == null) throw new Fail("400", "请填写" + what);
            return s;
        }

        int num(String key, int otherwise) {
            double d = dbl(key);
            return Double.isNaN(d) ? otherwise : (int) d;
        }

        double dbl(String key) {
            try {
                return Double.parseDouble(opt(key));
            } catch (RuntimeException e) {
                return Double.NaN;
            }
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            String path = ex.getRequestURI().getPath().substring(1);
            if (down) {
                send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path, base);
            } else if ("POST".equals(ex.getRequestMethod())) {
                post(ex, path, base);
            } else {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", GSON.toJson(answer("500", "服务器内部错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void post(HttpExchange ex, String path, String base) throws IOException {
        // A signed call's path is <call>/token/<token>/api_token/<api_token>.
        String[] seg = path.split("/", -1);
        int t = Arrays.asList(seg).indexOf("token");
        String route = String.join("/", Arrays.copyOfRange(seg, 0, t < 0 ? seg.length : t));
        Req r = new Req(base);
        readBody(ex, r);
        for (int i = t; t >= 0 && i + 1 < seg.length; i += 2) r.body.addProperty(seg[i], seg[i + 1]);
        Function<Req, JsonObject> call = routes.get(route);
        if (call == null) {
            sendJson(ex, 404, answer("404", "没有这个接口：" + route));
            return;
        }
        JsonObject out;
        synchronized (store) {
            try {
                if (WORDS.containsKey(route)) r.me = signedIn(r, WORDS.get(route));
                out = call.apply(r);
            } catch (Fail f) {
                out = answer(f.code, f.getMessage());
            }
        }
        // LoginBean types its code as an int; every other bean as a String.
        if (route.equals("resident/login")) out.addProperty("code", out.get("code").getAsInt());
        sendJson(ex, 200, out);
    }

    private JsonObject signedIn(Req r, String word) {
        JsonObject me = store.residentByToken(r.opt("token"));
        if (me == null) throw new Fail("401", "登录已失效，请重新登录");
        String expected = Store.md5(word + Store.today() + me.get("secret").getAsString());
        if (!expected.equals(r.opt("api_token"))) throw new Fail("403", "签名校验失败");
        return me;
    }

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] data = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) readParts(data, m.group(1), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(data, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) r.body.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        } else {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) with(r.body, new JsonParser().parse(text).getAsJsonObject());
        }
    }

    private static void readParts(byte[] data, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(data, delimiter, headEnd);
            if (next < 0) return;
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headEnd + 4, next - 2);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
            if (file.find()) {
                r.fileName = file.group(1);
                r.fileType = type.find() ? type.group(1) : "application/octet-stream";
                r.file = content;
            } else if (name.find()) {
                r.body.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    /** GET: uploaded files, drawn pictures and the WebView pages. */
    private void get(HttpExchange ex, String path, String base) throws IOException {
        if (path.startsWith("uploads/")) {
            Object[] file = store.upload(path.substring(8));
            if (file == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, (String) file[0], (byte[]) file[1]);
        } else if (path.startsWith("img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", picture(path));
        } else {
            String html;
            synchronized (store) {
                html = Pages.page(store, path, base);
            }
            int status = html == null ? 404 : 200;
            if (html == null) html = Pages.html("页面不存在", null, null, "没有找到这个页面：" + path);
            send(ex, status, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A plain one-colour picture, its colour taken from the name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        int[] pixels = new int[160 * 120];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, 160, 120, pixels, 0, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
