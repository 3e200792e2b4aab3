package com.jallero.qs.gson;

import com.google.a.j;
import com.google.a.k;
import com.google.a.l;
import com.google.a.q_2;
import com.google.a.r;
import com.google.a.s;

import java.lang.reflect.Type;

public class StringTypeAdapter implements k, s<String> {

    @Override public Object a(l json, Type t, j context) {
        return readString(json,t,context);
    }

    /**
     * A null source is handed to q_2 as "", so null and empty strings serialize alike.
     */
    @Override public l a(String src, Type t, r context) {
        return src == null? new q_2("") : new q_2(src.toString());
    }

    public String readString(l in, Type type, j context) {
        return in.m().b();
    }
}
