package com.example.hegangresident;

import android.content.Context;

import com.example.hegangresident.bean.FindPassBean;
import com.example.hegangresident.bean.LoginBean;
import com.example.hegangresident.bean.SendCodeBean;
import com.example.hegangresident.bean.YzmBean;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The tests' way to the stub server: one per sandbox, on a free port, named by hegang.baseUrl. */
public final class Backend {

    public static final String PASSWORD = "abc12345";
    private static StubServer server;
    private static int residents;

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("hegang.baseUrl", server.baseUrl());
        return server;
    }

    public static StubServer server() {
        return start();
    }

    /** Registers a fresh resident and keeps the session in SpAccessUtil as LoginActivity does; the phone. */
    public static String signIn(Context context) throws Exception {
        IRequest api = NetworkManager.instance().create(IRequest.class);
        String phone = String.format("139%08d", ++residents);
        String password = MD5Utils.toMD5(PASSWORD);
        SendCodeBean sent = api.sendCodeData(json("phone", phone)).blockingFirst();
        FindPassBean registered = api.registerData(json("id_card", String.format("23040219900101%03d1", residents),
                "phone", phone, "code", server().sentCode(phone), "password", password, "key", sent.getKey())).blockingFirst();
        assertEquals(registered.getMsg(), "200", registered.getCode());
        YzmBean yzm = api.yzmData().blockingFirst();
        LoginBean login = api.loginData(json("phone", phone, "password", password, "code", yzm.getCode(),
                "key", yzm.getKey())).blockingFirst();
        LoginBean.DataBean resident = login.getData();
        SpAccessUtil sp = SpAccessUtil.getInstance(context);
        sp.setUserId(resident.getResident_id());
        sp.setUserNickname(resident.getUsername());
        sp.setUserToken(login.getToken());
        sp.setUserCreateTime(resident.getCreate_time());
        sp.setUserSecret(resident.getSecret());
        sp.setUserRegion(resident.getRegion_name());
        sp.setUserRegionCode(resident.getRegion_code());
        return phone;
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static RequestBody json(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
    }
}
