/*
 * Builds, once, the shared Retrofit service used for server calls, backed by an OkHttp client that
 * remembers cookies per host and one interceptor that rewrites every request. getAPI creates the
 * API instance on its first call and returns the same one afterwards. The interceptor collects
 * POST form fields or GET query parameters into one JSON object with a timestamp. It passes that
 * JSON through EncryptHelper.desEncrypt and sends the result as a single encData parameter, adding
 * language, appId and clientId headers. Responses are parsed by DsGsonConverterFactory with a
 * lenient Gson and returned through RxJava 2 call adapters.
 */
package com.drareza.app.net;

import android.util.Log;

import com.drareza.app.app.App;
import com.drareza.app.net.factory.DsGsonConverterFactory;
import com.drareza.app.utils.EncryptHelper;
import com.drareza.app.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

class ServerAPI {

    private static String tempAPPID = "test1234test1234";
    private static API api;
    /**
     * Maps a host name to the cookies last received from it. It is a ConcurrentHashMap so that
     * OkHttp calls on different threads can read and write it at the same time.
     */
    private static final Map<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    /**
     * Returns the single cached API. Because of the null check, values used below, such as
     * Net.baseUrl and App.appId's header setup, are read into the client only on the first call;
     * later changes to Net.baseUrl are not picked up.
     */
    static API getAPI() {
        if (api == null) {
            OkHttpClient okHttpClient = new OkHttpClient();//创建okHttp
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    // Each response replaces the whole cookie list for its host rather than
                    // merging. A response that carries only one cookie therefore drops the others
                    // stored for that host.
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    // Returns an empty list when nothing is stored for the host, because OkHttp
                    // expects a non-null list.
                    return cookies != null ? cookies : new ArrayList<Cookie>();
                }
            }).addInterceptor(getRequestHeader());

            // Lenient parsing lets Gson accept JSON that strict mode would reject, for example
            // unquoted names.
            Gson gson = new GsonBuilder().setLenient().create();
            //创建网络请求接口实例：创建Retrofit并配置
            Retrofit retrofit = new Retrofit.Builder()
                    //连接服务器的URL
                    .baseUrl(Net.baseUrl)
                    .client(builder.build())
                    //Rxjava
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    //Gson解析
                    .addConverterFactory(DsGsonConverterFactory.create(gson))
                    .build();

            //生成网络请求的对象
            api = retrofit.create(API.class);
        }
        return api;
    }

    /**
     * Logs each request and response line, including bodies, at error level under the OkHttp tag.
     */
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                message -> Log.e("OkHttp", "log = " + message));
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * 拦截器统一添加请求头
     */
    private static Interceptor getRequestHeader() {
        // Runs for every call through the client. The request built here replaces the original
        // before chain.proceed, so the server sees only the rewritten form.
        return chain -> {
            Request.Builder newRequest;
            Request request = chain.request();

            if (request.method().equals("POST")) {
                // Only a non-empty FormBody is rewritten. Other POST bodies, such as JSON,
                // multipart or an empty form, go out unchanged with only the extra headers.
                if(request.body()!=null&&(request.body() instanceof FormBody)&&((FormBody)request.body()).size()>0) {
                    FormBody.Builder formBodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();
                    JsonObject jsonObject = new JsonObject();
                    for (int k = 0; k < formBody.size(); k ++) {
                        // Encoded names and values are copied as they are, so percent-escapes from
                        // the form stay inside the JSON strings.
                        jsonObject.addProperty(formBody.encodedName(k), formBody.encodedValue(k));
                    }
                    // Adds the current time in milliseconds to every rewritten payload. A form
                    // field named timestamp is overwritten by this value.
                    jsonObject.addProperty("timestamp", System.currentTimeMillis());
                    // If desEncrypt throws, the stack trace is printed and the new form stays
                    // empty, so the POST is sent with no fields at all.
                    try {
                        String jsonEn = EncryptHelper.desEncrypt(jsonObject.toString());
                        formBodyBuilder.add("encData", jsonEn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: form fields a=1 and b=2 become {"a":"1","b":"2","timestamp":...}.
                    // That JSON is passed to desEncrypt, and the result is sent as the only field,
                    // encData.
                    newRequest = request.newBuilder()
                            .post(formBodyBuilder.build())
                            .addHeader("language", App.isShowChinese() ? "cn" : "en")
                            .addHeader("appId", App.appId)
                            .addHeader("clientId", App.time);
                }else {
                    // method("POST", ...) keeps the original body. The same three headers are
                    // added here as in the rewritten branch.
                    newRequest = request.newBuilder()
                            .addHeader("language", App.isShowChinese() ? "cn" : "en")
                            .addHeader("appId", App.appId)
                            .addHeader("clientId", App.time)
                            .method("POST", request.body());
                }
            } else {
                // Every method other than POST takes this path, and .get() below sends it as a
                // GET.
                String urlNew = request.url().toString();
                // UrlUtils.urlSplit returns the query parameters as a map. An empty map leaves the
                // URL unchanged, with only the headers added.
                Map<String,String> params = UrlUtils.urlSplit(request.url().toString());//get请求参数
                //把参数放在链接上（加入timestamp）
                if(params.size()>0) {
                    JsonObject jsonObject = new JsonObject();
                    for (Map.Entry<String,String> entry: params.entrySet()) {
                        jsonObject.addProperty(entry.getKey(),entry.getValue());
                    }
                    jsonObject.addProperty("timestamp", System.currentTimeMillis());
                    try {
                        String jsonEn = EncryptHelper.desEncrypt(jsonObject.toString());
                        // Everything from the first question mark onward is dropped, so the
                        // original query string is replaced rather than added to.
                        String url = urlNew.split("\\?")[0];
                        // Example: path?id=5 becomes path?encData= followed by the desEncrypt
                        // output for {"id":"5","timestamp":...}.
                        urlNew = String.format("%s?encData=%s", url,jsonEn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //去掉原来的参数，并加入新的参数
                newRequest = request.newBuilder()
                        .url(urlNew)
                        .get()
                        .addHeader("language", App.isShowChinese()? "cn":"en")
                        .addHeader("appId", App.appId)
                        .addHeader("clientId",App.time);
            }
            return chain.proceed(newRequest.build());
        };
    }
}
