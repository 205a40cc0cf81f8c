// Stands in for Tencent's MMKV key-value store (native code): the default store, values kept in memory for the process.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final Map<String, Object> VALUES = new HashMap<>();
    private static final MMKV DEFAULT = new MMKV();

    /** The default store. */
    public static MMKV A() {
        return DEFAULT;
    }

    public boolean I(String key, int value) {
        return put(key, value);
    }

    public int q(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    public boolean L(String key, String value) {
        return put(key, value);
    }

    public String w(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public boolean N(String key, boolean value) {
        return put(key, value);
    }

    public boolean i(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public boolean J(String key, long value) {
        return put(key, value);
    }

    public long s(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    private boolean put(String key, Object value) {
        VALUES.put(key, value);
        return true;
    }

    /** A key never written (or written null) gives the caller's default. */
    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object value = VALUES.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
