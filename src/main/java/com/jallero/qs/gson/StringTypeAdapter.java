/*
 * Gson adapter that reads any JSON primitive as its string text and writes strings back as JSON
 * string primitives.
 */
package com.jallero.qs.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * JsonDeserializer is implemented without a type argument, so deserialize returns Object.
 */
public class StringTypeAdapter implements JsonDeserializer, JsonSerializer<String> {

    @Override public Object deserialize(JsonElement json, Type t, JsonDeserializationContext context) {
        return readString(json,t,context);
    }

    /**
     * A null source is handed to JsonPrimitive as "", so null and empty strings serialize alike.
     */
    @Override public JsonElement serialize(String src, Type t, JsonSerializationContext context) {
        return src == null? new JsonPrimitive("") : new JsonPrimitive(src.toString());
    }

    /**
     * A number or boolean comes back as its text, so 12 reads as "12" and true reads as "true"; a
     * JSON object or array makes getAsJsonPrimitive throw.
     */
    public String readString(JsonElement in, Type type, JsonDeserializationContext context) {
        return in.getAsJsonPrimitive().getAsString();
    }
}
