/*
 * Implements k and s for String: serialize wraps the text in a q_2, treating null like an empty
 * string, and deserialize returns json.m().b().
 */
package com.jallero.qs.gson;

import com.a.a.j;
import com.a.a.k;
import com.a.a.l;
import com.a.a.q_2;
import com.a.a.r;
import com.a.a.s;

import java.lang.reflect.Type;

/**
 * 空字符串转化
 */
public class StringConverter implements k<String>, s<String> {
    @Override
    public l serialize(String src, Type typeOfSrc, r context) {
        return src == null ? new q_2("") : new q_2(src.toString());
    }

    @Override
    public String deserialize(l json, Type typeOfT, j context) {
        return json.m().b();
    }

}
