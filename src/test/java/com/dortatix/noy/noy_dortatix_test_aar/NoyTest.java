/*
 * Checks Noy's person lookup against a MockWebServer: the first request gets a JSON name and
 * succeeds, and later ones get 404 and report failure with a null name. Two overlapping lookups
 * must call back once each, and exactly four Volley network dispatcher threads must exist.
 */
package com.dortatix.noy.noy_dortatix_test_aar;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NoyTest {

    /**
     * A field rather than a local so the lambda in ask can assign it; null means no reply yet.
     */
    private String reply;

    @Test
    public void getStarWarsPersonCallsBackWithNameOrFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"name\":\"Luke Skywalker\"}"));
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        // The proxy properties send plain HTTP requests to the mock server, which then sees the
        // absolute URL checked below.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", "" + server.getPort());
        Noy noy = new Noy(RuntimeEnvironment.getApplication());

        assertEquals("true Luke Skywalker", ask(noy, 1));
        assertEquals("GET http://swapi.co/api/people/1 HTTP/1.1", server.takeRequest().getRequestLine());
        assertEquals("false null", ask(noy, 99));
        int[] calls = new int[2];
        noy.getStarWarsPerson(2, (success, name) -> calls[0]++);
        noy.getStarWarsPerson(3, (success, name) -> calls[1]++);
        while (calls[0] + calls[1] < 2) ShadowLooper.idleMainLooper();
        assertEquals(1, calls[0]);
        assertEquals(4, Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof com.android.volley.NetworkDispatcher).count());
    }

    private String ask(Noy noy, int number) {
        reply = null;
        noy.getStarWarsPerson(number, (success, name) -> reply = success + " " + name);
        while (reply == null) ShadowLooper.idleMainLooper();
        return reply;
    }
}
