package com.seltatra.paymentgateway.client;

import com.seltatra.paymentgateway.utils.ApiModel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetroClient {

    /**
     * Used only by getXMLHttpClient; getClientApp's parameter of the same name shadows it.
     * Retrofit requires a base URL ending in "/", as the "wallet.base.url" setting has.
     */
    public final static String BASE_URL = ApiModel.WALLET_BASE_URL;


 /**
  * JSON client with one-minute timeouts. Each call builds a new OkHttpClient, so clients share no
  * connection pool.
  */
 public static Retrofit getClientApp(final String BASE_URL) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();
        return retrofit;
    }

    /**
     * XML client using SimpleXml, with three-minute timeouts and BASE_URL.
     */
    public static Retrofit getXMLHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();
        return retrofit;
    }

}
