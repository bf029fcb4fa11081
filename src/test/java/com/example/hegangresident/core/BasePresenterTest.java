/*
 * Each test gets a real HTTP server on a free loopback port, and requests go to it through a
 * BasePresenter subclass whose observable is a Retrofit GET to a full URL. Result records every
 * success and fail callback. The tests check three things: the error code for each kind of
 * failure, that a second reqeust while one is running never reaches the server, and that
 * cancelRequest suppresses the first request's answer while the next request still goes through.
 * The /slow handler blocks on a latch, so those tests control when it answers.
 */
package com.example.hegangresident.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.core.exception.CustomException;
import com.example.hegangresident.core.http.NetworkManager;
import com.example.hegangresident.presenter.BasePresenter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.http.GET;
import retrofit2.http.Url;

/** Requests through NetworkManager, ResponseTransformer and BasePresenter against a local server. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    interface Probe {
        @GET
        Observable<Object> get(@Url String url);
    }

    static class ProbePresenter extends BasePresenter<Object> {
        ProbePresenter(DataCall dataCall) {
            super(dataCall);
        }

        @Override
        protected Observable observable(Object... params) {
            // The first request parameter is the URL to fetch.
            return NetworkManager.instance().create(Probe.class).get((String) params[0]);
        }
    }

    static class Result implements DataCall<Object> {
        final List<Object> successes = new ArrayList<>();
        final List<ApiException> failures = new ArrayList<>();

        @Override
        public void success(Object data) {
            successes.add(data);
        }

        @Override
        public void fail(ApiException e) {
            failures.add(e);
        }

        /**
         * Counts callbacks of both kinds, so waitFor stops at the first callback whatever its
         * outcome.
         */
        int count() {
            return successes.size() + failures.size();
        }
    }

    private HttpServer server;
    private String base;
    /**
     * slowHits counts requests that actually reached /slow. release holds every /slow answer until
     * it is counted down, or for at most five seconds.
     */
    private final AtomicInteger slowHits = new AtomicInteger();
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port, and the real one is read back for base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/broken", ex -> answer(ex, 500, "{}"));
        server.createContext("/html", ex -> answer(ex, 200, "<html>"));
        server.createContext("/slow", ex -> {
            slowHits.incrementAndGet();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            answer(ex, 200, "{\"code\":200}");
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Releases any /slow handler still waiting before the server stops.
        release.countDown();
        server.stop(0);
    }

    private static void answer(HttpExchange ex, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Sends the exact body length as Content-Length, so the client reads exactly that body.
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Result request(String url) throws Exception {
        Result result = new Result();
        new ProbePresenter(result).reqeust(url);
        waitFor(result, 1);
        return result;
    }

    private static void waitFor(Result result, int count) throws Exception {
        // Polls about ten seconds (500 × 20 ms) while running main-thread callbacks. It does not
        // fail on timeout; the assertions afterwards report a missing callback.
        for (int i = 0; i < 500 && result.count() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void errorsReachFailByKind() throws Exception {
        // An HTTP 500 keeps its status as the code. An HTML body that is not JSON gives
        // PARSE_ERROR, and a refused connection gives NETWORK_ERROR.
        assertEquals(500, request(base + "/broken").failures.get(0).getCode());
        assertEquals(CustomException.PARSE_ERROR, request(base + "/html").failures.get(0).getCode());
        int closedPort;
        // Binding and then closing a socket yields a port with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(CustomException.NETWORK_ERROR,
                request("http://127.0.0.1:" + closedPort + "/x").failures.get(0).getCode());
    }

    @Test
    public void secondRequestWhileOneRunsIsDropped() throws Exception {
        Result result = new Result();
        ProbePresenter presenter = new ProbePresenter(result);
        presenter.reqeust(base + "/slow");
        presenter.reqeust(base + "/slow");
        release.countDown();
        waitFor(result, 1);
        // The extra pause gives a wrongly delivered second answer time to arrive before the counts
        // are checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result.successes.size());
        assertEquals(0, result.failures.size());
        // One hit shows the second reqeust was dropped before any HTTP call was made, not just
        // answered silently.
        assertEquals(1, slowHits.get());
    }

    @Test
    public void cancelledRequestFiresNothingAndTheNextGoesThrough() throws Exception {
        Result result = new Result();
        ProbePresenter presenter = new ProbePresenter(result);
        presenter.reqeust(base + "/slow");
        // Cancelled before release, so the /slow answer that comes later must not reach success.
        presenter.cancelRequest();
        presenter.reqeust(base + "/broken");
        release.countDown();
        waitFor(result, 1);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, result.successes.size());
        // The only callback is the /broken request's 500, made right after the cancel.
        assertEquals(500, result.failures.get(0).getCode());
    }
}
