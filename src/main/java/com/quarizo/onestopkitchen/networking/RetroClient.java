/*
 * Builds Retrofit clients for the app's Api interface. getApi and getDynamicUrlApi each build a
 * new Gson, OkHttp client and Retrofit instance on every call, pointed at the given base URL.
 * Every request from those clients passes through an interceptor that adds the token, device id
 * and NST values read from NetworkUtil, plus fixed headers. initializeRetrofitsToken builds a
 * separate, simpler client without those headers.
 */
package com.quarizo.onestopkitchen.networking;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.CartStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RetroClient {

    private RetroClient() {
    }

    private static Retrofit getClient(String url) {
        GsonBuilder builder = new GsonBuilder();
        // serializeNulls makes null fields appear as JSON null in request bodies instead of being
        // left out; lenient parsing accepts slightly malformed JSON in responses.
        builder.serializeNulls();
        builder.setLenient();
        Gson converter = builder.create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(converter))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttp())
                .build();
    }

    public static Api getApi() {
        return getClient(CartStore.BASE_URL_new).create(Api.class);
    }

    public static Api getDynamicUrlApi(String url) {
        return getClient(url).create(Api.class);
    }


    private static Interceptor getInterceptor() {
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            // The token is read on each request, so a token set after the client was built is
            // still sent; with an empty token the header is left out.
            if (!NetworkUtil.getToken().isEmpty()) {
                builder.addHeader("Token", NetworkUtil.getToken());
            }

            request = builder
                    .addHeader("Content-Type", "application/json")
                    .addHeader("DeviceId", NetworkUtil.getDeviceId())
                    .addHeader("NST", NetworkUtil.getNst())
                    .addHeader("User-Agent", "com.quarizo.onestopkitchen/1.0.12")
                    .method(request.method(), request.body())
                    .build();

            return chain.proceed(request);
        };
    }


    private static OkHttpClient getOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each allow up to 200 seconds before the call fails and reaches
        // the callback's onFailure.
        builder.connectTimeout(200L, TimeUnit.SECONDS);
        builder.readTimeout(200L, TimeUnit.SECONDS);
        builder.writeTimeout(200L, TimeUnit.SECONDS);
        builder.followSslRedirects(true);
        builder.addInterceptor(getInterceptor());
        builder.addInterceptor(new HttpLoggingInterceptor());
        return builder.build();
    }

    public static class NullOnEmptyConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return (Converter<ResponseBody, Object>) body -> {
                // Only a declared length of 0 maps to null; an unknown length (-1, as with chunked
                // responses) still goes to the delegate.
                if (body.contentLength() == 0) return null;
                return delegate.convert(body);
            };
        }
    }


    public static Retrofit initializeRetrofitsToken(String baseUrl) {
        Retrofit retrofit;

        // Uses six-minute timeouts and only the plain Gson converter, with no RxJava call adapter
        // and no header interceptor, so its requests carry none of NetworkUtil's headers.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .readTimeout(6, TimeUnit.MINUTES)
                .connectTimeout(6, TimeUnit.MINUTES)
                .writeTimeout(6, TimeUnit.MINUTES)
                .followSslRedirects(true);

        setInterceptor(httpClient);


        OkHttpClient client = httpClient.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    // The logging interceptor is created but never attached to the client.
    private static void setInterceptor(OkHttpClient.Builder client) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    }
}
