/*
 * Typed getters over a map of parsed JSON values; each two-argument form passes a null default to
 * its three-argument form, which returns the value at the key or that default. Exceptions,
 * including a null map or a failed cast, are printed and swallowed, so callers get the default
 * instead.
 */
package com.tencent.dnf.util;

import com.tencent.common.util.NumUtil;

import java.util.List;
import java.util.Map;

public class JsonUtil {
    public static Integer getInteger(Map<String, Object> data, String key) {
        return getInteger(data, key, (Integer) null);
    }

    public static Integer getInteger(Map<String, Object> data, String key, Integer defaultValue)
    {
        Object value;
        try
        {
            value = data.get(key);
            if (value != null) {
                // An Integer is returned as is; any other non-null value is converted from its
                // toString() text by NumUtil.parseInt, which gets the default as its fallback.
                if ((value instanceof Integer)) {
                    return (Integer) value;
                }
                defaultValue = NumUtil.parseInt(value.toString(), defaultValue);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static String getString(Map<String, Object> data, String key) {
        return getString(data, key, (String) null);
    }

    public static String getString(Map<String, Object> data, String key, String defaultValue)
    {
        try
        {
            // A present key is returned even when its value is null; a non-String value makes the
            // cast throw, so the default is returned.
            if (data.containsKey(key))
                defaultValue = (String) data.get(key);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static Boolean getBoolean(Map<String, Object> data, String key) {
        return getBoolean(data, key, (Boolean) null);
    }

    public static Boolean getBoolean(Map<String, Object> data, String key, Boolean defaultValue)
    {
        try
        {
            // Same pattern as getString: a String such as "true" fails the Boolean cast and yields
            // the default.
            if (data.containsKey(key))
                defaultValue = (Boolean) data.get(key);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static List<Map<String, Object>> getList(Map<String, Object> data, String key) {
        return getList(data, key, (List<Map<String, Object>>) null);
    }

    public static List<Map<String, Object>> getList(Map<String, Object> data, String key, List<Map<String, Object>> defaultValue)
    {
        try
        {
            // The cast is unchecked, so list elements are not verified to be maps here; only a
            // value that is not a List falls back to the default.
            if (data.containsKey(key))
                defaultValue = (List<Map<String, Object>>) data.get(key);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
