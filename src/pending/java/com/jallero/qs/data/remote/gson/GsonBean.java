package com.jallero.qs.data.remote.gson;

import com.google.a.c.a_2;
import com.google.a.f_2;

import java.util.List;

/**
 * Single shared instance, created eagerly when the class is initialised, so every caller uses the
 * same f_2 object.
 */
public class GsonBean {

    private static final GsonBean ourInstance = new GsonBean();
    private f_2 gson;

    public static GsonBean getInstance() {
        return ourInstance;
    }

    private GsonBean() {
        gson = new f_2();
    }

    public <T> T fromJson(String json, Class<T> tClass) {
        return gson.a(json, tClass);
    }

    public String toJson(Object object) {
        return gson.a(object);
    }

    public <T> List<T> jsonToList(String json, a_2<List<T>> typeToken) {
        return gson.a(json, typeToken.b());
    }

}
