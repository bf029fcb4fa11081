/*
 * Stand-in replacement for the residents' services backend, which can't be had.
 * Pages: the plain HTML pages the app opens in its WebView, made from the stored records:
 * h5/<kind>/<id> for the h5url of news, notices, policies, services and communities, and
 * system_about, system_law, detail_flow and app_download.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Pages {

    /** page kind -> {store kind, id key, title key, picture key} */
    private static final Map<String, String[]> KINDS = new HashMap<>();

    static {
        KINDS.put("news", new String[]{"news", "id", "news_title", null});
        KINDS.put("banner", new String[]{"banners", "id", "news_title", "news_img"});
        KINDS.put("notice", new String[]{"notices", "id", "notice_title", null});
        KINDS.put("policy", new String[]{"policies", "id", "policy_title", null});
        KINDS.put("shequfuwu", new String[]{"shequfuwu", "id", "shequfuwu_title", null});
        KINDS.put("service", new String[]{"services", "id", "service_title", null});
        KINDS.put("shequ", new String[]{"communities", "region_code", "region_name", "region_img"});
    }

    private Pages() {
    }

    /** The page at path, or null when there is none. */
    static String page(Store store, String path, String base) {
        JsonObject sys = store.system;
        switch (path) {
            case "system_about":
                return html("关于我们", null, null, text(sys, "about") + "\n" + text(sys, "company"));
            case "system_law":
                return html("法律声明", null, null, text(sys, "law"));
            case "detail_flow":
                return html("使用指南", null, null, text(sys, "guide"));
            case "app_download":
                return html("鹤岗居民服务 " + text(store.version, "version_name"), null, null, text(store.version, "content"));
            default:
        }
        String[] p = path.split("/");
        String[] kind = p.length == 3 && p[0].equals("h5") ? KINDS.get(p[1]) : null;
        JsonObject rec = kind == null ? null : store.find(kind[0], kind[1], p[2]);
        if (rec == null) return null;
        StringBuilder body = new StringBuilder(rec.has("content") ? text(rec, "content") : text(rec, "intro"));
        if (p[1].equals("shequ")) {
            body.append("\n社区队伍：");
            for (JsonObject s : store.select("staff", s -> s.get("region_code").equals(rec.get("region_code")))) {
                body.append("\n").append(text(s, "position")).append("  ").append(text(s, "username")).append("  ").append(text(s, "tel"));
            }
        }
        String picture = kind[3] == null ? null : base + text(rec, kind[3]);
        return html(text(rec, kind[2]), rec.has("create_time") ? text(rec, "create_time") : null, picture, body.toString());
    }

    static String html(String title, String time, String picture, String text) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(escape(title)).append("</title></head><body style=\"font-family:sans-serif;padding:8px\"><h2>")
                .append(escape(title)).append("</h2>");
        if (time != null) b.append("<p style=\"color:#888\">").append(escape(time)).append("</p>");
        if (picture != null) b.append("<img style=\"width:100%\" src=\"").append(escape(picture)).append("\">");
        for (String line : text.split("\n")) b.append("<p>").append(escape(line)).append("</p>");
        return b.append("</body></html>").toString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
