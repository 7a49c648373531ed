/*
 * Wraps OkHttp for a blocking GET that returns the body text and an asynchronous POST with an
 * empty form body. Each call builds a fresh client, but every client shares the static
 * cookieStore. As a result, cookies set by one response are sent with later requests to the same
 * host.
 */
package com.drareza.app.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyOkhttp {
    /**
     * Keyed by host name only; it is a ConcurrentHashMap because requests run on different
     * threads.
     */
    static Map<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    /**
     * Blocks until the response arrives, so callers run it off the UI thread. An IOException is
     * printed and yields null.
     */
    public static String get(String url) {
        OkHttpClient okHttpClient = getClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        try {
            Response response = okHttpClient.newCall(request).execute();

            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void post(String url, Callback callback) {
        OkHttpClient okHttpClient = getClient();
        Request request = new Request.Builder()
                .post(new FormBody.Builder().build())
                .url(url)
                .build();
        // The callback runs on OkHttp's own thread, not on the caller's.
        okHttpClient.newCall(request).enqueue(callback);
    }

    private static OkHttpClient getClient() {
        // The connect timeout is 10 seconds; read and write timeouts keep OkHttp's defaults.
        return new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Each response replaces the whole stored list for its host instead of
                        // merging with it.
                        cookieStore.put(url.host(), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        // A host with nothing stored gets an empty list.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .addInterceptor(getHttpLoggingInterceptor())
                .build();
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        // Full request and response bodies are formatted, but the logger above discards every
        // line, so nothing appears.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
