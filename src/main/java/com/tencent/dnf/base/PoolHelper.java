/*
 * Thin wrappers over the pool returned by Pool.Factory.getPool(). Each call with an empty key is
 * ignored, or returns null for getCache. Only Serializable values go in through putCache, which
 * matches the cast in getCache.
 */
package com.tencent.dnf.base;

import android.text.TextUtils;

import com.tencent.common.model.cache.Pool;

import java.io.Serializable;

public class PoolHelper {

    /**
     * 存放对象缓存，key 或者 value 为空时不生效
     */
    public static void putCache(String key, Serializable value) {
        // TextUtils.isEmpty treats null as empty, so null keys are rejected as well.
        if (!TextUtils.isEmpty(key) && null != value) {
            Pool.Factory.getPool().put(key, value);
        }
    }

    /**
     * 获取对象缓存，key 为空时返回 null
     */
    public static Serializable getCache(String key) {
        return TextUtils.isEmpty(key) ? null : (Serializable) Pool.Factory.getPool().get(key);
    }

    /**
     * 移除对象缓存
     */
    public static void removeCache(String key) {
        if (!TextUtils.isEmpty(key)) {
            Pool.Factory.getPool().remove(key);
        }
    }

    /**
     * 清除对象缓存
     */
    public static void evictCache(String key) {
        if (!TextUtils.isEmpty(key)) {
            Pool.Factory.getPool().evict(key);
        }
    }

}
