package com.example.hegangresident.core.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The server address is the system property hegang.baseUrl,
 * read once when the instance is built; by default the residents' server. The mine tab's
 * web pages are addressed on the same server through baseUrl().
 */
public class NetworkManager {

    private static final String BASE_URL = "http://api.residents.example/";

    private static NetworkManager instance;

    private Retrofit retrofit;

    private NetworkManager() {
        init();
    }

    public static synchronized NetworkManager instance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public static String baseUrl() {
        return System.getProperty("hegang.baseUrl", BASE_URL);
    }

    private void init() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
