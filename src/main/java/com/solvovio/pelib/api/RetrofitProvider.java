/*
 * Builds a Retrofit instance that converts JSON with the given Gson, lets service methods return
 * RxJava 3 types, and sends calls through the given OkHttpClient and its interceptors.
 */
package com.solvovio.pelib.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    /**
     * Retrofit rejects a base URL whose path does not end with "/".
     */
    public static Retrofit createRetrofit(String baseUrl, Gson gson, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(httpClient)
                .build();
    }

}
