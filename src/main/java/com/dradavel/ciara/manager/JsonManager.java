/*
 * Wraps Gson to turn JSON text into lists, objects and maps, and objects back into JSON. Each call
 * builds a fresh Gson with HTML escaping off, inner-class serialization off and nulls written.
 * getList returns null for empty input, a null type or any parse failure. getObject and jsonToMap
 * do not catch Gson exceptions, so those reach the caller.
 */
package com.dradavel.ciara.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Json解析工具类
 */
public final class JsonManager {

    /**
     * 获取list
     *
     * @param json 解析json
     * @param type type
     * @param <T>  T
     * @return list
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(String json, Type type) {
        if (TextUtils.isEmpty(json) || type == null) {
            return null;
        }
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            gsonBuilder.disableInnerClassSerialization();
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();
            // The type must describe a List, such as new TypeToken<List<Foo>>(){}.getType(). A
            // result of any other kind fails this cast inside the try and yields null.
            return (List<T>) gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取对象
     *
     * @param json     解析json
     * @param classOfT 对象类型
     * @param <T>      T
     * @return 对象
     */
    public static <T> T getObject(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json) || classOfT == null) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        return gson.fromJson(json, classOfT);
    }

    public static HashMap<String, Object> jsonToMap(String json) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        // With Object values, Gson reads every JSON number as Double, so {"a":1} gives a map where
        // "a" is 1.0; nested objects come back as maps.
        return gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    public static String toString(Object obj) {
        if (obj == null) {
            // Null input returns null rather than the JSON text null.
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        return gson.toJson(obj);
    }

}
