/*
 * Starts the stub server once per class loader and publishes its base URL in the hegang.baseUrl
 * system property. It then uses the app's own IRequest calls to register residents and log them
 * in, storing the session in SpAccessUtil. The await helper drives Robolectric's main looper while
 * waiting, and failing and loadMore are built on it.
 */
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

import android.support.v7.widget.RecyclerView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.server.StubServer;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The tests' way to the stub server: one per sandbox, on a free port, named by hegang.baseUrl. */
public final class Backend {

    /**
     * Every resident made by signIn gets this password, so tests can log in again with it.
     */
    public static final String PASSWORD = "abc12345";
    /**
     * Created lazily by start. Port 0 lets the server pick any free port.
     */
    private static StubServer server;
    /**
     * Gives each signIn a distinct phone and ID card. The first call uses phone 13900000001 and ID
     * card 230402199001010011.
     */
    private static int residents;

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set on every call, not only the first, so the property holds the current server's URL.
        System.setProperty("hegang.baseUrl", server.baseUrl());
        return server;
    }

    public static StubServer server() {
        return start();
    }

    /** Registers a fresh resident and signs it in (see logIn); the phone. */
    public static String signIn(Context context) throws Exception {
        IRequest api = NetworkManager.instance().create(IRequest.class);
        String phone = String.format("139%08d", ++residents);
        // The key from the send-code answer must go with the registration. sentCode returns the
        // code the stub recorded for this phone.
        SendCodeBean sent = api.sendCodeData(json("phone", phone)).blockingFirst();
        FindPassBean registered = api.registerData(json("id_card", String.format("23040219900101%03d1", residents),
                "phone", phone, "code", server().sentCode(phone), "password", MD5Utils.toMD5(PASSWORD),
                "key", sent.getKey())).blockingFirst();
        // Fails with the server's message unless registration returns code "200".
        assertEquals(registered.getMsg(), "200", registered.getCode());
        logIn(context, phone, PASSWORD);
        return phone;
    }

    /** Logs a resident in and keeps the session in SpAccessUtil as LoginActivity does. */
    public static void logIn(Context context, String phone, String password) throws Exception {
        IRequest api = NetworkManager.instance().create(IRequest.class);
        // Fetches a captcha and sends its code and key back with the login, as the login screen
        // does.
        YzmBean yzm = api.yzmData().blockingFirst();
        LoginBean login = api.loginData(json("phone", phone, "password", MD5Utils.toMD5(password),
                "code", yzm.getCode(), "key", yzm.getKey())).blockingFirst();
        LoginBean.DataBean resident = login.getData();
        SpAccessUtil sp = SpAccessUtil.getInstance(context);
        sp.setUserId(resident.getResident_id());
        sp.setUserNickname(resident.getUsername());
        sp.setUserToken(login.getToken());
        sp.setUserCreateTime(resident.getCreate_time());
        sp.setUserSecret(resident.getSecret());
        sp.setUserRegion(resident.getRegion_name());
        sp.setUserRegionCode(resident.getRegion_code());
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        // Each pass runs the queued main-thread work, then sleeps 20 ms so network threads can
        // progress. It gives up after ten seconds of wall time.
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

    /** Runs step with the server down and waits for the screen's "网络开小差" toast. */
    public static void failing(Runnable step) {
        // The count taken before the step means an older toast with the same text cannot satisfy
        // the wait.
        int toasts = ShadowToast.shownToastCount();
        server().setDown(true);
        try {
            step.run();
            await(() -> ShadowToast.shownToastCount() > toasts && "网络开小差".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Runs even if the step or the wait fails, so later tests find the server up.
            server().setDown(false);
        }
    }

    /** Asks an XRecyclerView scrolled to its end for more, and waits until its load-more has ended. */
    public static void loadMore(RecyclerView list) {
        // Reports the list as idle, which is the point where XRecyclerView checks for its end and
        // starts a load-more. The wait then polls its private loadingMore flag by reflection.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> !ReflectionHelpers.<Boolean>getField(list, "loadingMore"));
    }

    private static RequestBody json(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Arguments alternate key, value. An odd count throws on the missing value, and a repeated
        // key keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
    }
}
