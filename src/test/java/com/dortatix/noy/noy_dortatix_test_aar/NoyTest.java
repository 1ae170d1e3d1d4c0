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

    private String reply;

    @Test
    public void getStarWarsPersonCallsBackWithNameOrFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"name\":\"Luke Skywalker\"}"));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        Noy noy = new Noy(RuntimeEnvironment.getApplication());

        assertEquals("true Luke Skywalker", ask(noy, 1));
        assertEquals("GET http://swapi.co/api/people/1 HTTP/1.1", server.takeRequest().getRequestLine());
        assertEquals("false null", ask(noy, 99));
        server.shutdown();
    }

    private String ask(Noy noy, int number) throws InterruptedException {
        reply = null;
        noy.getStarWarsPerson(number, (success, name) -> reply = success + " " + name);
        while (reply == null) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return reply;
    }
}
