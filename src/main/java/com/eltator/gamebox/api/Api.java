package com.eltator.gamebox.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's back end through Retrofit. Requests go where ApiService writes them, paths without a
 * host to BASE_URL; the setting gamebox.server (a URL such as http://host:port) sends every
 * request to that server instead, keeping path and query.
 */
public class Api {
    public static final String BASE_URL = "http://apphome.gamebox.example/";
    public static final String SERVER_SETTING = "gamebox.server";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static ApiService service;

    public static synchronized ApiService getDefault() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new ServerInterceptor())
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static RequestBody createRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }

    /** Points a request at the server that the setting names. */
    static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_SETTING);
            HttpUrl target = server == null ? null : HttpUrl.parse(server);
            if (target != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
