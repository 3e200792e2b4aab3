package com.jallero.qs.data.remote.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Single shared instance, created eagerly when the class is initialised, so every caller uses the
 * same Gson object.
 */
public class GsonBean {

    private static final GsonBean ourInstance = new GsonBean();
    private Gson gson;

    public static GsonBean getInstance() {
        return ourInstance;
    }

    private GsonBean() {
        gson = new Gson();
    }

    public <T> T fromJson(String json, Class<T> tClass) {
        return gson.fromJson(json, tClass);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> List<T> jsonToList(String json, TypeToken<List<T>> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

}
