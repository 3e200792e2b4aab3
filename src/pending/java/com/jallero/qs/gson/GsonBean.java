/*
 * Keeps one shared f_2, created once when the class loads, and passes fromJson to its a(json,
 * classOfT) and toJson to its a(src).
 */
package com.jallero.qs.gson;

import com.a.a.f_2;

/**
 * Gson
 */
public class GsonBean {

    private static final GsonBean ourInstance = new GsonBean();

    public static GsonBean getInstance() {
        return ourInstance;
    }

    private f_2 gson;

    private GsonBean() {
        gson = new f_2();
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.a(json, classOfT);
    }

    public String toJson(Object src) {
        return gson.a(src);
    }
}
