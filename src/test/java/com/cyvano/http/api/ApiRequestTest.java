/*
 * Runs ApiRequest against a local HTTP server to check three outcomes: a 200 body reaches the
 * subscriber, any other status becomes the error function's Throwable after a single request, and
 * a down network fails before any request is sent. The server counts every request it gets, and
 * the executor reads the networkState field, which a test may change before calling get().
 */
package com.cyvano.http.api;

import static org.junit.Assert.assertEquals;

import com.cyvano.http.connectivity.INetworkStateProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.functions.Func1;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private int networkState = 1;
    private ApiRequest<String> apiRequest;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which get() reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Only the path /ok gets 200 and "hello"; every other path gets 401 and "refused".
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] body = (ok ? "hello" : "refused").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 401, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        INetworkStateProvider network = () -> networkState;
        apiRequest = new ApiRequest<>(new RequestExecutorFunction(new OkHttpClient(), network),
                new ResponseFunction());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private TestSubscriber<String> get(String path) {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + path).build();
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        // Each emitted response stream is read to a String here, so the tests compare plain text.
        apiRequest.performRequest(Observable.just(request), new TextErrorFunction())
                .map(ApiRequestTest::read)
                .subscribe(subscriber);
        return subscriber;
    }

    @Test
    public void okBodyReachesTheCaller() {
        get("/ok").assertValue("hello");
    }

    @Test
    public void otherStatusBecomesTheErrorFunctionsThrowableAfterOneRequest() {
        TestSubscriber<String> subscriber = get("/denied");
        subscriber.assertNoValues();
        assertEquals("refused", subscriber.getOnErrorEvents().get(0).getMessage());
        assertEquals(1, requests.get());
    }

    @Test
    public void networkDownFailsWithoutCallingTheServer() {
        networkState = 2;
        get("/ok").assertError(NetworkUnavailableException.class);
        assertEquals(0, requests.get());
    }

    private static String read(InputStream stream) {
        try (Scanner scanner = new Scanner(stream, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty stream would make next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static class TextErrorFunction extends ErrorFunc1<String> {

        @Override
        public Func1<InputStream, Observable<String>> getParseErrorFunction() {
            return stream -> Observable.just(read(stream));
        }

        @Override
        public Throwable handleError(String error) {
            // The error body becomes the exception message, which is how the 401 test finds
            // "refused".
            return new IllegalStateException(error);
        }
    }
}
