// Stands in for Tencent's MMKV key-value store (native code): the default store, values kept in memory for the process.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final Map<String, Object> VALUES = new HashMap<>();
    private static final MMKV DEFAULT = new MMKV();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public int decodeInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public String decodeString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public long decodeLong(String key, long defaultValue) {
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
