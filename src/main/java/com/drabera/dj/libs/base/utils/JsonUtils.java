/*
 * Converts between objects and JSON with Gson, and reads single string fields from JSON text with
 * org.json. Lookups return the caller's default instead of throwing, and parse failures are logged
 * through Logger and swallowed. parseStringMap flattens a JSON object into a String-to-String map,
 * and toStringMap reuses it after first serialising an object with toJson.
 */
package com.drabera.dj.libs.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.drabera.dj.libs.base.utils.text.StringUtils;

/**
 * Json 转换工具类
 */
public class JsonUtils {

    /**
     * A new Gson instance is built per call, so no configuration is shared between calls.
     */
    public static <T> T fromJson(String json, Class<T> tClass){
        return new Gson().fromJson(json,tClass);
    }

    public static String toJson(Object obj){
        return new Gson().toJson(obj);
    }

    /**
     * Null or empty JSON, malformed JSON and a missing key all return defaultValue; only the last
     * two are logged.
     */
    public static String getJsonStringOrDefault(String json, String key, String defaultValue) {
        String value = defaultValue;
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                value = getStringOrDefault(jsonObject, key, defaultValue);
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
        return value;
    }

    public static String getStringOrDefault(JSONObject jsonObject, String key, String defaultValue) {
        String value = defaultValue;
        // An empty key skips the lookup and returns the default. org.json's getString throws for a
        // missing key, and the catch turns that into the default.
        if (jsonObject != null && !StringUtils.isEmpty(key)) {
            try {
                value = jsonObject.getString(key);
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
        return value;
    }

    public static HashMap<String, String> parseStringMap(String json) {
        HashMap<String, String> ret = null;
        try {
            // The registered deserializer keeps primitive values in their string form and writes
            // nested objects or arrays as raw JSON text. So {"a":1,"b":{"c":2}} maps a to "1" and
            // b to the text {"c":2}.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(new TypeToken<HashMap<String, String>>(){}.getType(), new JsonDeserializer<HashMap<String, String>>() {
                        @Override
                        public HashMap<String, String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                                throws JsonParseException {
                            HashMap<String, String> ret = new HashMap<>();
                            // getAsJsonObject throws if the top-level JSON is not an object. That
                            // failure, like any other, is caught below and leaves the result null.
                            JsonObject jsonObj = json.getAsJsonObject();
                            Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
                            for (Map.Entry<String, JsonElement> entry : entries) {
                                JsonElement entryValue = entry.getValue();
                                // A JSON null value is not primitive, so it is stored as the text
                                // "null".
                                if (entryValue.isJsonPrimitive()) {
                                    ret.put(entry.getKey(), entryValue.getAsString());
                                } else {
                                    ret.put(entry.getKey(), entryValue.toString());
                                }
                            }
                            return ret;
                        }
                    })
                    .create();
            ret = gson.fromJson(json, new TypeToken<HashMap<String, String>>(){}.getType());
            return ret;
        } catch (Exception e) {
            Logger.error(e);
        }
        return ret;
    }

    public static HashMap<String, String> toStringMap(Object obj) {
        return parseStringMap(toJson(obj));
    }

    /**
     * Tries an object first and an array second. Text that parses as either returns true, and
     * anything else returns false.
     */
    public static boolean isJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject != null;
        } catch (JSONException e) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                return jsonArray != null;
            } catch (JSONException ignore) {
            }
        }
        return false;
    }

}
