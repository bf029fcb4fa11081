/*
 * Stand-in replacement for the residents' services backend, which can't be had.
 * Store: the records the server answers from, loaded from seed.json and kept in memory with what
 * the app sends (residents, sessions, captchas, SMS codes, houses, reports, suggestions,
 * evaluations, uploads).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    /** Minutes a captcha or an SMS code stays valid. */
    static final long CODE_MINUTES = 10;

    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject system;
    final JsonObject version;
    private final Map<String, List<JsonObject>> kinds = new HashMap<>();

    /** token -> resident_id */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** captcha key -> {code, expiry millis} */
    private final Map<String, String[]> captchas = new HashMap<>();
    /** SMS key -> {phone, code, expiry millis} */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** phone -> the last code "sent" to it */
    private final Map<String, String> lastSms = new HashMap<>();
    /** upload name -> {content type, bytes} */
    private final Map<String, Object[]> uploads = new HashMap<>();

    Store() {
        JsonObject seed;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        system = seed.getAsJsonObject("system");
        version = seed.getAsJsonObject("version");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e.getValue()) list.add(item.getAsJsonObject());
            kinds.put(e.getKey(), list);
        }
        for (JsonObject r : all("residents")) {
            r.addProperty("password", md5(r.get("password").getAsString()));
            r.addProperty("secret", randomHex());
        }
    }

    // ---------------------------------------------------------------- records

    synchronized List<JsonObject> all(String kind) {
        List<JsonObject> list = kinds.get(kind);
        if (list == null) kinds.put(kind, list = new ArrayList<>());
        return list;
    }

    /** The records of a kind that pass the filter: dated ones newest first, others in stored order. */
    synchronized List<JsonObject> select(String kind, Predicate<JsonObject> filter) {
        List<JsonObject> list = all(kind), out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (filter.test(list.get(i))) out.add(list.get(i));
        }
        if (!out.isEmpty() && out.get(0).has("create_time")) {
            out.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
        } else {
            Collections.reverse(out);
        }
        return out;
    }

    synchronized JsonObject find(String kind, String idKey, String id) {
        if (id == null) return null;
        for (JsonObject o : all(kind)) {
            if (o.has(idKey) && o.get(idKey).getAsString().equals(id.trim())) return o;
        }
        return null;
    }

    /** Adds the record under the next free number in idKey and answers it. */
    synchronized JsonObject add(String kind, String idKey, JsonObject record) {
        int max = 0;
        for (JsonObject o : all(kind)) max = Math.max(max, o.get(idKey).getAsInt());
        record.addProperty(idKey, max + 1);
        all(kind).add(record);
        return record;
    }

    // ---------------------------------------------------------------- residents and sessions

    synchronized JsonObject residentByPhone(String phone) {
        return phone == null ? null : find("residents", "phone", phone);
    }

    synchronized String login(JsonObject resident) {
        String token = randomHex();
        sessions.put(token, resident.get("resident_id").getAsInt());
        return token;
    }

    synchronized JsonObject residentByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : find("residents", "resident_id", String.valueOf(id));
    }

    // ---------------------------------------------------------------- captcha and SMS codes

    synchronized String[] newCaptcha() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        String key = randomHex();
        captchas.put(key, new String[]{code.toString(), String.valueOf(expiry())});
        return new String[]{code.toString(), key};
    }

    /** True when code is the captcha issued under key and still valid (any case). */
    synchronized boolean captchaOk(String key, String code) {
        String[] c = key == null ? null : captchas.get(key);
        return c != null && code != null && c[0].equalsIgnoreCase(code.trim()) && !expired(c[1]);
    }

    /** A captcha is used up by a successful login. */
    synchronized void dropCaptcha(String key) {
        captchas.remove(key);
    }

    /** "Sends" a six-digit code to phone: keeps it under a new key and prints it. Answers the key. */
    synchronized String sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String key = randomHex();
        smsCodes.put(key, new String[]{phone, code, String.valueOf(expiry())});
        lastSms.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": 您的验证码是 " + code + "，" + CODE_MINUTES + " 分钟内有效。");
        return key;
    }

    /** True when code is the SMS code sent to phone under key and still valid; a match is used up. */
    synchronized boolean useSms(String key, String phone, String code) {
        String[] c = key == null ? null : smsCodes.get(key);
        if (c == null || !c[0].equals(phone) || code == null || !c[1].equals(code.trim()) || expired(c[2])) return false;
        smsCodes.remove(key);
        return true;
    }

    synchronized String lastSms(String phone) {
        return lastSms.get(phone);
    }

    // ---------------------------------------------------------------- uploads

    synchronized String keepUpload(String fileName, String type, byte[] bytes) {
        String safe = fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (uploads.size() + 1) + "-" + safe;
        uploads.put(name, new Object[]{type, bytes});
        return name;
    }

    synchronized Object[] upload(String name) {
        return uploads.get(name);
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Metres between two points on the earth (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String randomHex() {
        return String.format("%032x", new BigInteger(128, RANDOM));
    }

    private static long expiry() {
        return System.currentTimeMillis() + CODE_MINUTES * 60000;
    }

    private static boolean expired(String expiry) {
        return System.currentTimeMillis() > Long.parseLong(expiry);
    }
}
