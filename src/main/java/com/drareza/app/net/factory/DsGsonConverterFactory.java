/*
 * Plugs Gson into Retrofit for response bodies only. Since requestBodyConverter is not overridden,
 * Converter.Factory's default applies to requests.
 */
package com.drareza.app.net.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads each JSON answer into its bean type with the given Gson.
 */
public class DsGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private DsGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static DsGsonConverterFactory create(Gson gson) {
        return new DsGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per converter, so every response of that type reuses it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> {
            try {
                return adapter.read(gson.newJsonReader(value.charStream()));
            } finally {
                value.close();
            }
        };
    }
}
