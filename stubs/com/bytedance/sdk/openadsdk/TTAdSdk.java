// Stands in for the Pangle (CSJ) ad SDK's TTAdSdk: init, start and the ad manager; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        callback.success();
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
